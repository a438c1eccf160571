/*
 * Shared static fields that any class can read or write, plus one animation helper used by the
 * list adapters. Activities and listeners pass values between screens through these fields; for
 * example, the sticker picker stores its chosen bitmap here before finishing.
 */
package unnamed;

import android.Manifest;
import android.graphics.Bitmap;
import android.view.View;
import android.view.animation.AlphaAnimation;

import java.util.ArrayList;

// shared static state and helpers
public class AppState {
	public static ArrayList<ImageItem> items = new ArrayList<>();

	public static String imagePath = "";
	public static Bitmap bitmap = null;
	public static String lastPath = "";

	public static TextSticker textSticker = null;

	/**
	 * Write storage, read storage and camera, kept together so they can be handled as one group;
	 * writePermission repeats the first on its own.
	 */
	public static String[] storagePermissions = {
			Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA
	};
	public static String writePermission = Manifest.permission.WRITE_EXTERNAL_STORAGE;

	// fade the given view in over one second
	public static void fadeIn(View view) {
		// Alpha goes from 0 (transparent) to 1 (opaque).
		AlphaAnimation alphaAnimation = new AlphaAnimation(0f, 1f);
		alphaAnimation.setDuration(1000L);
		view.startAnimation(alphaAnimation);
	}

}
