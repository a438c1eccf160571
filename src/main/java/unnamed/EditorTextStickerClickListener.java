/*
 * Commits the current edit and opens the text sticker screen: on click it hides the vignette,
 * brush and HDR panels, stops magic brush touch input, snapshots the main container into the
 * shared currentImage, then starts Activity_TextSticker for a result.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import renrenia.photo.editor.frame.maker.BulletBikePhotoEditor.Activities.Activity_ImageEditor;
import renrenia.photo.editor.frame.maker.BulletBikePhotoEditor.Activities.Activity_TextSticker;

/**
 * Opens the text sticker screen
 */
public class EditorTextStickerClickListener implements View.OnClickListener {
    public final Activity_ImageEditor editor;

    /**
     * Constructs a valid text sticker listener
     *  @param editor - The editor instance the constructed object is bound to
     */
    public EditorTextStickerClickListener(Activity_ImageEditor editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View view) {
        editor.vignettePanel.setVisibility(View.GONE);
        editor.brushDrawPanel.setVisibility(View.GONE);
        editor.hdrPanel.setVisibility(View.GONE);
        if (editor.magicBrushView != null) {
            editor.magicBrushView.setIs_touch("false");
        }
        // Capture runs before the overlay is removed so the snapshot still holds the stickers;
        // with no container there is nothing to capture or remove.
        if (editor.mainContainer != null) {
            Activity_ImageEditor.currentImage = editor.captureView(editor.mainContainer);
            editor.brushImage.setImageBitmap(Activity_ImageEditor.currentImage);
            editor.mainContainer.removeView(editor.stickerOverlay);
        }
        editor.vignetteView.setVisibility(View.GONE);
        editor.startActivityForResult(new Intent(editor.getApplicationContext(), Activity_TextSticker.class), 6);
    }
}
