/*
 * Runs the main photo editing screen. It takes the bitmap left in
 * Activity_ImageFeather.resultBitmap, shows it in a FilterView over a background image, and lets
 * the user add stickers, filters, color adjustments, a vignette and decorated brush strokes before
 * exporting the layout as a PNG. initViews binds the views and gives each button, list and seek
 * bar a listener built around this activity, while toggleMagicPanel and onBackPressed switch the
 * tool panels. Each color effect starts again from originalBitmap; brightness, contrast and tint
 * write into one shared colorMatrix. Child screens exchange data through static AppState fields
 * and report back to onActivityResult by request code. SaveImageTask copies layCapture's drawing
 * cache to a file, then shows an ad dialog or opens the share screen.
 */
package renrenia.photo.editor.frame.maker.BulletBikePhotoEditor.Activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import renrenia.photo.editor.frame.maker.BulletBikePhotoEditor.CreateSticker.Custom_StickerView;
import renrenia.photo.editor.frame.maker.BulletBikePhotoEditor.R;
import renrenia.photo.editor.frame.maker.BulletBikePhotoEditor.Utils.HorizontalListView;
import renrenia.photo.editor.frame.maker.BulletBikePhotoEditor.Utils.Vignette;

import com.jaredrummler.android.colorpicker.ColorPickerDialogListener;

import it.sephiroth.android.library.imagezoom.ImageViewTouchBase;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Random;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import lal.adhish.gifprogressbar.GifView;

import unnamed.AdClosedListener;
import unnamed.AdLoadRequest;
import unnamed.BackClickListener;
import unnamed.BackgroundAdapter;
import unnamed.BrightSeekListener;
import unnamed.BrightnessTabListener;
import unnamed.BrushSizeListener;
import unnamed.BlurSeekListener;
import unnamed.CameraClickListener;
import unnamed.ClearImageListener;
import unnamed.ColorAdapter;
import unnamed.ColorClickListener;
import unnamed.ContrastSeekListener;
import unnamed.ContrastTabListener;
import unnamed.InterstitialAd;
import unnamed.EditorActionClickListener;
import unnamed.EditorExportClickListener;
import unnamed.EditorResetClickListener;
import unnamed.EditorStickerListener;
import unnamed.EditorTextStickerClickListener;
import unnamed.EditorToggleClickListener;
import unnamed.EraserSizeListener;
import unnamed.EraserTabListener;
import unnamed.FilterAdapter;
import unnamed.FilterApplyClickListener;
import unnamed.SaturationSeekListener;
import unnamed.TemperatureSeekListener;
import unnamed.FilterView;
import unnamed.FirstTabListener;
import unnamed.GalleryClickListener;
import unnamed.ImageCatalog;
import unnamed.ImageEditorDismisser;
import unnamed.ImageItem;
import unnamed.MagicAdapter;
import unnamed.MagicBrushView;
import unnamed.NoneClickListener;
import unnamed.PaintColorClickListener;
import unnamed.PanelSwitchClickListener;
import unnamed.PathConstants;
import unnamed.SaturationTabListener;
import unnamed.ScanCompletedListener;
import unnamed.SecondTabListener;
import unnamed.SizeAdapter;
import unnamed.StickerBase;
import unnamed.StickerMenuAdapter;
import unnamed.StickerOverlay;
import unnamed.ThirdTabListener;
import unnamed.TemperatureClickListener;
import unnamed.TogglePanelClickListener;
import unnamed.ToggleFooterClickListener;
import unnamed.ToggleFrameClickListener;
import unnamed.ToggleOverlayClickListener;
import unnamed.ToolItemClickListener;
import unnamed.VignetteStrengthSeekListener;
import unnamed.VignetteSizeSeekListener;
import unnamed.AppState;

/**
 * Implements the adapter select-listener interfaces so the adapters built in initViews, each
 * handed this activity, can report taps to onMagicSelected, onFilterSelected, onBackgroundSelected
 * and onStickerSelected; ColorPickerDialogListener supplies onColorSelected for solid background
 * colors.
 */
public class Activity_ImageEditor extends AppCompatActivity implements MagicAdapter.MagicSelectListener, FilterAdapter.FilterSelectListener, ColorPickerDialogListener, BackgroundAdapter.BackgroundSelectListener, StickerMenuAdapter.StickerSelectListener {
    public SeekBar blurSeek;
    public FrameLayout magicContainer;
    public Custom_StickerView stickerView;
    /**
     * Shared input and output file for photos: gallery picks are copied into it, the camera is
     * asked to write into it, and openImageCrop passes its path on to the crop screen.
     */
    public File tempFile;
    public RecyclerView recyclerBg;
    public RecyclerView recyclerSticker;
    public RecyclerView recyclerFilter;
    public RecyclerView recyclerMagic;
    public BackgroundAdapter backgroundAdapter;
    public StickerMenuAdapter stickerAdapter;
    public FilterAdapter filterAdapter;
    public MagicAdapter magicAdapter;
    public RelativeLayout layCapture;
    public FrameLayout mainContainer;
    public ImageView bgImage;
    public RelativeLayout bottomLay;
    public LinearLayout stickerPanel;
    public LinearLayout panelLay2;
    public LinearLayout panelLay3;
    public LinearLayout closePanel;
    public LinearLayout hdrPanel;
    public LinearLayout brushDrawPanel;
    public RelativeLayout relImage;
    public LinearLayout vignettePanel;
    public int magicType;
    public SeekBar brightSeek;
    public SeekBar contrastSeek;
    public SeekBar saturationSeek;
    public SeekBar temperatureSeek;
    public TextView styleTab;
    public TextView colorTab;
    public TextView sizeTab;
    public TextView eraserTab;
    public TextView seekText;
    public HorizontalListView styleList;
    public HorizontalListView colorList;
    public HorizontalListView sizeList;
    public HorizontalListView eraserList;
    public TextView clearTab;
    public SizeAdapter sizeAdapter;
    public SizeAdapter eraserAdapter;
    public MagicBrushView magicBrushView;
    public Vignette vignetteView;
    public SeekBar vignetteStrengthSeek;
    public SeekBar vignetteSizeSeek;
    public ArrayList<Integer> colorIds;
    public ArrayList<Integer> thumbIds;
    public ArrayList<Integer> shadowIds;
    public SizeAdapter styleAdapter;
    public ColorAdapter colorAdapter;
    public ImageView brushImage;
    public ImageView magicImage;
    public FilterView filterView;
    public ScrollView scrollLay1;
    /**
     * Static, so it outlives this activity instance; it holds the latest snapshot of mainContainer
     * taken by toggleMagicPanel or the brush-panel branch of onBackPressed.
     */
    public static Bitmap currentImage;
    public Activity activity = this;

