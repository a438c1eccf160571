/*
 * Toggles the editor's brushDrawPanel together with the bottom bar. Closing the panel snapshots
 * mainContainer into the static currentImage, shows it in brushImage, and detaches the sticker
 * overlay again. Opening it hides the other tool panels. Either way, the vignette preview is
 * hidden and magic-brush touch is turned off.
 */
package unnamed;

import android.view.View;

import renrenia.photo.editor.frame.maker.BulletBikePhotoEditor.Activities.Activity_ImageEditor;

/**
 * Toggles the brush panel, adding the drawing view so it appears while the panel is open.
 */
public class ToggleFrameClickListener implements View.OnClickListener {
    public final Activity_ImageEditor editor;

    public ToggleFrameClickListener(Activity_ImageEditor editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View v) {

        // addView throws IllegalStateException if the overlay already has a parent, for example
        // after two opens in a row. The catch lets the toggle carry on.
        try {
            editor.mainContainer.addView(editor.stickerOverlay);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (editor.brushDrawPanel.getVisibility() == View.VISIBLE) {
            editor.bottomLay.setVisibility(View.GONE);
            editor.brushDrawPanel.setVisibility(View.GONE);

            if (editor.mainContainer != null) {
                // currentImage is static, so this snapshot is shared with the other toggle
                // listeners; ToggleOverlayClickListener later shows it in vignetteView.
                Activity_ImageEditor.currentImage = editor.captureView(editor.mainContainer);
                editor.brushImage.setImageBitmap(Activity_ImageEditor.currentImage);
                // Removed only after the capture, so the overlay is still attached when the
                // snapshot is taken.
                editor.mainContainer.removeView(editor.stickerOverlay);
            }
        } else {
            editor.bottomLay.setVisibility(View.VISIBLE);
            editor.brushDrawPanel.setVisibility(View.VISIBLE);

            // The other panels are closed so the brush panel is the only open one.
            editor.recyclerSticker.setVisibility(View.GONE);
            editor.recyclerFilter.setVisibility(View.GONE);
            editor.recyclerMagic.setVisibility(View.GONE);
            editor.panelLay3.setVisibility(View.GONE);
            editor.hdrPanel.setVisibility(View.GONE);
            editor.vignettePanel.setVisibility(View.GONE);
        }
        // Runs on both open and close, so the vignette preview never stays visible beside the
        // brush panel.
        editor.vignetteView.setVisibility(View.GONE);
        if (editor.magicBrushView != null) {
            editor.magicBrushView.setIs_touch("false");
        }
    }
}
