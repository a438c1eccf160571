/*
 * Handles the opacitySeekBar side of the opacity pair: it stores the progress as the eraser's
 * opacity, reapplies it, and syncs secondOpacitySeekBar.
 */
package unnamed;

import android.widget.SeekBar;

import renrenia.photo.editor.frame.maker.BulletBikePhotoEditor.Activities.Activity_ImageEraser;

public class EraserOpacityListener implements SeekBar.OnSeekBarChangeListener {
    public final Activity_ImageEraser eraser;

    public EraserOpacityListener(Activity_ImageEraser eraser) {
        this.eraser = eraser;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {

        // Stored before updateOpacity runs, because that call reads the field.
        eraser.opacity = i;
        eraser.updateOpacity();
        // Moves the partner bar so both opacity controls agree after a drag on either one.
        eraser.secondOpacitySeekBar.setProgress(i);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
