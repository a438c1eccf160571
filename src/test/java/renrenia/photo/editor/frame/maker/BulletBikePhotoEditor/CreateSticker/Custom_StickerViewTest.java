/*
 * Exercises the sticker view alone, with no activity: a 400 by 400 view with one plain child layer
 * under a 100 px sticker. Touches are built as multi-pointer MotionEvents and sent through
 * dispatchTouchEvent, taking the same route as real input. Tests then read corner positions, the
 * listener methods called, the layer's touch count and pixels of a drawn copy.
 */
package renrenia.photo.editor.frame.maker.BulletBikePhotoEditor.CreateSticker;

import static android.view.MotionEvent.*;
import static org.junit.Assert.*;

import android.content.Context;
import android.graphics.*;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.StickerBase;

@RunWith(RobolectricTestRunner.class)
public class Custom_StickerViewTest {
    Custom_StickerView view;
    StickerBase sticker;
    /**
     * Listener method names in call order, filled by a proxy so every callback is recorded without
     * writing each method.
     */
    List<String> events = new ArrayList<>();
    /**
     * How many touch events reached the layer below the stickers.
     */
    int layerTouches;

    @Before
    public void setUp() {
        Context ctx = RuntimeEnvironment.getApplication();
        view = new Custom_StickerView(ctx);
        View layer = new View(ctx);
        // The pre-increment makes the listener return true, so the layer consumes and counts each
        // event it receives.
        layer.setOnTouchListener((v, e) -> ++layerTouches > 0);
        view.addView(layer);
        // Measured and laid out by hand, because the view is never attached to a window.
        int size = View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY);
        view.measure(size, size);
        view.layout(0, 0, 400, 400);
        // The handler returns the boolean from events.add, so every listener method must return
        // void or boolean.
        view.setOnStickerOperationListener((Custom_StickerView.StickerEventListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{Custom_StickerView.StickerEventListener.class}, (p, m, a) -> events.add(m.getName())));
        // left half red, right half blue; placed at (150,150)-(250,250)
        Bitmap b = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        b.eraseColor(Color.BLUE);
        Canvas c = new Canvas(b);
        // The clip limits the red fill to x 0 to 49.
        c.clipRect(0, 0, 50, 100);
        c.drawColor(Color.RED);
        sticker = new StickerBase(new BitmapDrawable(ctx.getResources(), b));
        view.addSticker(sticker);
    }

    void touch(int action, float... xy) {
        // xy holds one x,y pair per pointer; ids equal indexes, so a finger keeps its id across
        // events and the view can follow it.
        int n = xy.length / 2;
        PointerProperties[] props = new PointerProperties[n];
        PointerCoords[] coords = new PointerCoords[n];
        for (int i = 0; i < n; i++) {
            props[i] = new PointerProperties();
            props[i].id = i;
            coords[i] = new PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        long t = SystemClock.uptimeMillis();
        // The trailing arguments give no meta state or buttons, precision 1, and no device, edge
        // flags, source or flags.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, n, props, coords, 0, 0, 1, 1, 0, 0, 0, 0));
    }

    void assertCenter(float x, float y) {
        // Compares both coordinates with a tolerance of 0.01.
        PointF c = sticker.getCenter();
        assertArrayEquals(new float[]{x, y}, new float[]{c.x, c.y}, 0.01f);
    }

    Bitmap shot() {
        Bitmap b = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(b));
        return b;
    }

    @Test
    public void dragMovesStickerByFingerDistance() {
        touch(ACTION_DOWN, 200, 200);
        touch(ACTION_MOVE, 260, 240);
        touch(ACTION_UP, 260, 240);
        // The drag adds (60,40), moving the square from (150,150)-(250,250) to
        // (210,190)-(310,290); the sticker consumes every event, so the layer gets none.
        assertArrayEquals(new float[]{210, 190, 310, 190, 210, 290, 310, 290}, sticker.getCorners(), 0.01f);
        assertEquals(List.of("onStickerAdded", "onStickerTouchedDown", "onStickerDragFinished"), events);
        assertEquals(0, layerTouches);
    }

    @Test
    public void pinchDoublesScaleAndTurnsByFingerAngle() {
        touch(ACTION_DOWN, 180, 200);
        // The pointer index shifted into the action marks pointer 1 as the finger going down at
        // (220,200).
        touch(ACTION_POINTER_DOWN | (1 << ACTION_POINTER_INDEX_SHIFT), 180, 200, 220, 200);
        // second finger from (+40, 0) to (0, +80): twice as far, turned 90 degrees
        touch(ACTION_MOVE, 180, 200, 180, 280);
        touch(ACTION_POINTER_UP | (1 << ACTION_POINTER_INDEX_SHIFT), 180, 200, 180, 280);
        // Doubling turns the 100 px sides into 200, and the 90-degree turn makes the top edge
        // vertical: top right sits 200 px straight below top left. The centre stays at (200,200).
        float[] c = sticker.getCorners();
        assertEquals(0, c[2] - c[0], 0.01f);
        assertEquals(200, c[3] - c[1], 0.01f);
        assertCenter(200, 200);
        assertTrue(events.contains("onStickerZoomFinished"));
    }

    @Test
    public void flipIconMirrorsAndDeleteIconRemoves() {
        // A tap on a corner hits that corner's icon rather than the sticker body.
        touch(ACTION_DOWN, 250, 150); // flip icon: right-top corner
        touch(ACTION_UP, 250, 150);
        assertTrue(sticker.flipped);
        // Flipped, the blue right half is drawn on the left, so x 170 reads blue.
        assertEquals(Color.BLUE, shot().getPixel(170, 200));
        touch(ACTION_DOWN, 150, 150); // delete icon: left-top corner
        touch(ACTION_UP, 150, 150);
        assertTrue(view.stickers.isEmpty());
        assertEquals(List.of("onStickerAdded", "onStickerFlipped", "onStickerDeleted"), events);
    }

    @Test
    public void touchOffStickersReachesLayersAndDeselects() {
        // (50,50) misses the sticker, so the event reaches the layer and the selection clears.
        // With nothing selected no icons are drawn, leaving (140,140) transparent.
        touch(ACTION_DOWN, 50, 50);
        assertEquals(1, layerTouches);
        assertNull(view.currentSticker);
        assertEquals(0, shot().getPixel(140, 140)); // no icon drawn
    }

    @Test
    public void lockedViewIgnoresTouchesAndHidesIcons() {
        // (140,140) lies outside the sticker but inside the top left icon while the sticker is
        // selected.
        assertNotEquals(0, shot().getPixel(140, 140)); // delete icon while unlocked
        view.setLocked(true);
        touch(ACTION_DOWN, 200, 200);
        touch(ACTION_MOVE, 260, 240);
        assertCenter(200, 200);
        assertEquals(List.of("onStickerAdded"), events);
        // The down and the move both fall through to the layer, giving two touches, and no
        // listener events follow the add.
        assertEquals(2, layerTouches);
        assertEquals(0, shot().getPixel(140, 140));
    }

    @Test
    public void constrainedDragKeepsCentreInsideView() {
        // A move of (+500,-500) would put the centre at (700,-300); constraining clamps it to the
        // view's edges, (400,0).
        view.setConstrained(true);
        touch(ACTION_DOWN, 200, 200);
        touch(ACTION_MOVE, 700, -300);
        assertCenter(400, 0);
    }
}
