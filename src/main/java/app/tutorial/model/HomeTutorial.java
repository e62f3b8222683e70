/*
 * Tutorial type with a shared HOME instance keyed home_tutorial. All HomeTutorial objects are
 * equal and share one fixed hash.
 */
package app.tutorial.model;

public final class HomeTutorial extends Tutorial {
    public static final HomeTutorial HOME = new HomeTutorial("home_tutorial");

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Equality ignores key, so new HomeTutorial("x") equals HOME even though their keys
        // differ.
        if (other instanceof HomeTutorial) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return 1005605021;
    }

    @Override
    public final String toString() {
        return "HomeTutorial";
    }

    public HomeTutorial(String key) {
        super(key);
    }
}
