package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import renrenia.photo.editor.frame.maker.BulletBikePhotoEditor.Activities.Activity_ImageEditor;

/**
 * Mirrors the photo left to right
 */
public class FilterApplyClickListener implements View.OnClickListener {
    public final Activity_ImageEditor editor;

    /**
     * Constructs a new filter listener
     *  @param editor - The editor instance the constructed object is bound to
     */
    public FilterApplyClickListener(Activity_ImageEditor editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View view) {
        // Both the shown and the original bitmap are flipped, so later adjustments keep the flip.
        editor.filteredBitmap = editor.flipHorizontal(editor.filteredBitmap);
        editor.originalBitmap = editor.flipHorizontal(editor.originalBitmap);
        editor.filterView.setFilterProgress(editor.filteredBitmap);
        editor.vignettePanel.setVisibility(View.GONE);
        editor.brushDrawPanel.setVisibility(View.GONE);
        editor.hdrPanel.setVisibility(View.GONE);
        if (editor.magicBrushView != null) {
            editor.magicBrushView.setIs_touch("false");
        }
        // The same commit sequence as the other panels: capture with the overlay, show it, then
        // remove the overlay.
        if (editor.mainContainer != null) {
            Activity_ImageEditor.currentImage = editor.captureView(editor.mainContainer);
            editor.brushImage.setImageBitmap(Activity_ImageEditor.currentImage);
            editor.mainContainer.removeView(editor.stickerOverlay);
        }
        editor.vignetteView.setVisibility(View.GONE);
    }
}
