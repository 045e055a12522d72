package info.androidhive.motivation.Actvities;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

import com.smile.motivation.R;

public class SplashActivity extends Activity {
	final Handler handler = new Handler();

	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		// The constant 1 equals Window.FEATURE_NO_TITLE. It must be requested before
		// setContentView.
		requestWindowFeature(1);
		setContentView(R.layout.splash_activity);
		handler.postDelayed(new LaunchHomeRunnable(this), 1800L);
	}

	// Leaving the splash early cancels the hand-over to home.
	@Override
	protected void onDestroy() {
		super.onDestroy();
		handler.removeCallbacksAndMessages(null);
	}
}
