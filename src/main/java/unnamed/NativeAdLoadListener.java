package unnamed;

import android.widget.FrameLayout;

import renrenia.photo.editor.frame.maker.BulletBikePhotoEditor.Activities.MainActivity;
import renrenia.photo.editor.frame.maker.BulletBikePhotoEditor.R;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;

// how to handle loading of an ad for the main activity
public class NativeAdLoadListener implements NativeAdLoader.OnLoadedListener {
	public final MainActivity activity;

	public NativeAdLoadListener(MainActivity act) {
		this.activity = act;
	}

	@Override
	public void onLoaded(NativeAdLoader adLoader) {
		// release previous ad
		if (activity.nativeAd != null) {
			activity.nativeAd.destroy();
		}

		// keep this ad as current
		activity.nativeAd = adLoader;

		// hook into view
		FrameLayout container = activity.findViewById(R.id.fl_adplaceholder);
		UnifiedNativeAdView adView = (UnifiedNativeAdView) activity.getLayoutInflater()
				.inflate(R.layout.native_ad, null);
		// The ad view is populated before being attached to the placeholder.
		activity.populateNativeAdView(adLoader, adView);

		// show it in the placeholder
		container.removeAllViews();
		container.addView(adView);
	}
}
