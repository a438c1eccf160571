/*
 * Builds the editor's fixed catalogs as new lists on each call and decodes image sets from assets.
 * Background and sticker entries carry an assets folder name for loadBitmaps, and magic entries
 * carry a null path with only a drawable and title. Filters come with fresh GPUImage filter
 * instances on every call, so two calls share no instance.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageColorInvertFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageEmbossFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGrayscaleFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImagePosterizeFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSepiaToneFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSketchFilter;

import renrenia.photo.editor.frame.maker.BulletBikePhotoEditor.R;

/**
 * The editor's catalogs: background and sticker categories (each an assets folder), the filters
 * and the magic-brush styles.
 */
public class ImageCatalog {

    /** A named GPUImage filter. */
    public static class FilterItem {
        public final String name;
        public final GPUImageFilter filter;

        public FilterItem(String name, GPUImageFilter filter) {
            this.name = name;
            this.filter = filter;
        }

        public String getName() {
            return name;
        }

        public GPUImageFilter getFilter() {
            return filter;
        }
    }

    public static ArrayList<BackgroundItem> getBackgrounds() {
        ArrayList<BackgroundItem> list = new ArrayList<>();
        // The third argument is the assets folder holding the category's images; the first is the
        // thumbnail shown in the list.
        list.add(new BackgroundItem(R.drawable.bg_colours, "Colours", "BG"));
        list.add(new BackgroundItem(R.drawable.bg_shades, "Shades", "BG_Shades"));
        return list;
    }

    public static ArrayList<BackgroundItem> getStickers() {
        ArrayList<BackgroundItem> list = new ArrayList<>();
        list.add(new BackgroundItem(R.drawable.sticker_shapes, "Shapes", "Stickers_Shapes"));
        list.add(new BackgroundItem(R.drawable.sticker_signs, "Signs", "Stickers_Signs"));
        return list;
    }

    public static ArrayList<FilterItem> getFilters(Context context) {
        ArrayList<FilterItem> list = new ArrayList<>();
        // List order is the position FilterAdapter reports on a tap, so inserting a filter shifts
        // every later index.
        list.add(new FilterItem("Grayscale", new GPUImageGrayscaleFilter()));
        list.add(new FilterItem("Sepia", new GPUImageSepiaToneFilter()));
        list.add(new FilterItem("Invert", new GPUImageColorInvertFilter()));
        list.add(new FilterItem("Sketch", new GPUImageSketchFilter()));
        list.add(new FilterItem("Emboss", new GPUImageEmbossFilter()));
        list.add(new FilterItem("Posterize", new GPUImagePosterizeFilter()));
        return list;
    }

    /** Position 0 is "none"; 1 to 8 are the styles of Activity_ImageEditor.loadDecorations. */
    public static ArrayList<BackgroundItem> getMagicItems() {
        ArrayList<BackgroundItem> list = new ArrayList<>();
        // Null paths, since no assets folder belongs to a brush style; this order matches the
        // positions MagicAdapter reports.
        list.add(new BackgroundItem(R.drawable.white, "None", null));
        list.add(new BackgroundItem(R.drawable.hrt1, "Hearts", null));
        list.add(new BackgroundItem(R.drawable.bub1, "Bubbles", null));
        list.add(new BackgroundItem(R.drawable.star1, "Stars", null));
        list.add(new BackgroundItem(R.drawable.sun1, "Suns", null));
        list.add(new BackgroundItem(R.drawable.frz1, "Frozen", null));
        list.add(new BackgroundItem(R.drawable.mppl1, "Maple", null));
        list.add(new BackgroundItem(R.drawable.butfy1, "Butterflies", null));
        list.add(new BackgroundItem(R.drawable.cupck1, "Cupcakes", null));
        return list;
    }

    /**
     * Decodes the images of an assets folder whose names start with the given prefix, in the
     * order of the number that follows it (background2 before background10).
     */
    public static ArrayList<Bitmap> loadBitmaps(Context context, String folder, String name) {
        ArrayList<Bitmap> bitmaps = new ArrayList<>();
        try {
            // Lists every file in the folder, including names without the prefix; those are
            // skipped below, after sorting.
            String[] files = context.getAssets().list(folder);
            // Sorts by the number of digit characters in the whole name, then by the name itself.
            // For background2.png and background10.png the counts are 1 and 2, so 2 comes first.
            // For equal counts and a shared prefix, text order matches numeric order. Digits
            // elsewhere in the name are counted too.
            Arrays.sort(files, Comparator.comparingInt((String f) -> f.replaceAll("\\D", "").length())
                    .thenComparing(f -> f));
            for (String file : files) {
                if (!file.startsWith(name)) {
                    continue;
                }
                // try-with-resources closes each stream. BitmapFactory returns null for data it
                // cannot decode, and that null is added to the list as it is.
                try (InputStream in = context.getAssets().open(folder + "/" + file)) {
                    bitmaps.add(BitmapFactory.decodeStream(in));
                }
            }
        } catch (IOException e) {
            // An IOException from listing or from opening a file ends the loop, and the bitmaps
            // decoded before it are still returned.
            e.printStackTrace();
        }
        return bitmaps;
    }
}
