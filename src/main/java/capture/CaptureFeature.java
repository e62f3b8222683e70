/*
 * Lists four capture feature keys, which features return from getKey; entries exposes them as a
 * cached list.
 */
package capture;

import kotlin.enums.EnumEntries;

import app.ui.ScreenContentKt;

public enum CaptureFeature {
    DYNAMIC_RANGE,
    FPS_RANGE,
    VIDEO_STABILIZATION,
    IMAGE_FORMAT;

    private static final EnumEntries entries = ScreenContentKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return entries;
    }
}
