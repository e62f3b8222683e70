/*
 * Parameterless supplier whose invoke returns a value chosen by a fixed id. The values include
 * INSTANCE objects for login, toolbar, chat, profile and pending-meeting states, and new objects
 * such as a toolbar controller, a main-thread Handler or authentication wrappers. Other ids give a
 * Boolean, an empty serial descriptor array or null, and id 3 throws instead of returning. Unknown
 * ids fall to a new ComposeStateHolder. Because every call re-runs the switch, cases that
 * construct objects hand out a new instance each time.
 */
package app.ui3;

import app.authentication.ForgotPasswordScreen;
import app.authentication.SignInScreen;
import app.authentication.SignUpScreen;
import app.authentication.state.AuthenticationWrapper;
import app.chat3.ChatEmptyState;
import app.compose.effects.EffectHolder;
import app.compose.layout.ToolbarController;
import app.compose.layout.ToolbarDefaults;
import app.compose.layout.ToolbarModifierLocal;
import app.compose.runtime.OverscrollEffect;
import app.compose.state.ComposeStateHolder;
import app.tallezo.TalleZo;
import app.functions.NoArgAction;
import app.lazy.LazyHolder;
import app.login.state.LoginIdleState;
import app.login.state.LoginLoadingState;
import app.meeting.pending.PendingMeetingsEmpty;
import app.meeting.pending.PendingMeetingsNone;
import app.profile.presentation.ProfileAvatar;
import app.profile.presentation.ProfileActions;
import app.profile.presentation.ProfileBadge;
import app.profile.presentation.ProfileBody;
import app.profile.presentation.ProfileFooter;
import app.profile.presentation.ProfileHeader;
import app.profile.presentation.ProfileLinks;
import app.profile.presentation.ProfileStats;
import app.serialization.SerializerConfig;
import app.serialization.SerializerDefaults;
import app.serialization.descriptors.SerialDescriptor;
import app.session2.NavActionHandler;
import app.theme.ThemeDefaults;
import auth.AuthenticationGuest;
import auth.AuthenticationResult;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collection;

// Lambda that supplies a default value chosen by its id
public final class DefaultProvider implements NoArgAction {
    /**
     * Fixed at construction; values 0 to 28 have their own case and anything else reaches default.
     */
    public final int id;

    public DefaultProvider(int id) {
        this.id = id;
    }

    /**
     * The config argument is not kept, and this constructor always selects case 19, the empty
     * descriptor array.
     */
    public DefaultProvider(SerializerConfig config) {
        this.id = 19;
    }

    @Override // app.functions.NoArgAction
    public final Object invoke() {
        int id = this.id;
        Collection collection = null;
        // Read up front because cases 24 and 25 both wrap SignUpScreen in an AuthenticationResult.
        SignUpScreen screen = SignUpScreen.INSTANCE;
        switch (id) {
            case 0:
                return LoginIdleState.INSTANCE;
            case 1:
                return LoginLoadingState.INSTANCE;
            case 2:
                // A new LazyHolder is built around NavActionHandler(11), and init is called on it
                // before it is returned.
                NavActionHandler handler = new NavActionHandler(11);
                LazyHolder lazyHolder = new LazyHolder(handler);
                lazyHolder.init();
                return lazyHolder;
            case 3:
                // Id 3 never returns; it throws IllegalStateException saying LocalLifecycleOwner
                // is not present.
                throw new IllegalStateException("CompositionLocal LocalLifecycleOwner not present".toString());
            case 4:
                return TalleZo.INSTANCE;
            case 5:
                OverscrollEffect compositionLocal2 = androidx.compose.foundation.c_2.a;
                return ToolbarDefaults.INSTANCE;
            case 6:
                return new ToolbarController();
            case 7:
                return new ToolbarModifierLocal(0);
            case 8:
                return Boolean.valueOf(false);
            case 9:
                return ChatEmptyState.INSTANCE;
            case 10:
                return ProfileHeader.INSTANCE;
            case 11:
                return ProfileBody.INSTANCE;
            case 12:
                return ProfileFooter.INSTANCE;
            case 13:
                return ProfileAvatar.INSTANCE;
            case 14:
                return ProfileBadge.INSTANCE;
            case 15:
                return ProfileStats.INSTANCE;
            case 16:
                return ProfileLinks.INSTANCE;
            case 17:
                return ProfileActions.INSTANCE;
            case 18:
                // Each call returns a new Handler bound to the main thread's Looper.
                Looper looper = Looper.getMainLooper();
                return new Handler(looper);
            case 19:
                // Empty list collapses to the shared empty descriptor array
                Collection emptyList = new ArrayList<>(0);
                // The list was just created with no elements, so isEmpty is true and collection
                // stays null.
                if (!emptyList.isEmpty()) {
                    collection = emptyList;
                }
                SerialDescriptor[] descriptors;
                if (collection != null) {
                    // Passing a zero-length array makes toArray allocate an array of the
                    // collection's size.
                    descriptors = (SerialDescriptor[]) collection.toArray(new SerialDescriptor[0]);
                    if (descriptors != null) {
                        return descriptors;
                    }
                }
                // Reached whenever collection is null or toArray returns null.
                descriptors = SerializerDefaults.EMPTY;
                return descriptors;
            case 20:
                float defaultValue = ThemeDefaults.DEFAULT_VALUE;
                return Boolean.valueOf(true);
            case 21:
                OverscrollEffect compositionLocal = EffectHolder.INSTANCE;
                // Id 21 returns null rather than an object.
                return null;
            case 22:
                return PendingMeetingsEmpty.INSTANCE;
            case 23:
                return PendingMeetingsNone.INSTANCE;
            case 24:
                // Ids 24 and 25 build the same kind of wrapper around SignUpScreen, a new one per
                // call.
                return new AuthenticationWrapper(new AuthenticationResult(screen));
            case 25:
                return new AuthenticationWrapper(new AuthenticationResult(screen));
            case 26:
                return new AuthenticationWrapper(new AuthenticationResult(ForgotPasswordScreen.INSTANCE));
            case 27:
                // Id 27 wraps the guest INSTANCE directly, without an AuthenticationResult.
                return new AuthenticationWrapper(AuthenticationGuest.INSTANCE);
            case 28:
                return new AuthenticationWrapper(new AuthenticationResult(SignInScreen.INSTANCE));
            default:
                // Any id outside 0 to 28, negatives included, gets a new ComposeStateHolder.
                return new ComposeStateHolder();
        }
    }
}
