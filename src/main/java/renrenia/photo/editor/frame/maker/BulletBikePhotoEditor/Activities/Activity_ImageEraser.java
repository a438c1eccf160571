package renrenia.photo.editor.frame.maker.BulletBikePhotoEditor.Activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import renrenia.photo.editor.frame.maker.BulletBikePhotoEditor.R;
import unnamed.AdLoadRequest;
import unnamed.InterstitialAd;
import unnamed.EraseDismissRunnable;
import unnamed.EraseToFeatherCallback;
import unnamed.EraserActionClickListener;
import unnamed.EraserBrushSizeListener;
import unnamed.EraserClearClickListener;
import unnamed.EraserFlowListener;
import unnamed.EraserOpacityListener;
import unnamed.EraserRadiusListener;
import unnamed.EraserRunClickListener;
import unnamed.EraserSeekListener;
import unnamed.FloodFillTask;

/**
 * Background eraser. Mode 1 erases along the finger stroke, mode 3 erases every pixel near the
 * tapped colour, mode 4 erases the connected area near the tapped colour. Save writes the result
 * as a PNG and goes on to the feather screen.
 */
public class Activity_ImageEraser extends AppCompatActivity {
    /** Diameter of the manual brush in pixels. */
    public int brushSize = 20;
    /** Strength of the manual brush in percent. */
    public int opacity = 100;
    public SeekBar opacitySeekBar;
    public SeekBar secondOpacitySeekBar;
    /** How far above the finger the manual brush erases. */
    public float radius = 50.0F;
    /**
     * 1 is manual, 3 is colour and 4 is area. Any other value makes a touch do nothing beyond the
     * bounds check.
     */
    public int mode = 1;
    /** Largest difference per colour channel that still counts as the tapped colour. */
    public int tolerance = 30;
    /** The last action was a fill, so a new tolerance redoes it. */
    public boolean floodApplied;
    public boolean thresholdChanged;
    /** The image being erased; always the same object, history states are copied into it. */
    public Bitmap editBitmap;
    /**
     * Immutable copy of the image as loaded and scaled. Reset draws it back.
     */
    public Bitmap originalBitmap;
    /**
     * The last tapped pixel, kept so a redone colour fill can read that pixel's colour again.
     */
    public int touchX;
    public int touchY;
    public View undoButton;
    public View redoButton;
    public ProgressDialog progressDialog;
    public InterstitialAd interstitialAd;