    /**
     * Static decoration bitmaps filled and scaled by loadDecorations; they stay null until a
     * decoration style from 1 to 8 is first picked.
     */
    public static Bitmap decor1, decor2, decor3, decor4;
    public Bitmap bgBitmap = null;
    /**
     * Stays the unedited source for every effect, so filters and color adjustments never stack;
     * filteredBitmap holds only the latest filter result.
     */
    public Bitmap originalBitmap;
    public Bitmap filteredBitmap;
    /**
     * A 4x5 row-major color matrix that starts as the identity. Indexes 0, 6 and 12 are the red,
     * green and blue gains and 4, 9 and 14 their offsets; applyContrast, applyBrightness and
     * applyColorTint each overwrite only their own entries.
     */
    public float[] colorMatrix = {
            1.0f, 0.0f, 0.0f, 0.0f, 0.0f,
            0.0f, 1.0f, 0.0f, 0.0f, 0.0f,
            0.0f, 0.0f, 1.0f, 0.0f, 0.0f,
            0.0f, 0.0f, 0.0f, 1.0f, 0.0f
    };
    public StickerOverlay stickerOverlay;

    /**
     * Shows or hides the decoration-style list. Showing it hides the filter list, sticker list and
     * the other tool panels, so only this list is open in the bottom area; hiding it sets the
     * brush view's touch flag to "false".
     */
    public final void toggleMagicPanel() {
        if (recyclerMagic.getVisibility() == View.VISIBLE) {
            bottomLay.setVisibility(View.GONE);
            recyclerMagic.setVisibility(View.GONE);
            if (magicBrushView != null)
                magicBrushView.setIs_touch("false");
        } else {
            bottomLay.setVisibility(View.VISIBLE);
            recyclerMagic.setVisibility(View.VISIBLE);
            recyclerFilter.setVisibility(View.GONE);
            recyclerSticker.setVisibility(View.GONE);
            panelLay3.setVisibility(View.GONE);
            hdrPanel.setVisibility(View.GONE);
            brushDrawPanel.setVisibility(View.GONE);
            vignettePanel.setVisibility(View.GONE);
        }
        // Runs on both show and hide: snapshots the composed mainContainer into the static
        // currentImage, shows it in brushImage, then takes stickerOverlay out of the container.
        if (mainContainer != null) {
            currentImage = captureView(mainContainer);
            brushImage.setImageBitmap(currentImage);
            mainContainer.removeView(stickerOverlay);
        }
        // The vignette view is hidden on every toggle, whichever way the list went.
        vignetteView.setVisibility(View.GONE);
    }

    /**
     * Gets one seed from each decoration-style pick except style 3; onMagicSelected only appends
     * to it.
     */
    public ArrayList<Integer> magicSeeds = new ArrayList<>();
    /**
     * Never reset in this class: each postRotate adds to the angle already held, so the rotation
     * given to new decorations depends on every earlier pick.
     */
    public Matrix rotationMatrix = new Matrix();
    public Random random = new Random();

    /**
     * magicIndex is an index into magicAngles picked by loadDecorations, and is also passed to
     * postRotate as a number of degrees (0 to 12).
     */
    public int magicIndex=0,magicSeed;

    /**
     * randomInRange(0, 12) in loadDecorations reaches only the first 13 entries, 0 to 360 and the
     * repeated 150; the last two are never picked.
     */
    public Integer[] magicAngles = {0, 30, 60, 90, 150, 180, 210, 240, 270, 300, 330, 360, 150, 180, 200};
    public Bitmap magicBitmap, decor2Rotated;
    public InterstitialAd mInterstitialAd;
    /**
     * Kept in a field so code outside showAdDialog can reach and dismiss the dialog it builds.
     */
    public android.app.AlertDialog dialog;

