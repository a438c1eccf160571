/*
 * Drives brightness from a seek bar: each progress change recomputes the filtered image through
 * the editor and displays it at once.
 */
package unnamed;

import android.widget.SeekBar;

import renrenia.photo.editor.frame.maker.BulletBikePhotoEditor.Activities.Activity_ImageEditor;

/**
 * Passes the raw progress to applyBrightness (255 is neutral) and shows the result.
 */
public class BrightSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final Activity_ImageEditor editor;

    public BrightSeekListener(Activity_ImageEditor editor) {
        this.editor = editor;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The result goes into the editor's shared filteredBitmap, the same field the contrast
        // listener writes, so the latest change of either bar wins.
        editor.filteredBitmap = editor.applyBrightness(progress);
        editor.filterView.setFilterProgress(editor.filteredBitmap);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
