/*
 * Capture feature keyed by FPS_RANGE that fixes both the minimum and maximum frame rate at 60;
 * toString prints those two fields.
 */
package capture;

import feature.Feature;

import app.ui.text.HashUtils;

import android.util.Range;

public final class FpsRangeFeature extends Feature {
    public final CaptureFeature key = CaptureFeature.FPS_RANGE;
    public final int minFps = 60;
    public final int maxFps = 60;
    /**
     * Shared 30 to 30 range, kept separate from the per-instance 60 fps fields.
     */
    public static final Range DEFAULT_FPS_RANGE = new Range(30, 30);

    @Override
    public final CaptureFeature getKey() {
        return this.key;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("FpsRangeFeature(minFps=");
        sb.append(this.minFps);
        sb.append(", maxFps=");
        return HashUtils.appendIntToString(sb, this.maxFps, ')');
    }
}
