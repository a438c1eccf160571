/*
 * Deletes the sticker view's current sticker when a touch is lifted; down and move events do
 * nothing, so deletion happens once per release, not while dragging.
 */
package unnamed;

import android.view.MotionEvent;

import renrenia.photo.editor.frame.maker.BulletBikePhotoEditor.CreateSticker.Custom_StickerView;

public class StickerDeleteTouchListener implements StickerTouchListener {


    @Override
    public void onActionDown(Custom_StickerView stickerView, MotionEvent event) {

    }

    @Override
    public void onActionUp(Custom_StickerView stickerView, MotionEvent event) {
        stickerView.removeCurrentSticker();
    }

    @Override
    public void onActionMove(Custom_StickerView stickerView, MotionEvent event) {

    }
}
