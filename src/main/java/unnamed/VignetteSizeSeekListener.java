/*
 * Passes each progress value of a seek bar straight to the editor's vignette view as the vignette
 * size, so the vignette follows the bar while it moves; touch start and stop do nothing.
 */
package unnamed;

import android.widget.SeekBar;

import renrenia.photo.editor.frame.maker.BulletBikePhotoEditor.Activities.Activity_ImageEditor;

/**
 * Sets how far the vignette's clear oval reaches.
 */
public class VignetteSizeSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final Activity_ImageEditor editor;

    public VignetteSizeSeekListener(Activity_ImageEditor editor) {
        this.editor = editor;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // fromUser is not checked, so progress set from code also resizes the vignette.
        editor.vignetteView.setVignetteSize(progress);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
