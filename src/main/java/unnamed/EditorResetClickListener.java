package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import renrenia.photo.editor.frame.maker.BulletBikePhotoEditor.Activities.Activity_ImageEditor;

/**
 * Restores the default panel layout <br/>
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
        // Only the main panel and its header stay visible; every other panel is hidden.
        editor.panelContainer.setVisibility(View.VISIBLE);
        editor.mainPanel.setVisibility(View.VISIBLE);
        editor.toolbarLayout.setVisibility(View.VISIBLE);
        editor.extraPanel.setVisibility(View.GONE);
        editor.mainPanelHeader.setVisibility(View.VISIBLE);
        editor.togglePanelHeader.setVisibility(View.GONE);
        editor.togglePanel.setVisibility(View.GONE);
        editor.optionPanel.setVisibility(View.GONE);
        editor.effectPanel.setVisibility(View.GONE);
        editor.overlayPanel.setVisibility(View.GONE);
        editor.overlayControls.setVisibility(View.GONE);
        editor.overlayHeader.setVisibility(View.GONE);

        // The touch flag is turned off before the frame is captured, so the capture reflects the
        // view with touch editing ended.
        if (editor.touchView != null) {
            editor.touchView.setIs_touch("false");
        }
        if (editor.editFrame != null) {
            // The frame is captured before the overlay view is removed, so the overlay's current
            // state is committed into the preview bitmap.
            Activity_ImageEditor.editedBitmap = Activity_ImageEditor.captureFrame(editor, editor.editFrame);
            editor.previewImage.setImageBitmap(Activity_ImageEditor.editedBitmap);
            // Removing the overlay after capture keeps it from being drawn twice over the
            // committed image.
            editor.editFrame.removeView(editor.overlayView);
        }
        editor.overlayLayout.setVisibility(View.GONE);
    }
}
