package unnamed;

import android.util.Log;
import android.widget.SeekBar;

import renrenia.photo.editor.frame.maker.BulletBikePhotoEditor.Activities.Activity_ImageFeather;

/**
 * Handles progress changes of the seek bar <br/>
 * Used to adjust the feathering
 */
public class FeatherSeekBarListener implements SeekBar.OnSeekBarChangeListener{
    public final Activity_ImageFeather feather;

    /**
     * Constructs a new listener for the Feathering
     *
     * @param feather - The activity the listener is created for
     */
    public FeatherSeekBarListener(Activity_ImageFeather feather) {
        this.feather = feather;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // featherLevel is stored one above the seek bar position, so position 0 gives level 1.
        feather.featherLevel = progress + 1;
        Log.e("Dataa",""+ feather.featherLevel);
        // The preview shows the stored result, feathered once with the raw position.
        Activity_ImageFeather.resultBitmap = feather.featherBitmap(feather.sourceBitmap, progress);
        feather.previewImage.setImageBitmap(Activity_ImageFeather.resultBitmap);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
