package app.agenda.ui;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.material.ScaffoldKt;
import androidx.compose.material.ScaffoldState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * This captures every argument of Scaffold (material, WindowInsets overload) so the call can be repeated unchanged. Some
 * constructor parameter names differ from the fields they fill, such as shape into colors and
 * composableLambda into contentPadding. The position of each argument is what counts.
 */
public final class BasicTextFieldLambda implements Function2 {
    public final long cursorColor;
    public final long disabledColor;
    public final WindowInsets state;
    public final float alpha;
    public final boolean singleLine;
    public final ComposableLambdaImpl contentPadding;
    public final Function2 decorationBox;
    public final ScaffoldState textStyle;
    public final int maxLines;
    public final Modifier modifier;
    public final Function2 innerTextField;
    public final Function3 measureContent;
    public final Function2 placeholder;
    public final Shape colors;
    public final int extraFlags;
    public final int defaultFlags;
    public final int changedFlags;
    public final long selectionColor;
    public final long focusedColor;
    public final long unfocusedColor;

    public BasicTextFieldLambda(WindowInsets state, Modifier modifier, ScaffoldState textStyle, Function2 callback2, Function2 callback22, Function3 callback3, Function2 callback23, int i, boolean z, Shape shape, float f, long j, long j2, long j3, long j4, long j5, ComposableLambdaImpl composableLambda, int i2, int i3, int i4) {
        this.state = state;
        this.modifier = modifier;
        this.textStyle = textStyle;
        this.decorationBox = callback2;
        this.innerTextField = callback22;
        this.measureContent = callback3;
        this.placeholder = callback23;
        this.maxLines = i;
        this.singleLine = z;
        this.colors = shape;
        this.alpha = f;
        this.cursorColor = j;
        this.selectionColor = j2;
        this.focusedColor = j3;
        this.unfocusedColor = j4;
        this.disabledColor = j5;
        this.contentPadding = composableLambda;
        this.changedFlags = i2;
        this.defaultFlags = i3;
        this.extraFlags = i4;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Object obj3 = obj2;
        ((Integer) obj3).getClass();
        // Arguments must stay in constructor order. changedFlags gets the low bit set,
        // defaultFlags goes through updateChangedFlags unchanged, and extraFlags is passed raw.
        // drawerContent (null) and drawerGesturesEnabled (true) are the defaults this call never
        // set. Scaffold's name is mangled (Color/Dp parameters), so Java reaches it reflectively.
        invokeScaffold(this.state, this.modifier, this.textStyle, this.decorationBox, this.innerTextField, this.measureContent, this.placeholder, this.maxLines, this.singleLine, null, true, this.colors, this.alpha, this.cursorColor, this.selectionColor, this.focusedColor, this.unfocusedColor, this.disabledColor, this.contentPadding, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), RecomposeScopeImplKt.updateChangedFlags(this.defaultFlags), this.extraFlags);
        return Unit.INSTANCE;
    }

    private static void invokeScaffold(Object... args) {
        try {
            for (java.lang.reflect.Method method : ScaffoldKt.class.getMethods()) {
                if (method.getName().equals("Scaffold-u4IkXBM")) {
                    method.invoke(null, args);
                    return;
                }
            }
            throw new NoSuchMethodException("Scaffold-u4IkXBM");
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
