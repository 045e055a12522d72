/*
 * Adapts a list of bitmaps for a grid, with one cropped ImageView per picture and each item's id
 * equal to its position.
 */
package info.androidhive.motivation.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.List;

/**
 * Grid adapter for the background pictures; positions match the list the click listener reads.
 */
public class ImageAdapter extends BaseAdapter {
	List<Bitmap> images;
	Context context;

	public ImageAdapter(List<Bitmap> images, Context context) {
		this.images = images;
		this.context = context;
	}

	@Override
	public int getCount() {
		return images.size();
	}

	@Override
	public Object getItem(int position) {
		return images.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are positions, so an id stays valid only while the list keeps its order.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled view is reused as it stands, and only its bitmap changes.
		ImageView imageView = (ImageView) convertView;
		if (imageView == null) {
			// Each cell is 160 dp tall, for example 240 px at density 1.5, and as wide as its
			// column. CENTER_CROP fills it without distortion.
			int height = (int) (160 * context.getResources().getDisplayMetrics().density);
			imageView = new ImageView(context);
			imageView.setLayoutParams(new AbsListView.LayoutParams(
					AbsListView.LayoutParams.MATCH_PARENT, height));
			imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
		}
		imageView.setImageBitmap(images.get(position));
		return imageView;
	}
}
