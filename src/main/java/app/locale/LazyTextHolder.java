/*
 * Swaps the base default validator for FieldRules variant 1, bound to itself.
 */
package app.locale;

public final class LazyTextHolder extends LazyHolder {
    public LazyTextHolder() {
        this.holder = new FieldRules(this, 1);
    }
}
