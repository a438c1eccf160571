/*
 * Checks that a sticker picked on the sticker screen, or text typed on the text screen, comes back
 * into the editor's sticker view, then shows up in the saved image and in the drawn view. Each
 * test builds the editor after placing a 40 by 40 bitmap in the static
 * Activity_ImageFeather.resultBitmap. started() pops the screen the editor launched, builds it
 * from that intent and keeps the intent in request. returnFrom() then sends the child's result
 * code back against that request, so the two calls go in pairs.
 */
package renrenia.photo.editor.frame.maker.BulletBikePhotoEditor.Activities;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.*;
import android.os.Environment;
import android.os.Looper;
import android.widget.GridView;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import renrenia.photo.editor.frame.maker.BulletBikePhotoEditor.R;
import unnamed.*;

@RunWith(RobolectricTestRunner.class)
public class StickerScreensTest {
    Activity_ImageEditor editor;
    /**
     * The intent of the last screen started, kept for returnFrom to answer.
     */
    Intent request;

    @Before
    public void setUp() {
        // Must be set before the editor is built.
        Activity_ImageFeather.resultBitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        editor = Robolectric.buildActivity(Activity_ImageEditor.class).setup().get();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    <T extends Activity> T started(Class<T> type) {
        // Idling first lets posted work start the screen before the pop.
        idle();
        request = shadowOf(editor).getNextStartedActivity();
        T screen = Robolectric.buildActivity(type, request).setup().get();
        idle();
        return screen;
    }

    void returnFrom(Activity screen) {
        assertTrue(screen.isFinishing());
        // Data is null, so the editor must take the chosen sticker or text from somewhere other
        // than the result intent.
        shadowOf(editor).receiveResult(request, shadowOf(screen).getResultCode(), null);
        idle();
    }

    @Test
    public void pickedStickerAppearsInViewAndSavedImage() throws Exception {
        editor.findViewById(R.id.laySticker).performClick();
        idle();
        editor.recyclerSticker.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.imageView).performClick();
        Activity_Stickers screen = started(Activity_Stickers.class);
        GridView grid = screen.findViewById(R.id.gridStickers);
        // Tapping cell 0 is expected to choose stickerBitmaps.get(0) and finish the screen, which
        // returnFrom asserts.
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        Bitmap picked = screen.stickerBitmaps.get(0);
        returnFrom(screen);
        StickerItem sticker = editor.stickerView.stickers.get(0);

        // Runs AsyncTask work inline, so the save completes within the looper idle below.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        editor.findViewById(R.id.laySave).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        // The folder must exist and hold the one saved file; listFiles returns null for a missing
        // folder.
        byte[] saved = Files.readAllBytes(new File(Environment.getExternalStorageDirectory(),
                editor.getString(R.string.app_name)).listFiles()[0].toPath());
        Bitmap png = BitmapFactory.decodeByteArray(saved, 0, saved.length);
        // The sticker centre is in sticker-view coordinates; adding the view's window offset and
        // subtracting the capture layout's offset maps it into the saved image. A nonzero colour
        // rules out two transparent pixels matching.
        int[] view = new int[2], capture = new int[2];
        editor.stickerView.getLocationInWindow(view);
        editor.layCapture.getLocationInWindow(capture);
        PointF c = sticker.getCenter();
        int colour = picked.getPixel(picked.getWidth() / 2, picked.getHeight() / 2);
        assertNotEquals(0, colour);
        assertEquals(colour, png.getPixel((int) c.x + view[0] - capture[0], (int) c.y + view[1] - capture[1]));
    }

    @Test
    public void textStickerShowsItsText() {
        editor.findViewById(R.id.layText).performClick();
        Activity_TextSticker screen = started(Activity_TextSticker.class);
        screen.editText.setText("Hello");
        screen.recyclerTextBg.findViewHolderForAdapterPosition(0).itemView.performClick();
        screen.findViewById(R.id.btnDone).performClick();
        returnFrom(screen);
        TextSticker sticker = (TextSticker) editor.stickerView.stickers.get(0);
        assertEquals("Hello", sticker.text);

        // Locking is expected to hide the handle icons, which would otherwise cover pixels near
        // the corners.
        editor.stickerView.setLocked(true);
        Bitmap b = Bitmap.createBitmap(editor.stickerView.getWidth(), editor.stickerView.getHeight(), Bitmap.Config.ARGB_8888);
        editor.stickerView.draw(new Canvas(b));
        // Corners come as x,y pairs, top left at 0 and 1, bottom right at 6 and 7, so the loop
        // crosses the full width on the middle row.
        float[] c = sticker.getCorners();
        assertEquals(0xFFFFEB50, b.getPixel((int) c[0] + 10, (int) c[1] + 10)); // text_bg1's colour
        int dark = 0; // black text on the middle row
        for (int x = (int) c[0]; x < c[6]; x++) {
            // Red under 80 counts as dark; more than ten dark pixels shows text was drawn without
            // depending on the font.
            dark += Color.red(b.getPixel(x, (int) (c[1] + c[7]) / 2)) < 80 ? 1 : 0;
        }
        assertTrue(dark > 10);
    }

    @Test
    public void emptyTextAddsNothing() {
        editor.findViewById(R.id.layText).performClick();
        Activity_TextSticker screen = started(Activity_TextSticker.class);
        // Whitespace only must count as empty: the screen cancels and the editor adds nothing.
        screen.editText.setText("  ");
        screen.findViewById(R.id.btnDone).performClick();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).getResultCode());
        returnFrom(screen);
        assertTrue(editor.stickerView.stickers.isEmpty());
    }
}
