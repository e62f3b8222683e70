package app.agenda.ui;

import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.foundation.gestures.ScrollableKt;
import androidx.compose.foundation.gestures.ScrollableState;
import androidx.compose.foundation.gestures.ScrollableStateKt;
import androidx.compose.foundation.interaction.InteractionSource;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.text.TextFieldScrollerPosition;
import androidx.compose.material.BottomNavigationKt;
import androidx.compose.material.TextFieldColors;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.unit.LayoutDirection;

import app.agenda.ui2.SwitchFunction1;
import app.camera.ReflectionHelpers;
import app.compose.util.StateSetLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Kind 0 comes from the first constructor; every other kind comes from the second constructor's
 * last argument.
 */
public final class ScrollableLambda implements Function3 {
    public final int kind;
    public final boolean enabled;
    public final Object interactionSource;
    public final Object state;

    /**
     * In kind 0, state and interactionSource both hold composable lambdas despite their names.
     * They are passed to material's private BottomNavigationItemBaselineLayout (icon, label,
     * progress); enabled is alwaysShowLabel.
     */
    public ScrollableLambda(boolean z, ComposableLambdaImpl composableLambda, ComposableLambdaImpl composableLambda2) {
        this.kind = 0;
        this.enabled = z;
        this.state = composableLambda;
        this.interactionSource = composableLambda2;
    }