    /**
     * Turns the current brush strokes into a standalone bitmap. The drawing cache is copied before
     * caching is switched off because switching it off recycles the cache bitmap; the copy is what
     * onMagicSelected keeps in magicImage.
     */
    public final Bitmap captureMagicBrush() {
        magicContainer.setDrawingCacheEnabled(true);
        Bitmap bitmap = Bitmap.createBitmap(magicContainer.getDrawingCache());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            bitmap.setConfig(Bitmap.Config.ARGB_8888);
        }
        magicContainer.setDrawingCacheEnabled(false);
        return bitmap;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window feature and fullscreen flag are set before setContentView, since window
        // features cannot be requested after the content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.edit_image_activity);
        // The interstitial starts loading here so it may be ready by the time SaveImageTask checks
        // isLoaded after a save.
        initAd();
        initViews();
    }
    /**
     * Creates the interstitial, gives it the unit id from string resources and starts a load with
     * a default request; success is read later through isLoaded.
     */
    public final void initAd(){
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
        mInterstitialAd.load(new AdLoadRequest.AdRequestBuilder().build());
    }

    /**
     * Binds all views and sets the initial state. Requires Activity_ImageFeather.resultBitmap to
     * be set already, because it becomes originalBitmap, and the palette must be filled before any
     * tint is applied.
     */
    public final void initViews() {
        initColorPalette();

        // "mounted" is the value of Environment.MEDIA_MOUNTED; when external storage is not
        // writable the temp file goes to private app storage instead.
        if ("mounted".equals(Environment.getExternalStorageState())) {
            tempFile = new File(Environment.getExternalStorageDirectory(), "temp_photo.jpg");
        } else {
            tempFile = new File(getFilesDir(), "temp_photo.jpg");
        }

        vignetteView = findViewById(R.id.iv_ImageView_Vignette);
        vignetteView.setDisplayType(ImageViewTouchBase.DisplayType.FIT_IF_BIGGER);
        // Full alpha keeps the vignette visible while editing; SaveImageTask drops it to 0 during
        // capture and restores 255 afterwards.
        vignetteView.setPaintAlpha(255);

        vignetteStrengthSeek = findViewById(R.id.seekBar_Vignette1);
        vignetteSizeSeek = findViewById(R.id.seekBar_Vignette2);
        magicContainer = findViewById(R.id.fl_Magic_Brush_Container);
        brushImage = findViewById(R.id.brush_image);
        magicImage = findViewById(R.id.magic_image);

        seekText = findViewById(R.id.textSeek);

        scrollLay1 = findViewById(R.id.lay1);
        panelLay2 = findViewById(R.id.lay2);
        stickerPanel = findViewById(R.id.laysticker);

        panelLay3 = findViewById(R.id.lay3);
        closePanel = findViewById(R.id.layClose);
        hdrPanel = findViewById(R.id.layHDR);

        vignettePanel = findViewById(R.id.ll_Vignette_Panel);

        brushDrawPanel = findViewById(R.id.layBrushDraw);
        bottomLay = findViewById(R.id.bottomLay);
        relImage = findViewById(R.id.relImage);
        layCapture = findViewById(R.id.layCapture);
        bgImage = findViewById(R.id.imgBg);

        recyclerBg = findViewById(R.id.recyclerViewBG);
        recyclerSticker = findViewById(R.id.recyclerviewSticker);

        recyclerFilter = findViewById(R.id.recyclerViewFilter);
        recyclerMagic = findViewById(R.id.recyclerViewMagic);

        blurSeek = findViewById(R.id.seekBlur);

        mainContainer = findViewById(R.id.fl_Main_Image_Containrs2);

        brightSeek = findViewById(R.id.seek_Bright);
        contrastSeek = findViewById(R.id.seek_Contrast);
        saturationSeek = findViewById(R.id.seek_Saturation);
        temperatureSeek = findViewById(R.id.seek_Temprature);

        styleTab = findViewById(R.id.tv_B_Style);
        colorTab = findViewById(R.id.tv_B_Color);
        sizeTab = findViewById(R.id.tv_B_Size);
        eraserTab = findViewById(R.id.tv_B_Eraser);
        clearTab = findViewById(R.id.tv_B_Clear);

        styleList = findViewById(R.id.ll_B_Style_Panel);
        colorList = findViewById(R.id.ll_B_Coler_Panel);
        sizeList = findViewById(R.id.ll_B_Size_Panel);
        eraserList = findViewById(R.id.ll_B_Eraser_Panel);

        // The brush tool opens on the style tab: its list is the only one shown and its tab is the
        // only one in the accent color.
        styleList.setVisibility(View.VISIBLE);
        colorList.setVisibility(View.GONE);
        sizeList.setVisibility(View.GONE);
        eraserList.setVisibility(View.GONE);

        styleTab.setTextColor(getResources().getColor(R.color.colorAccent));
        colorTab.setTextColor(Color.WHITE);
        sizeTab.setTextColor(Color.WHITE);
        eraserTab.setTextColor(Color.WHITE);


        // Each setup call builds its own id list before creating its adapter; the size and eraser
        // panels each get a fresh thumbIds list, so their adapters do not share one.
        setupStylePanel();
        setupColorPanel();
        setupSizePanel();
        setupEraserPanel();

        stickerOverlay = new StickerOverlay(this);

        // Takes the seventh bitmap of the "BG" set as the starting background, so that set must
        // hold at least 7 images.
        bgBitmap = ImageCatalog.loadBitmaps(this, "BG", "background").get(6);
        Drawable drawable = new BitmapDrawable(getResources(), bgBitmap);
        bgImage.setBackground(drawable);

        // Any view in relImage is cleared before the FilterView is added, so it is the only child
        // there.
        relImage.removeAllViews();
        filterView = new FilterView(this, null);
        relImage.addView(filterView);
        filteredBitmap = Activity_ImageFeather.resultBitmap;
        // All three references start as the same bitmap; later effects assign new bitmaps only to
        // filteredBitmap or to the view, leaving originalBitmap untouched.
        currentImage = originalBitmap = filteredBitmap;
        filterView.loadImage(getApplicationContext(), new BitmapDrawable(getResources(), filteredBitmap));

        seekText.setText("Saturation");


        // Background and sticker menus scroll vertically; the filter and decoration-style lists
        // below scroll horizontally.
        recyclerBg.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));
        backgroundAdapter = new BackgroundAdapter(this, ImageCatalog.getBackgrounds());
        recyclerBg.setAdapter(backgroundAdapter);
        recyclerSticker.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));
        stickerAdapter = new StickerMenuAdapter(this, ImageCatalog.getStickers());
        recyclerSticker.setAdapter(stickerAdapter);

        recyclerFilter.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        filterAdapter = new FilterAdapter(activity, ImageCatalog.getFilters(activity));
        recyclerFilter.setAdapter(filterAdapter);

        recyclerMagic.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        magicAdapter = new MagicAdapter(this, ImageCatalog.getMagicItems());
        recyclerMagic.setAdapter(magicAdapter);

        stickerView = findViewById(R.id.stickerView);
        stickerView.setBackgroundColor(Color.WHITE);
        stickerView.setLocked(false);
        // Stickers can be moved while editing; SaveImageTask locks them only while the layout is
        // captured.
        stickerView.setConstrained(true);
        stickerView.setOnStickerOperationListener(new EditorStickerListener(this));

        // Every listener is built with this activity and so acts through its public fields and
        // methods; the tab listeners switch the brush panel's four lists.
        styleTab.setOnClickListener(new FirstTabListener(this));
        colorTab.setOnClickListener(new SecondTabListener(this));
        clearTab.setOnClickListener(new ClearImageListener(this));
        sizeTab.setOnClickListener(new ThirdTabListener(this));
        eraserTab.setOnClickListener(new EraserTabListener(this));

        findViewById(R.id.laySaturation).setOnClickListener(new SaturationTabListener(this));
        findViewById(R.id.layContrast).setOnClickListener(new ContrastTabListener(this));
        findViewById(R.id.layBrightness).setOnClickListener(new BrightnessTabListener(this));
        findViewById(R.id.layTemprature).setOnClickListener(new TemperatureClickListener(this));
        findViewById(R.id.layClose).setOnClickListener(new PanelSwitchClickListener(this));
        findViewById(R.id.layVignette).setOnClickListener(new ToggleOverlayClickListener(this));
        findViewById(R.id.layBrush).setOnClickListener(new ToggleFrameClickListener(this));

        findViewById(R.id.layArt).setOnClickListener(new EditorActionClickListener(this));
        findViewById(R.id.layFilter).setOnClickListener(new TogglePanelClickListener(this));
        findViewById(R.id.layHdrview).setOnClickListener(new ToggleFooterClickListener(this));
        findViewById(R.id.layBack).setOnClickListener(new BackClickListener(this));

        findViewById(R.id.layBg).setOnClickListener(new EditorResetClickListener(this));
        findViewById(R.id.layFlip).setOnClickListener(new FilterApplyClickListener(this));
        findViewById(R.id.laySticker).setOnClickListener(new EditorToggleClickListener(this));
        findViewById(R.id.layText).setOnClickListener(new EditorTextStickerClickListener(this));
        // Both save buttons get their own EditorExportClickListener instance.
        findViewById(R.id.laySave).setOnClickListener(new EditorExportClickListener(this));
        findViewById(R.id.laySaveImg).setOnClickListener(new EditorExportClickListener(this));
        findViewById(R.id.layNone).setOnClickListener(new NoneClickListener(this));
        findViewById(R.id.layColor).setOnClickListener(new ColorClickListener(this));

        findViewById(R.id.layGallery).setOnClickListener(new GalleryClickListener(this));
        findViewById(R.id.layCamera).setOnClickListener(new CameraClickListener(this));

        // The blur bar starts enabled; onColorSelected disables it for plain colors and a picked
        // background image re-enables it.
        blurSeek.setOnSeekBarChangeListener(new BlurSeekListener(this));
        vignetteStrengthSeek.setOnSeekBarChangeListener(new VignetteStrengthSeekListener(this));
        vignetteSizeSeek.setOnSeekBarChangeListener(new VignetteSizeSeekListener(this));

        brightSeek.setOnSeekBarChangeListener(new BrightSeekListener(this));      // Brightness
        contrastSeek.setOnSeekBarChangeListener(new ContrastSeekListener(this));  // Contrast
        saturationSeek.setOnSeekBarChangeListener(new SaturationSeekListener(this)); // Saturation
        temperatureSeek.setOnSeekBarChangeListener(new TemperatureSeekListener(this)); // Temperature
    }

    /**
     * Fills shadowIds first, since the SizeAdapter reads that list when constructed.
     */
    public final void setupStylePanel() {
        loadStyleItems();
        styleAdapter = new SizeAdapter(this, shadowIds);
        styleList.setAdapter(styleAdapter);

        styleList.setOnItemClickListener(new ToolItemClickListener(this));
    }

    public final void setupColorPanel() {
        loadColorItems();
        colorAdapter = new ColorAdapter(this, colorIds);
        colorList.setAdapter(colorAdapter);

        colorList.setOnItemClickListener(new PaintColorClickListener(this));
    }

    public final void setupSizePanel() {
        loadSizeItems();
        sizeAdapter = new SizeAdapter(this, thumbIds);
        sizeList.setAdapter(sizeAdapter);

        sizeList.setOnItemClickListener(new BrushSizeListener(this));
    }

    /**
     * loadEraserItems replaces thumbIds with a new list, so eraserAdapter gets its own copy and
     * sizeAdapter keeps the list built in setupSizePanel.
     */
    public final void setupEraserPanel() {
        loadEraserItems();
        eraserAdapter = new SizeAdapter(this, thumbIds);
        eraserList.setAdapter(eraserAdapter);

        eraserList.setOnItemClickListener(new EraserSizeListener(this));
    }

    /**
     * Appends 37 RGB entries to the shared static AppState.items without clearing it first. On a
     * list that was empty, applyColorTint's positions map to these in order: 0 is the bluest, 18
     * is 255,255,255 (no change) and 36 the most orange.
     */
    public void initColorPalette() {
        AppState.items.add(new ImageItem(161, 183, 255));
        AppState.items.add(new ImageItem(166, 187, 255));
        AppState.items.add(new ImageItem(171, 191, 255));
        AppState.items.add(new ImageItem(176, 195, 255));
        AppState.items.add(new ImageItem(181, 199, 255));
        AppState.items.add(new ImageItem(186, 203, 255));
        AppState.items.add(new ImageItem(191, 207, 255));
        AppState.items.add(new ImageItem(196, 210, 255));
        AppState.items.add(new ImageItem(201, 214, 255));
        AppState.items.add(new ImageItem(206, 217, 255));
        AppState.items.add(new ImageItem(211, 221, 255));
        AppState.items.add(new ImageItem(216, 224, 255));
        AppState.items.add(new ImageItem(221, 228, 255));
        AppState.items.add(new ImageItem(227, 232, 255));
        AppState.items.add(new ImageItem(236, 238, 255));
        AppState.items.add(new ImageItem(241, 241, 255));
        AppState.items.add(new ImageItem(247, 245, 255));
        AppState.items.add(new ImageItem(254, 250, 255));
        AppState.items.add(new ImageItem(255, 255, 255));
        AppState.items.add(new ImageItem(255, 248, 248));
        AppState.items.add(new ImageItem(255, 244, 242));
        AppState.items.add(new ImageItem(255, 243, 234));
        AppState.items.add(new ImageItem(255, 240, 228));
        AppState.items.add(new ImageItem(255, 235, 220));
        AppState.items.add(new ImageItem(255, 232, 213));
        AppState.items.add(new ImageItem(255, 231, 204));
        AppState.items.add(new ImageItem(255, 223, 194));
        AppState.items.add(new ImageItem(255, 219, 186));
        AppState.items.add(new ImageItem(255, 215, 177));
        AppState.items.add(new ImageItem(255, 209, 163));
        AppState.items.add(new ImageItem(255, 204, 153));
        AppState.items.add(new ImageItem(255, 199, 143));
        AppState.items.add(new ImageItem(255, 193, 132));
        AppState.items.add(new ImageItem(255, 187, 120));
        AppState.items.add(new ImageItem(255, 177, 101));
        AppState.items.add(new ImageItem(255, 169, 87));
        AppState.items.add(new ImageItem(255, 161, 72));
    }

    /**
     * Six style thumbnails; their list order is the position order seen by the style list's item
     * clicks.
     */
    public final void loadStyleItems() {
        shadowIds = new ArrayList<>();

        shadowIds.add(R.drawable.bshadow1);
        shadowIds.add(R.drawable.bshadow2);
        shadowIds.add(R.drawable.bshadow3);
        shadowIds.add(R.drawable.bshadow4);
        shadowIds.add(R.drawable.bshadow5);
        shadowIds.add(R.drawable.bshadow6);
    }

    /**
     * Fifteen entries that all use the same drawable; the count sets how many cells the color list
     * shows.
     */
    public final void loadColorItems() {
        colorIds = new ArrayList<>();

        colorIds.add(R.drawable.white);
        colorIds.add(R.drawable.white);
        colorIds.add(R.drawable.white);
        colorIds.add(R.drawable.white);
        colorIds.add(R.drawable.white);
        colorIds.add(R.drawable.white);
        colorIds.add(R.drawable.white);
        colorIds.add(R.drawable.white);
        colorIds.add(R.drawable.white);
        colorIds.add(R.drawable.white);
        colorIds.add(R.drawable.white);
        colorIds.add(R.drawable.white);
        colorIds.add(R.drawable.white);
        colorIds.add(R.drawable.white);
        colorIds.add(R.drawable.white);
    }

    /**
     * Sizes are listed from bthumb6 down to bthumb1, so position 0 is bthumb6.
     */
    public final void loadSizeItems() {
        thumbIds = new ArrayList<>();

        thumbIds.add(R.drawable.bthumb6);
        thumbIds.add(R.drawable.bthumb5);
        thumbIds.add(R.drawable.bthumb4);
        thumbIds.add(R.drawable.bthumb3);
        thumbIds.add(R.drawable.bthumb2);
        thumbIds.add(R.drawable.bthumb1);
    }

    public final void loadEraserItems() {
        thumbIds = new ArrayList<>();

        thumbIds.add(R.drawable.bthumb6);
        thumbIds.add(R.drawable.bthumb5);
        thumbIds.add(R.drawable.bthumb4);
        thumbIds.add(R.drawable.bthumb3);
        thumbIds.add(R.drawable.bthumb2);
        thumbIds.add(R.drawable.bthumb1);
    }

    /**
     * Sticker and background taps go straight to selectSticker and selectBackground, which launch
     * the picker screens.
     */
    @Override
    public void onStickerSelected(int position) {
        selectSticker(position);
    }

    @Override
    public void onBackgroundSelected(int position) {
        selectBackground(position);
    }

    /**
     * Handles a tap in the decoration-style list. Position 0 clears the brush layer; positions 1
     * to 8 keep what was drawn as an image and start a new brush view with that style's
     * decorations. Any other position only resets the counters and seed.
     */
    @Override
    public void onMagicSelected(int position) {
        // Both static counters on MagicBrushView restart at 0 for every pick, including position
        // 0.
        MagicBrushView.touchCount =  0;
        MagicBrushView.drawCount =  0;
        // A new seed is drawn on every tap, even for position 0, which does not store it.
        magicSeed = new Random().nextInt();
        // keep the seed non-negative
        if(magicSeed<0) magicSeed = -magicSeed;
        switch (position) {
            // Clears the drawn image and drops the brush view; the new view is only added back to
            // the container by loadDecorations, so it stays detached when no style has been loaded
            // yet.
            case 0:
                if (magicBrushView != null)
                    magicBrushView.setIs_touch("false");
                MagicBrushView.drawCount =  0;
                magicImage.setImageBitmap(null);
                magicContainer.invalidate();
                magicContainer.removeView(magicBrushView);
                System.gc();
                magicBrushView = new MagicBrushView(this);
                // Before any style was picked there are no decorations to load.
                if (decor1 != null)
                    loadDecorations(magicType);
                break;

            // Order matters in cases 1 to 8: the strokes are captured while the old view is still
            // attached, then it is removed; the replacement view is created before loadDecorations
            // because that method adds magicBrushView to the container.
            case 1:
                MagicBrushView.drawCount =  0;
                magicSeeds.add(magicSeed);
                magicBitmap = captureMagicBrush();
                magicImage.setImageBitmap(magicBitmap);
                magicContainer.invalidate();
                magicContainer.removeView(magicBrushView);
                // Adds magicIndex degrees, the last index picked in loadDecorations, to the shared
                // rotation before new decorations are rotated.
                rotationMatrix.postRotate(magicIndex);
                magicBrushView = new MagicBrushView(this);
                loadDecorations(position);
                // Stored so that a later position-0 tap can reload this same style.
                magicType = position;
                break;

            case 2:

                MagicBrushView.drawCount =  0;
                magicSeeds.add(magicSeed);
                magicBitmap = captureMagicBrush();
                magicImage.setImageBitmap(magicBitmap);
                magicContainer.invalidate();
                magicContainer.removeView(magicBrushView);
                rotationMatrix.postRotate(magicIndex);
                magicBrushView = new MagicBrushView(this);
                loadDecorations(position);
                magicType = position;
                break;

            // Unlike the other styles this case neither records the seed nor adds to
            // rotationMatrix, so star decorations use the rotation left by earlier picks.
            case 3:
                MagicBrushView.drawCount =  0;
                magicBitmap = captureMagicBrush();
                magicImage.setImageBitmap(magicBitmap);
                magicContainer.invalidate();
                magicContainer.removeView(magicBrushView);
                magicBrushView = new MagicBrushView(this);
                loadDecorations(position);
                magicType = position;
                break;

            case 4:

                MagicBrushView.drawCount =  0;
                magicSeeds.add(magicSeed);
                magicBitmap = captureMagicBrush();
                magicImage.setImageBitmap(magicBitmap);
                magicContainer.invalidate();
                magicContainer.removeView(magicBrushView);
                rotationMatrix.postRotate(magicIndex);
                magicBrushView = new MagicBrushView(this);
                loadDecorations(position);
                magicType = position;
                break;

            case 5:

                MagicBrushView.drawCount =  0;
                magicSeeds.add(magicSeed);
                magicBitmap = captureMagicBrush();
                magicImage.setImageBitmap(magicBitmap);
                magicContainer.invalidate();
                magicContainer.removeView(magicBrushView);
                rotationMatrix.postRotate(magicIndex);
                magicBrushView = new MagicBrushView(this);
                loadDecorations(position);
                magicType = position;
                break;

            case 6:

                MagicBrushView.drawCount =  0;
                magicSeeds.add(magicSeed);
                magicBitmap = captureMagicBrush();
                magicImage.setImageBitmap(magicBitmap);
                magicContainer.invalidate();
                magicContainer.removeView(magicBrushView);
                rotationMatrix.postRotate(magicIndex);
                magicBrushView = new MagicBrushView(this);
                loadDecorations(position);
                magicType = position;
                break;

            case 7:

                MagicBrushView.drawCount =  0;
                magicSeeds.add(magicSeed);
                magicBitmap = captureMagicBrush();
                magicImage.setImageBitmap(magicBitmap);
                magicContainer.invalidate();
                magicContainer.removeView(magicBrushView);
                rotationMatrix.postRotate(magicIndex);
                magicBrushView = new MagicBrushView(this);
                loadDecorations(position);
                magicType = position;
                break;

            case 8:

                MagicBrushView.drawCount =  0;
                magicSeeds.add(magicSeed);
                magicBitmap = captureMagicBrush();
                magicImage.setImageBitmap(magicBitmap);
                magicContainer.invalidate();
                magicContainer.removeView(magicBrushView);
                rotationMatrix.postRotate(magicIndex);
                magicBrushView = new MagicBrushView(this);
                loadDecorations(position);
                magicType = position;
                break;
        }
    }

    /**
     * Builds a new GPUImage on each tap and applies the chosen filter to originalBitmap, so
     * picking filter B after filter A gives B alone. The filter list is rebuilt by
     * ImageCatalog.getFilters for each call, and position must index into it.
     */
    @Override
    public void onFilterSelected(int position) {
        GPUImage filterProcessor = new GPUImage(activity);
        filterProcessor.setImage(originalBitmap);
        filterProcessor.setFilter(ImageCatalog.getFilters(activity).get(position).getFilter());
        filteredBitmap = filterProcessor.getBitmapWithFilterApplied();
        // The filtered bitmap goes to the FilterView and is also kept in filteredBitmap;
        // originalBitmap stays as it was.
        filterView.setFilterProgress(filteredBitmap);
    }

    /**
     * Switches the background to a solid color. bgBitmap is cleared, and blur is reset to 0 and
     * disabled; picking a background image in onActivityResult (request 1 or 4) enables it again.
     */
    @Override
    public void onColorSelected(int dialogId, int color) {
        this.bgBitmap = null;
        this.bgImage.setBackgroundColor(color);
        this.blurSeek.setProgress(0);
        this.blurSeek.setEnabled(false);
    }

    @Override
    public void onDialogDismissed(int dialogId) {
    }

    /**
     * Uses ColorMatrix.setSaturation on a fresh matrix, so the shared colorMatrix is not touched:
     * 0 gives grayscale, 1 leaves colors unchanged and values above 1 strengthen them. A new
     * bitmap with originalBitmap's size and config is drawn through that filter each call.
     */
    public final Bitmap applySaturation(float saturation) {
        ColorMatrix colorMatrix_original = new ColorMatrix();
        colorMatrix_original.setSaturation(saturation);
        ColorMatrixColorFilter colorFilter = new ColorMatrixColorFilter(colorMatrix_original);
        Bitmap dstBitmap = Bitmap.createBitmap(originalBitmap.getWidth(), originalBitmap.getHeight(), originalBitmap.getConfig());
        Canvas canvas = new Canvas(dstBitmap);
        Paint paint = new Paint();
        paint.setColorFilter(colorFilter);
        canvas.drawBitmap(originalBitmap, 0, 0, paint);
        return dstBitmap;

    }

    /**
     * Writes the same red, green and blue gain into the shared colorMatrix, so brightness offsets from
     * applyBrightness stay in effect. Value 255 gives a gain of 1.0; value 128 gives about 0.50.
     * Every call reads originalBitmap, so effects do not build on one another.
     */
    public final Bitmap applyContrast(int value) {
        colorMatrix[0] = colorMatrix[6] = colorMatrix[12] = (value / 255f);
        ColorMatrixColorFilter colorFilter = new ColorMatrixColorFilter(colorMatrix);
        Bitmap dstBitmap = Bitmap.createBitmap(originalBitmap.getWidth(), originalBitmap.getHeight(), originalBitmap.getConfig());
        Canvas canvas = new Canvas(dstBitmap);
        Paint paint = new Paint();
        paint.setColorFilter(colorFilter);
        canvas.drawBitmap(originalBitmap, 0, 0, paint);
        return dstBitmap;

    }

    /**
     * Shifts the value down by 255 to get a signed offset for R, G and B. For example, a progress
     * of 300 gives +45 and 200 gives -55. The gains from applyContrast stay in the shared
     * matrix.
     */
    public final Bitmap applyBrightness(int value) {
        value -= 255;
        colorMatrix[4] = value;
        colorMatrix[9] = value;
        colorMatrix[14] = value;
        ColorMatrixColorFilter colorFilter = new ColorMatrixColorFilter(colorMatrix);
        Bitmap dstBitmap = Bitmap.createBitmap(originalBitmap.getWidth(), originalBitmap.getHeight(), originalBitmap.getConfig());
        Canvas canvas = new Canvas(dstBitmap);
        Paint paint = new Paint();
        paint.setColorFilter(colorFilter);
        canvas.drawBitmap(originalBitmap, 0, 0, paint);
        return dstBitmap;

    }

    /**
     * Tints by scaling each channel by the palette color at finalPosition divided by 255. For
     * entry 0 (161, 183, 255) the gains are about 0.63, 0.72 and 1.0, so red and green drop and
     * blue stays. The gains are also left in colorMatrix, so a later applyBrightness or
     * applyContrast call starts from them.
     */
    public final Bitmap applyColorTint(int finalPosition) {
        int red = AppState.items.get(finalPosition).getRed();
        int green = AppState.items.get(finalPosition).getGreen();
        int blue = AppState.items.get(finalPosition).getBlue();

        ColorMatrix colorMatrix_original = new ColorMatrix();
        colorMatrix[0] = red / 255f;
        colorMatrix[6] = green / 255f;
        colorMatrix[12] = blue / 255f;
        // pure channel scaling, without the brightness offsets kept in colorMatrix
        colorMatrix_original.set(new float[]{
                colorMatrix[0], 0.0f, 0.0f, 0.0f, 0.0f,
                0.0f, colorMatrix[6], 0.0f, 0.0f, 0.0f,
                0.0f, 0.0f, colorMatrix[12], 0.0f, 0.0f,
                0.0f, 0.0f, 0.0f, 1.0f, 0.0f
        });

        // Draws originalBitmap again, so choosing a second tint replaces the first instead of
        // adding to it.
        Bitmap dstBitmap = Bitmap.createBitmap(originalBitmap.getWidth(), originalBitmap.getHeight(), originalBitmap.getConfig());
        Canvas canvas = new Canvas(dstBitmap);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(colorMatrix_original));
        canvas.drawBitmap(originalBitmap, 0, 0, paint);
        return dstBitmap;

    }

    /**
     * Shows a dialog from dialog_ad with an animated image; it cannot be closed by back or an
     * outside tap, so it stays until the dialog field is dismissed in code.
     */
    public void showAdDialog() {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
        LayoutInflater inflater = this.getLayoutInflater();
        @SuppressLint("InflateParams") View dialogLayout = inflater.inflate(R.layout.dialog_ad, null);
        builder.setView(dialogLayout);
        builder.setCancelable(false);
        GifView gifView = dialogLayout.findViewById(R.id.gifView);
        gifView.setImageResource(R.mipmap.ad);
        dialog = builder.create();
        // A transparent window background leaves only the inflated layout visible.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setCancelable(false);
        dialog.show();
    }


    /**
     * Closes at most one panel per press, checked in a fixed order: close panel, stickers,
     * filters, HDR panel, decoration list, brush panel, vignette. Only when none of them is
     * visible does the press leave the screen.
     */
    @Override
    public void onBackPressed() {
        // The close panel branch also restores scrollLay1 and hides panelLay2 and stickerPanel,
        // bringing back the main tool scroll.
        if (closePanel.getVisibility() == View.VISIBLE) {
            bottomLay.setVisibility(View.GONE);

            panelLay3.setVisibility(View.GONE);
            closePanel.setVisibility(View.GONE);

            scrollLay1.setVisibility(View.VISIBLE);
            panelLay2.setVisibility(View.GONE);
            stickerPanel.setVisibility(View.GONE);
        } else if (recyclerSticker.getVisibility() == View.VISIBLE) {
            bottomLay.setVisibility(View.GONE);
            recyclerSticker.setVisibility(View.GONE);
        } else if (recyclerFilter.getVisibility() == View.VISIBLE) {
            bottomLay.setVisibility(View.GONE);
            recyclerFilter.setVisibility(View.GONE);
        } else if (hdrPanel.getVisibility() == View.VISIBLE) {
            bottomLay.setVisibility(View.GONE);
            hdrPanel.setVisibility(View.GONE);
        } else if (recyclerMagic.getVisibility() == View.VISIBLE) {
            bottomLay.setVisibility(View.GONE);
            recyclerMagic.setVisibility(View.GONE);
            if (magicBrushView != null)
                magicBrushView.setIs_touch("false");
        } else if (brushDrawPanel.getVisibility() == View.VISIBLE) {
            bottomLay.setVisibility(View.GONE);
            brushDrawPanel.setVisibility(View.GONE);

            if (mainContainer != null) {
                currentImage = captureView(mainContainer);
                brushImage.setImageBitmap(currentImage);
                mainContainer.removeView(stickerOverlay);
            }
        } else if (vignettePanel.getVisibility() == View.VISIBLE) {
            bottomLay.setVisibility(View.GONE);
            vignettePanel.setVisibility(View.GONE);
            vignetteView.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Request code 2; onActivityResult copies the picked image into tempFile before cropping.
     */
    public final void openGallery() {
        Intent i = new Intent(Intent.ACTION_PICK);
        i.setType("image/*");
        startActivityForResult(i, 2);
    }

    /**
     * Asks a camera app to write its photo to the given uri, request code 3. The authority must
     * match a FileProvider declared for this package, and the file must be under its configured
     * paths, or getUriForFile throws.
     */
    public final void openCamera() {
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Uri tempUri;
        // If no app handles the capture intent, the exception is caught and nothing else happens.
        try {
            if ("mounted".equals(Environment.getExternalStorageState())) {
                tempUri = FileProvider.getUriForFile(getApplicationContext(), getApplicationContext().getPackageName() + ".my.package.name.provider", tempFile);
            } else {
                tempUri = FileProvider.getUriForFile(getApplicationContext(), getApplicationContext().getPackageName() + ".my.package.name.provider", new File(getPathFromUri(PathConstants.contentUri)));
            }
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, tempUri);
            startActivityForResult(cameraIntent, 3);
        } catch (ActivityNotFoundException ex) {

        }
    }

    /**
     * Looks up the file system path stored in the MediaStore DATA column for the first row of the
     * uri's query. Returns null if the query gives no cursor; the cursor is closed in finally even
     * when reading throws.
     */
    public String getPathFromUri(Uri uri) {
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = getContentResolver().query(uri, projection, null, null, null);
        if (cursor == null) {
            return null;
        }
        try {
            // getColumnIndexOrThrow throws IllegalArgumentException when the provider has no DATA
            // column.
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            return cursor.getString(column_index);
        } finally {
            cursor.close();
        }
    }

    /**
     * The intent carries no extras: the chosen background's path is handed over through
     * AppState.lastPath, and the result comes back as AppState.bitmap under request code 1.
     */
    public final void selectBackground(int position) {
        AppState.lastPath = ImageCatalog.getBackgrounds().get(position).getPath();
        Log.e("#BG_PATHff", AppState.lastPath);
        Intent intent = new Intent(getApplicationContext(), Activity_ImageBg.class);
        startActivityForResult(intent, 1);
    }

    /**
     * Same hand-over as selectBackground, through AppState.lastPath, with request code 5; the
     * chosen sticker comes back in AppState.bitmap.
     */
    public final void selectSticker(int position) {
        AppState.lastPath = ImageCatalog.getStickers().get(position).getPath();
        Log.e("#BG_PATH", AppState.lastPath);
        Intent intent = new Intent(getApplicationContext(), Activity_Stickers.class);
        startActivityForResult(intent, 5);
    }

    /**
     * Dispatches on request code: 1 and 4 set a new background from AppState.bitmap, 2 copies a
     * gallery pick into tempFile, 3 follows a camera shot, 5 adds an image sticker and 6 adds
     * AppState.textSticker. Any result other than RESULT_OK is ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Uses the bitmap as background, resets blur to 0 and enables it, since a bitmap
                // background can be blurred.
                case 1:
                    if (AppState.bitmap != null) {
                        bgBitmap = AppState.bitmap;
                        Drawable d = new BitmapDrawable(getResources(), bgBitmap);
                        bgImage.setBackground(d);
                        blurSeek.setProgress(0);
                        blurSeek.setEnabled(true);
                    }
                    break;
                // Copies the picked content into tempFile so the crop screen always reads the same
                // file, whether the photo came from the gallery or the camera. A failed open or
                // copy shows a toast and no crop starts.
                case 2:
                    try (InputStream inputStream = this.getContentResolver().openInputStream(intent.getData());
                         FileOutputStream fileOutputStream = new FileOutputStream(tempFile)) {
                        this.copyStream(inputStream, fileOutputStream);
                        // The output is closed before the crop screen starts so the copied bytes
                        // are on disk when it reads tempFile; the later close by
                        // try-with-resources does nothing more.
                        fileOutputStream.close();
                        inputStream.close();
                        this.openImageCrop();
                    } catch (Exception e) {
                        Toast.makeText(this, "Image could not be opened", Toast.LENGTH_SHORT).show();
                    }
                    break;
                // The camera app was pointed at tempFile's uri in openCamera, so the photo can go
                // straight to cropping.
                case 3:
                    this.openImageCrop();
                    break;
                // Request 4 is the crop screen started by openImageCrop; its output is used as the
                // background, same as case 1.
                case 4:
                    if (AppState.bitmap != null) {
                        bgBitmap = AppState.bitmap;
                        Drawable d = new BitmapDrawable(getResources(), bgBitmap);
                        bgImage.setBackground(d);
                        blurSeek.setProgress(0);
                        blurSeek.setEnabled(true);
                    }
                    break;
                // Wraps AppState.bitmap in a StickerBase and adds it to the sticker view; nothing
                // happens if it is null.
                case 5:
                    if (AppState.bitmap != null) {
                        Drawable d = new BitmapDrawable(getResources(), AppState.bitmap);
                        stickerView.addSticker(new StickerBase(d));
                    }
                    break;
                case 6:
                    if (AppState.textSticker != null) {
                        stickerView.addSticker(AppState.textSticker);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Passes tempFile's path through AppState.imagePath and starts the crop screen with request
     * code 4.
     */
    public final void openImageCrop() {
        AppState.imagePath = tempFile.getPath();
        startActivityForResult(new Intent(getApplicationContext(), Activity_ImageCrop.class), 4);
    }

    /**
     * Exports the composed layout. onPreExecute prepares the view and builds its drawing cache on
     * the UI thread, doInBackground writes that cache to a PNG, and onPostExecute undoes the
     * preparation and moves on to sharing.
     */
    public class SaveImageTask extends AsyncTask<File, String, File> {
        public ProgressDialog progressDialog;
        public final Activity_ImageEditor editor = Activity_ImageEditor.this;

        /**
         * Returns the written file, or null if the bitmap could not be compressed or the file
         * could not be written.
         */
        @Override
        public File doInBackground(File... params) {
            // Reads the cache built in onPreExecute; no new drawing happens here.
            Bitmap b = layCapture.getDrawingCache();
            // Files go into a folder named after the app_name string at the root of external
            // storage.
            String mDirectoryPath = Environment.getExternalStorageDirectory().toString() + File.separator + getResources().getString(R.string.app_name) + File.separator;
            // Names come from the time to the second, e.g. 20240101_120000.png; two saves in the
            // same second get the same name and the second replaces the first.
            File file = new File(mDirectoryPath, new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + ".png");
            File dirPath = new File(mDirectoryPath);
            // mkdir creates only the last folder level, which is enough here since the storage
            // root already exists.
            if (!dirPath.exists())
                dirPath.mkdir();
            try {
                FileOutputStream fOut = new FileOutputStream(file);
                boolean written = b.compress(Bitmap.CompressFormat.PNG, 100, fOut);
                fOut.flush();
                fOut.close();
                if (!written)
                    return null;
            } catch (Exception e) {
                // Nothing was saved: no path is stored, and onPostExecute tells the user.
                return null;
            }
            // Set only on success, so AppState.imagePath keeps its old value after a failed save.
            AppState.imagePath = file.getAbsolutePath();
            return file;
        }

        /**
         * Runs on the UI thread before the background work: shows a blocking progress dialog,
         * hides the vignette paint and locks the stickers so the capture is taken as it looks,
         * then builds layCapture's drawing cache.
         */
        @Override
        public void onPreExecute() {
            progressDialog = new ProgressDialog(Activity_ImageEditor.this);
            progressDialog.setTitle("Please wait...");
            progressDialog.setCancelable(false);
            progressDialog.show();
            vignetteView.setPaintAlpha(0);
            stickerView.setLocked(true);
            layCapture.buildDrawingCache();
        }

        /**
         * Runs on the UI thread: undoes each change from onPreExecute whether or not the save
         * worked, then reports failure or continues.
         */
        @Override
        public void onPostExecute(File result) {
            progressDialog.dismiss();
            // Turning caching off releases the cache built for this save, so the next save
            // captures the layout afresh.
            layCapture.setDrawingCacheEnabled(false);
            stickerView.setLocked(false);
            vignetteView.setPaintAlpha(255);
            if (result == null) {
                Toast.makeText(Activity_ImageEditor.this, "Image could not be saved", Toast.LENGTH_SHORT).show();
                return;
            }
            // Registers the new file with the media scanner so gallery apps can list it.
            MediaScannerConnection.scanFile(Activity_ImageEditor.this, new String[]{result.toString()}, null, new ScanCompletedListener(this));

            // With a loaded interstitial, the ad dialog is shown and an ImageEditorDismisser is
            // posted to run 3000 ms later; otherwise the share screen opens at once.
            if (mInterstitialAd.isLoaded()) {
                showAdDialog();
                new Handler().postDelayed(new ImageEditorDismisser(this), 3000);
            } else {
                startActivity(new Intent(getApplicationContext(), Activity_ShareImage.class));
            }
            // The ad listener is set after the branch, on every successful save.
            mInterstitialAd.setAdListener(new AdClosedListener(this));
        }
    }

    /**
     * Snapshots any view through its drawing cache. As in captureMagicBrush, the cache is copied
     * before caching is turned off, because turning it off recycles the cache bitmap.
     */
    public final Bitmap captureView(View view) {
        view.setDrawingCacheEnabled(true);
        Bitmap b = Bitmap.createBitmap(view.getDrawingCache());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            b.setConfig(Bitmap.Config.ARGB_8888);
        }
        view.setDrawingCacheEnabled(false);
        return b;
    }

    /**
     * Copies in 1024-byte chunks until read returns -1; a read of 0 bytes just writes nothing. The
     * caller opens and closes both streams.
     */
    public void copyStream(InputStream inputStream, OutputStream outputStream) throws IOException {
        byte[] bytes = new byte[1024];
        while (true) {
            int read = inputStream.read(bytes);
            if (read == -1) {
                return;
            }
            outputStream.write(bytes, 0, read);

        }
    }

    /**
     * Returns a number from min to max, both included: randomInRange(0, 12) calls nextInt(13),
     * giving 0 to 12. A new Random is built on each call.
     */
    public static int randomInRange(int min, int max) {
        Random random = new Random();
        return random.nextInt((max - min) + 1) + min;
    }

    /**
     * Loads the four decoration bitmaps for a style from 1 to 8, scales and rotates them with the
     * shared rotationMatrix, then adds magicBrushView to magicContainer. Callers must have removed
     * any previous brush view and created a new one first, since it is added here.
     */
    public void loadDecorations(int magicType) {

        // Style 0 and values above 8 load nothing and keep the decorations from the last call.
        switch (magicType) {
            case 0:
                break;
            case 1:
                decor1 = BitmapFactory.decodeResource(this.getResources(), R.drawable.hrt2);
                decor2 = BitmapFactory.decodeResource(this.getResources(), R.drawable.hrt1);
                decor3 = BitmapFactory.decodeResource(this.getResources(), R.drawable.hrt3);
                decor4 = BitmapFactory.decodeResource(this.getResources(), R.drawable.hrt4);
                break;
            case 2:
                decor1 = BitmapFactory.decodeResource(this.getResources(), R.drawable.bub2);
                decor2 = BitmapFactory.decodeResource(this.getResources(), R.drawable.bub1);
                decor3 = BitmapFactory.decodeResource(this.getResources(), R.drawable.bub3);
                decor4 = BitmapFactory.decodeResource(this.getResources(), R.drawable.bub4);
                break;
            case 3:
                decor1 = BitmapFactory.decodeResource(this.getResources(), R.drawable.star1);
                decor2 = BitmapFactory.decodeResource(this.getResources(), R.drawable.star2);
                decor3 = BitmapFactory.decodeResource(this.getResources(), R.drawable.star3);
                decor4 = BitmapFactory.decodeResource(this.getResources(), R.drawable.star4);
                break;
            case 4:
                decor1 = BitmapFactory.decodeResource(this.getResources(), R.drawable.sun1);
                decor2 = BitmapFactory.decodeResource(this.getResources(), R.drawable.sun2);
                decor3 = BitmapFactory.decodeResource(this.getResources(), R.drawable.sun3);
                decor4 = BitmapFactory.decodeResource(this.getResources(), R.drawable.sun4);
                break;
            case 5:
                decor1 = BitmapFactory.decodeResource(this.getResources(), R.drawable.frz1);
                decor2 = BitmapFactory.decodeResource(this.getResources(), R.drawable.frz2);
                decor3 = BitmapFactory.decodeResource(this.getResources(), R.drawable.frz3);
                decor4 = BitmapFactory.decodeResource(this.getResources(), R.drawable.frz4);
                break;
            case 6:
                decor1 = BitmapFactory.decodeResource(this.getResources(), R.drawable.mppl1);
                decor2 = BitmapFactory.decodeResource(this.getResources(), R.drawable.mppl2);
                decor3 = BitmapFactory.decodeResource(this.getResources(), R.drawable.mppl3);
                decor4 = BitmapFactory.decodeResource(this.getResources(), R.drawable.mppl4);
                break;
            case 7:
                decor1 = BitmapFactory.decodeResource(this.getResources(), R.drawable.butfy1);
                decor2 = BitmapFactory.decodeResource(this.getResources(), R.drawable.butfy2);
                decor3 = BitmapFactory.decodeResource(this.getResources(), R.drawable.butfy3);
                decor4 = BitmapFactory.decodeResource(this.getResources(), R.drawable.butfy4);
                break;
            case 8:
                decor1 = BitmapFactory.decodeResource(this.getResources(), R.drawable.cupck1);
                decor2 = BitmapFactory.decodeResource(this.getResources(), R.drawable.cupck2);
                decor3 = BitmapFactory.decodeResource(this.getResources(), R.drawable.cupck3);
                decor4 = BitmapFactory.decodeResource(this.getResources(), R.drawable.cupck4);
                break;
        }

        // Runs for every magicType, including 0, which loads nothing. It depends on decor1 through
        // decor4 already holding bitmaps from an earlier call, so onMagicSelected skips 0 while
        // they are still null. Sizes in px: 70, 45, 60 and 40.
        decor1 = Bitmap.createScaledBitmap(decor1, 70, 70, true);
        decor2 = Bitmap.createScaledBitmap(decor2, 45, 45, true);
        decor3 = Bitmap.createScaledBitmap(decor3, 60, 60, true);
        decor4 = Bitmap.createScaledBitmap(decor4, 40, 40, true);


        // rotate the decorations by randomly picked angles from magicAngles
        decor1 = Bitmap.createBitmap(decor1, 0, 0, decor1.getWidth(), decor1.getHeight(), rotationMatrix, true);
        // Picks an index 0 to 12 and reads its angle, e.g. index 3 gives 90 degrees; the index
        // itself is kept for onMagicSelected's next rotation.
        magicIndex = randomInRange(0, 12);
        int angle = magicAngles[magicIndex];

        // Adds 180 degrees plus the picked angle on top of the rotation already held; index 3 adds
        // 270 degrees in all.
        rotationMatrix.postRotate(180);
        rotationMatrix.postRotate(angle);

        // decor2 itself stays unrotated; the rotated copy goes to decor2Rotated, while decor3 is
        // replaced by its rotated copy using the same matrix.
        decor2Rotated = Bitmap.createBitmap(decor2, 0, 0, decor2.getWidth(), decor2.getHeight(), rotationMatrix, true);

        decor3 = Bitmap.createBitmap(decor3, 0, 0, decor3.getWidth(), decor3.getHeight(), rotationMatrix, true);

        // A second random index gives decor4 one more angle on top of decor3's rotation.
        int r = randomInRange(0, 12);
        int a1 = magicAngles[r];
        rotationMatrix.postRotate(a1);
        decor4 = Bitmap.createBitmap(decor4, 0, 0, decor4.getWidth(), decor4.getHeight(), rotationMatrix, true);

        // Adds magicIndex as degrees, e.g. 3 degrees for index 3, so the next style pick starts
        // from a different rotation.
        rotationMatrix.postRotate(magicIndex);


        // Adding the view here is why onMagicSelected removes the old view first; a view that
        // already has a parent cannot be added again.
        magicContainer.addView(magicBrushView);
    }

    /**
     * Mirrors a bitmap left to right and returns a new bitmap; the source is left unchanged.
     */
    public Bitmap flipHorizontal(Bitmap source) {
        Matrix matrix = new Matrix();
        // A negative x scale mirrors about the y axis; createBitmap shifts the result back, so the
        // output has the source's width and height.
        matrix.preScale(-1.0f, 1.0f);
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
    }

}
