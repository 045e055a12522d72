/*
 * Posted by SplashActivity with a delay; it opens HomeActivity, then finishes the splash so back
 * does not return to it.
 */
package info.androidhive.motivation.Actvities;

import android.content.Intent;

class LaunchHomeRunnable implements Runnable {
	@Override
	public void run() {
		activity.startActivity(new Intent(activity, HomeActivity.class));
		activity.finish();
	}

	final SplashActivity activity;

	LaunchHomeRunnable(SplashActivity splashactivity) {
		activity = splashactivity;
	}
}
