/*
 * Holds one editor activity and, on each click, calls a single method on it. The listener keeps no
 * state of its own.
 */
package unnamed;

import android.view.View;

import renrenia.photo.editor.frame.maker.BulletBikePhotoEditor.Activities.Activity_ImageEditor;

/**
 * Delegates the click to the editor's magic-panel toggle.
 */
public class EditorActionClickListener implements View.OnClickListener {
    /**
     * Set once at construction, so every click acts on this same activity instance.
     */
    public final Activity_ImageEditor editor;

    public EditorActionClickListener(Activity_ImageEditor editor) {
        this.editor = editor;
    }

    @Override
        public void onClick(View view) {
            editor.toggleMagicPanel();
    }
}
