/*
 * Lists background drawables in a RecyclerView, one card per resource id in the given list.
 * Binding sets the card's image from that id and attaches a TextBackgroundClickListener that
 * carries this adapter and the position. The host activity serves as the BackgroundSelectListener.
 */
package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import renrenia.photo.editor.frame.maker.BulletBikePhotoEditor.R;

import java.util.ArrayList;

public class TextBackgroundAdapter extends RecyclerView.Adapter<TextBackgroundAdapter.TextBackgroundHolder> {

    public Activity activity;
    /**
     * Drawable resource ids, shown in list order. The list is held by reference, so later edits
     * need a notify call on this adapter before they are displayed.
     */
    public ArrayList<Integer> backgrounds;
    public BackgroundSelectListener listener;

    public TextBackgroundAdapter(Activity activity, ArrayList<Integer> backgrounds) {
        this.activity = activity;
        this.backgrounds = backgrounds;

        // Throws ClassCastException at construction if the activity does not implement
        // BackgroundSelectListener.
        listener = (BackgroundSelectListener) activity;
    }

    @Override
    public TextBackgroundHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.text_bg_adapter, parent, false);
        return new TextBackgroundHolder(view);
    }

    @Override
    public void onBindViewHolder(TextBackgroundHolder holder, int position) {
        // Each entry must be a valid drawable resource id, or setImageResource cannot load it.
        holder.image.setImageResource(backgrounds.get(position));

        // The whole card is the click target, not just the image. The position is fixed at bind
        // time.
        holder.card.setOnClickListener(new TextBackgroundClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return backgrounds.size();
    }

    public class TextBackgroundHolder extends RecyclerView.ViewHolder{

        public ImageView image;
        public CardView card;

        public TextBackgroundHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.imageView);
            card = itemView.findViewById(R.id.card);
        }
    }

    public interface BackgroundSelectListener{
        /**
         * The parameter is an int resource value, not a list position.
         */
        void onBackgroundSelected(int bgResource);
    }
}
