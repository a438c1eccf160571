/*
 * Copies a seek bar's progress into the eraser activity's brushSize field on every change. Touch
 * start and stop do nothing.
 */
package unnamed;

import android.widget.SeekBar;

import renrenia.photo.editor.frame.maker.BulletBikePhotoEditor.Activities.Activity_ImageEraser;

public class EraserBrushSizeListener implements SeekBar.OnSeekBarChangeListener {
    public final Activity_ImageEraser eraser;

    public EraserBrushSizeListener(Activity_ImageEraser eraser) {
        this.eraser = eraser;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {

        // Offset by one: progress 0 gives size 1 and progress 9 gives 10, so this never sets a
        // size of 0.
        eraser.brushSize = i + 1;
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
