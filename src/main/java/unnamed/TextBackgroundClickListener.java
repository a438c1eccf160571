package unnamed;

import android.view.View;

/**
 * A tap on a text background: hands its drawable id to the adapter's listener.
 */
public class TextBackgroundClickListener implements View.OnClickListener {
    public final TextBackgroundAdapter adapter;
    public final int position;

    public TextBackgroundClickListener(TextBackgroundAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The position is fixed when the listener is made, but the list is read on each tap, so
        // the list must still cover that index.
        adapter.listener.onBackgroundSelected(adapter.backgrounds.get(position));
    }
}
