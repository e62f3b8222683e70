/*
 * Shared Facebook profile that pairs FacebookNetworkSpec.INSTANCE with a new TextFieldState. Any
 * two FacebookNetwork objects are equal whatever their spec or state, and the fixed hash code
 * matches that rule.
 */
package app.links;

import app.callbacks2.TextFieldState;

public final class FacebookNetwork extends SocialProfile {
    public static final FacebookNetwork INSTANCE = new FacebookNetwork(
            FacebookNetworkSpec.INSTANCE,
            new TextFieldState()
    );

    public FacebookNetwork(SocialNetworkSpec spec, TextFieldState state) {
        super(spec, state);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof FacebookNetwork)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return 1400908967;
    }

    @Override
    public String toString() {
        return "Facebook";
    }
}
