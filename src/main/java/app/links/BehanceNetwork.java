/*
 * Shared Behance profile that pairs BehanceNetworkSpec.INSTANCE with a new TextFieldState. Any two
 * BehanceNetwork objects are equal whatever their spec or state, and the fixed hash code matches
 * that rule.
 */
package app.links;

import app.callbacks2.TextFieldState;

public final class BehanceNetwork extends SocialProfile {
    public static final BehanceNetwork INSTANCE = new BehanceNetwork(
            BehanceNetworkSpec.INSTANCE,
            new TextFieldState()
    );

    public BehanceNetwork(SocialNetworkSpec spec, TextFieldState state) {
        super(spec, state);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof BehanceNetwork)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return 493527379;
    }

    @Override
    public String toString() {
        return "Behance";
    }
}
