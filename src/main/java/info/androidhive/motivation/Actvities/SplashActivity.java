package info.androidhive.motivation.Actvities;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;

import com.smile.motivation.R;

public class SplashActivity extends Activity {
	final Handler handler = new Handler();

	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		// The title bar has to be dropped before
		// setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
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
