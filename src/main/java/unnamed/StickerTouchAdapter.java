/*
 * Base for touch handlers that run one sticker-view operation on release: onActionUp passes the
 * subclass's getOperation value to performOperation, while down and move are ignored.
 */
package unnamed;

import android.view.MotionEvent;

import renrenia.photo.editor.frame.maker.BulletBikePhotoEditor.CreateSticker.Custom_StickerView;

public abstract class StickerTouchAdapter implements StickerTouchListener {

    @Override
    public void onActionDown(Custom_StickerView stickerView, MotionEvent event) {

    }

    @Override
    public void onActionUp(Custom_StickerView stickerView, MotionEvent event) {
        stickerView.performOperation(getOperation());
    }

    public abstract int getOperation();

    @Override
    public void onActionMove(Custom_StickerView stickerView, MotionEvent event) {

    }
}
