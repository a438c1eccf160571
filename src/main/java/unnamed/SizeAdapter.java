/*
 * Supplies a row of size preview images and marks the item at selectedIndex with a rectangle
 * background. Each entry is a drawable resource id that Picasso loads, and each row is sized to
 * one sixth of the screen width.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.squareup.picasso.Picasso;

import renrenia.photo.editor.frame.maker.BulletBikePhotoEditor.R;

import java.util.ArrayList;

// handle displaying list of asset sizes for selection
public class SizeAdapter extends BaseAdapter {
	public Context context;
	public int screenWidth;
	public LayoutInflater inflater;

	public ArrayList<Integer> sizes;

	public LinearLayout layoutMain;
	public ImageView imageView;

	/**
	 * Starts at 0, so the first item is framed until setSelectedIndex is called.
	 */
	public int selectedIndex;

	public SizeAdapter(Context c, ArrayList<Integer> s) {
		this.context = c;
		this.sizes = s;

		inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public void setSelectedIndex(int ind) {
		selectedIndex = ind;
	}

	@Override
	public int getCount() {
		return sizes.size();
	}

	@Override
	public Object getItem(int position) {
		return sizes.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		View view = convertView;

		if (view == null) {
			view = inflater.inflate(R.layout.size_adapter, null);
		}

		// Read on every call, so a change in screen width is picked up on the next redraw.
		screenWidth = context.getResources().getDisplayMetrics().widthPixels;
		// The width is an integer sixth of the screen in pixels: 1080 px gives 180 px per item,
		// and 1081 px also gives 180. The height matches the parent.
		AbsListView.LayoutParams params = new AbsListView.LayoutParams(screenWidth / 6, AbsListView.LayoutParams.MATCH_PARENT);

		view.setLayoutParams(params);

		layoutMain = view.findViewById(R.id.ll_main);
		imageView = view.findViewById(R.id.img_editing);

		// load the size preview image
		int item = sizes.get(position);
		// Each list entry is used as a resource id; Picasso loads it into the row's image.
		Picasso.with(context).load(item).into(imageView);

		if (position == selectedIndex) {
			layoutMain.setBackgroundResource(R.drawable.shape_rectangle);
		} else {
			// Resource 0 removes the background, which clears a frame left over on a recycled row.
			layoutMain.setBackgroundResource(0);
		}
		return view;
	}
}
