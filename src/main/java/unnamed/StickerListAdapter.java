/*
 * Backs an AdapterView with one sticker cell per bitmap, in list order. Every getView call
 * inflates the sticker_adapter layout, puts the bitmap at that position into its image view, and
 * fades it in through AppState.fadeIn. The bitmap list is shared by reference with the caller.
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

public class StickerListAdapter extends BaseAdapter {

    public ArrayList<Bitmap> bitmaps;
    public Context context;

    public StickerListAdapter(Context context, ArrayList<Bitmap> bitmaps) {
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
        // Ids are just positions, so they shift whenever the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        StickerHolder holder;
        // A fresh cell is inflated on every request, and the fade-in replays with it.
        View view = LayoutInflater.from(context).inflate(R.layout.sticker_adapter, null);
        holder = new StickerHolder();

        holder.imageView = view.findViewById(R.id.imageView);

        // Requires 0 <= position < bitmaps.size(); ArrayList.get throws otherwise.
        holder.imageView.setImageBitmap(bitmaps.get(position));
        AppState.fadeIn(holder.imageView);

        return view;
    }

    public class StickerHolder{
        public ImageView imageView;
    }
}
