/*
 * Forwards a click to the eraser activity's runEraser. The listener holds only the activity
 * reference passed to its constructor.
 */
package unnamed;

import android.view.View;

import renrenia.photo.editor.frame.maker.BulletBikePhotoEditor.Activities.Activity_ImageEraser;

public class EraserRunClickListener implements View.OnClickListener {
    public final Activity_ImageEraser eraser;

    public EraserRunClickListener(Activity_ImageEraser eraser) {
        this.eraser = eraser;
    }

    @Override
        public void onClick(View view) {
        eraser.runEraser();
    }
}
