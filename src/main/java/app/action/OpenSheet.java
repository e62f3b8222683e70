/*
 * Stateless effect with one shared INSTANCE; every OpenSheet equals every other, so the fixed
 * hashCode keeps equals and hashCode consistent.
 */
package app.action;

public final class OpenSheet extends EffectBase {

    public static final OpenSheet INSTANCE = new OpenSheet();

    @Override
    public final boolean equals(final Object obj) {
        if(this == obj) {
            return true;
        }
        if(!(obj instanceof OpenSheet)) {
            return false;
        }
        return true;
    }

    @Override
    public final String toString() {
        return "OpenSheet";
    }

    @Override
    public final int hashCode() {
        return 157713319;
    }
}
