/*
 * Receives the media scanner's completion callback for a save task and takes no action on it.
 */
package unnamed;

import android.media.MediaScannerConnection;
import android.net.Uri;

import renrenia.photo.editor.frame.maker.BulletBikePhotoEditor.Activities.Activity_ImageEditor;

// minimal listener that does absolutely nothing
public class ScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {
	public final Activity_ImageEditor.SaveImageTask task;

	public ScanCompletedListener(Activity_ImageEditor.SaveImageTask task) {
		this.task = task;
	}

	/**
	 * The empty body means a finished scan triggers nothing further.
	 */
	@Override
	public void onScanCompleted(String path, Uri uri) {
	}
}
