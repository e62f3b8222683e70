/*
 * Shared Instagram profile that pairs InstagramNetworkSpec.INSTANCE with a new TextFieldState. Any
 * two InstagramNetwork objects are equal whatever their spec or state, and the fixed hash code
 * matches that rule.
 */
package app.links;

import app.callbacks2.TextFieldState;

public final class InstagramNetwork extends SocialProfile {
    public static final InstagramNetwork INSTANCE = new InstagramNetwork(
            InstagramNetworkSpec.INSTANCE,
            new TextFieldState()
    );

    public InstagramNetwork(SocialNetworkSpec spec, TextFieldState state) {
        super(spec, state);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof InstagramNetwork)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return -2018725391;
    }

    @Override
    public String toString() {
        return "Instagram";
    }
}
