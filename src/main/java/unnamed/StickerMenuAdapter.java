/*
 * Feeds a RecyclerView with one tile per BackgroundItem, showing its image resource and title.
 * Clicks on a tile's image go to a StickerMenuClickListener built with this adapter and that
 * tile's position. The host activity doubles as the StickerSelectListener. A tile scales in only
 * when its position is higher than any position bound before.
 */
package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import renrenia.photo.editor.frame.maker.BulletBikePhotoEditor.R;

import java.util.ArrayList;
import java.util.Random;

public class StickerMenuAdapter extends RecyclerView.Adapter<StickerMenuAdapter.StickerMenuHolder> {

    public Activity activity;
    public ArrayList<BackgroundItem> stickers;
    public StickerSelectListener listener;

    /**
     * Highest position animated so far. It starts at -1, so position 0 animates on its first bind.
     */
    public int lastAnimatedPosition = -1;

    public StickerMenuAdapter(Activity activity, ArrayList<BackgroundItem> stickers) {
        this.activity = activity;
        this.stickers = stickers;
        // The cast happens at construction, so an activity that does not implement
        // StickerSelectListener fails here with a ClassCastException.
        this.listener = (StickerSelectListener) activity;
    }

    @Override
    public StickerMenuHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sticker_menu_adapter, parent, false);
        return new StickerMenuHolder(view);
    }

    @Override
    public void onBindViewHolder(StickerMenuHolder holder, final int position) {
        animateItem(holder.itemView, position);
        // Marking the holder non-recyclable keeps each bound row's view out of the reuse pool.
        holder.setIsRecyclable(false);

        holder.image.setImageResource(stickers.get(position).getImage());
        holder.text.setText(stickers.get(position).getTitle());

        // A new listener is created on each bind and captures the position as it is at bind time.
        holder.image.setOnClickListener(new StickerMenuClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return stickers.size();
    }

    public class StickerMenuHolder extends RecyclerView.ViewHolder{

        public ImageView image;
        public TextView text;

        public StickerMenuHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.imageView);
            text = itemView.findViewById(R.id.textView);
        }
    }

    /**
     * Callback the host activity must implement. It takes an int position.
     */
    public interface StickerSelectListener{
        void onStickerSelected(int position);
    }

    // Scales in each item only the first time its position is shown
    public void animateItem(View view, int position){

        // Scrolling back binds lower positions, which skip the animation. The threshold only ever
        // moves upward.
        if(position > lastAnimatedPosition) {
            // Scales both axes from 0 to 1 about the view's own centre, using pivots 0.5 and 0.5
            // relative to itself.
            ScaleAnimation animation = new ScaleAnimation(0.0f,
                    1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF,
                    0.5f, Animation.RELATIVE_TO_SELF, 0.5f);

            // The duration is random from 0 to 500 ms inclusive, so tiles pop in at staggered
            // times; a draw of 0 shows no visible scaling.
            animation.setDuration(new Random().nextInt(500 + 1));
            view.startAnimation(animation);
            lastAnimatedPosition = position;
        }
    }
}
