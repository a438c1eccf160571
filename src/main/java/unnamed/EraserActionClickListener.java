/*
 * Bridges a view click to the eraser activity's onActionClick. The listener keeps no state beyond
 * the activity reference given to its constructor.
 */
package unnamed;

import android.view.View;

import renrenia.photo.editor.frame.maker.BulletBikePhotoEditor.Activities.Activity_ImageEraser;

public class EraserActionClickListener implements View.OnClickListener {
    public final Activity_ImageEraser eraser;

    public EraserActionClickListener(Activity_ImageEraser eraser) {
        this.eraser = eraser;
    }

    @Override
        public void onClick(View view) {
            eraser.onActionClick();
    }
}
