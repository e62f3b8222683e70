/*
 * Kind whose USER constant passes its name to KindBase. All UserKind instances are equal and share
 * one hash.
 */
package app.model.kind;

public final class UserKind extends KindBase {
    public static final UserKind USER = new UserKind("users");

    public UserKind(String name) {
        super(name);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // A null argument fails this test, so equals(null) returns false.
        if (!(other instanceof UserKind)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -222492341;
    }

    @Override
    public final String toString() {
        return "User";
    }
}
