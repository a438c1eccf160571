/*
 * Routes a click on its view into the held editor's onBackPressed, so that view acts like the
 * system back key.
 */
package unnamed;

import android.view.View;

import renrenia.photo.editor.frame.maker.BulletBikePhotoEditor.Activities.Activity_ImageEditor;

public class BackClickListener implements View.OnClickListener {
    public final Activity_ImageEditor editor;

    public BackClickListener(Activity_ImageEditor editor) {
        this.editor = editor;
    }

    @Override
        public void onClick(View view) {
            editor.onBackPressed();
    }
}
