package unnamed;

import android.view.View;

import renrenia.photo.editor.frame.maker.BulletBikePhotoEditor.Activities.Activity_ImageEditor;

/**
 * Toggles the frame panel, adding the frame overlay view so it appears while the panel is open.
 */
public class ToggleFrameClickListener implements View.OnClickListener {
    public final Activity_ImageEditor editor;

    public ToggleFrameClickListener(Activity_ImageEditor editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View v) {

        // addView throws if the overlay already has a parent, for example on a second open; the
        // exception is printed and ignored.
        try {
            editor.mainFrame.addView(editor.frameOverlay);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (editor.framePanel.getVisibility() == View.VISIBLE) {
            editor.panelContainer.setVisibility(View.GONE);
            editor.framePanel.setVisibility(View.GONE);

            // On close the frame is captured with the overlay still attached, then the overlay is
            // removed.
            if (editor.mainFrame != null) {
                Activity_ImageEditor.resultBitmap = Activity_ImageEditor.captureBitmap(editor, editor.mainFrame);
                editor.previewImage.setImageBitmap(Activity_ImageEditor.resultBitmap);
                editor.mainFrame.removeView(editor.frameOverlay);
            }
        } else {
            editor.panelContainer.setVisibility(View.VISIBLE);
            editor.framePanel.setVisibility(View.VISIBLE);

            editor.stickerPanel.setVisibility(View.GONE);
            editor.optionsPanel.setVisibility(View.GONE);
            editor.textPanel.setVisibility(View.GONE);
            editor.toolsPanel.setVisibility(View.GONE);
            editor.footerPanel.setVisibility(View.GONE);
            editor.overlayPanel.setVisibility(View.GONE);
        }
        // The overlay preview image is hidden in both branches.
        editor.overlayImage.setVisibility(View.GONE);
        if (editor.stickerView != null) {
            editor.stickerView.setIs_touch("false");
        }
    }
}
