/*
 * Drives HomeActivity as a user would, through the helpers of HomeTestSupport. Every test first
 * calls startHome, which waits for the first category to load. The tests then use the drawer, the
 * list rows, the pager buttons, the back key, the options menu and the database, and check titles,
 * visible rows, pager position, menu visibility and the saved state. Each test builds its own
 * activity, so no state carries from one test to the next.
 */
package info.androidhive.motivation.Actvities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcel;
import android.support.v4.widget.DrawerLayout;
import android.view.Menu;
import android.view.View;
import android.widget.ListView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.smile.motivation.R;

import info.androidhive.motivation.fragments.QuoteFragment;
import info.androidhive.motivation.fragments.QuoteListFragment;

import org.junit.Test;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;


public class HomeActivityTest extends HomeTestSupport {

	/**
	 * The index counts laid-out children from the top of the visible list, not adapter positions.
	 * A row that is not laid out gives a null child.
	 */
	private String rowText(int index, int id) {
		ListView list = quoteList();
		return ((TextView) list.getChildAt(index).findViewById(id)).getText().toString();
	}

	@Test
	public void drawerCategoryLoadsItsTableIntoTheListAndTitle() throws Exception {
		startHome();
		assertEquals("Quotes", home.getActionBar().getTitle());
		// The default table is large. The Shakespeare table checked later holds only six rows.
		assertTrue(quotes().size() > 1000);
		assertEquals("Anonymous", rowText(0, R.id.quotaauther));
		assertTrue(quoteList().isFastScrollEnabled());

		ListView drawer = home.findViewById(R.id.list_slidermenu);
		assertEquals(7, drawer.getAdapter().getCount());
		String[] titles = home.getResources().getStringArray(R.array.nav_drawer_items);
		// Each entry loads its own person's table; Shakespeare's is looked at last
		for (int position : new int[] { 1, 2, 4, 5, 6, 3 }) {
			// loadCategory returns once the quotes list has been replaced. The next wait also
			// needs the rows to be laid out before rowText can read them.
			loadCategory(position);
			idleUntil(() -> quoteList().getChildCount() > 0);
			assertEquals(titles[position], home.getActionBar().getTitle());
			assertEquals(titles[position], rowText(0, R.id.quotaauther));
		}

		// Position 3 is loaded last, so its six rows are what the list shows now.
		assertEquals(6, quoteList().getCount());
		// Newest rows first
		assertEquals("We know what we are, but know not what we may be.", rowText(0, R.id.quotatext));
		// Fast scroll has one section a quote
		SectionIndexer sections = (SectionIndexer) quoteList().getAdapter();
		assertEquals(6, sections.getSections().length);
		// With one section per quote, section 5 maps straight to position 5.
		assertEquals(5, sections.getPositionForSection(5));
	}

	@Test
	public void drawerToggleShowsAppTitleWhileOpenAndCategoryWhenClosed() throws Exception {
		startHome();
		DrawerLayout drawerLayout = home.findViewById(R.id.drawer_layout);
		View drawer = home.findViewById(R.id.list_slidermenu);
		drawerLayout.openDrawer(drawer);
		// Nothing is drawn here, so the drawer only moves while frames are run. Without runFrames,
		// isDrawerOpen would still report the old state.
		runFrames(drawerLayout);
		assertTrue(drawerLayout.isDrawerOpen(drawer));
		assertEquals(home.getString(R.string.app_name), home.getActionBar().getTitle());
		drawerLayout.closeDrawer(drawer);
		runFrames(drawerLayout);
		assertFalse(drawerLayout.isDrawerOpen(drawer));
		assertEquals("Quotes", home.getActionBar().getTitle());
	}

