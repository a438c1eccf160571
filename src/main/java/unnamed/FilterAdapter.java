/*
 * Lists filters by name in rows inflated from filter_adapter and reports a tapped row's position
 * to the host activity through FilterSelectListener; that position is an index into the list
 * passed in.
 */
package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import renrenia.photo.editor.frame.maker.BulletBikePhotoEditor.R;

import java.util.ArrayList;

/**
 * Recycler adapter listing the filters by name; the activity passed in must implement
 * FilterSelectListener.
 */
public class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.FilterHolder> {

    public Activity activity;
    public ArrayList<ImageCatalog.FilterItem> filters;
    public FilterSelectListener listener;

    public FilterAdapter(Activity activity, ArrayList<ImageCatalog.FilterItem> filters) {
        this.activity = activity;
        this.filters = filters;
        // Cast once at construction, so an activity lacking FilterSelectListener throws
        // ClassCastException here.
        this.listener = (FilterSelectListener) activity;
    }

    @Override
    public FilterHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.filter_adapter, parent, false);
        return new FilterHolder(view);
    }

    @Override
    public void onBindViewHolder(FilterHolder holder, final int position) {
        holder.text.setText(filters.get(position).getName());
        // Only the TextView takes the tap, not the whole row, and the lambda keeps the position
        // bound at this call.
        holder.text.setOnClickListener(v -> listener.onFilterSelected(position));
    }

    @Override
    public int getItemCount() {
        // Read from the held list, so adding filters to it changes the count once the adapter is
        // notified.
        return filters.size();
    }

    public class FilterHolder extends RecyclerView.ViewHolder {
        public TextView text;

        public FilterHolder(View itemView) {
            super(itemView);
            text = itemView.findViewById(R.id.textView);
        }
    }

    public interface FilterSelectListener {
        void onFilterSelected(int position);
    }
}
