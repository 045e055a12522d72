package info.androidhive.motivation.Helper;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Pages shrink and fade as they move away from the centre of the pager.
 */
public class PageTransformer implements ViewPager.PageTransformer {
	@Override
	public void transformPage(View page, float position) {
		// position is 0 for the page on screen and -1 or 1 for a page one width away.
		float away = Math.min(Math.abs(position), 1f);
		// A page one width or more away is 85% size and half transparent; the clamp stops it
		// shrinking further.
		page.setScaleX(1f - away * 0.15f);
		page.setScaleY(1f - away * 0.15f);
		page.setAlpha(1f - away * 0.5f);
	}
}
