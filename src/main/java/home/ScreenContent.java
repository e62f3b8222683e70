/*
 * Composes a full-size paging screen. It measures its own size into a shared MutableIntState, adds
 * 20 dp of bottom padding, and hands the list content to PagingUiComposables.loadPagingContent.
 * That content is an InterestSlotContent lambda built from the stored counts, coroutine scope,
 * five State values, callback and the same measuredState. The size callback and the content
 * therefore read and write one shared state. When the incoming flags allow skipping and the
 * composer is skipping, the whole group is skipped.
 */
package home;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.SizeKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.OnRemeasuredModifierKt;

import app.lazy.ScrollOffsetUpdater;

import app.paging4.PagingController;

import app.ui.PagingUiComposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ScreenContent implements Function2 {

    public final PagingController pagingController;
    /**
     * Shared with both the size-change callback and the slot content, so the size it holds reaches
     * the content.
     */
    public final MutableIntState measuredState;
    public final int firstCount;
    public final int secondCount;
    public final CoroutineScope coroutineScope;
    public final State firstState;
    public final State secondState;
    public final State thirdState;
    public final State fourthState;
    public final Function0 onAction;
    public final State fifthState;

    public ScreenContent(PagingController pagingController, MutableIntState measuredState, int i, int i2, CoroutineScope coroutineScope, State firstState, State secondState, State thirdState, State fourthState, Function0 onAction, State fifthState) {
        this.pagingController = pagingController;
        this.measuredState = measuredState;
        this.firstCount = i;
        this.secondCount = i2;
        this.coroutineScope = coroutineScope;
        this.firstState = firstState;
        this.secondState = secondState;
        this.thirdState = thirdState;
        this.fourthState = fourthState;
        this.onAction = onAction;
        this.fifthState = fifthState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        Modifier modifier;
        // A flags value with low bits equal to 2 means "unchanged". The body is skipped only when
        // that holds and the composer is in skipping mode too.
        if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
            Modifier fill = SizeKt.fillMaxSize(Modifier.Companion, 1.0f);
            Composer composerImpl = composer;
            // Must stay paired with the endReplaceableGroup() below so the group is closed.
            composerImpl.startReplaceableGroup(5004770);
            // The remembered updater is created only on the first composition at this position.
            // Later passes get the same instance, so onSizeChanged receives a stable callback.
            Object rememberedValue = composerImpl.rememberedValue();
            if (rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new ScrollOffsetUpdater(this.measuredState, 3);
                composerImpl.updateRememberedValue(rememberedValue);
            }
            composerImpl.endReplaceableGroup();
            modifier = OnRemeasuredModifierKt.onSizeChanged(fill, (Function1) rememberedValue);

            // PaddingValues(bottom = 20.dp); the Dp-taking function is name-mangled for Java.
            PaddingValues paddingValues = (PaddingValues) invokeMangled(null, PaddingKt.class, "PaddingValues-a9UjIt4", 0.0f, 0.0f, 0.0f, 20.0f);

            // The rememberComposableLambda key and the trailing integer arguments must match what
            // loadPagingContent expects. The slot lambda is rebuilt with fresh captures on each
            // run of this body.
            PagingUiComposables.loadPagingContent(this.pagingController, ComposableLambdaKt.rememberComposableLambda(-1035198622, true, new InterestSlotContent(this.firstCount, this.secondCount, this.coroutineScope, this.firstState, this.secondState, this.thirdState, this.fourthState, this.onAction, this.fifthState, this.measuredState), composerImpl, 54), true, modifier, paddingValues, 0.0f, null, null, composerImpl, 224688, 192);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    // Calls a Kotlin function whose name is mangled for inline-class parameters (not nameable from Java).
    private static Object invokeMangled(Object target, Class<?> owner, String name, Object... args) {
        try {
            // Picks the first public method with a matching name and argument count. Overloads
            // with the same arity are not told apart by type.
            for (java.lang.reflect.Method method : owner.getMethods()) {
                if (method.getName().equals(name) && method.getParameterCount() == args.length) {
                    // A null target means a static call. Boxed Float arguments are unboxed by
                    // reflection to match float parameters.
                    return method.invoke(target, args);
                }
            }
            throw new NoSuchMethodException(owner.getName() + "." + name);
        } catch (ReflectiveOperationException e) {
            // A missing method and a failure inside the call are both rethrown as
            // IllegalStateException, so the composition fails fast.
            throw new IllegalStateException(e);
        }
    }
}
