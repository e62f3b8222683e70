/*
 * Enumerates three flash modes and exposes them through a cached EnumEntries list.
 */
package capture;

import kotlin.enums.EnumEntries;

import app.ui.ScreenContentKt;

public enum FlashMode {
    OFF,
    ON,
    PREVIEW;

    private static final EnumEntries entries = ScreenContentKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return entries;
    }
}
