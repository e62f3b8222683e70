/*
 * Shared LinkedIn profile that pairs LinkedInNetworkSpec.INSTANCE with a new TextFieldState. Any
 * two LinkedInNetwork objects are equal whatever their spec or state, and the fixed hash code
 * matches that rule.
 */
package app.links;

import app.callbacks2.TextFieldState;

public final class LinkedInNetwork extends SocialProfile {
    public static final LinkedInNetwork INSTANCE = new LinkedInNetwork(
            LinkedInNetworkSpec.INSTANCE,
            new TextFieldState()
    );

    public LinkedInNetwork(SocialNetworkSpec spec, TextFieldState state) {
        super(spec, state);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof LinkedInNetwork)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return 2098470655;
    }

    @Override
    public String toString() {
        return "LinkedIn";
    }
}
