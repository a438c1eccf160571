/*
 * Rebuilds the editor's filtered bitmap on every move of the saturation seek bar and hands it to
 * the filter view; the touch start and stop callbacks do nothing.
 */
package unnamed;

import android.widget.SeekBar;

import renrenia.photo.editor.frame.maker.BulletBikePhotoEditor.Activities.Activity_ImageEditor;

public class SaturationSeekListener implements SeekBar.OnSeekBarChangeListener
{
    public final Activity_ImageEditor editor;

    public SaturationSeekListener(Activity_ImageEditor editor) {

        this.editor = editor;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
    {
        // Progress is divided by 256, so for example progress 128 gives 0.5f and 256 gives 1.0f.
        editor.filteredBitmap = editor.applySaturation(progress / 256.0f);
        editor.filterView.setFilterProgress(editor.filteredBitmap);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
