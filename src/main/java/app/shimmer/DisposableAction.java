/*
 * Cleanup handle returned from a Compose disposable effect: dispose reads kind to decide what
 * owner and target are and undoes the link between them. Most kinds detach the target from the
 * owner, such as a lifecycle observer, an animation or child transition, a view's insets use, a
 * lazy-layout key, a link annotator or component callbacks. Kind 0 launches a coroutine instead,
 * kind 10 completes navigator transitions and kind 12 cancels a pending press. The constructor's
 * kind must match the types of owner and target, or dispose throws ClassCastException.
 */
package app.shimmer;

import app.lifecycle.NavListenerBinder;
import android.content.ComponentCallbacks;
import android.content.Context;
import android.view.View;
import androidx.compose.animation.core.InfiniteTransition;
import androidx.compose.animation.core.Transition;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.interaction.PressInteraction;
import androidx.compose.foundation.layout.WindowInsetsHolder;
import androidx.compose.material.SwipeableState;
import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.compose.ComposeNavigator;
import app.functions.Callback1;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import java.util.Collection;
import java.util.List;

public final class DisposableAction implements DisposableEffectResult {
    /**
     * Values 0 to 14 each have a case; 15 or any other number reaches default, which behaves like
     * 14.
     */
    public final int kind;

    /**
     * owner is what target was attached to or depends on; its type is set by kind.
     */
    public final Object owner;

    public final Object target;

    public DisposableAction(int i, Object obj, Object obj2) {
        this.kind = i;
        this.owner = obj;
        this.target = obj2;
    }

    @Override
    public final void dispose() {
        int i = this.kind;
        Object target = this.target;
        Object owner = this.owner;
        switch (i) {
            case 0:
                // Kind 0 starts work rather than removing something. A new ProgressCollector over
                // the target state is launched in the owner scope.
                BuildersKt.launch((CoroutineScope) owner, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ProgressCollector((SwipeableState) target, null));
                return;
            // Kinds 1 and 9 remove the observer from a back-stack entry's lifecycle, and kind 7
            // from any LifecycleOwner's.
            case 1:
                ((NavBackStackEntry) owner).getLifecycle().removeObserver((LifecycleObserver) target);
                return;
            // Kind 2 reaches the lifecycle through the binder's navBackStackEntry field.
            case 2:
                ((NavListenerBinder) owner).navBackStackEntry.getLifecycle().removeObserver((LifecycleObserver) target);
                return;
            case 3:
                // Kind 3 removes one running animation from an infinite transition.
                InfiniteTransition animationOwner = (InfiniteTransition) owner;
                InfiniteTransition.TransitionAnimationState it = (InfiniteTransition.TransitionAnimationState) target;
                animationOwner.removeAnimation$animation_core_release(it);
                return;
            case 4:
                // Kind 4 removes a child transition from its parent transition.
                Transition registry = (Transition) owner;
                Transition it2 = (Transition) target;
                registry.removeTransition$animation_core_release(it2);
                return;
            case 5:
                Transition registry2 = (Transition) owner;
                // The target's current data may be null, and then nothing is removed.
                registry2.removeAnimation$animation_core_release((Transition.DeferredAnimation) target);
                return;
            case 6:
                // Kind 6 removes a single animation state from the transition.
                Transition registry3 = (Transition) owner;
                Transition.TransitionAnimationState it3 = (Transition.TransitionAnimationState) target;
                registry3.removeAnimation$animation_core_release(it3);
                return;
            case 7:
                ((LifecycleOwner) owner).getLifecycle().removeObserver((LifecycleObserver) target);
                return;
            case 8:
                WindowInsetsHolder host = (WindowInsetsHolder) owner;
                View view = (View) target;
                // The holder counts users. Only the dispose that brings the count to 0 clears the
                // view's insets listeners and removes the attach listener. With 2 users, the first
                // dispose only leaves 1.
                host.decrementAccessors(view);
                return;
            case 9:
                ((NavBackStackEntry) owner).getLifecycle().removeObserver((LifecycleObserver) target);
                return;
            case 10:
                // Every entry in the owner's current list is marked transition-complete on the target navigator.
                for (NavBackStackEntry entry : (List<NavBackStackEntry>) ((State) owner).getValue()) {
                    ((ComposeNavigator) target).onTransitionComplete(entry);
                }
                return;
            case 11:
                // owner is the lazy layout's LazySaveableStateHolder, a library-private class: the key is
                // put back into its previouslyComposedKeys set.
                ((Collection<Object>) privateField(owner, "previouslyComposedKeys")).add(target);
                return;
            case 12:
                // A pending press is cancelled by emitting a Cancel for it and then clearing the
                // state, so a second dispose finds null and emits nothing. With a null interaction
                // source the state is still cleared.
                MutableState mutableState = (MutableState) owner;
                PressInteraction.Press value = (PressInteraction.Press) mutableState.getValue();
                if (value != null) {
                    PressInteraction.Cancel action = new PressInteraction.Cancel(value);
                    MutableInteractionSource callback = (MutableInteractionSource) target;
                    if (callback != null) {
                        callback.tryEmit(action);
                    }
                    mutableState.setValue(null);
                }
                return;
            // Collection.remove drops only the first equal entry, and a target not in the list
            // leaves it unchanged.
            case 13:
                // owner is a TextLinkScope, whose annotators list is private.
                ((Collection<Object>) privateField(owner, "annotators")).remove((Callback1) target);
                return;
            case 14:
                // The callbacks are removed from the application context, not from the context
                // passed in as owner.
                Context context = (Context) owner;
                ComponentCallbacks component = (ComponentCallbacks) target;
                context.getApplicationContext().unregisterComponentCallbacks(component);
                return;
            default:
                // Same unregistration as kind 14.
                Context context2 = (Context) owner;
                ComponentCallbacks component2 = (ComponentCallbacks) target;
                context2.getApplicationContext().unregisterComponentCallbacks(component2);
                return;
        }
    }

    /** Reads a private field of a library object (no public accessor exists for it). */
    private static Object privateField(Object owner, String name) {
        // getDeclaredField searches only the runtime class itself, so a field declared in a
        // superclass ends in NoSuchFieldException.
        try {
            java.lang.reflect.Field field = owner.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return field.get(owner);
        } catch (ReflectiveOperationException e) {
            // Any reflective failure is rethrown as IllegalStateException with the original as its
            // cause.
            throw new IllegalStateException(e);
        }
    }
}
