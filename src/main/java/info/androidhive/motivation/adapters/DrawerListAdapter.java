/*
 * Feeds a ListView with drawer rows built from the shared list, each row showing an icon, a title
 * and an optional counter. Every element must be a DrawerItem, because getView casts it. The list
 * is kept by reference, so later changes to it appear once the view is redrawn.
 */
package info.androidhive.motivation.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.smile.motivation.R;

import info.androidhive.motivation.drawer.DrawerItem;

import java.util.ArrayList;

public class DrawerListAdapter extends BaseAdapter {
	 
    private ArrayList items;
    private Context context;
 
    public DrawerListAdapter(Context context, ArrayList items) {
        this.context = context;
        this.items = items;
    }
 
    @Override
    public int getCount() {
        return items.size();
    }
 
    @Override
    public Object getItem(int position) {
        return items.get(position);
    }
 
    @Override
    public long getItemId(int position) {
        // The row position doubles as its id, so an id stays tied to an item only while the list
        // is not reordered.
        return position;
    }
 
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
 
        // convertView is an old row the ListView hands back for reuse; a new row is inflated only
        // when it is null.
        View v = convertView;
 
        // display drawer item
        if (v == null) {
            LayoutInflater vi = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            v = vi.inflate(R.layout.drawer_list_item, null);
        }
 
        TextView title = (TextView) v.findViewById(R.id.title);
        ImageView icon = (ImageView) v.findViewById(R.id.icon);
        TextView counter = (TextView) v.findViewById(R.id.counter);
 
        // set each item properties
        icon.setImageResource(((DrawerItem) items.get(position)).getIcon());
        title.setText(((DrawerItem) items.get(position)).getTitle());
 
        // displaying item count if it is visible
        if (((DrawerItem) items.get(position)).hasCounter()) {
            counter.setVisibility(View.VISIBLE);
            counter.setText(((DrawerItem) items.get(position)).getCounter());
        } else {
            // hide it is if not visible.
            counter.setVisibility(View.GONE);
        }
 
        return v;
    }
}
