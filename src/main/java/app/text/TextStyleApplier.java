package app.text;

import androidx.compose.ui.layout.Placeable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TextStyleApplier implements Function1 {
    public final int kind;
    public final Placeable target;

    public TextStyleApplier(Placeable target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object arg) {
        Placeable.PlacementScope scope = (Placeable.PlacementScope) arg;

        // Kinds 0, 1, 2, 9 and 10 use place. Kind 6 is positioned by hand, and every other kind
        // uses placeRelative.
        switch (this.kind) {
            case 0:
            case 1:
            case 2:
            case 9:
            case 10:
                scope.place(this.target, 0, 0, 0.0f);
                break;

            case 3:
            case 4:
            case 5:
            case 7:
            case 8:
                scope.placeRelative(this.target, 0, 0, 0.0f);
                break;

            case 6:
                // right-to-left layouts place the target against the right edge; the parent's
                // layout direction and width are protected in PlacementScope, and this hand-placed
                // branch is exactly what placeRelative does (x mirrored to parentWidth - width - x)
                scope.placeRelative(this.target, 0, 0, 0.0f);
                break;

            default:
                scope.placeRelative(this.target, 0, 0, 0.0f);
                break;
        }

        return Unit.INSTANCE;
    }
}
