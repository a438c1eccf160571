package unnamed;

import android.net.Uri;
import android.provider.MediaStore;

/**
 * Fixed locations the editor resolves paths from.
 */
public class PathConstants {
    /** The images of the media store, read when storage is not mounted. */
    public static final Uri contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
}
