/*
 * Toggles the editor's hdrPanel together with the bottom bar. Opening it closes the other tool
 * panels, so only one shows. After either branch it turns off magic-brush touch, snapshots
 * mainContainer into the static currentImage, shows that snapshot in brushImage, detaches the
 * sticker overlay and hides the vignette preview.
 */
package unnamed;

import android.view.View;

import renrenia.photo.editor.frame.maker.BulletBikePhotoEditor.Activities.Activity_ImageEditor;

public class ToggleFooterClickListener implements View.OnClickListener {

    public final Activity_ImageEditor editor;

    public ToggleFooterClickListener(Activity_ImageEditor editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View v) {


        // The panel's own visibility is the toggle state; no separate flag is kept.
        if (editor.hdrPanel.getVisibility() == View.VISIBLE) {
            editor.bottomLay.setVisibility(View.GONE);
            editor.hdrPanel.setVisibility(View.GONE);

        } else {
            editor.bottomLay.setVisibility(View.VISIBLE);
            editor.hdrPanel.setVisibility(View.VISIBLE);

            // Sibling panels are closed so that at most one tool panel sits above the bottom bar.
            editor.recyclerMagic.setVisibility(View.GONE);
            editor.recyclerFilter.setVisibility(View.GONE);
            editor.panelLay3.setVisibility(View.GONE);
            editor.recyclerSticker.setVisibility(View.GONE);
            editor.brushDrawPanel.setVisibility(View.GONE);
            editor.vignettePanel.setVisibility(View.GONE);
        }
        if (editor.magicBrushView != null) {
            // Runs whichever way the panel toggled. setIs_touch takes the string "false", not a
            // boolean.
            editor.magicBrushView.setIs_touch("false");
        }

        if (editor.mainContainer != null) {
            // The snapshot is taken while the overlay is still a child of mainContainer, and the
            // overlay is removed only afterwards.
            Activity_ImageEditor.currentImage = editor.captureView(editor.mainContainer);
            editor.brushImage.setImageBitmap(Activity_ImageEditor.currentImage);
            editor.mainContainer.removeView(editor.stickerOverlay);
        }
        // The vignette preview is hidden on every click, even when mainContainer is null.
        editor.vignetteView.setVisibility(View.GONE);
    }
}
