/*
 * Toggles the sticker picker and commits the current edit on each tap: the sticker list's own
 * visibility decides whether to hide it or to open it with its panel while closing the other tool
 * panels, and either way the main container is snapshotted into the shared currentImage
 * afterwards.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import renrenia.photo.editor.frame.maker.BulletBikePhotoEditor.Activities.Activity_ImageEditor;

/**
 * Shows or hides the toggle panel
 */
public class EditorToggleClickListener implements View.OnClickListener {
    public final Activity_ImageEditor editor;

    /**
     * Constructs a valid toggle listener
     *  @param editor - The editor instance the constructed object is bound to
     */
    public EditorToggleClickListener(Activity_ImageEditor editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View view) {
        if (editor.recyclerSticker.getVisibility() == View.VISIBLE) {
            // Closing hides only the bottom layout and the list; the sticker panel and close bar
            // keep whatever visibility they had.
            editor.bottomLay.setVisibility(View.GONE);
            editor.recyclerSticker.setVisibility(View.GONE);
        } else {
            editor.closePanel.setVisibility(View.VISIBLE);
            editor.scrollLay1.setVisibility(View.GONE);
            editor.bottomLay.setVisibility(View.VISIBLE);
            editor.stickerPanel.setVisibility(View.VISIBLE);
            editor.recyclerSticker.setVisibility(View.VISIBLE);
            editor.recyclerFilter.setVisibility(View.GONE);
            editor.panelLay3.setVisibility(View.GONE);
            editor.recyclerMagic.setVisibility(View.GONE);
            editor.vignettePanel.setVisibility(View.GONE);
            editor.brushDrawPanel.setVisibility(View.GONE);
            editor.hdrPanel.setVisibility(View.GONE);
        }
        if (editor.magicBrushView != null) {
            editor.magicBrushView.setIs_touch("false");
        }
        // Runs after both branches, so even closing the list commits; capture precedes removal so
        // the snapshot includes the overlay.
        if (editor.mainContainer != null) {
            Activity_ImageEditor.currentImage = editor.captureView(editor.mainContainer);
            editor.brushImage.setImageBitmap(Activity_ImageEditor.currentImage);
            editor.mainContainer.removeView(editor.stickerOverlay);
        }
        editor.vignetteView.setVisibility(View.GONE);
    }
}
