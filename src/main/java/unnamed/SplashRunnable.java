/*
 * Moves the app from the splash screen to MainActivity when run. It starts the new activity and
 * then finishes the splash, so back navigation does not return to it.
 */
package unnamed;

import android.content.Intent;

import renrenia.photo.editor.frame.maker.BulletBikePhotoEditor.Activities.Activity_Splash;
import renrenia.photo.editor.frame.maker.BulletBikePhotoEditor.Activities.MainActivity;

public class SplashRunnable implements Runnable {
    public final Activity_Splash splash;

    public SplashRunnable(Activity_Splash splash) {
        this.splash = splash;
    }

    @Override
    public void run() {
        Intent intent = new Intent(splash, MainActivity.class);
        splash.startActivity(intent);
        splash.finish();
    }

}
