/*
 * Compose content lambda with two variants: 0 calls MainScreenWithBack and 1 calls TopBar, both
 * with the same argument layout. Each constructor stores a State, a Modifier, a callback and an
 * int flag value. invoke builds the changed flags from that stored int rather than from its second
 * argument, which only has to be a non-null Integer.
 */
package app.ui.content3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import Y5.ScreenComponents;
import Y5.ScreenHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContentUpdateLambda implements Function2 {
    public final int variant;
    public final State mode;
    public final Modifier coordinates;
    public final Function0 onNavigate;
    /**
     * Flags captured at construction. invoke sets the lowest bit of this value before every call.
     */
    public final int updateFlags;

    public ContentUpdateLambda(Modifier eventRepository, State modifier, Function0 color, int i) {
        this.variant = 0;
        this.coordinates = eventRepository;
        this.mode = modifier;
        this.onNavigate = color;
        this.updateFlags = i;
    }

    /**
     * Takes the State first and the Modifier second, the reverse of the variant 0 constructor, but
     * both constructors fill the same fields.
     */
    public ContentUpdateLambda(State actions, Modifier modifier, Function0 actionIcon, int i) {
        this.variant = 1;
        this.mode = actions;
        this.coordinates = modifier;
        this.onNavigate = actionIcon;
        this.updateFlags = i;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        int variant = this.variant;
        Composer $composer = (Composer) composer;
        ((Integer) changed).getClass();
        switch (variant) {
            case 0:
                // ORing with 1 sets the lowest bit before updateChangedFlags; for example, a
                // stored 6 becomes 7, and 7 stays 7.
                ScreenHelper.MainScreenWithBack(RecomposeScopeImplKt.updateChangedFlags(this.updateFlags | 1), this.onNavigate, $composer, this.mode, this.coordinates);
                break;
            // Handles variant 1, the only other value a constructor sets.
            default:
                ScreenComponents.TopBar(RecomposeScopeImplKt.updateChangedFlags(this.updateFlags | 1), this.onNavigate, $composer, this.mode, this.coordinates);
                break;
        }
        return Unit.INSTANCE;
    }
}
