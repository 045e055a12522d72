/*
 * Forwards a tap on a drawer row to HomeActivity.selectItem with the row position, which loads
 * that category and closes the drawer.
 */
package info.androidhive.motivation.Actvities;

import android.view.View;
import android.widget.AdapterView;

// Separate class for drawer item click
class DrawerItemClickListener implements
		AdapterView.OnItemClickListener {
	final HomeActivity activity;

	DrawerItemClickListener(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position,
			long id) {
		activity.selectItem(position);
	}
}
