/*
 * Backs the quote list: each row shows one Quote's trimmed text and its author in the app font.
 * The adapter also acts as a SectionIndexer, so the list's fast-scroll thumb can jump to a quote
 * by its 1-based number. getSections fills sectionPositions and the sections array, which
 * getPositionForSection then reads, so it must run before any lookup.
 */
package info.androidhive.motivation.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.smile.motivation.R;

import info.androidhive.motivation.Utility.FontUtils;
import info.androidhive.motivation.model.Quote;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

public class QuoteAdapter extends BaseAdapter implements SectionIndexer {
	  List quotes;
	  HashMap<String, Integer> sectionPositions = new LinkedHashMap<String, Integer>();
	 
	  @Override
	  public Object[] getSections() {
	    // Keys are 1-based numbers as strings, mapped to 0-based positions. For three quotes this
	    // gives "1"→0, "2"→1, "3"→2. Calling it again overwrites the same keys, and the
	    // LinkedHashMap keeps them in list order.
	    for (int i = 0; i < quotes.size(); i++) {
	      sectionPositions.put(i+1 +"", i);
	    }

	    Set<String> keys = sectionPositions.keySet();

	    ArrayList<String> sectionsList = new ArrayList<String>(keys);

	    sections = new String[sectionsList.size()];

	    sectionsList.toArray(sections);

	    return sections;
	  }
	 String[] sections;
	  @Override
	  public int getPositionForSection(int section) {
	    // The section index maps back through its label. With the three quotes above, section 1 is
	    // label "2", which gives position 1.
	    return sectionPositions.get(sections[section]);
	  }

	  @Override
	  public int getSectionForPosition(int position) {
	    return 0;
	  }

	  Context context;

	  public QuoteAdapter(Context cont, List values) {
	    context = cont;
	    quotes = values;
	  }

	  @Override
	  public int getCount() {
	    return quotes.size();
	  }

	  @Override
	  public Object getItem(int position) {
	    return null;
	  }

	  @Override
	  public long getItemId(int position) {
	    return 0;
	  }

	  @Override
	  public View getView(int position, View convertView, ViewGroup parent) {
	   LayoutInflater mInflater = (LayoutInflater) context
	        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	    View view = mInflater.inflate(R.layout.rowlistview, parent, false);
	    
	    TextView quoteTextView=(TextView)view.findViewById(R.id.quotatext);
	    TextView authorTextView=(TextView)view.findViewById(R.id.quotaauther);
	    
	    FontUtils.applyFont(context, quoteTextView,true);
	    FontUtils.applyFont(context, authorTextView,true);

	    quoteTextView.setText(((Quote) quotes.get(position)).getQuote().trim());
	    authorTextView.setText(((Quote) quotes.get(position)).getAuthor());

	    return view;
	  }

}
