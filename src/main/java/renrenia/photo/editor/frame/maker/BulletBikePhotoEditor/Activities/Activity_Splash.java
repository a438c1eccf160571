package renrenia.photo.editor.frame.maker.BulletBikePhotoEditor.Activities;

import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import renrenia.photo.editor.frame.maker.BulletBikePhotoEditor.R;

import unnamed.SplashRunnable;

/**
 * Launcher screen: shows the app name, then SplashRunnable moves on to the main screen.
 */
public class Activity_Splash extends AppCompatActivity {
    /** How long the splash stays, in ms. */
    public static final int SPLASH_DELAY = 2000;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // Handler() binds to the calling thread's looper, here the main thread, so SplashRunnable
        // runs there after 2 seconds.
        new Handler().postDelayed(new SplashRunnable(this), SPLASH_DELAY);
    }
}
