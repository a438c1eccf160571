package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import renrenia.photo.editor.frame.maker.BulletBikePhotoEditor.Activities.Activity_ImageEditor;

/**
 * Listener for the basic filters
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
        // Both values go through adjustFilterValue before the progress is handed to the filter
        // view.
        editor.filterProgress = editor.adjustFilterValue(editor.filterProgress);
        editor.filterLevel = editor.adjustFilterValue(editor.filterLevel);
        editor.filterView.setFilterProgress(editor.filterProgress);
        editor.overlayPanel.setVisibility(View.GONE);
        editor.overlayControls.setVisibility(View.GONE);
        editor.overlayHeader.setVisibility(View.GONE);
        if (editor.touchView != null) {
            editor.touchView.setIs_touch("false");
        }
        // The same commit sequence as the reset listener: capture with the overlay, show it, then
        // remove the overlay.
        if (editor.editFrame != null) {
            Activity_ImageEditor.editedBitmap = Activity_ImageEditor.captureFrame(editor, editor.editFrame);
            editor.previewImage.setImageBitmap(Activity_ImageEditor.editedBitmap);
            editor.editFrame.removeView(editor.overlayView);
        }
        editor.overlayLayout.setVisibility(View.GONE);
    }
}
