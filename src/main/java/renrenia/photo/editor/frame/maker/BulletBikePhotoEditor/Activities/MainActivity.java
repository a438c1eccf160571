package renrenia.photo.editor.frame.maker.BulletBikePhotoEditor.Activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.io.File;

import renrenia.photo.editor.frame.maker.BulletBikePhotoEditor.R;

import unnamed.AdCallback;
import unnamed.AdLoadRequest;
import unnamed.AppState;
import unnamed.InterstitialAd;
import unnamed.EraserLauncher;
import unnamed.MainAdDismisser;
import unnamed.MainAdFailureHandler;
import unnamed.MainAlbumOpener;
import unnamed.MainEraserOpener;
import unnamed.MainLoadDismisser;
import unnamed.MainProgressDismisser;
import unnamed.NativeAdLoadListener;
import unnamed.NativeAdLoader;

/**
 * Main screen: pick a photo from the gallery or the camera (both go on to the eraser), or open
 * My Album. Each of the three goes through the interstitial ad when one is ready.
 */
public class MainActivity extends AppCompatActivity {
    public static final int REQUEST_GALLERY = 1;
    public static final int REQUEST_CAMERA = 2;

    public InterstitialAd interstitialAd;
    public ProgressDialog progressDialog;
    /** The file the camera writes into (a file:// uri). */
    public Uri imageUri;
    public NativeAdLoader nativeAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ActivityCompat.requestPermissions(this, AppState.storagePermissions, 1);

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
        interstitialAd.load(new AdLoadRequest.AdRequestBuilder().build());

        NativeAdLoader adLoader = new NativeAdLoader(new NativeAdLoadListener(this), new MainAdFailureHandler(this));
        adLoader.loadAd(new AdLoadRequest.AdRequestBuilder().build());

        findViewById(R.id.btnGallery).setOnClickListener(v -> openGallery());
        findViewById(R.id.btnCamera).setOnClickListener(v -> openCamera());
        findViewById(R.id.btnMyAlbum).setOnClickListener(v -> showAdThen(new MainAlbumOpener(this), new MainProgressDismisser(this)));
    }

    public final void openGallery() {
        Intent i = new Intent(Intent.ACTION_PICK);
        i.setType("image/*");
        startActivityForResult(i, REQUEST_GALLERY);
    }

    /**
     * The camera writes into a new file in the app's files folder, handed over as a FileProvider
     * uri; imageUri keeps the file itself for the eraser.
     */
    public final void openCamera() {
        File file = new File(getFilesDir(), "camera_" + System.currentTimeMillis() + ".jpg");
        imageUri = Uri.fromFile(file);
        Intent i = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        i.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, getPackageName() + ".my.package.name.provider", file));
        startActivityForResult(i, REQUEST_CAMERA);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_GALLERY) {
            showAdThen(new EraserLauncher(this, data), new MainAdDismisser(this));
        } else if (requestCode == REQUEST_CAMERA) {
            showAdThen(new MainEraserOpener(this), new MainLoadDismisser(this));
        }
    }

    /**
     * As on the feather screen: with an ad ready, a progress dialog shows and the dismisser shows
     * the ad after 3000 ms, whose close runs next; without one, next runs at once.
     */
    public final void showAdThen(AdCallback next, Runnable dismisser) {
        interstitialAd.setAdListener(next);
        if (interstitialAd.isLoaded()) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("Loading ad...");
            progressDialog.setCancelable(false);
            progressDialog.show();
            new Handler().postDelayed(dismisser, 3000);
        } else {
            next.onAdClosed();
        }
    }

    /**
     * The file path (MediaStore DATA column) of a picked content uri; null when the query gives
     * no cursor.
     */
    public String getPathFromUri(Uri uri) {
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = getContentResolver().query(uri, projection, null, null, null);
        if (cursor == null) {
            return null;
        }
        int column = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        cursor.moveToFirst();
        String path = cursor.getString(column);
        cursor.close();
        return path;
    }

    public void populateNativeAdView(NativeAdLoader ad, UnifiedNativeAdView adView) {
        adView.setNativeAd(ad);
    }

    @Override
    public void onDestroy() {
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        super.onDestroy();
    }
}
