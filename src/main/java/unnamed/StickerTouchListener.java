package unnamed;

import android.view.MotionEvent;

import renrenia.photo.editor.frame.maker.BulletBikePhotoEditor.CreateSticker.Custom_StickerView;

/**
 * Receives the touches that fall on a corner icon of the selected sticker.
 */
public interface StickerTouchListener {
    /**
     * Each method receives the sticker view holding the selection and the raw touch event.
     */
    void onActionDown(Custom_StickerView stickerView, MotionEvent event);

    void onActionUp(Custom_StickerView stickerView, MotionEvent event);

    void onActionMove(Custom_StickerView stickerView, MotionEvent event);
}
