/*
 * Rebuilds VignetteSettings through its Parcel constructor and allocates typed arrays for the
 * framework.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import renrenia.photo.editor.frame.maker.BulletBikePhotoEditor.Utils.Vignette;

/**
 * Creator for restoring Vignette.VignetteSettings from a Parcel.
 */
public final class VignetteParcelCreator implements Parcelable.Creator<Vignette.VignetteSettings> {

	@Override
	public Vignette.VignetteSettings createFromParcel(Parcel in) {
		// The field reading order is set by that constructor and must match the order the settings
		// were written in.
		return new Vignette.VignetteSettings(in);
	}

	@Override
	public Vignette.VignetteSettings[] newArray(int size) {
		// Returns an array of nulls of the requested size, as the Creator contract expects.
		return new Vignette.VignetteSettings[size];
	}
}
