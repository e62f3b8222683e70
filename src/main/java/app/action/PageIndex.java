/*
 * Action carrying one immutable page index, set once at construction.
 */
package app.action;

public final class PageIndex extends ActionBase {

    public PageIndex(int index) {
        this.index = index;
    }

    public final int index;
}
