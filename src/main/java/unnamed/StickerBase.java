/*
 * Wraps a Drawable as a sticker whose box is the drawable's intrinsic size.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

/**
 * A sticker that draws a Drawable at its intrinsic size.
 */
public class StickerBase extends StickerItem {
    public Drawable drawable;

    public StickerBase(Drawable drawable) {
        this.drawable = drawable;
    }

    @Override
    public int getWidth() {
        return drawable.getIntrinsicWidth();
    }

    @Override
    public int getHeight() {
        return drawable.getIntrinsicHeight();
    }

    @Override
    public void drawContent(Canvas canvas) {
        // Bounds are set on each draw, so the drawable fills exactly the box that StickerItem's
        // matrix places and that contains() tests.
        drawable.setBounds(0, 0, getWidth(), getHeight());
        drawable.draw(canvas);
    }
}
