/*
 * Wraps a Drawable as a sticker tagged with an int kind and a stored x/y offset, and acts as its
 * own StickerTouchListener: each down, up or move event from a Custom_StickerView is passed on to
 * the listener set through setListener, or dropped when none is set.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.MotionEvent;

import renrenia.photo.editor.frame.maker.BulletBikePhotoEditor.CreateSticker.Custom_StickerView;

public class DrawableSticker extends StickerBase implements StickerTouchListener {
    public float maxSize = 10.0f;
    public float minSize = 30.0f;

    public float offsetX;

    public float offsetY;
    /**
     * Null until setListener is called; each onAction method checks it first, so a sticker with no
     * listener ignores touches.
     */
    public StickerTouchListener listener;
    public int kind = 0;
    public float getMinSize() {
        return this.minSize;
    }


    /**
     * The icon goes to StickerBase; kind replaces the default 0.
     */
    public DrawableSticker(Drawable icon, int kind) {
        super(icon);
        this.kind = kind;
    }

    public int getKind() {
        return this.kind;

    }

    public float getOffsetX() {
        return this.offsetX;
    }

    public float getOffsetY() {
        return this.offsetY;
    }

    public void setOffsetX(float offsetX) {
        this.offsetX = offsetX;
    }

    public void setOffsetY(float offsetY) {
        this.offsetY = offsetY;
    }

    @Override
    public void onActionDown(Custom_StickerView stickerView, MotionEvent event) {
        if (this.listener != null) {
            this.listener.onActionDown(stickerView, event);
        }
    }

    @Override
    public void onActionUp(Custom_StickerView stickerView, MotionEvent event) {
        if (this.listener != null) {
            this.listener.onActionUp(stickerView, event);
        }
    }

    @Override
    public void onActionMove(Custom_StickerView stickerView, MotionEvent event) {
        if (this.listener != null) {
            this.listener.onActionMove(stickerView, event);
        }
    }

    public void setListener(StickerTouchListener listener) {
        this.listener = listener;
    }
}
