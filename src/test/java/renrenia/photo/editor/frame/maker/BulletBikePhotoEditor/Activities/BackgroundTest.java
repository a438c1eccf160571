/*
 * Robolectric tests of the editor's background panel. setUp gives the editor a blank 20x20 feather
 * result, builds it and opens the background tool. The tests go through each way to set a
 * background: a bundled category picked on the grid screen, the colour picker, a gallery image
 * sent through the crop screen, and none. Each checks the drawable on bgImage, bgBitmap and
 * whether the blur bar is enabled; the last blurs a half-black image and then undoes the blur at
 * zero.
 */
package renrenia.photo.editor.frame.maker.BulletBikePhotoEditor.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.widget.GridView;

import androidx.fragment.app.DialogFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import renrenia.photo.editor.frame.maker.BulletBikePhotoEditor.R;

import java.io.File;
import java.io.FileOutputStream;

import unnamed.AppState;

@RunWith(RobolectricTestRunner.class)
public class BackgroundTest {
    Activity_ImageEditor editor;

    @Before
    public void setUp() {
        // Set before the editor is built, since the editor takes its image from this static field.
        Activity_ImageFeather.resultBitmap = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        editor = Robolectric.buildActivity(Activity_ImageEditor.class).setup().get();
        click(R.id.layBg);
    }

    void click(int id) {
        editor.findViewById(id).performClick();
        // Idles the main looper so work queued by the click runs before the test checks state.
        shadowOf(Looper.getMainLooper()).idle();
    }

    int bgPixel() {
        // Samples (30,40): in the blur test this is the first white column beside the black half,
        // so any blur there changes its colour.
        return ((BitmapDrawable) editor.bgImage.getBackground()).getBitmap().getPixel(30, 40);
    }

    @Test
    public void categoryTapOpensItsFolderAndThePickedImageBecomesTheBackground() {
        // Tapping the first category should record "BG" as the last path and start the image grid
        // screen for a result.
        editor.recyclerBg.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("BG", AppState.lastPath);
        ShadowActivity.IntentForResult request = shadowOf(editor).getNextStartedActivityForResult();
        Activity_ImageBg screen = Robolectric.buildActivity(Activity_ImageBg.class, request.intent).setup().get();
        GridView grid = screen.findViewById(R.id.gridView);
        // Picking grid item 2 should finish the grid screen; its result code then goes back to the
        // editor with no data intent, and the background should take that image's colour with blur
        // enabled.
        grid.performItemClick(null, 2, 2);
        assertTrue(screen.isFinishing());
        shadowOf(editor).receiveResult(request.intent, shadowOf(screen).getResultCode(), null);
        assertEquals(Color.rgb(60, 90, 200), bgPixel());
        assertTrue(editor.blurSeek.isEnabled());
    }

    @Test
    public void pickedColourGivesAPlainBackgroundWithBlurDisabled() {
        click(R.id.layColor);
        // The picker is found by its fragment tag; pressing its positive button with the default
        // colour should give a black ColorDrawable, no bitmap and a disabled blur bar.
        DialogFragment picker = (DialogFragment) editor.getSupportFragmentManager().findFragmentByTag("color-picker-dialog");
        ((androidx.appcompat.app.AlertDialog) picker.getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(editor.bgBitmap);
        assertEquals(Color.BLACK, ((ColorDrawable) editor.bgImage.getBackground()).getColor());
        assertFalse(editor.blurSeek.isEnabled());
    }

    @Test
    public void galleryImageThroughCropBecomesTheBackgroundAtTheFramesSize() throws Exception {
        // A 300x300 green PNG in the files folder plays the gallery image.
        Bitmap image = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        image.eraseColor(Color.GREEN);
        File file = new File(editor.getFilesDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            image.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        click(R.id.layGallery);
        ShadowActivity.IntentForResult pick = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // The pick result carries the file URI as its data; the editor should answer by starting
        // the crop screen for a result.
        shadowOf(editor).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        ShadowActivity.IntentForResult crop = shadowOf(editor).getNextStartedActivityForResult();
        Activity_ImageCrop screen = Robolectric.buildActivity(Activity_ImageCrop.class, crop.intent).setup().get();
        screen.findViewById(R.id.cropDone).performClick();
        shadowOf(editor).receiveResult(crop.intent, shadowOf(screen).getResultCode(), null);
        Bitmap bg = ((BitmapDrawable) editor.bgImage.getBackground()).getBitmap();
        // After Done on the crop screen, the background bitmap should have the crop frame's size
        // and keep green at its centre.
        assertEquals(screen.cropFrame.getWidth(), bg.getWidth());
        assertEquals(screen.cropFrame.getHeight(), bg.getHeight());
        assertEquals(Color.GREEN, bg.getPixel(bg.getWidth() / 2, bg.getHeight() / 2));
    }

    @Test
    public void noneClearsTheBackground() {
        // None should leave a white ColorDrawable, no bitmap and blur disabled.
        click(R.id.layNone);
        assertNull(editor.bgBitmap);
        assertEquals(Color.WHITE, ((ColorDrawable) editor.bgImage.getBackground()).getColor());
        assertFalse(editor.blurSeek.isEnabled());
    }

    @Test
    public void blurChangesPixelsAndZeroRestoresThem() {
        Bitmap sharp = Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888);
        sharp.eraseColor(Color.WHITE);
        for (int y = 0; y < 80; y++) {
            for (int x = 0; x < 30; x++) {
                sharp.setPixel(x, y, Color.BLACK);
            }
        }
        // Setting bgBitmap and enabling the bar directly skips the source flow; progress 10 should
        // blur the sampled pixel and progress 0 should show it sharp and white again.
        editor.bgBitmap = sharp;
        editor.blurSeek.setEnabled(true);
        editor.blurSeek.setProgress(10);
        assertNotEquals(Color.WHITE, bgPixel());
        editor.blurSeek.setProgress(0);
        assertEquals(Color.WHITE, bgPixel());
    }
}
