/*
 * Declares the two operations every scaling strategy supplies for a pair of sizes: a crop
 * rectangle and a float scale factor.
 */
package app.preview.scale;

import Q8.v_2;

import android.graphics.Rect;

import androidx.annotation.NonNull;

public abstract class ScaleStrategy {

	@NonNull public abstract Rect cropRect(final @NonNull v_2 wantSize, final @NonNull v_2 previewSize);
	public abstract float scaleFactor(final @NonNull v_2 wantSize, final @NonNull v_2 availSize);
}
