/*
 * Tests the editor's drawing tools: the magic brush, which lays decorations along a stroke, and
 * the plain brush with its colour, size, style, eraser and clear controls. The editor starts on a
 * grey 40 by 40 bitmap placed in the static Activity_ImageFeather.resultBitmap before it is built.
 * Input arrives as synthetic single-finger strokes and taps sent through dispatchTouchEvent. After
 * each one the main looper is idled, so posted work and redraws finish before pixels are read.
 * Clicking layBrush or layArt a second time closes that panel.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import renrenia.photo.editor.frame.maker.BulletBikePhotoEditor.Activities.Activity_ImageEditor;
import renrenia.photo.editor.frame.maker.BulletBikePhotoEditor.Activities.Activity_ImageFeather;
import renrenia.photo.editor.frame.maker.BulletBikePhotoEditor.R;

@RunWith(RobolectricTestRunner.class)
public class BrushesTest {
    Activity_ImageEditor editor;

    @Before
    public void setUp() {
        Bitmap image = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        image.eraseColor(Color.GRAY);
        // Must be set before the editor is built.
        Activity_ImageFeather.resultBitmap = image;
        editor = Robolectric.buildActivity(Activity_ImageEditor.class).setup().get();
        idle();
    }

    void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    void click(int id) {
        editor.findViewById(id).performClick();
        // Idling lets any work the click posted run before the next step.
        idle();
    }

    // a finger down at (x0, y0), moving in 10 px steps, up at (x1, y1)
    void stroke(View v, float x0, float y0, float x1, float y1) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0));
        // n is the length over 10, truncated; a 200 px stroke gets 20 moves, the last landing
        // exactly on (x1,y1). Under 10 px there are no moves, only down and up.
        int n = (int) (Math.hypot(x1 - x0, y1 - y0) / 10);
        for (int i = 1; i <= n; i++) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i, MotionEvent.ACTION_MOVE,
                    x0 + (x1 - x0) * i / n, y0 + (y1 - y0) * i / n, 0));
        }
        // The up comes 1 ms after the last move, keeping event times rising.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + n + 1, MotionEvent.ACTION_UP, x1, y1, 0));
        idle();
    }

    // a tap on a list at x
    void tap(View list, float x) {
        long t = SystemClock.uptimeMillis();
        // Down and up at one point 50 ms apart; y 20 is taken to lie inside the list's row.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 20, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, 20, 0));
        idle();
    }

    Bitmap pixels(View v) {
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        return b;
    }

    /**
     * Position 5 is the size that the colour test finds solid 10 px from a line's centre and empty
     * 15 px away.
     */
    void openBrushAtSize25() {
        click(R.id.layBrush);
        editor.sizeList.performItemClick(null, 5, 5);
    }

    @Test
    public void magicStyleDecoratesOnlyThePathAndNoneClears() {
        click(R.id.layArt);
        Activity_ImageEditor.decor1 = null; // as in a new process, where no style was picked yet
        // Item 0 is then expected to clear and item 1 to choose a decoration, starting from the
        // unset style.
        editor.recyclerMagic.findViewHolderForAdapterPosition(0).itemView.performClick();
        editor.recyclerMagic.findViewHolderForAdapterPosition(1).itemView.performClick();
        idle();
        stroke(editor.magicBrushView, 30, 100, 230, 100);

        Bitmap b = editor.captureMagicBrush();
        // Decoration must be present every 50 px along the stroke on row 100.
        for (int x = 30; x <= 230; x += 50) {
            assertNotEquals("decoration at " + x, 0, Color.alpha(b.getPixel(x, 100)));
        }
        for (int y = 0; y < b.getHeight(); y += 3) {
            for (int x = 0; x < b.getWidth(); x += 3) {
                // dx is how far x lies past the stroke's ends, 0 between them, so hypot gives the
                // distance to the segment. For (300,100), dx is 70, beyond 55, so the pixel must
                // be empty.
                float dx = Math.max(0, Math.max(30 - x, x - 230));
                if (Math.hypot(dx, y - 100) > 55) {
                    assertEquals(x + "," + y, 0, Color.alpha(b.getPixel(x, y)));
                }
            }
        }

        // Item 0 again is expected to remove all decoration drawn so far.
        editor.recyclerMagic.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
        Bitmap after = editor.captureMagicBrush();
        for (int x = 30; x <= 230; x += 50) {
            assertEquals(0, Color.alpha(after.getPixel(x, 100)));
        }
    }

    @Test
    public void magicBrushIgnoresTouchOnceThePanelCloses() {
        click(R.id.layArt);
        // After item 2 is chosen, closing the panel must stop the magic brush: drawCount stays 0
        // and the stroke leaves nothing.
        editor.recyclerMagic.findViewHolderForAdapterPosition(2).itemView.performClick();
        idle();
        click(R.id.layArt);
        stroke(editor.magicBrushView, 30, 100, 230, 100);
        assertEquals(0, MagicBrushView.drawCount);
        assertEquals(0, Color.alpha(editor.captureMagicBrush().getPixel(30, 100)));
    }

    @Test
    public void strokeInColour3AtSize25() {
        click(R.id.layBrush);
        click(R.id.tv_B_Color);
        // Taps 10 px inside child 3; its selection marker must show and child 0's must hide.
        tap(editor.colorList, editor.colorList.getChildAt(3).getLeft() + 10);
        assertEquals(View.VISIBLE, editor.colorList.getChildAt(3).findViewById(R.id.laySelect).getVisibility());
        assertEquals(View.GONE, editor.colorList.getChildAt(0).findViewById(R.id.laySelect).getVisibility());
        click(R.id.tv_B_Size);
        tap(editor.sizeList, editor.sizeList.getChildAt(5).getLeft() + 10);
        stroke(editor.stickerOverlay, 40, 100, 200, 100);

        // Child 3 is expected to draw in b_color_4. A line along y 100 must cover dy -10 to 10
        // every 20 px and leave rows 85 and 115 transparent.
        int colour = editor.getResources().getColor(R.color.b_color_4);
        Bitmap b = pixels(editor.stickerOverlay);
        for (int x = 40; x <= 200; x += 20) {
            for (int dy = -10; dy <= 10; dy += 5) {
                assertEquals(colour, b.getPixel(x, 100 + dy));
            }
            assertEquals(0, Color.alpha(b.getPixel(x, 85)));
            assertEquals(0, Color.alpha(b.getPixel(x, 115)));
        }
    }

    @Test
    public void draggedColourListStopsAtItsEnd() {
        click(R.id.layBrush);
        click(R.id.tv_B_Color);
        // Three 300 px leftward drags scroll as far as the list goes. A tap 10 px from the right
        // edge must then pick the last item, index 14, whose right edge meets the list's.
        stroke(editor.colorList, 300, 20, 0, 20);
        stroke(editor.colorList, 300, 20, 0, 20);
        stroke(editor.colorList, 300, 20, 0, 20);
        tap(editor.colorList, editor.colorList.getWidth() - 10);
        assertEquals(14, editor.colorAdapter.selectedIndex);
        assertEquals(editor.colorList.getWidth(), editor.colorList.getChildAt(14).getRight());
    }

    @Test
    public void eraserClearsACrossedStroke() {
        openBrushAtSize25();
        stroke(editor.stickerOverlay, 40, 100, 200, 100);
        click(R.id.tv_B_Eraser);
        // A vertical eraser stroke must clear the crossing at x 120, while x 60, off its path,
        // keeps the brush's starting white.
        stroke(editor.stickerOverlay, 120, 60, 120, 140);
        Bitmap b = pixels(editor.stickerOverlay);
        assertEquals(0, Color.alpha(b.getPixel(120, 100)));
        assertEquals(Color.WHITE, b.getPixel(60, 100));
    }

    @Test
    public void clearEmptiesTheDrawing() {
        openBrushAtSize25();
        stroke(editor.stickerOverlay, 40, 100, 200, 100);
        // The panel is closed and reopened before Clear. Clear must empty the overlay and, once
        // the panel closes again, the bitmap kept in brushImage.
        click(R.id.layBrush);
        click(R.id.layBrush);
        click(R.id.tv_B_Clear);
        assertEquals(0, Color.alpha(pixels(editor.stickerOverlay).getPixel(120, 100)));
        click(R.id.layBrush);
        Bitmap kept = ((BitmapDrawable) editor.brushImage.getDrawable()).getBitmap();
        assertEquals(0, Color.alpha(kept.getPixel(120, 100)));
    }

    @Test
    public void dashedStyleLeavesGapsAPlainStrokeDoesNot() {
        openBrushAtSize25();
        stroke(editor.stickerOverlay, 40, 50, 200, 50);
        // Style position 4 is expected to be dashed: at least 40 of the 161 pixels on row 150 stay
        // transparent, while row 50 has none.
        editor.styleList.performItemClick(null, 4, 4);
        stroke(editor.stickerOverlay, 40, 150, 200, 150);
        Bitmap b = pixels(editor.stickerOverlay);
        int plainGaps = 0, dashedGaps = 0;
        for (int x = 40; x <= 200; x++) {
            if (Color.alpha(b.getPixel(x, 50)) == 0) plainGaps++;
            if (Color.alpha(b.getPixel(x, 150)) == 0) dashedGaps++;
        }
        assertEquals(0, plainGaps);
        assertTrue("dashed gaps " + dashedGaps, dashedGaps >= 40);
    }

    @Test
    public void closingThePanelKeepsTheStrokesInBrushImage() {
        openBrushAtSize25();
        stroke(editor.stickerOverlay, 40, 100, 200, 100);
        // Closing detaches the overlay and must leave its strokes in brushImage's bitmap: white on
        // the stroke, transparent 50 px below it.
        click(R.id.layBrush);
        assertNull(editor.stickerOverlay.getParent());
        Bitmap kept = ((BitmapDrawable) editor.brushImage.getDrawable()).getBitmap();
        assertEquals(Color.WHITE, kept.getPixel(120, 100));
        assertEquals(0, Color.alpha(kept.getPixel(120, 150)));
    }
}
