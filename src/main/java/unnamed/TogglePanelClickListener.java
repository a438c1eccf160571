package unnamed;

import android.view.View;

import renrenia.photo.editor.frame.maker.BulletBikePhotoEditor.Activities.Activity_ImageEditor;

/**
 * Toggles the options panel and, in either direction, saves the current frame and removes the
 * frame overlay.
 */
public class TogglePanelClickListener implements View.OnClickListener {

    public final Activity_ImageEditor editor;

    public TogglePanelClickListener(Activity_ImageEditor editor) {
        this.editor = editor;
    }

    public final void togglePanel() {
        // Opening this panel hides the other panels so only one is shown under the container.
        if (editor.optionsPanel.getVisibility() == View.VISIBLE) {
            editor.panelContainer.setVisibility(View.GONE);
            editor.optionsPanel.setVisibility(View.GONE);
        } else {
            editor.panelContainer.setVisibility(View.VISIBLE);
            editor.optionsPanel.setVisibility(View.VISIBLE);

            editor.textPanel.setVisibility(View.GONE);
            editor.toolsPanel.setVisibility(View.GONE);
            editor.footerPanel.setVisibility(View.GONE);
            editor.stickerPanel.setVisibility(View.GONE);
            editor.framePanel.setVisibility(View.GONE);
            editor.overlayPanel.setVisibility(View.GONE);
        }
        // Sticker touch is switched off before the frame is captured.
        if (editor.stickerView != null) {
            editor.stickerView.setIs_touch("false");
        }


        // Capture must precede removing the overlay so the saved result still includes it.
        if (editor.mainFrame != null) {
            Activity_ImageEditor.resultBitmap = Activity_ImageEditor.captureBitmap(editor,editor.mainFrame);
            editor.previewImage.setImageBitmap(Activity_ImageEditor.resultBitmap);
            editor.mainFrame.removeView(editor.frameOverlay);
        }
        editor.overlayImage.setVisibility(View.GONE);
    }

    @Override
        public void onClick(View view) {
            togglePanel();
    }
}
