/*
 * Kind whose EXHIBITOR constant passes a fixed name to KindBase. All ExhibitorKind instances
 * compare equal and share one hash, whatever name they hold.
 */
package app.model.kind;

public final class ExhibitorKind extends KindBase {
    public static final ExhibitorKind EXHIBITOR = new ExhibitorKind("bravano");

    public ExhibitorKind(String name) {
        super(name);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ExhibitorKind)) {
            return false;
        }
        // The name field is not compared, so instances built with different names are still equal.
        return true;
    }

    @Override
    public final int hashCode() {
        return 1862831548;
    }

    @Override
    public final String toString() {
        return "Exhibitor";
    }
}
