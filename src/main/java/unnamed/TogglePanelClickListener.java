/*
 * Toggles the filter list, recyclerFilter, together with the bottom bar. Opening it closes the
 * magic, sticker, brush, HDR, vignette and panelLay3 views. After either branch it turns off
 * magic-brush touch, snapshots mainContainer into the static currentImage, mirrors it into
 * brushImage, detaches the sticker overlay and hides the vignette preview.
 */
package unnamed;

import android.view.View;

import renrenia.photo.editor.frame.maker.BulletBikePhotoEditor.Activities.Activity_ImageEditor;

public class TogglePanelClickListener implements View.OnClickListener {

    public final Activity_ImageEditor editor;

    public TogglePanelClickListener(Activity_ImageEditor editor) {
        this.editor = editor;
    }

    public final void togglePanel() {
        // recyclerFilter's visibility is the only toggle state.
        if (editor.recyclerFilter.getVisibility() == View.VISIBLE) {
            editor.bottomLay.setVisibility(View.GONE);
            editor.recyclerFilter.setVisibility(View.GONE);
        } else {
            editor.bottomLay.setVisibility(View.VISIBLE);
            editor.recyclerFilter.setVisibility(View.VISIBLE);

            editor.recyclerMagic.setVisibility(View.GONE);
            editor.panelLay3.setVisibility(View.GONE);
            editor.hdrPanel.setVisibility(View.GONE);
            editor.recyclerSticker.setVisibility(View.GONE);
            editor.brushDrawPanel.setVisibility(View.GONE);
            editor.vignettePanel.setVisibility(View.GONE);
        }
        if (editor.magicBrushView != null) {
            editor.magicBrushView.setIs_touch("false");
        }


        // Skipped when mainContainer is null, so currentImage and brushImage keep their earlier
        // contents.
        if (editor.mainContainer != null) {
            Activity_ImageEditor.currentImage = editor.captureView(editor.mainContainer);
            editor.brushImage.setImageBitmap(Activity_ImageEditor.currentImage);
            // Removed after the capture, so the overlay is still attached while the snapshot is
            // taken.
            editor.mainContainer.removeView(editor.stickerOverlay);
        }
        editor.vignetteView.setVisibility(View.GONE);
    }

    @Override
        public void onClick(View view) {
            togglePanel();
    }
}
