package renrenia.photo.editor.frame.maker.BulletBikePhotoEditor.Activities;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.GridView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import renrenia.photo.editor.frame.maker.BulletBikePhotoEditor.R;
import unnamed.AppState;
import unnamed.ImageCatalog;
import unnamed.StickerListAdapter;
import unnamed.StickerPickListener;

/**
 * A grid of the stickers in the assets folder AppState.lastPath; a tap returns the picked one
 * (StickerPickListener puts it in AppState.bitmap).
 */
public class Activity_Stickers extends AppCompatActivity {
    public ArrayList<Bitmap> stickerBitmaps;
    public GridView gridStickers;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stickers);
        stickerBitmaps = ImageCatalog.loadBitmaps(this, AppState.lastPath, "sticker");
        gridStickers = findViewById(R.id.gridStickers);
        gridStickers.setAdapter(new StickerListAdapter(this, stickerBitmaps));
        gridStickers.setOnItemClickListener(new StickerPickListener(this));
    }
}
