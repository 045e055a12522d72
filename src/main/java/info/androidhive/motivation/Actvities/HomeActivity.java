/*
 * Main screen that loads a category of quotes, lists them in a fragment and pages through them one
 * quote at a time. A drawer selection starts a QuotesLoadTask, and its onQuotesLoaded callback
 * stores the list, then either opens the pager at a notification's index or shows the list
 * fragment. The currentFragment field acts as the mode flag: it holds the list fragment while the
 * list is showing and is null once a quote page is open, and back, pause and start all branch on
 * it. The share, save, wallpaper and font actions all read the pager adapter built for the open
 * page.
 */
package info.androidhive.motivation.Actvities;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.smile.motivation.R;

import info.androidhive.motivation.Helper.PageTransformer;
import info.androidhive.motivation.Helper.QuotesLoadTask;
import info.androidhive.motivation.Utility.APP;
import info.androidhive.motivation.Utility.UiUtils;
import info.androidhive.motivation.adapters.DrawerListAdapter;
import info.androidhive.motivation.adapters.QuotePagerAdapter;
import info.androidhive.motivation.drawer.DrawerItem;
import info.androidhive.motivation.fragments.QuoteListFragment;
import info.androidhive.motivation.listeners.OnPositionClickListener;
import info.androidhive.motivation.listeners.OnQuotesListener;
import info.androidhive.motivation.model.Quote;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HomeActivity extends FragmentActivity implements
		View.OnClickListener, View.OnLongClickListener,
		OnPositionClickListener, OnQuotesListener {

	private ViewPager viewPager;
	private ImageView leftButton;
	private ImageView facebookButton;
	private ImageView whatsappButton;
	private ImageView rightButton;
	private ImageView shareButton;
	/**
	 * Holds the pager; onPositionClick makes it visible and showQuoteFragment makes it invisible.
	 */
	LinearLayout viewPagerLayout;
	/**
	 * Read by DrawerToggle: appTitle is shown while the drawer is open and currentTitle after it
	 * closes, and setTitle keeps currentTitle up to date.
	 */
	CharSequence currentTitle;
	CharSequence appTitle;
	/**
	 * Replaced as a whole by each onQuotesLoaded call; showQuoteFragment casts it to Serializable,
	 * so the loaded list must implement that interface.
	 */
	List quotes = new ArrayList();
	private MenuItem saveQuoteItem;
	private MenuItem setWallpaperItem;
	/**
	 * Static, so it is shared by every instance; onPrepareOptionsMenu reads it to show or hide the
	 * save and wallpaper items.
	 */
	public static boolean imageActionsVisible = false;
	/**
	 * Assigned only in showQuotePage, so it stays null until the first quote page is opened.
	 */
	private QuotePagerAdapter pagerAdapter;
	/**
	 * Set by showQuoteFragment and cleared by onPositionClick, so back, pause and start can tell
	 * whether the list or a single quote is on screen.
	 */
	QuoteListFragment currentFragment;
	/**
	 * Category key that selectItem most recently passed to QuotesLoadTask.
	 */
	String selectedCategory = "";

	private DrawerLayout drawerLayout;
	private ListView drawerList;
	private ActionBarDrawerToggle drawerToggle;

	private String[] navTitles;
	private TypedArray navIcons;

	private ArrayList drawerItems;
	private DrawerListAdapter drawerAdapter;
	/**
	 * Up to 15 quote texts per qualifying load, appended and never cleared here, and handed
	 * together with startIndex to the interval dialog.
	 */
	ArrayList notificationTexts = new ArrayList();
	/**
	 * Index of the first collected quote; it stays 0 until a list of more than 900 quotes loads,
	 * and it is negative when the random index fell below 15.
	 */
	int startIndex;

	// Drawer initializer
	private void initDrawer(Bundle savedInstanceState) {
		// Both titles start as the activity title; selectItem later replaces currentTitle through
		// setTitle.
		appTitle = getTitle();
		currentTitle = appTitle;

		navTitles = getResources().getStringArray(R.array.nav_drawer_items);
		navIcons = getResources().obtainTypedArray(R.array.nav_drawer_icons);

		drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
		drawerList = (ListView) findViewById(R.id.list_slidermenu);

		drawerItems = new ArrayList();

		// Exactly seven entries are built, positions 0 to 6, so both resource arrays need at least
		// seven elements; an icon that cannot be resolved gives -1.
		drawerItems.add(new DrawerItem(navTitles[0], navIcons.getResourceId(0,
				-1)));
		drawerItems.add(new DrawerItem(navTitles[1], navIcons.getResourceId(1,
				-1)));
		drawerItems.add(new DrawerItem(navTitles[2], navIcons.getResourceId(2,
				-1)));
		drawerItems.add(new DrawerItem(navTitles[3], navIcons.getResourceId(3,
				-1)));
		drawerItems.add(new DrawerItem(navTitles[4], navIcons.getResourceId(4,
				-1)));
		drawerItems.add(new DrawerItem(navTitles[5], navIcons.getResourceId(5,
				-1)));
		drawerItems.add(new DrawerItem(navTitles[6], navIcons.getResourceId(6,
				-1)));

		// The TypedArray is returned once every icon id has been read, and it must not be used
		// afterwards.
		navIcons.recycle();

		drawerList.setOnItemClickListener(new DrawerItemClickListener(this));
		drawerAdapter = new DrawerListAdapter(getApplicationContext(),
				drawerItems);
		drawerList.setAdapter(drawerAdapter);

		getActionBar().setDisplayHomeAsUpEnabled(true);

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			// setHomeButtonEnabled exists only from API 14, hence the version check.
			getActionBar().setHomeButtonEnabled(true);
		}

		drawerToggle = new DrawerToggle(this, this, drawerLayout,
				R.drawable.ic_drawer, R.string.app_name, R.string.app_name);

		// Registering the toggle as the drawer listener is what swaps the titles on open and
		// close.
		drawerLayout.setDrawerListener(drawerToggle);

		// Only a fresh start loads the first category; after recreation selectItem is not called
		// here.
		if (savedInstanceState == null) {
			selectItem(0);
		}
	}

	// Load quotes based on selection
	final void selectItem(int position) {
		// Each case starts a load for one category and records its key, and the result comes back
		// through onQuotesLoaded. Positions 0 and 7 both use the "quotes" key and differ only in
		// the boolean passed to the task.
		switch (position) {
		case 0:
			new QuotesLoadTask(this, "quotes", false).execute();
			selectedCategory = "quotes";
			break;
		case 1:
			new QuotesLoadTask(this, "kalam", false).execute();
			selectedCategory = "kalam";
			break;
		case 2:
			new QuotesLoadTask(this, "shiv", false).execute();
			selectedCategory = "shiv";
			break;
		case 3:
			new QuotesLoadTask(this, "shakespeare", false).execute();
			selectedCategory = "shakespeare";
			break;
		case 4:
			new QuotesLoadTask(this, "hitler", false).execute();
			selectedCategory = "hitler";
			break;
		case 5:
			new QuotesLoadTask(this, "stalin", false).execute();
			selectedCategory = "stalin";
			break;
		case 6:
			new QuotesLoadTask(this, "nepolean", false).execute();
			selectedCategory = "nepolean";
			break;
		case 7:
			new QuotesLoadTask(this, "quotes", true).execute();
			selectedCategory = "quotes";
			break;
		default:
			break;
		}

		// These steps run for any position, including one with no case, so position must be a
		// valid index into navTitles; e.g. position 3 checks and scrolls to the fourth row and
		// titles the screen with navTitles[3].
		drawerList.setItemChecked(position, true);
		drawerList.setSelection(position);
		// Goes through the overridden setTitle, which also stores currentTitle for DrawerToggle.
		this.setTitle(navTitles[position]);
		drawerLayout.closeDrawer(drawerList);
	}

	// Load adView
	private void loadAd() {

		AdView adView = (AdView) findViewById(R.id.adView);

		adView.loadAd(new AdRequest.Builder().build());
	}

	// Bind views
	private void bindViews() {
		viewPager = (ViewPager) findViewById(R.id.myviewpager);
		leftButton = (ImageView) findViewById(R.id.left);
		facebookButton = (ImageView) findViewById(R.id.facebook);
		whatsappButton = (ImageView) findViewById(R.id.whatsup);
		rightButton = (ImageView) findViewById(R.id.right);
		shareButton = (ImageView) findViewById(R.id.share);
		viewPagerLayout = (LinearLayout) findViewById(R.id.viewpagerlayout);
		// Both arrows take clicks and long clicks; the three share buttons take clicks only.
		leftButton.setOnClickListener(this);
		rightButton.setOnClickListener(this);
		shareButton.setOnClickListener(this);
		leftButton.setOnLongClickListener(this);
		rightButton.setOnLongClickListener(this);

		facebookButton.setOnClickListener(this);
		whatsappButton.setOnClickListener(this);
	}

	// While pressing long click functionality
	@Override
	public boolean onLongClick(View v) {
		// A long press repeats the one-page move of onClick, and returning true consumes the event
		// so onClick does not also fire. ViewPager clamps the index, so stepping before page 0 or
		// past the last page leaves the pager where it is.
		switch (v.getId()) {
		case R.id.left:
			viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
			break;
		case R.id.right:
			viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
			break;
		}
		return true;
	}

	// Actions on single button click
	@Override
	public void onClick(View v) {

		// The arrows step the pager by one page, the two app buttons send to a fixed package, and
		// the share button lets the user pick any app.
		switch (v.getId()) {
		case R.id.left:
			viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
			break;
		case R.id.right:
			viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
			break;
		case R.id.facebook:
			shareToApp("com.facebook.katana");
			break;
		case R.id.whatsup:
			shareToApp("com.whatsapp");
			break;
		case R.id.share:
			shareImage();
			break;
		}

	}

	// Sharing image
	private void shareImage() {

		Uri bmpUri = null;

		// The current quote page is rendered to a file through UiUtils; any exception is only
		// printed, and the chooser still opens.
		try {
			bmpUri = Uri.fromFile(UiUtils.saveQuoteImage(this, pagerAdapter,
					false));
		} catch (Exception e) {
			e.printStackTrace();
		}

		Intent shareIntent = new Intent();
		shareIntent.setAction(Intent.ACTION_SEND);
		// The stream extra holds the image file, and the text extra adds a store link built from
		// this package name.
		shareIntent.putExtra(Intent.EXTRA_STREAM, bmpUri);
		shareIntent.putExtra(
				Intent.EXTRA_TEXT,
				"more at- https://play.google.com/store/apps/details?id="
						+ getPackageName());

		shareIntent.setType("image/jpeg");
		startActivity(Intent.createChooser(shareIntent, "Share image"));
	}

	// Share to the given application package
	private void shareToApp(String packageName) {

		Uri bmpUri = null;

		Toast.makeText(this, "Loading Image...", Toast.LENGTH_LONG).show();
		try {
			bmpUri = Uri.fromFile(UiUtils.saveQuoteImage(this, pagerAdapter,
					false));
		} catch (Exception e) {
			e.printStackTrace();
		}

		Intent shareIntent = new Intent(Intent.ACTION_SEND);
		// setPackage limits delivery to that one app, so no chooser appears.
		shareIntent.setPackage(packageName);
		shareIntent.setAction(Intent.ACTION_SEND);
		shareIntent.putExtra(Intent.EXTRA_STREAM, bmpUri);
		shareIntent.putExtra(
				Intent.EXTRA_TEXT,
				"More at- https://play.google.com/store/apps/details?id="
						+ getPackageName());

		shareIntent.setType("image/jpeg");
		// When that package has no matching activity, e.g. the app is not installed, startActivity
		// throws and a short toast is shown instead.
		try {
			startActivity(shareIntent);
		} catch (android.content.ActivityNotFoundException ex) {
			Toast.makeText(this, "Application have not been installed.",
					Toast.LENGTH_SHORT).show();
		}
	}

	// Dialog box
	private void showExitDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage("Do you want to exit the Application...");
		builder.setTitle("My Motivational Quotes");
		// Yes finishes the activity through ExitDialogListener; No only dismisses the dialog.
		builder.setIcon(R.drawable.ic_launcher).setPositiveButton("Yes",
				new ExitDialogListener(this));

		builder.setNegativeButton("No", new DismissDialogListener(this));

		builder.show();
	}

	// Show pager at the given quote
	public void showQuotePage(int position) {
		// A new adapter is built over the current quotes on every call, so the pager reflects the
		// latest load; setCurrentItem comes after setAdapter because the pager has no pages before
		// that.
		pagerAdapter = new QuotePagerAdapter(getSupportFragmentManager(), quotes);
		viewPager.setAdapter(pagerAdapter);
		viewPager.setCurrentItem(position);
	}

	// Activity setup
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The action bar feature must be requested before setContentView, which is why this call
		// comes first.
		requestWindowFeature(Window.FEATURE_ACTION_BAR);
		setContentView(R.layout.activity_main);
		// initDrawer runs first because it may call selectItem, which needs the drawer list and
		// titles it sets up; bindViews must come before the transformer call, which uses
		// viewPager.
		initDrawer(savedInstanceState);
		bindViews();
		loadAd();
		viewPager.setPageTransformer(true, new PageTransformer());
	}

	// After quotes loaded
	@Override
	public void onQuotesLoaded(List quotes) {
		this.quotes = quotes;
		if (this.quotes.size() > 900) {

			// Pick 15 consecutive quotes at a random spot for notifications
			int index = (int) (Math.random() * Math.min(1000, this.quotes.size()));

			// With index below both 1000 and the list size, starting 15 back gives the range
			// index-15..index-1; e.g. index 512 takes quotes 497..511. Below 15 nothing is
			// collected, and the list is only read when more than 900 quotes are loaded.
			startIndex = index - 15;
			if (startIndex >= 0) {
				for (int i = index - 15; i < index; i++) {
					notificationTexts.add(((Quote) this.quotes.get(i))
							.getQuote());
				}
			}
		}
		// A launch from a notification carries the quote index under "notification"; the extra is
		// removed after use, so later loads, such as a new drawer selection, show the list
		// instead.
		if (this.getIntent().hasExtra("notification")) {

			// If the list fragment is showing, it is popped off the back stack before the pager
			// opens.
			if (currentFragment != null
					&& (currentFragment instanceof QuoteListFragment)) {
				this.getSupportFragmentManager().popBackStack();
			}
			// getIntExtra falls back to page 0 if the extra is not an int.
			onPositionClick(getIntent().getIntExtra("notification", 0));
			this.getIntent().removeExtra("notification");

		} else
			showQuoteFragment();
	}

	// When a single quote is clicked
	@Override
	public void onPositionClick(int position) {
		// Switches to single-quote mode: the pager is made visible and rebuilt at the clicked
		// index, and currentFragment is cleared so the next back press returns to the list.
		viewPagerLayout.setVisibility(View.VISIBLE);
		showQuotePage(position);
		currentFragment = null;

	}

	// Load main fragment listing the quotes
	void showQuoteFragment() {
		// INVISIBLE hides the pager but keeps its layout space.
		viewPagerLayout.setVisibility(View.INVISIBLE);
		// The top back-stack entry is popped before the new fragment is added, so repeated calls
		// replace the list fragment instead of stacking it.
		this.getSupportFragmentManager().popBackStack();
		QuoteListFragment fragment1 = new QuoteListFragment();
		Bundle args = new Bundle();
		// The whole quote list travels in the fragment arguments under "values"; the cast fails if
		// the loaded list is not Serializable.
		args.putSerializable("values", (Serializable) quotes);
		fragment1.setArguments(args);
		currentFragment = fragment1;

		this.getSupportFragmentManager().beginTransaction().add(R.id.frame_container, fragment1, "")
				.setCustomAnimations(R.animator.zoom_out, 0, 0, R.animator.zoom_in)
				.addToBackStack(null).commit();
	}

	// On phone back pressed
	@Override
	public void onBackPressed() {
		// super is never called, so back never pops the stack directly: from the list it asks
		// whether to exit, and from a quote page it rebuilds the list.
		if (currentFragment instanceof QuoteListFragment) {
			showExitDialog();
		} else {
			showQuoteFragment();
		}
	}

	// On configuration changed
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// The toggle must receive configuration changes to keep its drawer indicator in step.
		drawerToggle.onConfigurationChanged(newConfig);
	}

	// On menu create
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	// On options Item selected
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The toggle handles the home button and returns true for it; every other item falls
		// through to the switch, and unknown ids go to super.
		if (!drawerToggle.onOptionsItemSelected(item))
			switch (item.getItemId()) {
			case R.id.setaswallpaper:
				UiUtils.setWallpaper(this, pagerAdapter);
				break;
			case R.id.savequote:
				UiUtils.saveQuoteImage(this, pagerAdapter, true);
				break;
			case R.id.rateme:
				UiUtils.openMarket(this);
				break;

			case R.id.exit:
				showExitDialog();
				break;

			case R.id.fontsetting:
				UiUtils.showTextSettings(this, pagerAdapter, currentFragment);
				break;

			case R.id.background_image:
				UiUtils.showBackgroundPicker(this);
				break;

			case R.id.notification:
				// notificationTexts may be empty, and startIndex may be 0 or negative, when no
				// list of more than 900 quotes has given a usable range.
				UiUtils.showIntervalDialog(this, notificationTexts, startIndex);
				break;

			default:
				return super.onOptionsItemSelected(item);
			}
		return true;
	}

	// On pause
	@Override
	protected void onPause() {
		super.onPause();
		// Pausing pops the list fragment, but currentFragment keeps pointing to it, so onStart can
		// rebuild it from the current quotes.
		if (currentFragment instanceof QuoteListFragment)
			this.getSupportFragmentManager().popBackStack();
	}

	// After onCreate
	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		// syncState runs after the restored state is applied, so the indicator matches whether the
		// drawer is open.
		drawerToggle.syncState();
	}

	// OnPrepare
	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		try {
			boolean drawerOpen = drawerLayout.isDrawerOpen(drawerList);
			// Exit is hidden while the drawer is open, and the save and wallpaper items follow the
			// shared static flag. A missing item yields null, and the resulting exception is only
			// printed.
			menu.findItem(R.id.exit).setVisible(!drawerOpen);
			saveQuoteItem = menu.findItem(R.id.savequote);
			setWallpaperItem = menu.findItem(R.id.setaswallpaper);
			saveQuoteItem.setVisible(imageActionsVisible);
			setWallpaperItem.setVisible(imageActionsVisible);

		} catch (Exception e) {
			e.printStackTrace();
		}

		return super.onPrepareOptionsMenu(menu);
	}

	// On resume
	@Override
	protected void onResume() {
		super.onResume();
		String wallpaper = APP.getInstance().getPreferences()
				.getString("wallpaper", "");
		// The wallpaper preference holds a Base64-encoded bitmap; when it is missing or empty, the
		// container background is left untouched. It is read again on every resume, so a change
		// made elsewhere shows up on return.
		if (!wallpaper.equals("")) {
			Bitmap bitmap = UiUtils.decodeBase64Bitmap(wallpaper);
			findViewById(R.id.frame_container).setBackgroundDrawable(
					new BitmapDrawable(getResources(), bitmap));
		}
	}

	// On Start
	@Override
	protected void onStart() {
		super.onStart();
		// Pairs with onPause: the list is added again only when it was the current screen.
		if (currentFragment instanceof QuoteListFragment) {
			showQuoteFragment();
		}
	}

	@Override
	public void setTitle(CharSequence title) {
		// The title is stored as well as shown, so DrawerToggle can restore it when the drawer
		// closes.
		currentTitle = title;
		getActionBar().setTitle(currentTitle);
	}

}
