/*
 * Shows one quote and its author on a page whose background can switch between a wallpaper image
 * and a plain color. onCreateView must run first, because both background methods act on rootView.
 * The quote text and author are read from the "quota" and "auther" argument keys.
 */
package info.androidhive.motivation.fragments;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.smile.motivation.R;

import info.androidhive.motivation.Utility.APP;
import info.androidhive.motivation.Utility.FontUtils;
import info.androidhive.motivation.Utility.UiUtils;

import java.util.ArrayList;
import java.util.List;

public class QuoteFragment extends Fragment {
	TextView quoteView, authorView;
	View rootView;
	/**
	 * Static and shared by every instance; each onCreateView appends its root view and
	 * onDestroyView removes it again.
	 */
	public static List<View> fragments = new ArrayList<View>();

	public View getWallpaperView() {
		Bitmap bmp=null;
		// An empty stored string selects the bundled app_list_back image. Any other value is
		// passed to UiUtils.decodeBase64Bitmap.
		String wallpaper = APP.getInstance().getPreferences().getString("wallpaper", "");
		if (wallpaper.equals("")) {
			BitmapDrawable dr = (BitmapDrawable) getResources().getDrawable(
					R.drawable.app_list_back);
			bmp = dr.getBitmap();
		} else {
			bmp =UiUtils.decodeBase64Bitmap(wallpaper);
		}
		// Only the view_pager_back child gets the image, but the whole page root is returned.
		rootView.findViewById(R.id.view_pager_back).setBackgroundDrawable(new BitmapDrawable(getResources(),bmp));
		return rootView;
	}

	/**
	 * Replaces any wallpaper image on view_pager_back with the listrowback color.
	 */
	public void applyBackgroundColor() {
		rootView.findViewById(R.id.view_pager_back)
				.setBackgroundColor(
						getResources().getColor(
								R.color.listrowback));

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		rootView = inflater.inflate(R.layout.fragment_home, container,
				false);
		quoteView = (TextView) rootView.findViewById(R.id.quota);
		authorView = (TextView) rootView.findViewById(R.id.auther);
		FontUtils.applyFont(getActivity(), quoteView, false);
		FontUtils.applyFont(getActivity(), authorView,false);
		quoteView.setText(getArguments().getString("quota"));
		authorView.setText(getArguments().getString("auther"));
		fragments.add(rootView);
		return rootView;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		fragments.remove(rootView);
	}
}
