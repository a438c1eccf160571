/*
 * Drives contrast from a seek bar: each progress change recomputes the filtered image through the
 * editor and shows it on filterView straight away.
 */
package unnamed;

import android.widget.SeekBar;

import renrenia.photo.editor.frame.maker.BulletBikePhotoEditor.Activities.Activity_ImageEditor;

/**
 * Passes the raw progress to applyContrast (255 is neutral) and shows the result.
 */
public class ContrastSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final Activity_ImageEditor editor;

    public ContrastSeekListener(Activity_ImageEditor editor) {
        this.editor = editor;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Overwrites filteredBitmap, which the brightness listener also writes, so whichever bar
        // moved last decides the image shown and stored.
        editor.filteredBitmap = editor.applyContrast(progress);
        editor.filterView.setFilterProgress(editor.filteredBitmap);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
