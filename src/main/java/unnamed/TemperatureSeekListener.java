/*
 * Rebuilds the editor's filtered bitmap from a color tint on every move of the temperature seek
 * bar and shows it in the filter view; touch start and stop are ignored.
 */
package unnamed;

import android.widget.SeekBar;

import renrenia.photo.editor.frame.maker.BulletBikePhotoEditor.Activities.Activity_ImageEditor;

public class TemperatureSeekListener implements SeekBar.OnSeekBarChangeListener
{
    public final Activity_ImageEditor editor;

    public TemperatureSeekListener(Activity_ImageEditor editor) {

        this.editor = editor;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
    {
        // Progress is passed unscaled, unlike the saturation listener, which divides by 256 first.
        editor.filteredBitmap = editor.applyColorTint(progress);
        // The bitmap is stored on the editor before display, so filteredBitmap always holds the
        // latest tint.
        editor.filterView.setFilterProgress(editor.filteredBitmap);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar)
    {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar)
    {

    }
}
