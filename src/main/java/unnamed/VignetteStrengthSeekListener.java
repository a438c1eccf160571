/*
 * Passes each progress value of a seek bar straight to the editor's vignette view as the vignette
 * strength, so the dark edge follows the bar while it moves; touch start and stop do nothing.
 */
package unnamed;

import android.widget.SeekBar;

import renrenia.photo.editor.frame.maker.BulletBikePhotoEditor.Activities.Activity_ImageEditor;

/**
 * Sets the strength of the vignette's dark edge.
 */
public class VignetteStrengthSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final Activity_ImageEditor editor;

    public VignetteStrengthSeekListener(Activity_ImageEditor editor) {
        this.editor = editor;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // fromUser is not checked, so progress set from code also changes the strength.
        editor.vignetteView.setStrength(progress);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
