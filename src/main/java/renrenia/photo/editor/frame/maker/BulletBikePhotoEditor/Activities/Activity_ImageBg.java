/*
 * Loads bitmaps through ImageCatalog, using the folder in AppState.lastPath and the "background"
 * name, and shows them in a grid. A tap puts the chosen bitmap in the shared AppState.bitmap
 * before setting RESULT_OK and finishing, so the result is already in place when this screen
 * closes.
 */
package renrenia.photo.editor.frame.maker.BulletBikePhotoEditor.Activities;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import androidx.appcompat.app.AppCompatActivity;

import renrenia.photo.editor.frame.maker.BulletBikePhotoEditor.R;

import java.util.ArrayList;

import unnamed.AppState;
import unnamed.ImageCatalog;
import unnamed.ImageListAdapter;

/**
 * A grid of the backgrounds in the assets folder AppState.lastPath; a tap hands the bitmap back
 * through AppState.bitmap.
 */
public class Activity_ImageBg extends AppCompatActivity implements AdapterView.OnItemClickListener {
    public ArrayList<Bitmap> bitmaps;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_bg);
        bitmaps = ImageCatalog.loadBitmaps(this, AppState.lastPath, "background");
        GridView grid = findViewById(R.id.gridView);
        grid.setAdapter(new ImageListAdapter(this, bitmaps));
        grid.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The adapter was built from this same list, so the grid position indexes it directly.
        AppState.bitmap = bitmaps.get(position);
        setResult(RESULT_OK);
        finish();
    }
}
