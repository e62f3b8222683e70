/*
 * Rates and crops a preview for one of three strategies fixed at construction; scaleFactor and
 * cropRect both switch on the same strategy field. Strategy 0 sizes wantSize through its a method,
 * strategy 1 through its b method, and any other value uses plain size ratios or an uncropped
 * rectangle. Neither method changes state, so the two can be called in any order.
 */
package app.preview.scale;

import Q8.v_2;

import android.graphics.Rect;
import android.util.Log;

import androidx.annotation.NonNull;

public final class PreviewScaler extends ScaleStrategy {

	private final static String TAG = "k";

	@Override
	public float scaleFactor(@NonNull final v_2 wantSize, @NonNull final v_2 availSize) {
		final float scale;
		switch(strategy) {
			case 1: {
				// A non-positive c or X in wantSize gives 0 before anything is divided by it.
				if(wantSize.c > 0 && wantSize.X > 0) {
					final v_2 scaledSize = wantSize.b(availSize);
					final float scaleFactor = (float) scaledSize.c * 1.f / (float) wantSize.c;
					// boost is at most 1 for a positive factor and falls faster when enlarging: a
					// factor of 2 gives about 0.467, while 0.5 gives 0.5.
					final float boost = scaleFactor > 1.f ? (float) Math.pow(1.f/scaleFactor, 1.1d) : scaleFactor;

					// result is the inverse cube of the product of the two axis ratios, so an
					// exact fit scores 1 and a product of 2 scores 0.125.
					final float
						fillResult = (float) availSize.c / (float) scaledSize.c * ((float) availSize.X/(float) scaledSize.X),
							result = 1.f/fillResult/fillResult/fillResult;

					scale = result * boost;
				} else scale = 0;
			} break;
			case 0: {
				if(wantSize.c > 0 && wantSize.X > 0) {
					final v_2 scaledSize = wantSize.a(availSize);
					final float scaleFactor = (float) scaledSize.c * 1.f / (float) wantSize.c;
					final float boost = scaleFactor > 1.f ? (float) Math.pow(1.f/scaleFactor, 1.1d) : scaleFactor;

					// This is a sum rather than a product, so an exact fit gives 2 and result
					// 0.25.
					final float
						fillResult = ((float) scaledSize.c / (float) availSize.c + (float) scaledSize.X/(float) availSize.X),
							result = 1.f/fillResult/fillResult;

					scale = result * boost;
				} else scale = 0;
			} break;
			default: {
				final int x1 = wantSize.c;
				final int y1 = wantSize.X;
				if(x1 > 0 && y1 > 0) {
					final int x2 = availSize.c;
					final int y2 = availSize.X;
					float
						factor1 = (float) x1 * 1.f / (float) x2,
								factor2 = (float) y1 * 1.f / (float) y2;

					// Folding values below 1 keeps both factors at least 1. For example, 1920x1080
					// against 1280x720 gives pre 1/2.25, about 0.444, and the matching aspect
					// ratios leave coeff at 1.
					if(factor1 < 1.f) factor1 = 1.f / factor1;
					if(factor2 < 1.f) factor2 = 1.f / factor2;

					final float
						pre = 1.f / factor1 / factor2;

					final float
						ratioImg = (float) x1 * 1.f / (float) y1,
							ratioScr = (float) x2 * 1.f / (float) y2;

					float
						ratioCoeff = ratioImg / ratioScr;

					if(ratioCoeff < 1.f) ratioCoeff = 1.f / ratioCoeff;
					final float coeff = 1.f / ratioCoeff / ratioCoeff / ratioCoeff;

					scale = pre * coeff;
				} else scale = 0;
			} break;
		}

		return scale;
	}

	@Override
	@NonNull
	public Rect cropRect(@NonNull final v_2 wantSize, @NonNull final v_2 previewSize) {
		final Rect output = codepath_cropRect(wantSize, previewSize);
		return output;
	}

	public final int strategy;
	public PreviewScaler(final int strategy) { this.strategy = strategy; }

	@NonNull
	private Rect codepath_cropRect(@NonNull final v_2 wantSize, @NonNull final v_2 previewSize) {
		final Rect output;
		switch(strategy) {
			case 0: {
				final v_2 scaledSize = wantSize.a(previewSize);
				Log.i(TAG, "Preview: " + wantSize + "; Scaled: " + scaledSize + "; Want: " + previewSize);
				// This is half the overhang on each axis, truncated toward zero, and it centres a
				// rectangle of scaledSize on the preview; for example, c 1200 over 1000 gives left
				// -100 and right 1100.
				final int cropLeft = (scaledSize.c - previewSize.c) / 2;
				final int cropTop = (scaledSize.X - previewSize.X) / 2;
				output = new Rect(-cropLeft, -cropTop, scaledSize.c - cropLeft, scaledSize.X - cropTop);

			} break;
			case 1: {
				final v_2 scaledSize = wantSize.b(previewSize);
				Log.i(TAG, "Preview: " + wantSize + "; Scaled: " + scaledSize + "; Want: " + previewSize);
				final int cropLeft = (scaledSize.c - previewSize.c) / 2;
				final int cropTop = (scaledSize.X - previewSize.X) / 2;
				output = new Rect(-cropLeft, -cropTop, scaledSize.c - cropLeft, scaledSize.X - cropTop);
			} break;
			default: {
				output = new Rect(0, 0, previewSize.c, previewSize.X);
			} break;
		}
		return output;
	}
}
