/*
 * NavigationAction carrying an int id; two instances are equal when their ids match, and hashCode
 * is the id's Integer hash, keeping the two consistent.
 */
package app.home;

public final class OpenEventById extends NavigationAction {
    public final int id;

    public OpenEventById(int i) {
        this.id = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OpenEventById)) {
            return false;
        }
        return this.id == ((OpenEventById) obj).id;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.id);
    }

    @Override
    public final String toString() {
        // Printed as OpenEvent(id=…), not by the class name.
        return "OpenEvent(id=" + this.id + ")";
    }
}
