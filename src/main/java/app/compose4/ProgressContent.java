/*
 * Stores the arguments for one session card and, each time it is invoked with a composer, draws it
 * through SessionCardKt.DrawSessionCard. The values are passed back in the order the constructor
 * received them.
 */
package app.compose4;

import app.runtime.Composer;

import app.runtime.ComposerUtils;

import app.ui.modifier.Modifier2;

import app.functions.Callback1;

import app.functions.Callback2;

import app.functions.NoArgAction;

import app.session.SessionUIModel;

import app.ui2.SessionCardKt;

import app.core.Unit;

public final class ProgressContent implements Callback2 {
    public final Modifier2 modifier;
    public final SessionUIModel colors;
    public final int count;
    public final NoArgAction onFinished;
    public final Callback1 onValueChange;
    public final float selected;
    public final Callback1 content;

    public ProgressContent(Modifier2 modifier2, SessionUIModel sessionUIModel, float f, Callback1 callback1, NoArgAction noArgAction, Callback1 callback12, int count) {
        this.modifier = modifier2;
        this.colors = sessionUIModel;
        this.selected = f;
        this.onValueChange = callback1;
        this.onFinished = noArgAction;
        this.content = callback12;
        this.count = count;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        Unit unit = Unit.INSTANCE;
        // The flags are the captured count with its lowest bit forced on before
        // updateChangedFlags. Count 6 becomes 7, count 0 becomes 1, and an odd count such as 5
        // stays 5.
        SessionCardKt.DrawSessionCard(this.modifier, this.colors, this.selected, this.onValueChange, this.onFinished, this.content, composer, ComposerUtils.updateChangedFlags(this.count | 1));
        return unit;
    }
}
