/*
 * Renders HeaderBar content in one of two layouts, fixed by which constructor was used, and is run
 * as a two-argument composable callback. invoke reads the Composer and the change flags, and skips
 * all work when the call is unchanged. Otherwise it wraps the captured values in an
 * AgendaListContent that is remembered across recompositions, then passes that to
 * HeaderBar.HeaderBarContent. Variant 0 uses a fill element with padding and a spaced vertical
 * arrangement. Variant 1 uses a modifier whose background comes from the composition-local colors.
 */
package app.exhibitor.ui;

import app.agenda.ui.ColorValue;
import app.agenda.ui.ColorsCompanion;

import app.functions.Callback1;
import app.functions.Callback2;
import app.functions.NoArgAction;

import runtime.ComposeState;
import runtime.CompositionLocal;
import runtime.ComposerConstants;
import runtime.Composer;
import runtime.ComposerImpl;
import runtime.EmptyMarker;

import modifier.Modifier2;
import modifier.ModifierCompanion;

import color.Color2;

import app.ui2.HeaderBar;

import shape.BorderShape;
import shape.BorderStyle;

import arrangement.ArrangementKt;
import arrangement.ArrangementSpec;
import arrangement.Padding2;
import arrangement.VerticalArrangement;

import androidx.compose.foundation.layout.FillElement;

import ui.caughtup.CaughtUpContentKt;

import lang.FunctionType;
import lang.Unit;

import java.util.List;

public final class ContentLambda implements Callback2 {
    /**
     * The first constructor sets 0 and the second sets 1; invoke treats any value other than 0 as
     * the second layout.
     */
    public final int variant;
    public final ComposeState state;
    /**
     * The shared fields change type with the variant. For 0, firstArgument is a Color2,
     * secondArgument a Callback1, firstCallback a Callback1 and secondCallback a Callback2. For 1,
     * they are a ComposeState, a List and two NoArgActions. The casts in invoke rely on this
     * pairing and would throw ClassCastException if it were mixed.
     */
    public final Object firstArgument;
    public final NoArgAction firstAction;
    public final Object secondArgument;
    public final NoArgAction secondAction;
    public final FunctionType firstCallback;
    public final FunctionType secondCallback;