    /**
     * Kind 1 expects obj to be TextFieldColors. Other non-zero kinds expect a
     * TextFieldScrollerPosition. Both expect kVar as the interaction source.
     */
    public ScrollableLambda(Object obj, boolean z, MutableInteractionSource kVar, int i) {
        this.kind = i;
        this.state = obj;
        this.enabled = z;
        this.interactionSource = kVar;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = this.kind;
        boolean z = true;
        Object obj4 = this.interactionSource;
        boolean z2 = this.enabled;
        Object obj5 = this.state;
        switch (i) {
            case 0:
                float fFloatValue = ((Number) obj).floatValue();
                Composer composer = (Composer) obj2;
                int iIntValue = ((Number) obj3).intValue();
                Composer composerImpl = composer;
                // When bits 6 of the flags are unset, they are filled with 4 or 2 from
                // composerImpl.changed on the float argument.
                if ((iIntValue & 6) == 0) {
                    iIntValue |= composerImpl.changed(fFloatValue) ? 4 : 2;
                }
                if ((iIntValue & 19) != 18 || !composerImpl.getSkipping()) {
                    // When enabled, the incoming float is ignored and 1.0 is drawn instead.
                    if (z2) {
                        fFloatValue = 1.0f;
                    }
                    invokeStatic(BottomNavigationKt.class, "access$BottomNavigationItemBaselineLayout", (Function2) obj5, (Function2) obj4, fFloatValue, composerImpl, 0);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                break;
            case 1:
                // obj is material's package-private InputPhase; it is not read here.
                Object phase = obj;
                Composer composer2 = (Composer) obj2;
                ((Number) obj3).intValue();
                Composer composerImpl2 = composer2;
                composerImpl2.startReplaceGroup(1423138213);
                TextFieldColors colors = (TextFieldColors) obj5;
                // labelColor(enabled, error = false): disabled always uses disabledLabelColor.
                // Enabled uses focusedLabelColor when the source is focused and
                // unfocusedLabelColor otherwise; it opens and closes its own group.
                State colorState = colors.labelColor(z2, false, (InteractionSource) obj4, composerImpl2, 0);
                return ReflectionHelpers.rememberLong(composerImpl2, false, (Long) invokeStatic(Color.class, "unbox-impl", colorState.getValue()));
            default:
                Modifier modifier = (Modifier) obj;
                Composer composer3 = (Composer) obj2;
                ((Number) obj3).intValue();
                TextFieldScrollerPosition scrollerPosition = (TextFieldScrollerPosition) obj5;
                Composer composerImpl3 = composer3;
                composerImpl3.startReplaceGroup(805428266);
                boolean isRtl = composerImpl3.consume(CompositionLocalsKt.getLocalLayoutDirection()) == LayoutDirection.Rtl;
                // Scrolling is reversed unless the layout is right-to-left and horizontal
                if (scrollerPosition.getOrientation() != Orientation.Vertical && isRtl) {
                    z = false;
                }
                // A new SwitchFunction1 is remembered whenever scrollerPosition changes or nothing
                // is stored yet.
                boolean zF = composerImpl3.changed(scrollerPosition);
                Object objK = composerImpl3.rememberedValue();
                Object empty = Composer.Companion.getEmpty();
                if (zF || objK == empty) {
                    objK = new SwitchFunction1(scrollerPosition, 6);
                    composerImpl3.updateRememberedValue(objK);
                }
                State mutableStateY = SnapshotStateKt.rememberUpdatedState((Function1) objK, composerImpl3, 0);
                // The ScrollableState is remembered with no key, so it is built once and keeps the
                // first mutableStateY.
                Object obj6 = composerImpl3.rememberedValue();
                if (obj6 == empty) {
                    StateSetLambda stateSetLambda = new StateSetLambda(mutableStateY, 8);
                    ScrollableState scrollableStateImpl = ScrollableStateKt.ScrollableState(stateSetLambda);
                    composerImpl3.updateRememberedValue(scrollableStateImpl);
                    obj6 = scrollableStateImpl;
                }
                ScrollableState scrollableState = (ScrollableState) obj6;
                // The non-short-circuit | makes both changed calls run every time, even when the
                // first is already true.
                boolean zF2 = composerImpl3.changed(scrollableState) | composerImpl3.changed(scrollerPosition);
                Object objK2 = composerImpl3.rememberedValue();
                if (zF2 || objK2 == empty) {
                    // textFieldScrollable's wrapped ScrollableState (canScrollForward/Backward read
                    // the scroller position); the anonymous class is package-private.
                    objK2 = newWrappedScrollableState(scrollableState, scrollerPosition);
                    composerImpl3.updateRememberedValue(objK2);
                }
                // Scrolling is enabled only when enabled is true and scrollerPosition.maximum is
                // non-zero. For example, maximum at 0.0 disables it.
                Modifier modifier2B = ScrollableKt.scrollable(Modifier.Companion, (ScrollableState) objK2, scrollerPosition.getOrientation(), z2 && scrollerPosition.getMaximum() != 0.0f, z, null, (MutableInteractionSource) obj4);
                composerImpl3.endReplaceGroup();
                return modifier2B;
        }
        return Unit.INSTANCE;
    }

    // The callee is private or mangled in Kotlin, so Java reaches it reflectively.
    private static Object invokeStatic(Class<?> owner, String name, Object... args) {
        try {
            for (java.lang.reflect.Method method : owner.getMethods()) {
                if (method.getName().equals(name) && method.getParameterCount()
                        == (java.lang.reflect.Modifier.isStatic(method.getModifiers()) ? args.length : args.length - 1)) {
                    return method.invoke(java.lang.reflect.Modifier.isStatic(method.getModifiers()) ? null : args[0],
                            java.lang.reflect.Modifier.isStatic(method.getModifiers()) ? args : java.util.Arrays.copyOfRange(args, 1, args.length));
                }
            }
            throw new NoSuchMethodException(owner.getName() + "." + name);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static ScrollableState newWrappedScrollableState(ScrollableState scrollableState, TextFieldScrollerPosition scrollerPosition) {
        try {
            java.lang.reflect.Constructor<?> ctor = Class.forName(
                    "androidx.compose.foundation.text.TextFieldScrollKt$textFieldScrollable$2$wrappedScrollableState$1$1")
                    .getDeclaredConstructor(ScrollableState.class, TextFieldScrollerPosition.class);
            ctor.setAccessible(true);
            return (ScrollableState) ctor.newInstance(scrollableState, scrollerPosition);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
