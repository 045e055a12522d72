/*
 * Shows a dialog of colour swatches in a five-column grid and hands the tapped colour to the
 * callback. The initial colour goes in first, and any palette entry equal to it is skipped, so it
 * never appears twice. With the initial colour in COLORS there are ten swatches in two rows; with
 * any other colour there are eleven.
 */
package info.androidhive.motivation.Helper;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.GridLayout;

/**
 * A grid of colour swatches, the initial colour first; a tap hands that colour to the callback,
 * which decides whether to dismiss the dialog.
 */
public class ColorPickerDialog extends Dialog implements View.OnClickListener {
	/**
	 * Ten fixed choices. Only orange is built from RGB values, because Color has no constant for
	 * it.
	 */
	static final int[] COLORS = { Color.WHITE, Color.LTGRAY, Color.YELLOW,
			Color.rgb(255, 165, 0), Color.RED, Color.MAGENTA, Color.GREEN,
			Color.CYAN, Color.BLUE, Color.BLACK };
	final ColorPickCallback callback;

	public ColorPickerDialog(Context context, int initialColor,
			ColorPickCallback callback) {
		super(context);
		this.callback = callback;
		setTitle("Font colour");
		GridLayout grid = new GridLayout(context);
		grid.setColumnCount(5);
		addSwatch(grid, initialColor);
		for (int color : COLORS) {
			if (color != initialColor) {
				addSwatch(grid, color);
			}
		}
		setContentView(grid);
	}

	private void addSwatch(GridLayout grid, int color) {
		// The side is 48 dp in pixels, so at density 2.0 it is 96 px with 12 px margins on each
		// edge.
		int side = (int) (48 * getContext().getResources().getDisplayMetrics().density);
		View swatch = new View(getContext());
		swatch.setBackgroundColor(color);
		// The colour is stored as a boxed Integer: onClick reads it back from here, and
		// findViewWithTag can find a swatch by its colour.
		swatch.setTag(color);
		swatch.setOnClickListener(this);
		GridLayout.LayoutParams params = new GridLayout.LayoutParams();
		params.width = side;
		params.height = side;
		params.setMargins(side / 8, side / 8, side / 8, side / 8);
		grid.addView(swatch, params);
	}

	@Override
	public void onClick(View swatch) {
		callback.onColorPicked((Integer) swatch.getTag());
	}
}
