package renrenia.photo.editor.frame.maker.BulletBikePhotoEditor.Activities;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.appcompat.app.AppCompatActivity;

import lal.adhish.gifprogressbar.GifView;
import renrenia.photo.editor.frame.maker.BulletBikePhotoEditor.R;
import unnamed.AdLoadRequest;
import unnamed.InterstitialAd;
import unnamed.FeatherNavigationClickListener;
import unnamed.FeatherSeekBarListener;

/**
 * Softens the edge of the erased image before it goes to the editor.
 */
public class Activity_ImageFeather extends AppCompatActivity {
    /** The image the editor starts from: the loaded image, then the feathered one. */
    public static Bitmap resultBitmap;
    public int featherLevel;
    public ImageView previewImage;
    public Bitmap sourceBitmap;
    public InterstitialAd interstitialAd;
    public AlertDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_feather);

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
        interstitialAd.load(new AdLoadRequest.AdRequestBuilder().build());

        // The eraser passes its PNG as a file uri.
        sourceBitmap = BitmapFactory.decodeFile(getIntent().getData().getPath());
        // If no feather level is applied, the editor gets the image unchanged.
        resultBitmap = sourceBitmap;
        previewImage = findViewById(R.id.imgFeather);
        previewImage.setImageBitmap(sourceBitmap);

        SeekBar featherBar = findViewById(R.id.seekFeather);
        featherBar.setOnSeekBarChangeListener(new FeatherSeekBarListener(this));
        findViewById(R.id.btnNext).setOnClickListener(new FeatherNavigationClickListener(this));
    }

    /**
     * Fades the alpha of the pixels within level pixels of a fully clear pixel: a pixel at
     * distance d keeps d / (level + 1) of its alpha. Level 0 returns the bitmap itself.
     */
    public Bitmap featherBitmap(Bitmap bitmap, int level) {
        // Returns the same object rather than a copy.
        if (level <= 0) {
            return bitmap;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        // far marks a pixel with no clear pixel within level.
        int far = level + 1;
        int[] dist = new int[pixels.length];
        for (int i = 0; i < pixels.length; i++) {
            // Only alpha 0 counts as clear. >>> 24 gives the alpha as 0 to 255 with no sign.
            dist[i] = (pixels[i] >>> 24) == 0 ? 0 : far;
        }
        // Two passes, forward then backward, give each pixel its distance (counting diagonal
        // steps as 1) to the nearest clear pixel, capped at level + 1.
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int i = y * width + x;
                int d = dist[i];
                // The forward pass reads only left and upper neighbours, which are already final
                // for this pass.
                if (x > 0) d = Math.min(d, dist[i - 1] + 1);
                if (y > 0) {
                    d = Math.min(d, dist[i - width] + 1);
                    if (x > 0) d = Math.min(d, dist[i - width - 1] + 1);
                    if (x < width - 1) d = Math.min(d, dist[i - width + 1] + 1);
                }
                dist[i] = d;
            }
        }
        for (int y = height - 1; y >= 0; y--) {
            for (int x = width - 1; x >= 0; x--) {
                int i = y * width + x;
                int d = dist[i];
                if (x < width - 1) d = Math.min(d, dist[i + 1] + 1);
                if (y < height - 1) {
                    d = Math.min(d, dist[i + width] + 1);
                    if (x < width - 1) d = Math.min(d, dist[i + width + 1] + 1);
                    if (x > 0) d = Math.min(d, dist[i + width - 1] + 1);
                }
                dist[i] = d;
            }
        }
        for (int i = 0; i < pixels.length; i++) {
            // Clear pixels and pixels level + 1 or more away keep their alpha.
            if (dist[i] > 0 && dist[i] < far) {
                // For example, at level 4 (far 5), a pixel 2 away with alpha 255 gets 255 * 2 / 5
                // = 102.
                int alpha = (pixels[i] >>> 24) * dist[i] / far;
                // The colour bits are kept and only the alpha is replaced.
                pixels[i] = (alpha << 24) | (pixels[i] & 0xFFFFFF);
            }
        }
        // Written to a new bitmap, so the input bitmap is left unchanged.
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        result.setPixels(pixels, 0, width, 0, 0, width, height);
        return result;
    }

    /** Shown while the ad gets ready; FeatherDelayRunnable dismisses it. */
    public void showLoadingDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        @SuppressLint("InflateParams") View dialogLayout = getLayoutInflater().inflate(R.layout.dialog_ad, null);
        GifView gifView = dialogLayout.findViewById(R.id.gifView);
        gifView.setImageResource(R.mipmap.ad);
        builder.setView(dialogLayout);
        builder.setCancelable(false);
        loadingDialog = builder.create();
        // A transparent window background means only the layout's own content shows.
        loadingDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        loadingDialog.show();
    }
}
