package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.SeekBar;

import renrenia.photo.editor.frame.maker.BulletBikePhotoEditor.Activities.Activity_ImageEditor;

/**
 * Redraws the background image blurred in proportion to the bar, always from bgBitmap, so
 * progress 0 shows it sharp again.
 */
public class BlurSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final Activity_ImageEditor editor;

    public BlurSeekListener(Activity_ImageEditor editor) {
        this.editor = editor;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (editor.bgBitmap == null) {
            return;
        }
        // Always blurs the unchanged bgBitmap, so levels do not stack as the bar moves back and
        // forth.
        editor.bgImage.setBackground(new BitmapDrawable(editor.getResources(), blur(editor.bgBitmap, progress)));
    }

    /**
     * Shrinks the bitmap by (level + 1) and scales it back with filtering, which averages each
     * block of pixels into its neighbours. Level 0 returns the bitmap itself.
     */
    public static Bitmap blur(Bitmap bitmap, int level) {
        if (level == 0) {
            return bitmap;
        }
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        // Math.max keeps at least one pixel. Example: 1000 px wide at level 4 shrinks to 200 px,
        // then scales back to 1000.
        Bitmap small = Bitmap.createScaledBitmap(bitmap, Math.max(1, w / (level + 1)), Math.max(1, h / (level + 1)), true);
        return Bitmap.createScaledBitmap(small, w, h, true);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
