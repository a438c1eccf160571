/*
 * Drives the app's screens under Robolectric and checks where each one leads. The splash hands
 * over to the main screen, and the gallery and camera buttons end in the eraser screen with an
 * image path. The album lists and previews saved PNGs, the native ad is placed and then destroyed
 * with its screen, and the share screen hands the image to a chooser. Helpers start the main
 * screen, write PNGs into the app's folder, advance the paused main looper and pop started intents
 * from the application shadow. Each pop consumes one intent, so an unexpected start shifts every
 * later read in that test.
 */
package renrenia.photo.editor.frame.maker.BulletBikePhotoEditor.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;

import androidx.core.content.FileProvider;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaScannerConnection;

import renrenia.photo.editor.frame.maker.BulletBikePhotoEditor.R;

import unnamed.AppState;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    /** A gallery that answers the DATA column with "/picked/<id>". */
    public static class Images extends ContentProvider {
        public boolean onCreate() { return true; }
        public Cursor query(Uri u, String[] p, String s, String[] a, String o) {
            MatrixCursor c = new MatrixCursor(p);
            c.addRow(new Object[]{"/picked/" + u.getLastPathSegment()});
            return c;
        }
        /**
         * Every uri reports image/png; insert, delete and update change nothing.
         */
        public String getType(Uri u) { return "image/png"; }
        public Uri insert(Uri u, ContentValues v) { return null; }
        public int delete(Uri u, String s, String[] a) { return 0; }
        public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    /**
     * Runs before each test, so no screen built in a test sees roots that an earlier test's
     * FileProvider lookups cached.
     */
    @Before
    public void clearFileProviderRoots() throws Exception {
        // FileProvider keeps its roots in a static cache, but each test has new storage folders
        Field cache = FileProvider.class.getDeclaredField("sCache");
        // The field is private, so access is opened before the static value is read with a null
        // receiver.
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /**
     * Moves the paused main looper's clock forward by ms and runs every task that falls due by
     * then, including work posted with a delay.
     */
    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Pops the oldest activity start the application recorded, or returns null when none is left.
     */
    static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The main screen, past its permission request. */
    static MainActivity main() {
        MainActivity m = Robolectric.buildActivity(MainActivity.class).setup().get();
        // setup() runs create, start, resume and the first layout; the permission request
        // Robolectric recorded is popped here so callers see the next real screen.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, next().getAction());
        return m;
    }

    /**
     * Writes a size-by-size transparent PNG into the folder the album test counts, and back-dates
     * it to modified milliseconds so tests fix the files' order.
     */
    static File png(String name, int size, long modified) throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), "Bullet Bike Photo Editor");
        // mkdirs returns false when the folder already exists; the result is ignored, and a real
        // failure surfaces when FileOutputStream throws.
        dir.mkdirs();
        File f = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Set after the stream closes, because writing the file would move its modification time.
        f.setLastModified(modified);
        return f;
    }

    /** Returns the request the activity started for a result, answering it with data. */
    static Intent answer(Activity a, Intent data) {
        // The next recorded start must be the request this answers; receiveResult routes RESULT_OK
        // and data to the activity's onActivityResult.
        Intent request = next();
        shadowOf(a).receiveResult(request, Activity.RESULT_OK, data);
        return request;
    }

    @Test
    public void splashOpensMainAndFinishes() {
        Activity_Splash splash = Robolectric.buildActivity(Activity_Splash.class).setup().get();
        // Advancing by exactly the splash delay should fire the splash's posted handover.
        idle(Activity_Splash.SPLASH_DELAY);
        assertEquals(MainActivity.class.getName(), next().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void galleryPickOpensEraserAfterTheAd() {
        // Registers Images under test.images so the returned content uri resolves through it.
        Robolectric.setupContentProvider(Images.class, "test.images");
        MainActivity m = main();
        m.findViewById(R.id.btnGallery).performClick();
        // The ad is loaded here, so the screen is expected to show its progress dialog and start
        // nothing yet, which assertNull(next()) checks.
        Intent pick = answer(m, new Intent().setData(Uri.parse("content://test.images/7")));
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertTrue(m.progressDialog.isShowing());
        assertNull(next());
        // show() clears loaded, so isLoaded() being true afterwards means the ad was loaded again
        // after being shown.
        idle(3000);
        Intent eraser = next();
        assertEquals(Activity_ImageEraser.class.getName(), eraser.getComponent().getClassName());
        assertEquals("/picked/7", eraser.getStringExtra("image"));
        assertFalse(m.progressDialog.isShowing());
        assertTrue(m.interstitialAd.isLoaded());
    }

    @Test
    public void galleryPickWithoutAdOpensEraserAtOnce() {
        Robolectric.setupContentProvider(Images.class, "test.images");
        MainActivity m = main();
        // With loaded false, show() returns at once, and the eraser is expected to start during
        // the result callback with no dialog created.
        m.interstitialAd.loaded = false;
        m.findViewById(R.id.btnGallery).performClick();
        answer(m, new Intent().setData(Uri.parse("content://test.images/3")));
        assertNull(m.progressDialog);
        assertEquals("/picked/3", next().getStringExtra("image"));
    }

    @Test
    public void cameraResultOpensEraserWithTheCameraFile() {
        MainActivity m = main();
        m.findViewById(R.id.btnCamera).performClick();
        // The camera answers with null data, so the screen must use the file it passed as
        // EXTRA_OUTPUT.
        Intent capture = answer(m, null);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        Uri out = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals(m.getPackageName() + ".my.package.name.provider", out.getAuthority());
        idle(3000);
        Intent eraser = next();
        assertEquals(Activity_ImageEraser.class.getName(), eraser.getComponent().getClassName());
        // The uri's last segment is the file name, so the expected path is that name in the app's
        // files directory.
        assertEquals(new File(m.getFilesDir(), out.getLastPathSegment()).getPath(), eraser.getStringExtra("image"));
    }

    @Test
    public void myAlbumListsNewestFirstAndPreviewsTheTappedImage() throws Exception {
        // a.png is older and 4 px wide, b.png is newer and 8 px wide; newest first puts b at 0 and
        // a at 1, so tapping 1 previews a 4 px image.
        png("a.png", 4, 1_000_000L);
        png("b.png", 8, 2_000_000L);
        MainActivity m = main();
        m.findViewById(R.id.btnMyAlbum).performClick();
        idle(3000);
        // The album is built from the intent the main screen started; idle(0) runs tasks already
        // due without moving the clock.
        Activity_MyAlbum album = Robolectric.buildActivity(Activity_MyAlbum.class, next()).setup().get();
        idle(0);
        GridView grid = album.findViewById(R.id.gridView);
        assertEquals(2, grid.getCount());
        shadowOf(grid).performItemClick(1);
        assertEquals(1, album.selectedPosition);
        assertEquals(View.VISIBLE, album.previewLayout.getVisibility());
        assertEquals(View.GONE, grid.getVisibility());
        assertEquals(4, ((BitmapDrawable) album.previewImage.getDrawable()).getBitmap().getWidth());
        // Done is expected to swap back: grid visible, preview gone.
        album.doneButton.performClick();
        assertEquals(View.VISIBLE, grid.getVisibility());
        assertEquals(View.GONE, album.previewLayout.getVisibility());
    }

    @Test
    public void albumWithoutFolderIsEmpty() {
        // No png() call, so the album folder is absent and the grid must have no items.
        Activity_MyAlbum album = Robolectric.buildActivity(Activity_MyAlbum.class).setup().get();
        assertEquals(0, ((GridView) album.findViewById(R.id.gridView)).getCount());
    }

    @Test
    public void nativeAdFillsThePlaceholderAndIsReleased() {
        // The controller is kept so the test can destroy the screen and then check that the ad it
        // held was marked destroyed.
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        FrameLayout placeholder = c.get().findViewById(R.id.fl_adplaceholder);
        UnifiedNativeAdView adView = (UnifiedNativeAdView) placeholder.getChildAt(0);
        assertSame(c.get().nativeAd, adView.nativeAd);
        c.destroy();
        assertTrue(adView.nativeAd.destroyed);
    }

    @Test
    public void shareStartsAChooserWithTheImageStream() throws Exception {
        File f = png("c.png", 6, 1_000_000L);
        // The share screen reads this static path, so it must be set before the screen is built.
        AppState.imagePath = f.getPath();
        Activity_ShareImage share = Robolectric.buildActivity(Activity_ShareImage.class).setup().get();
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(f.getPath()));
        share.findViewById(R.id.btnShare).performClick();
        Intent chooser = next();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the send intent in EXTRA_INTENT; its stream uri must open through the
        // resolver and yield the file's full length.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/*", send.getType());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        try (InputStream in = share.getContentResolver().openInputStream(stream)) {
            assertEquals(f.length(), in.readAllBytes().length);
        }
    }

    @Test
    public void closeFinishesTheShareScreen() {
        // Close is expected to finish the screen.
        Activity_ShareImage share = Robolectric.buildActivity(Activity_ShareImage.class).setup().get();
        share.findViewById(R.id.btnClose).performClick();
        assertTrue(share.isFinishing());
    }
}
