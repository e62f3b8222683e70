/*
 * Tutorial type with a shared MATCHMAKING instance keyed matchmaking_tutorial. Every instance is
 * equal to every other and returns the same constant hash.
 */
package app.tutorial.model;

public final class MatchMakingTutorial extends Tutorial {
    public static final MatchMakingTutorial MATCHMAKING = new MatchMakingTutorial("matchmaking_tutorial");

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Only the type is compared, so two instances with different keys are still equal.
        if (other instanceof MatchMakingTutorial) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return 1717959054;
    }

    @Override
    public final String toString() {
        return "MatchMakingTutorial";
    }

    public MatchMakingTutorial(String key) {
        super(key);
    }
}
