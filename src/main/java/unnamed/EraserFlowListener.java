/*
 * Writes one seek bar's progress into the eraser's shared opacity value, reapplies it, and moves
 * the companion opacitySeekBar to the same position.
 */
package unnamed;

import android.widget.SeekBar;

import renrenia.photo.editor.frame.maker.BulletBikePhotoEditor.Activities.Activity_ImageEraser;

public class EraserFlowListener implements SeekBar.OnSeekBarChangeListener {
    public final Activity_ImageEraser eraser;

    public EraserFlowListener(Activity_ImageEraser eraser) {
        this.eraser = eraser;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {

        // The field is set before updateOpacity so that call sees the new value.
        eraser.opacity = i;
        eraser.updateOpacity();
        // Keeps the two opacity bars showing the same value; EraserOpacityListener does the
        // mirror-image update on secondOpacitySeekBar.
        eraser.opacitySeekBar.setProgress(i);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
