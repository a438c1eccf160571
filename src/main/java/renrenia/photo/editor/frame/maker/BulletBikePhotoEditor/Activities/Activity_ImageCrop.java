package renrenia.photo.editor.frame.maker.BulletBikePhotoEditor.Activities;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;
import it.sephiroth.android.library.imagezoom.ImageViewTouchBase;

import renrenia.photo.editor.frame.maker.BulletBikePhotoEditor.R;

import unnamed.AppState;

/**
 * Shows the image at AppState.imagePath under a crop frame; the image can be moved and zoomed.
 * Done hands back what the frame holds, at the frame's size, through AppState.bitmap.
 */
public class Activity_ImageCrop extends AppCompatActivity {
    public ImageViewTouch imageView;
    public View cropFrame;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_crop);
        imageView = findViewById(R.id.cropImage);
        cropFrame = findViewById(R.id.cropFrame);
        imageView.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);
        imageView.setImageBitmap(BitmapFactory.decodeFile(AppState.imagePath));
        findViewById(R.id.cropDone).setOnClickListener(v -> cropDone());
    }

    public void cropDone() {
        // The result has the crop frame's size in view pixels, not the source image's resolution.
        Bitmap cropped = Bitmap.createBitmap(cropFrame.getWidth(), cropFrame.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(cropped);
        // Both views share a parent, so the frame's offset is also its offset over the image.
        canvas.translate(imageView.getLeft() - cropFrame.getLeft(), imageView.getTop() - cropFrame.getTop());
        // Draws the view as it is shown, with its current zoom and pan. Whatever lies outside the
        // frame falls off the bitmap's edges.
        imageView.draw(canvas);
        AppState.bitmap = cropped;
        setResult(RESULT_OK);
        finish();
    }
}
