/*
 * Supplies an AdapterView with one image cell per bitmap, in list order. Each requested cell is
 * inflated from the image_adapter layout, given its bitmap, and faded in through AppState.fadeIn.
 * The list is held by reference, so the caller's later changes show up on the next getCount or
 * getView.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import renrenia.photo.editor.frame.maker.BulletBikePhotoEditor.R;

import java.util.ArrayList;

public class ImageListAdapter extends BaseAdapter {

    public ArrayList<Bitmap> bitmaps;
    public Context context;

    public ImageListAdapter(Context context, ArrayList<Bitmap> bitmaps) {
        this.context = context;
        this.bitmaps = bitmaps;
    }

    @Override
    public int getCount() {
        return bitmaps.size();
    }

    @Override
    public Object getItem(int position) {
        return bitmaps.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id stays tied to a bitmap only while the list
        // order is unchanged.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ImageHolder holder;
        // Each call inflates a fresh cell, so the fade-in plays again every time a cell is
        // requested.
        View view = LayoutInflater.from(context).inflate(R.layout.image_adapter, null);
        holder = new ImageHolder();

        holder.imageView = view.findViewById(R.id.imageView);

        // position must lie in 0..size-1, otherwise ArrayList.get throws.
        holder.imageView.setImageBitmap(bitmaps.get(position));
        AppState.fadeIn(holder.imageView);

        return view;
    }

    public class ImageHolder{
        public ImageView imageView;
    }
}
