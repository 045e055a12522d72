/*
 * Drawer toggle that changes the action bar title as the drawer moves: the app title while it is
 * open, the current section title once it closes. HomeActivity passes itself both as the base
 * toggle's activity and as the title source, so both titles come from its fields, which its
 * setTitle keeps current.
 */
package info.androidhive.motivation.Actvities;

import android.app.Activity;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

// Separate drawer class
class DrawerToggle extends ActionBarDrawerToggle {

	final HomeActivity activity;

	DrawerToggle(HomeActivity homeActivity, Activity activity,
			DrawerLayout drawerLayout, int drawerIcon,
			int openDrawerDescription, int closeDrawerDescription) {
		super(activity, drawerLayout, drawerIcon, openDrawerDescription,
				closeDrawerDescription);

		this.activity = homeActivity;
	}

	// Show the app title
	@Override
	public void onDrawerOpened(View drawerView) {
		activity.getActionBar().setTitle(activity.appTitle);
	}

	// Show the current section title
	@Override
	public void onDrawerClosed(View view) {
		activity.getActionBar().setTitle(activity.currentTitle);
	}
}
