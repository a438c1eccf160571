package unnamed;

import android.view.View;

/**
 * A tap on a sticker category: hands its position to the adapter's listener (the editor).
 */
public class StickerMenuClickListener implements View.OnClickListener {
    public final StickerMenuAdapter adapter;
    public final int position;

    public StickerMenuClickListener(StickerMenuAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // listener is read at click time, so whichever one is current gets the tap.
        adapter.listener.onStickerSelected(position);
    }
}
