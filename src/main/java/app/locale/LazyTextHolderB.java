/*
 * Swaps the base default validator for FieldRules variant 3, bound to itself.
 */
package app.locale;

public final class LazyTextHolderB extends LazyHolder {
    public LazyTextHolderB() {
        this.holder = new FieldRules(this, 3);
    }
}
