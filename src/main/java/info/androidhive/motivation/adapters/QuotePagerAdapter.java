package info.androidhive.motivation.adapters;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import info.androidhive.motivation.fragments.QuoteFragment;
import info.androidhive.motivation.model.Quote;

import java.util.List;

public class QuotePagerAdapter extends FragmentStatePagerAdapter {

	List quotes;
	public QuotePagerAdapter(FragmentManager fm, List values) {
		super(fm);
		
		quotes=values;

	}

	@Override
	public int getItemPosition(Object object) {
		// Returning POSITION_NONE makes the pager rebuild every page after notifyDataSetChanged.
		return POSITION_NONE;
	}

	@Override
	public Fragment getItem(int position) {
		Bundle args=new Bundle();
		args.putString("quota", ((Quote) quotes.get(position)).getQuote());
		args.putString("auther", ((Quote) quotes.get(position)).getAuthor());
		fragment = new QuoteFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void setPrimaryItem(ViewGroup container, int position, Object object) {
		super.setPrimaryItem(container, position, object);
		// The pager names the page on screen here, not only the pages it builds ahead of time.
		fragment = (QuoteFragment) object;
	}
	QuoteFragment fragment;
	@Override
	public int getCount() {

		return quotes.size();
	}
	
	
	public View getCurrentView(){
		// Both methods need the pager to have shown a page, otherwise fragment is null.
		return fragment.getWallpaperView();
	}
	
	public void refreshCurrent(){
		fragment.applyBackgroundColor();
	}

}
