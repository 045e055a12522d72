package info.androidhive.motivation.Actvities;

import android.app.Activity;
import android.support.v4.app.a;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

// Separate drawer class
class DrawerToggle extends a {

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
	public void a(View drawerView) {
		// Uses the title saved in initDrawer, set before this toggle is created.
		activity.getActionBar().setTitle(activity.appTitle);
	}

	// Show the current section title
	@Override
	public void b(View view) {
		activity.getActionBar().setTitle(activity.currentTitle);
	}
}
