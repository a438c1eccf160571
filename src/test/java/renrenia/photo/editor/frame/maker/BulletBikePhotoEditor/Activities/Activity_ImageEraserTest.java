/*
 * Robolectric tests of the eraser screen. setUp writes a striped 40x40 PNG to the cache folder and
 * starts the activity with its path. Helpers send touches, taps and tolerance changes to the
 * screen and read back the alpha of the edited bitmap. The tests cover brush strokes placed above
 * the finger, colour and area modes with their tolerance, undo and redo, reset, and saving to the
 * feather screen.
 */
package renrenia.photo.editor.frame.maker.BulletBikePhotoEditor.Activities;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.view.MotionEvent;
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
import org.robolectric.shadows.ShadowPausedAsyncTask;

import renrenia.photo.editor.frame.maker.BulletBikePhotoEditor.R;

@RunWith(RobolectricTestRunner.class)
public class Activity_ImageEraserTest {
    /**
     * NEAR_RED differs from RED only in its blue channel, by 0x28 (40), so the tests expect the
     * default tolerance to keep it apart from red and a tolerance of 50 to take it in.
     */
    static final int RED = 0xFFFF0000, NEAR_RED = 0xFFFF0028, BLUE = 0xFF0000FF;
    Activity_ImageEraser eraser;

    // 40x40: columns 0-4 near red, 5-17 red, 18-21 blue, 22-39 red
    @Before
    public void setUp() throws Exception {
        Bitmap b = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 40; x++)
            for (int y = 0; y < 40; y++) b.setPixel(x, y, x < 5 ? NEAR_RED : x >= 18 && x < 22 ? BLUE : RED);
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), "in.png");
        try (FileOutputStream out = new FileOutputStream(f)) { b.compress(Bitmap.CompressFormat.PNG, 100, out); }
        eraser = Robolectric.buildActivity(Activity_ImageEraser.class,
                new Intent().putExtra("image", f.getPath())).setup().get();
    }

    void touch(int action, float x, float y) {
        // Down time and event time are both 0 with no meta state, and the event goes straight to
        // the erase view rather than through the activity.
        eraser.eraseView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    void tap(float x, float y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_UP, x, y);
        // Idling the main looper for 200 ms lets any delayed main-thread work queued by the tap
        // finish before the assertions read the bitmap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    void click(int id) { eraser.findViewById(id).performClick(); }

    /**
     * The unsigned shift leaves just the alpha byte, 0 to 255; a signed shift would give -1 for an
     * opaque pixel.
     */
    int alpha(int x, int y) { return eraser.editBitmap.getPixel(x, y) >>> 24; }

    void setTolerance(int t) {
        SeekBar bar = eraser.findViewById(R.id.seekTolerance);
        bar.setProgress(t);
        // setProgress does not fire onStopTrackingTouch, so the bar's listener is called by hand,
        // as lifting a finger would.
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    @Test
    public void strokeErasesAtOffsetPointWithOpacity() {
        ((SeekBar) eraser.findViewById(R.id.seekSize)).setProgress(9);   // brush 10
        ((SeekBar) eraser.findViewById(R.id.seekOffset)).setProgress(0); // 20 above the finger
        // With size progress 9 (brush 10) and offset progress 0 (20 px above), a tap at (10,30)
        // should clear (10,10) but leave the finger point and (30,10) opaque.
        tap(10, 30);
        assertEquals(0, alpha(10, 10));
        assertEquals(255, alpha(10, 30));
        assertEquals(255, alpha(30, 10));
        // Moving the opacity bar to 50 should mirror onto the second opacity bar, and the next
        // erase at (30,10) should leave alpha near half of 255, so 128 within 2.
        eraser.opacitySeekBar.setProgress(50);
        assertEquals(50, eraser.secondOpacitySeekBar.getProgress());
        tap(30, 30);
        assertEquals(128, alpha(30, 10), 2);
    }

    @Test
    public void colourModeClearsNearColoursEverywhere() {
        // In colour mode a tap on red at (10,10) should clear red everywhere, even at (30,5) past
        // the blue stripe, while near red at (2,5) and blue at (20,5) stay until tolerance 50
        // takes in near red.
        click(R.id.btnColor);
        tap(10, 10);
        assertEquals(0, alpha(10, 30));
        assertEquals(0, alpha(30, 5));
        assertEquals(255, alpha(2, 5));
        assertEquals(255, alpha(20, 5));
        setTolerance(50);
        assertEquals(0, alpha(2, 5));
    }

    @Test
    public void areaModeClearsConnectedAreaAndRefillsFromUndoneState() {
        click(R.id.btnArea);
        setTolerance(50);
        // (100,100) lies outside the 40x40 image.
        tap(100, 100); // outside the image: nothing
        // With tolerance 50 the fill from (10,10) should spread through red and near red, down to
        // row 39, but stop at the blue stripe, so red at (30,5) beyond it survives.
        tap(10, 10);
        assertEquals(0, alpha(2, 5));
        assertEquals(0, alpha(10, 39));
        assertEquals(255, alpha(30, 5));
        assertEquals(255, alpha(20, 5));
        assertFalse(eraser.progressDialog.isShowing());
        // Lowering tolerance to 10 should redo the fill from the state before it: near red at
        // (2,5) comes back while red at (10,5) stays cleared.
        setTolerance(10);
        assertEquals(255, alpha(2, 5));
        assertEquals(0, alpha(10, 5));
        assertEquals(255, alpha(30, 5));
    }

    @Test
    public void undoRedoStepThroughHistory() {
        // With no edit yet there is nothing to undo.
        assertFalse(eraser.undoButton.isEnabled());
        ((SeekBar) eraser.findViewById(R.id.seekOffset)).setProgress(0);
        tap(10, 30);
        assertTrue(eraser.undoButton.isEnabled());
        // Undo should restore the erased pixel and leave nothing more to undo; redo then erases it
        // again and leaves nothing to redo.
        click(R.id.btnUndo);
        assertEquals(255, alpha(10, 10));
        assertFalse(eraser.undoButton.isEnabled());
        assertTrue(eraser.redoButton.isEnabled());
        click(R.id.btnRedo);
        assertEquals(0, alpha(10, 10));
        assertFalse(eraser.redoButton.isEnabled());
    }

    @Test
    public void resetRestoresOriginal() {
        click(R.id.btnColor);
        tap(10, 10);
        click(R.id.btnReset);
        // Reset should make the edit bitmap equal to the original pixel for pixel and empty the
        // undo history.
        assertTrue(eraser.editBitmap.sameAs(eraser.originalBitmap));
        assertFalse(eraser.undoButton.isEnabled());
    }

    @Test
    public void saveOpensFeatherWithErasedPng() {
        // AsyncTask work runs inline on the calling thread, so the save finishes inside the looper
        // idle below.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        click(R.id.btnColor);
        tap(10, 10);
        click(R.id.btnSave);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertFalse(eraser.progressDialog.isShowing());
        // The feather screen's intent data is the saved PNG's file, which should keep (10,10)
        // transparent and the blue stripe unchanged.
        Intent next = shadowOf(eraser).getNextStartedActivity();
        assertEquals(Activity_ImageFeather.class.getName(), next.getComponent().getClassName());
        Bitmap saved = BitmapFactory.decodeFile(next.getData().getPath());
        assertEquals(0, saved.getPixel(10, 10) >>> 24);
        assertEquals(BLUE, saved.getPixel(20, 10));
    }
}
