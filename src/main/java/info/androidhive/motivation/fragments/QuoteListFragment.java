/*
 * Shows the full quote list with fast scrolling and a banner ad, and hands the chosen position
 * back to its host activity. The quotes arrive as a Serializable List under the "values" argument.
 * The host activity must implement OnPositionClickListener, or the cast in onCreateView fails.
 * While its view exists it sets HomeActivity.imageActionsVisible to false, and onDestroyView sets
 * it back to true.
 */
package info.androidhive.motivation.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.smile.motivation.R;

import info.androidhive.motivation.Actvities.HomeActivity;
import info.androidhive.motivation.adapters.QuoteAdapter;
import info.androidhive.motivation.listeners.OnPositionClickListener;

import java.io.Serializable;
import java.util.List;

public class QuoteListFragment extends Fragment implements
		AdapterView.OnItemClickListener {
	ListView listView;
	QuoteAdapter adapter;
	List quotes;
	Serializable quotesData;
	OnPositionClickListener listener;
	View rootView;

	private void loadAd() {
		AdView adView = (AdView) rootView.findViewById(R.id.adView);
		AdRequest request = new AdRequest.Builder().build();
		adView.loadAd(request);
	}

	/**
	 * Does nothing until onCreateView has created the adapter.
	 */
	public void refresh() {
		if (adapter != null) {
			adapter.notifyDataSetChanged();
			adapter.notifyDataSetInvalidated();
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		rootView = inflater.inflate(R.layout.listviewquotas, container, false);
		quotesData = getArguments().getSerializable("values");
		quotes = (List) quotesData;
		listView = (ListView) rootView.findViewById(R.id.listViewQuotas);
		adapter = new QuoteAdapter(getActivity(), quotes);
		listView.setAdapter(adapter);
		// Fast scroll draws its labels from the adapter's SectionIndexer, which numbers the quotes
		// from 1.
		listView.setFastScrollEnabled(true);
		listView.setOnItemClickListener(this);
		listener = (OnPositionClickListener) getActivity();
		loadAd();
		HomeActivity.imageActionsVisible = false;
		return rootView;
	}

	@Override
	public void onDestroyView() {
		HomeActivity.imageActionsVisible = true;
		super.onDestroyView();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The back-stack pop is requested first, and then the 0-based position is reported to the
		// host.
		getActivity().getSupportFragmentManager().popBackStack();
		listener.onPositionClick(position);
	}

}
