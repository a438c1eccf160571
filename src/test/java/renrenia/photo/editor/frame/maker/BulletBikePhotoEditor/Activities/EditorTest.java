/*
 * Robolectric tests of the main editor screen, with GPUImage replaced by a shadow that records the
 * image and filter it is given and returns a fixed 4x4 bitmap. setUp fills a 40x40 photo with one
 * colour, marks its top-left pixel blue, puts it in the feather screen's static result and builds
 * the editor. Helpers read the bitmap filterView shows, draw a view into a bitmap and map image
 * points to view points. The tests cover the tool panels, filters, adjustment bars, a brush stroke
 * and the vignette in the capture, flip, and saving with and without a writable folder.
 */
package renrenia.photo.editor.frame.maker.BulletBikePhotoEditor.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSepiaToneFilter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import renrenia.photo.editor.frame.maker.BulletBikePhotoEditor.R;
import unnamed.AppState;

import java.io.File;
import java.time.Duration;

/**
 * instrumentedPackages makes Robolectric instrument the GPUImage library, so the shadow can take
 * over its methods.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = EditorTest.ShadowGPUImage.class, instrumentedPackages = "jp.co.cyberagent.android.gpuimage")
public class EditorTest {
    /** OpenGL ES is the device here: this records what GPUImage was given and returns a marker image. */
    @Implements(GPUImage.class)
    public static class ShadowGPUImage {
        /**
         * Static so the tests can read what the editor's own GPUImage instance was given; they are
         * not cleared between tests.
         */
        static Bitmap image;
        static GPUImageFilter filter;
        /**
         * A blank 4x4 bitmap that serves only to show that filterView displays the shadow's
         * output.
         */
        static final Bitmap output = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);

        /**
         * The empty body replaces the library constructor's work.
         */
        @Implementation
        protected void __constructor__(Context context) {
        }

        @Implementation
        protected void setImage(Bitmap bitmap) {
            image = bitmap;
        }

        @Implementation
        protected void setFilter(GPUImageFilter f) {
            filter = f;
        }

        @Implementation
        protected Bitmap getBitmapWithFilterApplied() {
            return output;
        }
    }

    Activity_ImageEditor editor;
    Bitmap photo;

    @Before
    public void setUp() {
        photo = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        // One colour everywhere with a blue pixel at (0,0) lets the flip test see where that
        // corner goes.
        photo.eraseColor(Color.rgb(200, 100, 50));
        photo.setPixel(0, 0, Color.BLUE);
        Activity_ImageFeather.resultBitmap = photo;
        editor = Robolectric.buildActivity(Activity_ImageEditor.class).setup().get();
    }

    void click(int id) {
        editor.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Assumes filterView holds a BitmapDrawable.
     */
    Bitmap shown() {
        return ((BitmapDrawable) editor.filterView.getDrawable()).getBitmap();
    }

    @Test
    public void openingShowsTheFeatherResultOverTheSeventhBackground() {
        // The editor should show the very photo object, over a background bitmap whose pixel (1,1)
        // has the colour checked.
        assertSame(photo, shown());
        Bitmap bg = ((BitmapDrawable) editor.bgImage.getBackground()).getBitmap();
        assertEquals(Color.rgb(170, 210, 240), bg.getPixel(1, 1));
    }

    @Test
    public void eachToolButtonShowsItsPanelAndBackHidesIt() {
        // Each pair is a tool button and the panel it should open; back should hide the bottom bar
        // and bring back the first scroll row.
        int[][] pairs = {{R.id.laySticker, R.id.recyclerviewSticker}, {R.id.layFilter, R.id.recyclerViewFilter},
                {R.id.layArt, R.id.recyclerViewMagic}, {R.id.layHdrview, R.id.layHDR},
                {R.id.layBrush, R.id.layBrushDraw}, {R.id.layVignette, R.id.ll_Vignette_Panel}, {R.id.layBg, R.id.lay3}};
        for (int[] pair : pairs) {
            click(pair[0]);
            assertEquals(View.VISIBLE, editor.bottomLay.getVisibility());
            assertEquals(View.VISIBLE, editor.findViewById(pair[1]).getVisibility());
            click(R.id.layBack);
            assertEquals(View.GONE, editor.bottomLay.getVisibility());
            assertEquals(View.VISIBLE, editor.scrollLay1.getVisibility());
        }
        // A second tap on the same tool should close its list, and back with no panel open should
        // finish the activity.
        click(R.id.layFilter);
        click(R.id.layFilter);
        assertEquals(View.GONE, editor.recyclerFilter.getVisibility());
        editor.onBackPressed();
        assertTrue(editor.isFinishing());
    }

    @Test
    public void filterTapShowsGpuImageOutputForThatFilterOnTheOriginal() {
        click(R.id.layFilter);
        RecyclerView list = editor.recyclerFilter;
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Item 1 should be sepia, applied to the original photo, with the shadow's output shown as
        // it is.
        assertSame(photo, ShadowGPUImage.image);
        assertTrue(ShadowGPUImage.filter instanceof GPUImageSepiaToneFilter);
        assertSame(ShadowGPUImage.output, shown());
    }

    @Test
    public void adjustmentBarsChangeTheShownPixels() {
        click(R.id.layHdrview);
        click(R.id.layBrightness);
        // Only the chosen adjustment's bar is visible and the label names it; brightness 300
        // should lift (200,100,50) by 45 on every channel.
        assertEquals("Brightness", editor.seekText.getText().toString());
        assertEquals(View.VISIBLE, editor.brightSeek.getVisibility());
        assertEquals(View.GONE, editor.saturationSeek.getVisibility());
        editor.brightSeek.setProgress(300);
        assertEquals(Color.rgb(245, 145, 95), shown().getPixel(5, 5));
        click(R.id.layContrast);
        editor.contrastSeek.setProgress(0);
        assertEquals(Color.rgb(45, 45, 45), shown().getPixel(5, 5));
        click(R.id.laySaturation);
        editor.saturationSeek.setProgress(0);
        int grey = shown().getPixel(5, 5);
        assertTrue(Color.red(grey) == Color.green(grey) && Color.green(grey) == Color.blue(grey));
        // Saturation 0 should leave a grey pixel; the temperature bar has its own visibility check
        // before its value is tested.
        click(R.id.layTemprature);
        assertEquals(View.VISIBLE, editor.temperatureSeek.getVisibility());
        editor.temperatureSeek.setProgress(0);
        assertEquals(Color.rgb(126, 72, 50), shown().getPixel(5, 5));
    }

    Bitmap drawing(View v) {
        // Draws the view at its laid-out size into a new ARGB bitmap so its pixels can be read.
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        return b;
    }

    int cornerAlpha() {
        View v = editor.vignetteView;
        // Samples one tenth in from the top left, inside the vignette's dark corner, and returns
        // that pixel's alpha.
        return Color.alpha(drawing(v).getPixel(v.getWidth() / 10, v.getHeight() / 10));
    }

    float[] onScreen(float x, float y) {
        float[] p = {x, y};
        // Maps an image point through filterView's image matrix into view coordinates, where
        // touches are sent.
        editor.filterView.getImageMatrix().mapPoints(p);
        return p;
    }

    @Test
    public void closedPanelsKeepTheCaptureSizeTheStrokeOverThePhotoAndTheVignette() {
        // A 200x300 image in a fresh editor; idling lets the layout settle before layCapture's
        // height is taken.
        Activity_ImageFeather.resultBitmap = Bitmap.createBitmap(200, 300, Bitmap.Config.ARGB_8888);
        editor = Robolectric.buildActivity(Activity_ImageEditor.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        int height = editor.layCapture.getHeight();
        click(R.id.layBrush);
        float[] p = onScreen(100, 30);
        long t = SystemClock.uptimeMillis();
        // A 40 px horizontal stroke across the mapped point (100,30), sent to the sticker overlay
        // while the brush panel is open.
        editor.stickerOverlay.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, p[0] - 20, p[1], 0));
        editor.stickerOverlay.dispatchTouchEvent(MotionEvent.obtain(t, t + 1, MotionEvent.ACTION_MOVE, p[0] + 20, p[1], 0));
        editor.stickerOverlay.dispatchTouchEvent(MotionEvent.obtain(t, t + 2, MotionEvent.ACTION_UP, p[0] + 20, p[1], 0));
        click(R.id.layBrush);
        // Closing the brush panel should keep layCapture's height, and the stroke, expected white,
        // should be drawn over the photo at that point.
        assertEquals(height, editor.layCapture.getHeight());
        p = onScreen(100, 30);
        assertEquals(Color.WHITE, drawing(editor.layCapture).getPixel((int) p[0], (int) p[1]));

        // At full strength the vignette should stay in the capture after its panel closes and the
        // view is hidden: the corner's red channel drops below 60.
        click(R.id.layVignette);
        ((SeekBar) editor.findViewById(R.id.seekBar_Vignette1)).setProgress(100);
        click(R.id.layVignette);
        assertEquals(View.GONE, editor.vignetteView.getVisibility());
        assertTrue(Color.red(drawing(editor.layCapture).getPixel(1, 1)) < 60);
    }

    @Test
    public void vignetteBarsDarkenTheCornersMoreOrLess() {
        click(R.id.layVignette);
        assertEquals(View.VISIBLE, editor.vignetteView.getVisibility());
        SeekBar strength = editor.findViewById(R.id.seekBar_Vignette1);
        SeekBar size = editor.findViewById(R.id.seekBar_Vignette2);
        // With a small clear oval, strength 100 should darken the corner more than 30 and both
        // should darken it; size 95 should leave the corner untouched.
        size.setProgress(10);
        strength.setProgress(100);
        int strong = cornerAlpha();
        strength.setProgress(30);
        int weak = cornerAlpha();
        assertTrue(strong > weak && weak > 0);
        size.setProgress(95);
        assertEquals(0, cornerAlpha());
    }

    @Test
    public void flipMirrorsTheShownImage() {
        // Flip should mirror across: the blue pixel moves from (0,0) to (39,0) in both the shown
        // and the original bitmap.
        click(R.id.layFlip);
        assertEquals(Color.BLUE, shown().getPixel(39, 0));
        assertEquals(Color.BLUE, editor.originalBitmap.getPixel(39, 0));
    }

    @Test
    public void saveWritesThePngOfTheComposedImageAndOpensShare() {
        // AsyncTask work runs inline on the calling thread, so the save finishes inside the looper
        // idle below.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        click(R.id.laySave);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        // The PNG should be the only file in a folder named after the app in external storage, as
        // wide as layCapture, with the photo colour at its centre and another colour at (0,0).
        File dir = new File(Environment.getExternalStorageDirectory(), editor.getString(R.string.app_name));
        File[] saved = dir.listFiles();
        assertEquals(1, saved.length);
        Bitmap png = BitmapFactory.decodeFile(saved[0].getPath());
        assertEquals(editor.layCapture.getWidth(), png.getWidth());
        assertEquals(Color.rgb(200, 100, 50), png.getPixel(png.getWidth() / 2, png.getHeight() / 2));
        assertNotEquals(Color.rgb(200, 100, 50), png.getPixel(0, 0));
        assertEquals(Activity_ShareImage.class.getName(),
                shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void saveThatCannotWriteStoresScansAndSharesNothing() throws Exception {
        // A plain file with the folder's name keeps the folder from being made, so the save fails:
        // imagePath keeps its old value, nothing is scanned, no share screen opens and a toast
        // reports it.
        File blocker = new File(Environment.getExternalStorageDirectory(), editor.getString(R.string.app_name));
        assertTrue(blocker.createNewFile());
        AppState.imagePath = "before";
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        click(R.id.laySave);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals("before", AppState.imagePath);
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().isEmpty());
        assertNull(shadowOf(editor).getNextStartedActivity());
        assertEquals("Image could not be saved", ShadowToast.getTextOfLatestToast());
    }
}
