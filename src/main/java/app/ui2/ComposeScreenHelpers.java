/*
 * Composable helpers that draw an initials avatar and tie a screen to back-stack owners and a
 * ScreenHolder view model. ProvideLifecycleOwners supplies a NavBackStackEntry to three owner
 * locals and then runs its content. ProvideViewModel reads the store owner from
 * ViewModelOwnerLocal, gets a ScreenHolder from it, points the holder at the screen and calls
 * Screen.Content with the holder's state. Because ProvideViewModel throws when no owner is
 * provided, it must run below such a provider. Each method ends by storing a restart block that
 * captures its arguments.
 */
package app.ui2;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;

import java.lang.ref.WeakReference;

import app.chat.spacing.Alignment;
import app.chat.spacing.AppTypography;
import app.data.lambdas.TextStyle;
import app.navigation.animation.DispatchLambda;
import app.ui.content2.FlagContentLambda;
import app.ui.content2.LabelDefaults;
import composable.ComposableLambda;
import composable.ComposableLambdas;
import dialogs.DialogUpdateScope;
import extras.EmptyViewModelExtras;
import extras.ViewModelExtras;
import nav.NavBackStackEntry;
import owners.ViewModelOwnerLocal;
import runtime.Composer;
import runtime.ComposerEmpty;
import runtime.ComposerImpl;
import runtime.ComposerUtils;
import runtime.EmptyMarker;
import runtime.ProvidedValue;
import runtime.RecomposeScopeImpl;
import screenhost.ScreenHolder;
import screenhost.ScreenOwnersScope;
import screens.Screen;
import ui.image.ImageWithInitialsModel;

public abstract class ComposeScreenHelpers {
    public static final void ShowLabel(String name, boolean modifier, float size, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(689867817);
        int dirty;
        // Caller bits for name take precedence; only when they are zero does the composer compare
        // name with the last composition.
        if ((changed & 6) == 0) {
            dirty = changed | (composerImpl.changed(name) ? 4 : 2);
        } else {
            dirty = changed;
        }
        int dirty2 = ((changed & 48) == 0 ? dirty | (composerImpl.changed(modifier) ? 32 : 16) : dirty) | 3072;
        // The body is skipped only when the masked bits report no change and the composer allows
        // skipping.
        if ((dirty2 & 1171) == 1170 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            // Both remembered values are keyed on the flag only.
            composerImpl.startReplaceGroup(5004770);
            // Bit 32 in the flag's slot marks the flag as changed, whether the caller set it or
            // composerImpl.changed did above.
            boolean invalid = (dirty2 & 112) == 32;
            Object value = composerImpl.rememberedValue();
            EmptyMarker empty = ComposerEmpty.VALUE;
            if (invalid || value == empty) {
                // Example: a true flag caches the empty string and false caches the other literal;
                // the cached text stays until the flag changes.
                value = modifier ? "" : "T S";
                composerImpl.updateRememberedValue(value);
            }
            String content = (String) value;
            composerImpl.end(false);
            composerImpl.startReplaceGroup(5004770);
            // Unlike the text, the model is also rebuilt when name or size changes, so a new name
            // creates a new ImageWithInitialsModel even when the text is reused.
            boolean modelInvalid = ((dirty2 & 112) == 32) | composerImpl.changed(name) | composerImpl.changed(size);
            Object cached = composerImpl.rememberedValue();
            if (modelInvalid || cached == empty) {
                float scale = 1;
                TextStyle styles = TextStyle.a(AppTypography.INSTANCE.smallStyle, Alignment.labelColor, TextUnits.sp(8), null, null, 0L, 0, 0L, null, null, 16777212);
                ImageWithInitialsModel newModel = new ImageWithInitialsModel(content, name, size, modifier, scale, LabelDefaults.DEFAULT, null, styles, 0L, null, null, 1856);
                composerImpl.updateRememberedValue(newModel);
                cached = newModel;
            }
            ImageWithInitialsModel model = (ImageWithInitialsModel) cached;
            composerImpl.end(false);
            // The remembered model is passed on as is, so AvatarImage gets the same instance
            // across recompositions until one of its keys changes.
            AvatarUtils.AvatarImage(model, null, null, composerImpl, 0, 6);
        }
        RecomposeScopeImpl recomposeScope = composerImpl.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.block = new FlagContentLambda(name, modifier, size, changed);
        }
    }

    public static final void ProvideLifecycleOwners(NavBackStackEntry navBackStackEntry, Screen screen, ComposableLambda composableLambda, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-1579360880);
        // The back stack entry acts as view model store, lifecycle and saved state owner.
        ComposerUtils.provideLocals(new ProvidedValue[]{ViewModelOwnerLocal.local.provides(navBackStackEntry),
                AndroidCompositionLocals_androidKt.getLocalLifecycleOwner().provides(navBackStackEntry),
                AndroidCompositionLocals_androidKt.getLocalSavedStateRegistryOwner().provides(navBackStackEntry)},
                ComposableLambdas.lambda(-52928304, composerImpl, new DialogUpdateScope(changed, 7, screen, composableLambda)), composerImpl, 56);
        RecomposeScopeImpl scopeUpdateScope = composerImpl.endRestartGroup();
        if (scopeUpdateScope == null) {
            return;
        }
        // The restart block calls again with the same entry, screen and content, so the provided
        // owners stay tied to this entry.
        scopeUpdateScope.block = new ScreenOwnersScope(navBackStackEntry, screen, composableLambda, changed, 0);
    }

    public static final void ProvideViewModel(Screen screen, ComposableLambda composableLambda, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(1211832233);
        composerImpl.startReplaceableGroup(1729797275);
        // ProvideLifecycleOwners fills this local with the back stack entry; outside any provider
        // it is null and the exception below is thrown.
        ViewModelStoreOwner owner = ViewModelOwnerLocal.current(composerImpl);
        if (owner == null) {
            throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
        }
        // An owner that supplies its own default creation extras passes them on; any other owner
        // gets EmptyViewModelExtras.
        ViewModelExtras extras = owner instanceof HasDefaultViewModelProviderFactory
                ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras()
                : EmptyViewModelExtras.INSTANCE;
        ViewModel viewModel = TextSpanHelpers.createViewModel(ScreenHolder.class, owner, null, extras, composerImpl);
        composerImpl.end(false);
        ScreenHolder holder = (ScreenHolder) viewModel;
        // The screen reference is refreshed on every composition and held weakly, so the holder
        // alone does not keep the screen reachable.
        holder.screenRef = new WeakReference<>(screen);
        screen.Content(holder.state, composableLambda, composerImpl, changed & 112 | 520);
        RecomposeScopeImpl scopeUpdateScope = composerImpl.endRestartGroup();
        if (scopeUpdateScope == null) {
            return;
        }
        scopeUpdateScope.block = new DispatchLambda(changed, 3, screen, composableLambda);
    }
}
