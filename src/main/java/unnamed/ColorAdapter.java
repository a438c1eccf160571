/*
 * Feeds a list of colour swatches and frames the item whose position equals selectedIndex. The
 * caller sets the index and then refreshes the adapter. getView tints each row from colour
 * resources chosen by position; the colors list supplies only the count and the items.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import renrenia.photo.editor.frame.maker.BulletBikePhotoEditor.R;

import java.util.ArrayList;

// handle displaying a list of colours for use in editor
public class ColorAdapter extends BaseAdapter {
	public Context context;
	public ArrayList<Integer> colors;
	public LayoutInflater inflater;

	/**
	 * Starts at 0, so the first swatch is framed until setSelectedIndex is called.
	 */
	public int selectedIndex;

	/**
	 * These hold the views of the row most recently built by getView; each call overwrites them.
	 */
	public ImageView imageView;
	public RelativeLayout selectLayout;

	public ColorAdapter(Context c, ArrayList<Integer> col) {
		this.context = c;
		this.colors = col;

		inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public void setSelectedIndex(int ind) {
		selectedIndex = ind;
	}

	@Override
	public int getCount() {
		return colors.size();
	}

	@Override
	public Object getItem(int position) {
		return colors.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		View view = convertView;

		if (view == null) {
			// A row is inflated only when none is recycled, so the steps below must reset both the
			// frame and the tint each time.
			view = inflater.inflate(R.layout.brush_color_adapter, null);
		}

		imageView = view.findViewById(R.id.img_editing);
		selectLayout = view.findViewById(R.id.laySelect);

		if (position == selectedIndex) {
			selectLayout.setVisibility(View.VISIBLE);
		} else {
			selectLayout.setVisibility(View.GONE);
		}

		// Positions 0 to 14 pick the fifteen colour resources in order; for a position past 14, no
		// tint is set here.
		if (position == 0) {
			imageView.setColorFilter(context.getResources().getColor(R.color.b_color_1));
		} else if (position == 1) {
			imageView.setColorFilter(context.getResources().getColor(R.color.b_color_2));
		} else if (position == 2) {
			imageView.setColorFilter(context.getResources().getColor(R.color.b_color_3));
		} else if (position == 3) {
			imageView.setColorFilter(context.getResources().getColor(R.color.b_color_4));
		} else if (position == 4) {
			imageView.setColorFilter(context.getResources().getColor(R.color.b_color_5));
		} else if (position == 5) {
			imageView.setColorFilter(context.getResources().getColor(R.color.b_color_6));
		} else if (position == 6) {
			imageView.setColorFilter(context.getResources().getColor(R.color.b_color_7));
		} else if (position == 7) {
			imageView.setColorFilter(context.getResources().getColor(R.color.b_color_8));
		} else if (position == 8) {
			imageView.setColorFilter(context.getResources().getColor(R.color.b_color_9));
		} else if (position == 9) {
			imageView.setColorFilter(context.getResources().getColor(R.color.b_color_10));
		} else if (position == 10) {
			imageView.setColorFilter(context.getResources().getColor(R.color.b_color_11));
		} else if (position == 11) {
			imageView.setColorFilter(context.getResources().getColor(R.color.b_color_12));
		} else if (position == 12) {
			imageView.setColorFilter(context.getResources().getColor(R.color.b_color_13));
		} else if (position == 13) {
			imageView.setColorFilter(context.getResources().getColor(R.color.b_color_14));
		} else if (position == 14) {
			imageView.setColorFilter(context.getResources().getColor(R.color.b_color_15));
		}
		// Runs on every getView call, so rows fade in again whenever the list redraws, such as
		// after a selection change.
		AppState.fadeIn(imageView);
		return view;
	}
}
