package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import renrenia.photo.editor.frame.maker.BulletBikePhotoEditor.Activities.Activity_ImageEditor;

/**
 * Shows or hides the toggle panel
 */
public class EditorToggleClickListener implements View.OnClickListener {
    public final Activity_ImageEditor editor;

    /**
     * Constructs a valid toggle listener
     *  @param editor - The editor instance the constructed object is bound to
     */
    public EditorToggleClickListener(Activity_ImageEditor editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View view) {
        // The panel acts as a toggle: when it is already visible, both it and its container are
        // hidden.
        if (editor.togglePanel.getVisibility() == View.VISIBLE) {
            editor.panelContainer.setVisibility(View.GONE);
            editor.togglePanel.setVisibility(View.GONE);
        } else {
            // Otherwise the toggle panel and its header are shown and the main, option, effect and
            // overlay panels are hidden.
            editor.toolbarLayout.setVisibility(View.VISIBLE);
            editor.extraPanel.setVisibility(View.GONE);
            editor.panelContainer.setVisibility(View.VISIBLE);
            editor.togglePanelHeader.setVisibility(View.VISIBLE);
            editor.togglePanel.setVisibility(View.VISIBLE);
            editor.optionPanel.setVisibility(View.GONE);
            editor.mainPanel.setVisibility(View.GONE);
            editor.effectPanel.setVisibility(View.GONE);
            editor.overlayPanel.setVisibility(View.GONE);
            editor.overlayControls.setVisibility(View.GONE);
            editor.overlayHeader.setVisibility(View.GONE);
        }
        if (editor.touchView != null) {
            editor.touchView.setIs_touch("false");
        }
        // In both branches the frame is captured with the overlay before the overlay view is
        // removed, committing it to the preview.
        if (editor.editFrame != null) {
            Activity_ImageEditor.editedBitmap = Activity_ImageEditor.captureFrame(editor, editor.editFrame);
            editor.previewImage.setImageBitmap(Activity_ImageEditor.editedBitmap);
            editor.editFrame.removeView(editor.overlayView);
        }
        editor.overlayLayout.setVisibility(View.GONE);
    }
}
