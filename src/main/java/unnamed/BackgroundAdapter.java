/*
 * Binds each BackgroundItem to a row inflated from sticker_menu_adapter, showing its thumbnail and
 * title, and sends a tap on a row to the host activity as that row's position. The activity is
 * stored twice, once as Activity and once cast to the listener interface. The list is held by
 * reference, so the row count follows its current size.
 */
package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import renrenia.photo.editor.frame.maker.BulletBikePhotoEditor.R;

import java.util.ArrayList;

/**
 * Recycler adapter listing the background categories; the activity passed in must implement
 * BackgroundSelectListener.
 */
public class BackgroundAdapter extends RecyclerView.Adapter<BackgroundAdapter.BackgroundHolder> {

    public Activity activity;
    public ArrayList<BackgroundItem> backgrounds;
    public BackgroundSelectListener listener;

    public BackgroundAdapter(Activity activity, ArrayList<BackgroundItem> backgrounds) {
        this.activity = activity;
        this.backgrounds = backgrounds;
        // The cast happens once here, so an activity without BackgroundSelectListener fails at
        // construction with ClassCastException rather than at the first tap.
        this.listener = (BackgroundSelectListener) activity;
    }

    @Override
    public BackgroundHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sticker_menu_adapter, parent, false);
        return new BackgroundHolder(view);
    }

    @Override
    public void onBindViewHolder(BackgroundHolder holder, final int position) {
        holder.image.setImageResource(backgrounds.get(position).getImage());
        holder.text.setText(backgrounds.get(position).getTitle());
        // The lambda keeps the position bound by this call, and the activity receives that index
        // into the list.
        holder.itemView.setOnClickListener(v -> listener.onBackgroundSelected(position));
    }

    @Override
    public int getItemCount() {
        return backgrounds.size();
    }

    public class BackgroundHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public TextView text;

        public BackgroundHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.imageView);
            text = itemView.findViewById(R.id.textView);
        }
    }

    public interface BackgroundSelectListener {
        void onBackgroundSelected(int position);
    }
}
