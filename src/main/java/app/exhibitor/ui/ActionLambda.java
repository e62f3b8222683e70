/*
 * Wraps a modifier and a text so that one of three composable calls can be passed around as a
 * two-argument callback. invoke casts its first argument to the Composer, ignores the second, and
 * picks the call by variant, giving each call the same modifier and text.
 */
package app.exhibitor.ui;

import app.functions.Callback2;

import runtime.Composer;
import runtime.ComposerUtils;

import modifier.Modifier2;

import app.ui2.ComposeCardHelpers;
import app.ui2.ConnectionScreens;
import app.ui2.SettingsScreensKt;

import lang.Unit;

public final class ActionLambda implements Callback2 {
    /**
     * Selects the call made in invoke: 0 gives the title text, 1 gives the view host, and any
     * other value gives the version dialog.
     */
    public final int variant;
    public final Modifier2 modifier;
    public final String text;

    /**
     * i2 becomes the variant; i is not kept.
     */
    public ActionLambda(Modifier2 modifier2, String str, int i, int i2) {
        this.variant = i2;
        this.modifier = modifier2;
        this.text = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        switch (this.variant) {
            case 0:
                ConnectionScreens.TitleText(ComposerUtils.updateChangedFlags(1), composer, this.modifier, this.text);
                break;
            case 1:
                ComposeCardHelpers.AndroidViewHost(ComposerUtils.updateChangedFlags(1), composer, this.modifier, this.text);
                break;
            default:
                SettingsScreensKt.AppVersionDialog(ComposerUtils.updateChangedFlags(7), composer, this.modifier, this.text);
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * This form sets variant 0, so it always renders the title text; the int argument is not
     * stored.
     */
    public ActionLambda(String str, Modifier2 modifier2, int i) {
        this.variant = 0;
        this.text = str;
        this.modifier = modifier2;
    }
}
