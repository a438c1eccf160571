/*
 * Applies a new tolerance only when the user releases the seek bar, and only in eraser modes 3 and
 * 4. If a flood has already been applied, it reruns the fill for the current mode at the last
 * touch point, so the result reflects the new tolerance.
 */
package unnamed;

import android.widget.SeekBar;

import renrenia.photo.editor.frame.maker.BulletBikePhotoEditor.Activities.Activity_ImageEraser;

public class EraserSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final Activity_ImageEraser eraser;

    public EraserSeekListener(Activity_ImageEraser eraser) {
        this.eraser = eraser;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // In any other mode the bar is ignored and tolerance stays unchanged.
        if (eraser.mode == 3 || eraser.mode == 4) {
            eraser.tolerance = seekBar.getProgress();
            // Before any fill has been applied, the new tolerance is only stored for the next fill
            // to use.
            if(!eraser.floodApplied) return;

            if(eraser.mode == 4){
                // The flag is raised before starting, so the fill code can tell that this run is a
                // redo for a changed threshold.
                eraser.thresholdChanged = true;
                eraser.startThresholdFill();
            }else if (eraser.mode == 3){

                // Seeds the fill with the colour now at (touchX, touchY); getPixel throws if that
                // point lies outside editBitmap.
                eraser.startFloodFill(eraser.editBitmap,eraser.editBitmap.getPixel(eraser.touchX,eraser.touchY),0);
            }
        }
    }
}
