/*
 * Turns seek bar progress into the eraser radius, applies it, and resizes the cursor to match, all
 * on every progress change.
 */
package unnamed;

import android.widget.SeekBar;

import renrenia.photo.editor.frame.maker.BulletBikePhotoEditor.Activities.Activity_ImageEraser;

public class EraserRadiusListener implements SeekBar.OnSeekBarChangeListener {
    public final Activity_ImageEraser eraser;

    public EraserRadiusListener(Activity_ImageEraser eraser) {
        this.eraser = eraser;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

        // Progress is offset by 20, so bar position 0 gives radius 20.0 and position 30 gives
        // 50.0.
        eraser.radius = progress + 20.0F;
        eraser.updateRadius();
        // The cursor gets the radius truncated to an int, e.g. 50.0 becomes 50. The second
        // argument is always 1 here.
        eraser.updateCursor((int) eraser.radius, 1);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {


    }
}
