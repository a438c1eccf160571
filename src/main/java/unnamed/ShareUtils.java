package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Shares an image file through the system chooser.
 */
public class ShareUtils {
    /** The application context, set by the share screen. */
    public static Context context;

    // send the file as an image/* stream through the app's FileProvider
    public static void share(String imagePath) {
        // context must be set first. The authority must match this package's declared
        // FileProvider, and the file must lie under its configured paths, or this call throws.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".my.package.name.provider", new File(imagePath));
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("image/*");
        send.putExtra(Intent.EXTRA_STREAM, uri);
        send.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Intent chooser = Intent.createChooser(send, "Share image");
        // Started from the application context, so it needs a task of its own.
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooser);
    }
}
