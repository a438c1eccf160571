package unnamed;

import android.view.View;

import renrenia.photo.editor.frame.maker.BulletBikePhotoEditor.Activities.Activity_ImageEditor;

/**
 * Toggles the overlay panel after capturing the current frame into the shared result bitmap.
 */
public class ToggleOverlayClickListener implements View.OnClickListener {
    public final Activity_ImageEditor editor;

    public ToggleOverlayClickListener(Activity_ImageEditor editor) {
        this.editor = editor;
    }

    public final void toggleOverlay() {
        // Capture happens before the frame overlay view is removed, so the saved bitmap still
        // includes it.
        if (editor.mainFrame != null) {
            Activity_ImageEditor.resultBitmap = Activity_ImageEditor.captureBitmap(editor, editor.mainFrame);
            editor.previewImage.setImageBitmap(Activity_ImageEditor.resultBitmap);
            editor.mainFrame.removeView(editor.frameOverlay);
        }
        if (editor.overlayPanel.getVisibility() == View.VISIBLE) {
            editor.panelContainer.setVisibility(View.GONE);
            editor.overlayPanel.setVisibility(View.GONE);
            editor.overlayImage.setVisibility(View.GONE);
        } else {
            // The overlay image shows the bitmap just captured, so it reflects the latest frame
            // state.
            editor.overlayImage.setImageBitmap(Activity_ImageEditor.resultBitmap);
            editor.overlayImage.setVisibility(View.VISIBLE);
            editor.panelContainer.setVisibility(View.VISIBLE);
            editor.overlayPanel.setVisibility(View.VISIBLE);
            editor.framePanel.setVisibility(View.GONE);
            editor.stickerPanel.setVisibility(View.GONE);
            editor.optionsPanel.setVisibility(View.GONE);
            editor.textPanel.setVisibility(View.GONE);
            editor.toolsPanel.setVisibility(View.GONE);
            editor.footerPanel.setVisibility(View.GONE);
        }
        // Sticker touch is turned off whenever the overlay panel is toggled.
        if (editor.stickerView != null) {
            editor.stickerView.setIs_touch("false");
        }
    }

    @Override
        public void onClick(View view) {
            toggleOverlay();
    }
}
