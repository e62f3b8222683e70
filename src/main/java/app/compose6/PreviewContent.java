/*
 * Supplies one of two composable preview bodies, selected by variant: LIGHT uses 0 and DARK uses
 * 1. Each call casts its first argument to Composer and reads its second as a Number. It then
 * opens a replace group with a key specific to the variant and returns whatever
 * GroupHelpers.endGroup gives for ThemeDefaults.DEFAULT.
 */
package app.compose6;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

import compose.GroupHelpers;

import theme.ThemeDefaults;

public final class PreviewContent implements Function2 {
    public static final PreviewContent LIGHT = new PreviewContent(0);
    public static final PreviewContent DARK = new PreviewContent(1);
    public final int variant;

    public PreviewContent(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Both variants return the same value under a different group key
        switch (this.variant) {
            case 0:
                Composer composerImpl = (Composer) ((Composer) obj);
                ((Number) obj2).intValue();
                composerImpl.startReplaceGroup(-1982641295);
                return GroupHelpers.endGroup(composerImpl, false, ThemeDefaults.DEFAULT);
            // Any variant other than 0, not only 1, takes this branch.
            default:
                Composer composerImpl2 = (Composer) ((Composer) obj);
                ((Number) obj2).intValue();
                composerImpl2.startReplaceGroup(-979012105);
                return GroupHelpers.endGroup(composerImpl2, false, ThemeDefaults.DEFAULT);
        }
    }
}
