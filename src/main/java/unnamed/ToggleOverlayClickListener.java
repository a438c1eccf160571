/*
 * Toggles the editor's vignette panel and its preview view. Before deciding, it snapshots
 * mainContainer into the static currentImage, shows it in brushImage and detaches the sticker
 * overlay. Opening then feeds that snapshot to vignetteView and hides the other tool panels.
 * onClick only delegates to toggleOverlay.
 */
package unnamed;

import android.view.View;

import renrenia.photo.editor.frame.maker.BulletBikePhotoEditor.Activities.Activity_ImageEditor;

public class ToggleOverlayClickListener implements View.OnClickListener {
    public final Activity_ImageEditor editor;

    public ToggleOverlayClickListener(Activity_ImageEditor editor) {
        this.editor = editor;
    }

    public final void toggleOverlay() {
        // Done before the branch, so the preview set below gets the current composite rather than
        // an older one.
        if (editor.mainContainer != null) {
            Activity_ImageEditor.currentImage = editor.captureView(editor.mainContainer);
            editor.brushImage.setImageBitmap(Activity_ImageEditor.currentImage);
            editor.mainContainer.removeView(editor.stickerOverlay);
        }
        if (editor.vignettePanel.getVisibility() == View.VISIBLE) {
            editor.bottomLay.setVisibility(View.GONE);
            editor.vignettePanel.setVisibility(View.GONE);
            // The preview is hidden together with its panel.
            editor.vignetteView.setVisibility(View.GONE);
        } else {
            // If mainContainer was null, currentImage keeps whatever an earlier snapshot left in
            // it.
            editor.vignetteView.setImageBitmap(Activity_ImageEditor.currentImage);
            editor.vignetteView.setVisibility(View.VISIBLE);
            editor.bottomLay.setVisibility(View.VISIBLE);
            editor.vignettePanel.setVisibility(View.VISIBLE);
            // The other panels are closed so only the vignette panel is open.
            editor.brushDrawPanel.setVisibility(View.GONE);
            editor.recyclerSticker.setVisibility(View.GONE);
            editor.recyclerFilter.setVisibility(View.GONE);
            editor.recyclerMagic.setVisibility(View.GONE);
            editor.panelLay3.setVisibility(View.GONE);
            editor.hdrPanel.setVisibility(View.GONE);
        }
        // Magic-brush touch is switched off after either branch.
        if (editor.magicBrushView != null) {
            editor.magicBrushView.setIs_touch("false");
        }
    }

    @Override
        public void onClick(View view) {
            toggleOverlay();
    }
}
