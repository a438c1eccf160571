/*
 * Receives the sticker events a Custom_StickerView reports for an Activity_ImageEditor; none of
 * the shown callbacks changes the editor or the sticker, so adding, deleting, dragging, zooming,
 * flipping, clicking or double-tapping a sticker has no effect through this class.
 */
package unnamed;

import renrenia.photo.editor.frame.maker.BulletBikePhotoEditor.Activities.Activity_ImageEditor;
import renrenia.photo.editor.frame.maker.BulletBikePhotoEditor.CreateSticker.Custom_StickerView;

/**
 * Listener for normal stickers
 */
public class EditorStickerListener implements Custom_StickerView.StickerEventListener {
    /**
     * Set once in the constructor and final, so each instance serves one editor for its whole
     * life.
     */
    public final Activity_ImageEditor editor;

    /**
     * Constructs a valid sticker listener
     *  @param editor - The editor instance the constructed object is bound to
     */
    public EditorStickerListener(Activity_ImageEditor editor) {
        this.editor = editor;
    }

    @Override
    public void onStickerAdded(StickerItem sticker) {
    }

    @Override
    public void onStickerDeleted(StickerItem sticker) {
    }

    @Override
    public void onStickerDragFinished(StickerItem sticker) {
    }

    @Override
    public void onStickerClicked(StickerItem sticker) {
        boolean isTextSticker = sticker instanceof TextSticker;
    }

    @Override
    public void onStickerTouchedDown(StickerItem sticker) {
    }

    @Override
    public void onStickerZoomFinished(StickerItem sticker) {
    }

    @Override
    public void onStickerFlipped(StickerItem sticker) {
    }

    @Override
    public void onStickerDoubleTapped(StickerItem sticker) {
    }
}
