package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import renrenia.photo.editor.frame.maker.BulletBikePhotoEditor.Activities.Activity_ImageEditor;

/**
 * Opens the background panel <br/>
 * and commits the current frame to the preview image
 */
public class EditorResetClickListener implements View.OnClickListener {
    public final Activity_ImageEditor editor;

    /**
     * Constructs a new reset listener
     *  @param editor - The editor instance the constructed object is bound to
     */
    public EditorResetClickListener(Activity_ImageEditor editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View view) {
        // Background options and close bar show; the main tool bar and every other panel hide.
        editor.bottomLay.setVisibility(View.VISIBLE);
        editor.panelLay3.setVisibility(View.VISIBLE);
        editor.closePanel.setVisibility(View.VISIBLE);
        editor.scrollLay1.setVisibility(View.GONE);
        editor.panelLay2.setVisibility(View.VISIBLE);
        editor.stickerPanel.setVisibility(View.GONE);
        editor.recyclerSticker.setVisibility(View.GONE);
        editor.recyclerFilter.setVisibility(View.GONE);
        editor.recyclerMagic.setVisibility(View.GONE);
        editor.vignettePanel.setVisibility(View.GONE);
        editor.brushDrawPanel.setVisibility(View.GONE);
        editor.hdrPanel.setVisibility(View.GONE);

        // The touch flag is turned off before the frame is captured, so the capture reflects the
        // view with touch editing ended.
        if (editor.magicBrushView != null) {
            editor.magicBrushView.setIs_touch("false");
        }
        if (editor.mainContainer != null) {
            // The frame is captured before the overlay view is removed, so the overlay's current
            // state is committed into the preview bitmap.
            Activity_ImageEditor.currentImage = editor.captureView(editor.mainContainer);
            editor.brushImage.setImageBitmap(Activity_ImageEditor.currentImage);
            // Removing the overlay after capture keeps it from being drawn twice over the
            // committed image.
            editor.mainContainer.removeView(editor.stickerOverlay);
        }
        editor.vignetteView.setVisibility(View.GONE);
    }
}
