/*
 * Shows each magic brush style as a row with its drawable and title from magic_adapter, and
 * reports the tapped row's position to the host activity. Taps go through a small inner listener
 * object made at each bind instead of a lambda. That object reads the adapter's listener field, so
 * it needs an instance of the outer adapter.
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
 * Recycler adapter listing the magic brush styles ("None" first); the activity passed in must
 * implement MagicSelectListener or the constructor throws ClassCastException.
 */
public class MagicAdapter extends RecyclerView.Adapter<MagicAdapter.MagicHolder> {

    public Activity activity;
    public ArrayList<BackgroundItem> items;
    public MagicSelectListener listener;

    public MagicAdapter(Activity activity, ArrayList<BackgroundItem> items) {
        this.activity = activity;
        this.items = items;
        this.listener = (MagicSelectListener) activity;
    }

    @Override
    public MagicHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.magic_adapter, parent, false);
        return new MagicHolder(view);
    }

    @Override
    public void onBindViewHolder(MagicHolder holder, final int position) {
        // The position indexes the held list directly; with the list from
        // ImageCatalog.getMagicItems, position 0 is "None".
        holder.image.setImageResource(items.get(position).getImage());
        holder.text.setText(items.get(position).getTitle());

        // The whole item is the tap target and carries the bound position.
        holder.itemView.setOnClickListener(new MagicClickListener(position));
    }

    @Override
    public int getItemCount() {
        // The row count follows the held list's current size.
        return items.size();
    }

    public class MagicHolder extends RecyclerView.ViewHolder {

        public ImageView image;
        public TextView text;

        public MagicHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.imageView);
            text = itemView.findViewById(R.id.textView);
        }
    }

    // passes a tapped position on to the activity
    public class MagicClickListener implements View.OnClickListener {
        /**
         * Fixed at bind time; a recycled row gets a new listener with its new position on its next
         * bind.
         */
        public final int position;

        public MagicClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View view) {
            // listener is the cast activity, set in the adapter's constructor.
            listener.onMagicSelected(position);
        }
    }

    public interface MagicSelectListener {
        void onMagicSelected(int position);
    }
}
