package unnamed;

import android.view.View;

import renrenia.photo.editor.frame.maker.BulletBikePhotoEditor.Activities.Activity_ImageEditor;

/**
 * Toggles the footer panel; like the other toggles it saves the frame and removes the overlay
 * afterwards.
 */
public class ToggleFooterClickListener implements View.OnClickListener {

    public final Activity_ImageEditor editor;

    public ToggleFooterClickListener(Activity_ImageEditor editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View v) {


        if (editor.footerPanel.getVisibility() == View.VISIBLE) {
            editor.panelContainer.setVisibility(View.GONE);
            editor.footerPanel.setVisibility(View.GONE);

        } else {
            // Opening the footer hides the other panels so only one is visible.
            editor.panelContainer.setVisibility(View.VISIBLE);
            editor.footerPanel.setVisibility(View.VISIBLE);

            editor.textPanel.setVisibility(View.GONE);
            editor.optionsPanel.setVisibility(View.GONE);
            editor.toolsPanel.setVisibility(View.GONE);
            editor.stickerPanel.setVisibility(View.GONE);
            editor.framePanel.setVisibility(View.GONE);
            editor.overlayPanel.setVisibility(View.GONE);
        }
        if (editor.stickerView != null) {
            editor.stickerView.setIs_touch("false");
        }

        // The capture runs before the overlay is removed, so the result keeps the frame.
        if (editor.mainFrame != null) {
            Activity_ImageEditor.resultBitmap = Activity_ImageEditor.captureBitmap(editor,editor.mainFrame);
            editor.previewImage.setImageBitmap(Activity_ImageEditor.resultBitmap);
            editor.mainFrame.removeView(editor.frameOverlay);
        }
        editor.overlayImage.setVisibility(View.GONE);
    }
}