    public ContentLambda(Color2 color2, ComposeState composeState, Callback1 callback1, Callback1 callback12, Callback2 callback2, NoArgAction noArgAction, NoArgAction noArgAction2) {
        this.variant = 0;
        this.firstArgument = color2;
        this.state = composeState;
        this.secondArgument = callback1;
        this.firstCallback = callback12;
        this.secondCallback = callback2;
        this.firstAction = noArgAction;
        this.secondAction = noArgAction2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        Unit unit = Unit.INSTANCE;
        EmptyMarker emptyMarker = ComposerConstants.EMPTY;
        Composer composer = (Composer) obj;
        switch (i) {
            case 0:
                // Skips only when the low two bits of the flags equal 2 and the composer is
                // skipping. For example, flags 6 give 6 & 3 = 2 and may skip, while flags 7 give 3
                // and always render.
                if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer).isSkipping()) {
                    FillElement fillElement = androidx.compose.foundation.layout.c_2.c;
                    float dimenToDp = CaughtUpContentKt.dimenToDp(composer, 2131100738);
                    float dimenToDp2 = CaughtUpContentKt.dimenToDp(composer, 2131100738);
                    Padding2 padding = androidx.compose.foundation.layout.a_2.b(dimenToDp, dimenToDp2, 5);
                    ArrangementSpec defaultArrangement = ArrangementKt.DEFAULT;
                    float dimenToDp3 = CaughtUpContentKt.dimenToDp(composer, 2131100711);
                    VerticalArrangement spacing = ArrangementKt.spacedBy(dimenToDp3);
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    composerImpl.startReplaceableGroup(-1224400529);
                    boolean changed = composerImpl.changed(this.firstArgument);
                    // Using bitwise | rather than || makes every changed call run on each pass, so
                    // each captured value is checked in the same order every time.
                    boolean changed2 = composerImpl.changed(this.state) | changed | composerImpl.changed(this.secondArgument) | composerImpl.changed(this.firstCallback) | composerImpl.changed(this.secondCallback);
                    boolean changed3 = composerImpl.changed(this.firstAction) | changed2;
                    boolean changed4 = composerImpl.changed(this.secondAction) | changed3;
                    Object rememberedValue = composerImpl.rememberedValue();
                    // A new AgendaListContent is built on first composition, when only the empty
                    // marker is stored, or when any captured value changed; otherwise the stored
                    // instance is reused.
                    if (changed4 || rememberedValue == emptyMarker) {
                        rememberedValue = new AgendaListContent((Color2) this.firstArgument, this.state, (Callback1) this.secondArgument, (Callback1) this.firstCallback, (Callback2) this.secondCallback, this.firstAction, this.secondAction);
                        composerImpl.updateRememberedValue(rememberedValue);
                    }
                    Callback1 callback1 = (Callback1) rememberedValue;
                    // Closes the replaceable group opened above, so the group is balanced before
                    // HeaderBarContent runs.
                    composerImpl.end(false);
                    HeaderBar.HeaderBarContent(fillElement, null, padding, false, spacing, null, null, false, null, callback1, composerImpl, 6, 490);
                    break;
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                    break;
                }
            default:
                if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer).isSkipping()) {
                    CompositionLocal localColors = ColorsCompanion.LOCAL_COLORS;
                    ComposerImpl composerImpl2 = (ComposerImpl) composer;
                    // The colors are read from whichever LOCAL_COLORS provider encloses this call,
                    // so the background follows that provider.
                    long backgroundColor = ((ColorValue) composerImpl2.consume(localColors)).backgroundColor();
                    BorderShape borderShape = BorderStyle.DEFAULT;
                    Modifier2 then = androidx.compose.foundation.a_2.b(ModifierCompanion.INSTANCE, backgroundColor, borderShape).then(androidx.compose.foundation.layout.c_2.c);
                    composerImpl2.startReplaceableGroup(-1224400529);
                    boolean changed = composerImpl2.changed(this.state) | composerImpl2.changed(this.firstArgument);
                    boolean changed2 = composerImpl2.changed(this.firstAction) | changed | composerImpl2.changedInstance(this.secondArgument);
                    boolean changed3 = composerImpl2.changed(this.secondAction) | changed2 | composerImpl2.changed(this.firstCallback) | composerImpl2.changed(this.secondCallback);
                    Object rememberedValue2 = composerImpl2.rememberedValue();
                    if (changed3 || rememberedValue2 == emptyMarker) {
                        // The ComposeState given sixth to the second constructor arrives here
                        // fifth, and the one given fifth arrives sixth.
                        rememberedValue2 = new AgendaListContent(this.firstAction, this.secondAction, (NoArgAction) this.firstCallback, (NoArgAction) this.secondCallback, (ComposeState) this.firstArgument, this.state, (List) this.secondArgument);
                        composerImpl2.updateRememberedValue(rememberedValue2);
                    }
                    Callback1 callback12 = (Callback1) rememberedValue2;
                    composerImpl2.end(false);
                    HeaderBar.HeaderBarContent(then, null, null, false, null, null, null, false, null, callback12, composerImpl2, 0, 510);
                    break;
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                    break;
                }
        }
        return unit;
    }

    /**
     * Fixes variant 1; the second ComposeState is stored in firstArgument and the List in
     * secondArgument.
     */
    public ContentLambda(NoArgAction noArgAction, NoArgAction noArgAction2, NoArgAction noArgAction3, NoArgAction noArgAction4, ComposeState composeState, ComposeState composeState2, List list) {
        this.variant = 1;
        this.state = composeState;
        this.firstArgument = composeState2;
        this.firstAction = noArgAction;
        this.secondArgument = list;
        this.secondAction = noArgAction2;
        this.firstCallback = noArgAction3;
        this.secondCallback = noArgAction4;
    }
}
