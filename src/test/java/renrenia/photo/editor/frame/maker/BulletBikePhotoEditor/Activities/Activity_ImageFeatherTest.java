/*
 * Robolectric tests of the feather screen. setUp saves a 20x20 PNG whose left half is opaque red
 * and right half clear, then opens the screen with that file's URI. The tests check the alpha ramp
 * that the feather bar puts along the cut edge, and that Next hands the result to the editor as
 * the same bitmap object.
 */
package renrenia.photo.editor.frame.maker.BulletBikePhotoEditor.Activities;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.widget.SeekBar;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import renrenia.photo.editor.frame.maker.BulletBikePhotoEditor.R;

@RunWith(RobolectricTestRunner.class)
public class Activity_ImageFeatherTest {
    Activity_ImageFeather feather;

    // 20x20: columns 0-9 opaque red, 10-19 clear
    @Before
    public void setUp() throws Exception {
        Bitmap b = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 10; x++)
            for (int y = 0; y < 20; y++) b.setPixel(x, y, 0xFFFF0000);
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), "cut.png");
        try (FileOutputStream out = new FileOutputStream(f)) { b.compress(Bitmap.CompressFormat.PNG, 100, out); }
        feather = Robolectric.buildActivity(Activity_ImageFeather.class,
                new Intent().setData(Uri.fromFile(f))).setup().get();
    }

    @Test
    public void featheringFadesAlphaAtTheEdge() {
        // Before any feathering the static result is the source itself, and featherBitmap with
        // width 0 should return that same object rather than a new bitmap.
        assertSame(feather.sourceBitmap, Activity_ImageFeather.resultBitmap);
        assertSame(feather.sourceBitmap, feather.featherBitmap(feather.sourceBitmap, 0));
        ((SeekBar) feather.findViewById(R.id.seekFeather)).setProgress(4);
        Bitmap result = Activity_ImageFeather.resultBitmap;
        assertSame(result, ((BitmapDrawable) feather.previewImage.getDrawable()).getBitmap());
        // Progress 4 gives a ramp of 5 steps from the cut at column 10: column 9 gets 255 * 1/5 =
        // 51, column 6 gets 255 * 4/5 = 204, column 5 is fully opaque red again and clear pixels
        // stay clear.
        assertEquals(51, result.getPixel(9, 5) >>> 24);  // 1 px from the cut: 1/5
        assertEquals(204, result.getPixel(6, 5) >>> 24); // 4 px: 4/5
        assertEquals(0xFFFF0000, result.getPixel(5, 5));
        assertEquals(0, result.getPixel(12, 5) >>> 24);
    }

    @Test
    public void nextOpensTheEditorShowingTheResult() {
        ((SeekBar) feather.findViewById(R.id.seekFeather)).setProgress(2);
        // The loading dialog should show at once and be gone after 4 seconds of idle time, with
        // the editor started.
        feather.findViewById(R.id.btnNext).performClick();
        assertTrue(feather.loadingDialog.isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertFalse(feather.loadingDialog.isShowing());
        Intent next = shadowOf(feather).getNextStartedActivity();
        assertEquals(Activity_ImageEditor.class.getName(), next.getComponent().getClassName());
        // Progress 2 gives 3 steps, so the edge column 9 gets 255 * 1/3 = 85.
        assertEquals(85, Activity_ImageFeather.resultBitmap.getPixel(9, 5) >>> 24);
        Activity_ImageEditor editor = Robolectric.buildActivity(Activity_ImageEditor.class, next).setup().get();
        // The editor built from the started intent should use the static result itself as its
        // filtered bitmap.
        assertSame(Activity_ImageFeather.resultBitmap, editor.filteredBitmap);
    }
}