    public ImageView eraseView;
    public ImageView cursorView;
    public Bitmap cursorBitmap;
    public Canvas editCanvas;
    /**
     * Oldest first. The last entry is the image from before the latest change, and there are at
     * most 10.
     */
    public final ArrayList<Bitmap> undoList = new ArrayList<>();
    /**
     * Emptied by a finished stroke, a colour fill that changes pixels, and finishFloodFill.
     */
    public final ArrayList<Bitmap> redoList = new ArrayList<>();
    public final Paint erasePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint cursorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * SRC replaces pixels along with their alpha. Restoring a state therefore brings back erased,
     * transparent pixels instead of blending over them.
     */
    public final Paint copyPaint = new Paint();
    /** The stroke being drawn and the image from before it. */
    public Path strokePath;
    public Bitmap strokeBase;
    /** Finger position, and the erase point radius above it. */
    public float fingerX, fingerY, pointX, pointY;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_eraser);

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
        interstitialAd.load(new AdLoadRequest.AdRequestBuilder().build());

        Bitmap loaded = BitmapFactory.decodeFile(getIntent().getStringExtra("image"));
        // A large image is shrunk to the screen width and half its height; the rest of the
        // screen holds the controls.
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // For example, on a 1080 x 2000 screen a 2160 x 1500 image gives min(0.5, 1000 / 1500) =
        // 0.5, which makes it 1080 x 750.
        float scale = Math.min((float) metrics.widthPixels / loaded.getWidth(),
                metrics.heightPixels / 2f / loaded.getHeight());
        // Images that already fit are never enlarged.
        if (scale < 1f) {
            // Math.max keeps each side at least 1 pixel for a very thin image.
            loaded = Bitmap.createScaledBitmap(loaded, Math.max(1, Math.round(loaded.getWidth() * scale)),
                    Math.max(1, Math.round(loaded.getHeight() * scale)), true);
        }
        // A Canvas needs a mutable bitmap, and ARGB_8888 lets erased pixels hold alpha.
        editBitmap = loaded.copy(Bitmap.Config.ARGB_8888, true);
        originalBitmap = editBitmap.copy(Bitmap.Config.ARGB_8888, false);
        editCanvas = new Canvas(editBitmap);
        // The cursor overlay matches the image size so both use the same coordinates.
        cursorBitmap = Bitmap.createBitmap(editBitmap.getWidth(), editBitmap.getHeight(), Bitmap.Config.ARGB_8888);

        // Round caps and joins give the stroke round ends, matching the circle the cursor draws.
        erasePaint.setStyle(Paint.Style.STROKE);
        erasePaint.setStrokeCap(Paint.Cap.ROUND);
        erasePaint.setStrokeJoin(Paint.Join.ROUND);
        // DST_OUT lowers the image's alpha by the paint's alpha.
        erasePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        cursorPaint.setStyle(Paint.Style.STROKE);
        cursorPaint.setColor(Color.RED);
        copyPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));

        eraseView = findViewById(R.id.imgErase);
        eraseView.setImageBitmap(editBitmap);
        eraseView.setOnTouchListener(this::onImageTouch);
        cursorView = findViewById(R.id.imgCursor);
        cursorView.setImageBitmap(cursorBitmap);

        SeekBar sizeBar = findViewById(R.id.seekSize);
        // The bars hold offsets from the values: size progress is brushSize - 1, and offset
        // progress is radius - 20 (30 for 50).
        sizeBar.setProgress(brushSize - 1);
        sizeBar.setOnSeekBarChangeListener(new EraserBrushSizeListener(this));
        SeekBar offsetBar = findViewById(R.id.seekOffset);
        offsetBar.setProgress((int) radius - 20);
        offsetBar.setOnSeekBarChangeListener(new EraserRadiusListener(this));
        opacitySeekBar = findViewById(R.id.seekOpacity);
        opacitySeekBar.setProgress(opacity);
        opacitySeekBar.setOnSeekBarChangeListener(new EraserOpacityListener(this));
        secondOpacitySeekBar = findViewById(R.id.seekFlow);
        secondOpacitySeekBar.setProgress(opacity);
        secondOpacitySeekBar.setOnSeekBarChangeListener(new EraserFlowListener(this));
        SeekBar toleranceBar = findViewById(R.id.seekTolerance);
        toleranceBar.setProgress(tolerance);
        toleranceBar.setOnSeekBarChangeListener(new EraserSeekListener(this));

        findViewById(R.id.btnManual).setOnClickListener(new EraserRunClickListener(this));
        findViewById(R.id.btnColor).setOnClickListener(v -> selectMode(3));
        findViewById(R.id.btnArea).setOnClickListener(v -> selectMode(4));
        findViewById(R.id.btnReset).setOnClickListener(new EraserClearClickListener(this));
        findViewById(R.id.btnSave).setOnClickListener(new EraserActionClickListener(this));
        undoButton = findViewById(R.id.btnUndo);
        undoButton.setOnClickListener(v -> undo());
        redoButton = findViewById(R.id.btnRedo);
        redoButton.setOnClickListener(v -> redo());
        // Both lists are empty here, so undo and redo start disabled.
        updateHistoryButtons();

        updateOpacity();
        // The cursor starts at the image centre, with the erase point radius above it.
        fingerX = editBitmap.getWidth() / 2f;
        fingerY = editBitmap.getHeight() / 2f;
        updateRadius();
        updateCursor((int) radius, 1);
    }

    /** Mode 1 draws the stroke; modes 3 and 4 fill from the tapped pixel. */
    public boolean onImageTouch(View view, MotionEvent event) {
        int action = event.getActionMasked();
        if (mode == 1) {
            // Touch coordinates are used directly as bitmap pixels, so both views must show their
            // bitmaps unscaled from the top-left.
            fingerX = event.getX();
            fingerY = event.getY();
            updateRadius();
            if (action == MotionEvent.ACTION_DOWN) {
                // The snapshot must be taken before anything is drawn, so it holds the image from
                // before the stroke.
                pushUndo();
                floodApplied = false;
                // strokeBase is the immutable copy just pushed. It stays the pre-stroke image
                // while editBitmap changes.
                strokeBase = undoList.get(undoList.size() - 1);
                strokePath = new Path();
                // The lineTo below adds a zero-length segment on the press. With round caps, a tap
                // alone still erases a dot.
                strokePath.moveTo(pointX, pointY);
            }
            // A move with no stroke begun, where no press was seen in mode 1, only moves the
            // cursor.
            if (strokePath != null) {
                strokePath.lineTo(pointX, pointY);
                // The whole stroke is drawn once over the image from before it, so the parts
                // where it crosses itself are not erased twice.
                editCanvas.drawBitmap(strokeBase, 0, 0, copyPaint);
                // Set on every redraw because the whole path is redrawn, so a size change
                // mid-stroke applies to the entire stroke.
                erasePaint.setStrokeWidth(brushSize);
                editCanvas.drawPath(strokePath, erasePaint);
                refreshView();
                if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                    strokePath = null;
                    strokeBase = null;
                    redoList.clear();
                    updateHistoryButtons();
                }
            }
            updateCursor((int) radius, 1);
            return true;
        }
        int x = (int) event.getX();
        int y = (int) event.getY();
        // Only a press inside the image has a colour to match.
        if (action != MotionEvent.ACTION_DOWN || x < 0 || y < 0 || x >= editBitmap.getWidth() || y >= editBitmap.getHeight()) {
            return true;
        }
        touchX = x;
        touchY = y;
        // A new tap starts a new fill rather than redoing the last one.
        floodApplied = false;
        if (mode == 3) {
            // Replacement 0 is fully transparent.
            startFloodFill(editBitmap, editBitmap.getPixel(x, y), 0);
        } else if (mode == 4) {
            thresholdChanged = false;
            startThresholdFill();
        }
        return true;
    }

    public void selectMode(int newMode) {
        mode = newMode;
        floodApplied = false;
        // The cursor is only shown in manual mode.
        cursorView.setVisibility(newMode == 1 ? View.VISIBLE : View.INVISIBLE);
    }

    /** Manual mode. */
    public void runEraser() {
        selectMode(1);
    }

    /** Saves the image and goes on to the feather screen. */
    public void onActionClick() {
        new SaveImageTask().execute();
    }

    /** Back to the loaded image, with an empty history. */
    public void clearEraser() {
        restore(originalBitmap);
        undoList.clear();
        redoList.clear();
        floodApplied = false;
        updateHistoryButtons();
        refreshView();
    }

    public void updateOpacity() {
        // For example, opacity 50 gives 50 * 255 / 100 = 127 with integer division.
        erasePaint.setAlpha(opacity * 255 / 100);
    }

    /** Moves the erase point to radius above the finger. */
    public void updateRadius() {
        pointX = fingerX;
        // Screen y grows downward, so a finger at y 300 with radius 50 erases at y 250.
        pointY = fingerY - radius;
    }

    /** Draws the cursor: a line of lineWidth from the finger up offset pixels to a ring of the brush size. */
    public void updateCursor(int offset, int lineWidth) {
        cursorBitmap.eraseColor(Color.TRANSPARENT);
        Canvas canvas = new Canvas(cursorBitmap);
        cursorPaint.setStrokeWidth(lineWidth);
        canvas.drawLine(fingerX, fingerY, fingerX, fingerY - offset, cursorPaint);
        // Half the brush size, because the stroke width is centred on the path. The ring outlines
        // what a stroke erases.
        canvas.drawCircle(fingerX, fingerY - offset, brushSize / 2f, cursorPaint);
        cursorView.invalidate();
    }

    /** Mode 3: sets every pixel within tolerance of target to replacement. */
    public void startFloodFill(Bitmap bitmap, int target, int replacement) {
        if (floodApplied) {
            // Called again after a fill means a new tolerance: the fill is redone from the image
            // before it, where the tapped pixel still has its colour.
            undoFill();
            // Read from the restored image, where the tapped pixel still has its colour from
            // before the fill.
            target = bitmap.getPixel(touchX, touchY);
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // For example, a 1080 x 750 image needs 810,000 ints, about 3.2 MB.
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        boolean changed = false;
        for (int i = 0; i < pixels.length; i++) {
            // Pixels already equal to replacement are skipped, so changed is only set by a real
            // change.
            if (pixels[i] != replacement && isNear(pixels[i], target, tolerance)) {
                pixels[i] = replacement;
                changed = true;
            }
        }
        // A fill that changes nothing leaves no undo step and is not redone when the tolerance
        // changes.
        floodApplied = changed;
        if (!changed) {
            return;
        }
        // Pushed before setPixels so the saved copy is the image from before the fill.
        pushUndo();
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        redoList.clear();
        updateHistoryButtons();
        refreshView();
    }

    /** Drops the last fill: back to the image before it, without a redo step. */
    public void undoFill() {
        // The last undo entry is the fill's own step: floodApplied is only true right after a fill
        // pushed one, and strokes, taps, undo, redo and reset all clear it.
        restore(undoList.remove(undoList.size() - 1));
        updateHistoryButtons();
    }

    public void undo() {
        if (undoList.isEmpty()) {
            return;
        }
        // The current image is copied before restore overwrites it.
        redoList.add(editBitmap.copy(Bitmap.Config.ARGB_8888, false));
        restore(undoList.remove(undoList.size() - 1));
        // After an undo, a tolerance change must not undo another step.
        floodApplied = false;
        updateHistoryButtons();
        refreshView();
    }

    public void redo() {
        if (redoList.isEmpty()) {
            return;
        }
        undoList.add(editBitmap.copy(Bitmap.Config.ARGB_8888, false));
        restore(redoList.remove(redoList.size() - 1));
        floodApplied = false;
        updateHistoryButtons();
        refreshView();
    }

    /** Keeps a copy of the image before a change. */
    public void pushUndo() {
        // Each copy is immutable while the live bitmap keeps changing. At 1080 x 750 one copy is
        // about 3.2 MB, so 10 steps come to about 32 MB.
        undoList.add(editBitmap.copy(Bitmap.Config.ARGB_8888, false));
        // Each step is a full copy of the image, so only the last 10 are kept.
        if (undoList.size() > 10) {
            undoList.remove(0);
        }
    }

    /**
     * Copies the state's pixels into editBitmap rather than swapping the object, so the view and
     * editCanvas keep drawing the same bitmap.
     */
    public void restore(Bitmap state) {
        editCanvas.drawBitmap(state, 0, 0, copyPaint);
    }

    public void updateHistoryButtons() {
        undoButton.setEnabled(!undoList.isEmpty());
        redoButton.setEnabled(!redoList.isEmpty());
    }

    public void refreshView() {
        eraseView.invalidate();
    }

    /** Each of alpha, red, green and blue differs by at most tolerance. */
    public static boolean isNear(int color, int target, int tolerance) {
        // For example, with tolerance 30, a target of (255, 200, 100, 50) and a pixel of (255,
        // 220, 90, 75) differ by 0, 20, 10 and 25, so the pixel is near.
        return Math.abs(Color.alpha(color) - Color.alpha(target)) <= tolerance
                && Math.abs(Color.red(color) - Color.red(target)) <= tolerance
                && Math.abs(Color.green(color) - Color.green(target)) <= tolerance
                && Math.abs(Color.blue(color) - Color.blue(target)) <= tolerance;
    }

    /** Mode 4: sets the area connected to point whose colours are within tolerance of target to replacement. */
    public void floodFill(Bitmap bitmap, Point point, int target, int replacement) {
        floodApplied = false;
        // Leaves no undo step and keeps floodApplied false.
        if (target == replacement) {
            return;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        // seen queues each pixel at most once, so a queue of pixels.length entries cannot
        // overflow.
        boolean[] seen = new boolean[pixels.length];
        int[] queue = new int[pixels.length];
        int head = 0;
        int tail = 0;
        // point must lie inside the bitmap. onImageTouch checks the bounds before a tap is stored.
        queue[tail++] = point.y * width + point.x;
        seen[queue[0]] = true;
        while (head < tail) {
            int i = queue[head++];
            // Only queued pixels are replaced, and they are all marked seen, so an unseen
            // neighbour still holds its own colour when it is tested.
            pixels[i] = replacement;
            int x = i % width;
            // Left and right become -1 at the row edges so they do not wrap into the next row.
            // With width 100, index 199 has no right neighbour, since 200 starts the next row. Up
            // and down are caught by the range test below.
            int[] next = {x > 0 ? i - 1 : -1, x < width - 1 ? i + 1 : -1, i - width, i + width};
            for (int n : next) {
                if (n >= 0 && n < pixels.length && !seen[n] && isNear(pixels[n], target, tolerance)) {
                    seen[n] = true;
                    queue[tail++] = n;
                }
            }
        }
        // Pushed before setPixels so the snapshot is the image from before the fill.
        pushUndo();
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        floodApplied = true;
    }

    /** Shows the progress and runs the area fill once it is on screen. */
    public void startThresholdFill() {
        progressDialog = ProgressDialog.show(this, "", "Please wait...", true, false);
        // The fill runs on the main thread. Posting it lets the dialog draw before the fill blocks
        // the thread.
        new Handler(Looper.getMainLooper()).post(new FloodFillTask(this));
    }

    /** A new fill ends the redo history. */
    public void finishFloodFill() {
        redoList.clear();
    }

    /**
     * Writes editBitmap as a PNG, then shows the ad if one is ready; closing it opens the
     * feather screen with the file.
     */
    public class SaveImageTask extends AsyncTask<Void, Void, File> {
        public final Activity_ImageEraser activity = Activity_ImageEraser.this;
        public File savedFile;

        @Override
        protected void onPreExecute() {
            progressDialog = ProgressDialog.show(activity, "", "Saving...", true, false);
        }

        @Override
        protected File doInBackground(Void... params) {
            // The name is fixed, so each save overwrites the previous file.
            savedFile = new File(getCacheDir(), "erased.png");
            try (FileOutputStream out = new FileOutputStream(savedFile)) {
                // PNG keeps alpha, so erased areas stay clear. PNG is lossless and ignores the
                // quality value.
                editBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            } catch (IOException e) {
                Log.e("eraser", "save failed", e);
            }
            return savedFile;
        }

        @Override
        protected void onPostExecute(File file) {
            // Set here so that closing the ad opens the feather screen with this file.
            interstitialAd.setAdListener(new EraseToFeatherCallback(this));
            // With an ad ready the dialog stays up until the ad shows; otherwise the feather
            // screen opens at once.
            if (interstitialAd.isLoaded()) {
                new Handler(Looper.getMainLooper()).postDelayed(new EraseDismissRunnable(this), 3000);
            } else {
                progressDialog.dismiss();
                Intent intent = new Intent(getApplicationContext(), Activity_ImageFeather.class);
                intent.setData(Uri.fromFile(savedFile));
                startActivity(intent);
            }
        }
    }
}
