/*
 * Returns a value that depends on the dimmed flag, chosen by kind.
 */
package navigation;

import kotlin.jvm.functions.Function0;

public final class AlphaLambda implements Function0 {
    public final int kind;
    public final boolean dimmed;

    public AlphaLambda(int i, boolean z) {
        this.kind = i;
        this.dimmed = z;
    }

    @Override
    public final Object invoke() {
        boolean z = this.dimmed;
        switch (this.kind) {
            case 0:
                // Returns the flag itself.
                return Boolean.valueOf(z);
            case 1:
                // Kinds 1, 2 and any other all give alpha 0.3 when dimmed and 1.0 otherwise.
                return Float.valueOf(!z ? 1.0f : 0.3f);
            case 2:
                return Float.valueOf(!z ? 1.0f : 0.3f);
            default:
                return Float.valueOf(!z ? 1.0f : 0.3f);
        }
    }
}
