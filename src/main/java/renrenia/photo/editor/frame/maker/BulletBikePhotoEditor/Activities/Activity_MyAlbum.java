/*
 * Collects the PNG files from a folder named after the app under external storage and shows them
 * in a grid, newest first. AlbumHolder reads the paths once, when the screen is created.
 * AlbumAdapter draws each cell from those paths. On a tap, AlbumAdapter records the position,
 * where getSelectedPosition returns it, and then passes the view to AlbumItemClickListener.
 * showSelectedImage fades the preview in, and closePreview hides the preview and done button and
 * shows the grid again.
 */
package renrenia.photo.editor.frame.maker.BulletBikePhotoEditor.Activities;

import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import renrenia.photo.editor.frame.maker.BulletBikePhotoEditor.R;

import unnamed.AlbumItemClickListener;
import unnamed.AppState;

/**
 * A grid of the PNGs the editor saved, newest first; a tap previews one with a done button.
 */
public class Activity_MyAlbum extends AppCompatActivity {
    public int selectedPosition;
    public View previewLayout;
    public View doneButton;
    public View gridLayout;
    public ImageView previewImage;
    public Uri selectedUri;
    public AlbumAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_album);
        previewLayout = findViewById(R.id.previewLayout);
        previewImage = findViewById(R.id.previewImage);
        doneButton = findViewById(R.id.btnDone);
        gridLayout = findViewById(R.id.gridView);

        // The folder is scanned only here, so a file saved while this screen is open does not
        // appear until the activity is created again.
        adapter = new AlbumAdapter(new AlbumHolder(this));
        GridView grid = (GridView) gridLayout;
        grid.setAdapter(adapter);
        // The adapter is both the data source and the click listener, which keeps the tapped
        // position and the path list in one place.
        grid.setOnItemClickListener(adapter);
        doneButton.setOnClickListener(v -> closePreview());
    }

    /** Fades in the preview that AlbumItemClickListener filled. */
    public void showSelectedImage() {
        AppState.fadeIn(previewLayout);
    }

    /** Done: back from the preview to the grid. */
    public void closePreview() {
        // Both the preview and the done button are hidden, so a later tap must make them visible
        // again.
        previewLayout.setVisibility(View.GONE);
        doneButton.setVisibility(View.GONE);
        gridLayout.setVisibility(View.VISIBLE);
    }

    /**
     * The album's files: the PNGs in <external storage>/<app_name>/, newest first (none when the
     * folder does not exist yet).
     */
    public static class AlbumHolder {
        public Activity_MyAlbum activity;
        public List<String> imagePaths = new ArrayList<>();

        public AlbumHolder(Activity_MyAlbum activity) {
            this.activity = activity;
            File dir = new File(Environment.getExternalStorageDirectory(), activity.getString(R.string.app_name));
            // Returns null when the folder is missing or cannot be read. The suffix match is
            // case-sensitive, so a file ending in ".PNG" is left out.
            File[] files = dir.listFiles((d, name) -> name.endsWith(".png"));
            if (files == null) {
                return;
            }
            // Sorting by descending lastModified puts the newest first. The object sort is stable,
            // so files with equal times keep the order listFiles gave.
            Arrays.sort(files, Comparator.comparingLong(File::lastModified).reversed());
            for (File f : files) {
                imagePaths.add(f.getAbsolutePath());
            }
        }
    }

    /** The grid's cells; a tap records its position and hands over to AlbumItemClickListener. */
    public class AlbumAdapter extends BaseAdapter implements AdapterView.OnItemClickListener {
        public final AlbumHolder holder;
        public final AlbumItemClickListener clickListener;
        /**
         * Written before the click listener runs and read back through getSelectedPosition.
         */
        public int tappedPosition;

        public AlbumAdapter(AlbumHolder holder) {
            this.holder = holder;
            clickListener = new AlbumItemClickListener(holder, this);
        }

        public int getSelectedPosition() {
            return tappedPosition;
        }

        @Override
        public int getCount() {
            return holder.imagePaths.size();
        }

        @Override
        public Object getItem(int position) {
            return holder.imagePaths.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled cell is reused, and only its image is replaced.
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.album_adapter, parent, false);
            }
            ImageView imageView = convertView.findViewById(R.id.imageView);
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Decodes at a quarter of the width and height, so a 2000x1600 PNG becomes a 500x400
            // thumbnail with one sixteenth of the pixels. It is decoded again on every getView
            // call.
            options.inSampleSize = 4;
            imageView.setImageBitmap(BitmapFactory.decodeFile(holder.imagePaths.get(position), options));
            return convertView;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Stored first so the listener sees this tap's position, not the previous one.
            tappedPosition = position;
            clickListener.onClick(view);
        }
    }
}
