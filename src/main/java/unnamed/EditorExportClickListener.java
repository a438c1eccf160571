package unnamed;

import android.view.View;

import renrenia.photo.editor.frame.maker.BulletBikePhotoEditor.Activities.Activity_ImageEditor;


/**
 * Starts saving the current image
 */
public class EditorExportClickListener implements View.OnClickListener {
    public final Activity_ImageEditor editor;

    /**
     * Constructs a valid export listener
     *  @param editor - The editor instance the constructed object is bound to
     */
    public EditorExportClickListener(Activity_ImageEditor editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View view) {
    	// The task takes no file: it builds the file name itself.
    	editor.new SaveImageTask().execute();
    }
}
