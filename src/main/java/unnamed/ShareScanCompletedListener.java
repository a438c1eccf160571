/*
 * Receives the media scanner's completion callback and stores the reported Uri on the share
 * activity. Until the scan finishes, scannedUri gets nothing from this listener.
 */
package unnamed;

import android.media.MediaScannerConnection;
import android.net.Uri;

import renrenia.photo.editor.frame.maker.BulletBikePhotoEditor.Activities.Activity_ShareImage;

public class ShareScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {
    public final Activity_ShareImage activity;

    public ShareScanCompletedListener(Activity_ShareImage activity) {

        this.activity = activity;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        this.activity.scannedUri = uri;
    }
}
