package renrenia.photo.editor.frame.maker.BulletBikePhotoEditor.Activities;

import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import renrenia.photo.editor.frame.maker.BulletBikePhotoEditor.R;

import unnamed.AppState;
import unnamed.CloseClickListener;
import unnamed.ShareScanCompletedListener;
import unnamed.ShareClickListener;
import unnamed.ShareUtils;

/**
 * Shows the image the editor just saved (AppState.imagePath), lets the media scanner index it,
 * and offers Share and Close.
 */
public class Activity_ShareImage extends AppCompatActivity {
    public String imagePath;
    /** Set by ShareScanCompletedListener once the scanner has indexed the image. */
    public Uri scannedUri;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_image);
        // A static field holds the application context, which outlives this activity.
        ShareUtils.context = getApplicationContext();
        // Copied on open, so later changes to AppState.imagePath do not affect this screen.
        imagePath = AppState.imagePath;

        ImageView imageView = findViewById(R.id.imageView);
        imageView.setImageBitmap(BitmapFactory.decodeFile(imagePath));
        // With a null MIME type, the scanner guesses the type from the file extension.
        MediaScannerConnection.scanFile(this, new String[]{imagePath}, null, new ShareScanCompletedListener(this));

        findViewById(R.id.btnShare).setOnClickListener(new ShareClickListener(this));
        findViewById(R.id.btnClose).setOnClickListener(new CloseClickListener(this));
    }
}
