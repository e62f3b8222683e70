/*
 * Shared X profile that pairs XNetworkSpec.INSTANCE with a new TextFieldState. Any two XNetwork
 * objects are equal whatever their spec or state, and the fixed hash code matches that rule.
 */
package app.links;

import app.callbacks2.TextFieldState;

public final class XNetwork extends SocialProfile {
    public static final XNetwork INSTANCE = new XNetwork(
            XNetworkSpec.INSTANCE,
            new TextFieldState()
    );

    public XNetwork(SocialNetworkSpec spec, TextFieldState state) {
        super(spec, state);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof XNetwork)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return -1819977289;
    }

    @Override
    public String toString() {
        return "X";
    }
}
