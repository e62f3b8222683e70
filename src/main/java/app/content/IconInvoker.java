/*
 * Deferred callback that shows ErrorText or ErrorBanner for the stored Integer, chosen by which,
 * using the Composer passed first.
 */
package app.content;

import app.functions.Callback2;
import app.ui.ErrorBannerKt;
import app.ui2.LottieCompositionKt;
import common.Unit;
import runtime.Composer;
import runtime.ComposerUtils;

public final class IconInvoker implements Callback2 {
    public final int which;

    public final Integer value;

    /**
     * The middle int parameter is not stored; the last one becomes which.
     */
    public IconInvoker(Integer num, int i, int i2) {
        this.which = i2;
        this.value = num;
    }

    @Override // app.functions.Callback2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.which;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                // No changed flags are stored, so both branches pass updateChangedFlags(1).
                LottieCompositionKt.ErrorText(this.value, composer, ComposerUtils.updateChangedFlags(1));
                break;
            default:
                ErrorBannerKt.ErrorBanner(this.value, composer, ComposerUtils.updateChangedFlags(1));
                break;
        }
        return Unit.INSTANCE;
    }
}