	@Test
	public void rowOpensPagerWhoseButtonsMoveAndBackReturnsToListThenAsksToExit() throws Exception {
		startHome();
		// Tapping row 4 opens the pager on the same index, so list positions and pager pages line
		// up.
		tapRow(4);
		assertEquals(View.VISIBLE, home.findViewById(R.id.viewpagerlayout).getVisibility());
		assertEquals(4, pager().getCurrentItem());
		assertNotNull(pageOf(4));

		home.findViewById(R.id.right).performClick();
		// The button scrolls smoothly. The frames let the scroll finish, so the transformer has
		// set the final scales checked below.
		runFrames(pager());
		assertEquals(5, pager().getCurrentItem());
		// The page on screen stands whole, its neighbour is shrunk by the transformer
		assertEquals(1f, pageOf(5).getScaleX(), 0.01f);
		assertTrue(pageOf(4).getScaleX() < 1f);
		// Each click or long click moves one page: 4 to 5, back to 4, forward twice to 6, back to
		// 5.
		home.findViewById(R.id.left).performLongClick();
		assertEquals(4, pager().getCurrentItem());
		home.findViewById(R.id.right).performLongClick();
		home.findViewById(R.id.right).performLongClick();
		home.findViewById(R.id.left).performClick();
		assertEquals(5, pager().getCurrentItem());
		// Pages that the pager lets go are not held on to
		int views = QuoteFragment.fragments.size();
		for (int i = 0; i < 10; i++) {
			home.findViewById(R.id.right).performLongClick();
		}
		assertEquals(views, QuoteFragment.fragments.size());

		// The first back closes the pager and shows the whole list again.
		home.onBackPressed();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(home.currentFragment instanceof QuoteListFragment);
		assertEquals(View.INVISIBLE, home.findViewById(R.id.viewpagerlayout).getVisibility());
		assertEquals(quotes().size(), quoteList().getCount());

		// With the list showing, back asks before leaving. The negative button only dismisses the
		// dialog.
		home.onBackPressed();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		assertFalse(home.isFinishing());

		// The exit menu item asks the same question, and its positive button finishes the
		// activity.
		shadowOf(home).clickMenuItem(R.id.exit);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(home.isFinishing());
	}

	@Test
	public void aChangeStoredInTheDatabaseIsShownByTheNextLoad() throws Exception {
		startHome();
		// The flag value 0 opens the app's database read-write. The row with the highest _id is
		// changed, and it is the row the list shows first.
		SQLiteDatabase stored = SQLiteDatabase.openDatabase(home.getDatabasePath("quotes.db").getPath(), null, 0);
		ContentValues changed = new ContentValues();
		changed.put("quote", "Changed here.");
		stored.update("quotes", changed, "_id = (select max(_id) from quotes)", null);
		stored.close();

		// Reloading must read the database again, so the change shows at position 0.
		loadCategory(0);
		assertEquals("Changed here.", quoteAt(0));
	}

	@Test
	public void bothBannersLoadThroughTheAdsStandIn() throws Exception {
		startHome();
		// The pager layout and the list fragment each hold a banner, and each must have been
		// loaded.
		assertEquals("Ad", ((TextView) home.findViewById(R.id.viewpagerlayout).findViewById(R.id.adView)).getText());
		assertEquals("Ad", ((TextView) home.currentFragment.getView().findViewById(R.id.adView)).getText());
	}

	@Test
	public void menuHidesExitWithDrawerOpenAndImageActionsWithListShowing() throws Exception {
		startHome();
		Menu menu = new RoboMenu(home);
		// The menu is built by hand so that onPrepareOptionsMenu can be called again after the
		// screen changes.
		home.onCreateOptionsMenu(menu);
		home.onPrepareOptionsMenu(menu);
		assertTrue(menu.findItem(R.id.exit).isVisible());
		assertFalse(menu.findItem(R.id.savequote).isVisible());
		assertFalse(menu.findItem(R.id.setaswallpaper).isVisible());

		// With the pager open and the drawer open, exit is hidden and the image actions are shown.
		tapRow(0);
		DrawerLayout drawerLayout = home.findViewById(R.id.drawer_layout);
		drawerLayout.openDrawer(home.findViewById(R.id.list_slidermenu));
		runFrames(drawerLayout);
		home.onPrepareOptionsMenu(menu);
		assertFalse(menu.findItem(R.id.exit).isVisible());
		assertTrue(menu.findItem(R.id.savequote).isVisible());
		assertTrue(menu.findItem(R.id.setaswallpaper).isVisible());
	}

	@Test
	public void savedStateWithTheListShowingCanBeWrittenToAParcel() throws Exception {
		startHome();
		Bundle state = new Bundle();
		// Writing the Bundle to a Parcel fails if the saved state holds a value that cannot be
		// parcelled. The test passes as long as nothing throws.
		controller.saveInstanceState(state);
		Parcel parcel = Parcel.obtain();
		state.writeToParcel(parcel, 0);
		parcel.recycle();
	}
}
