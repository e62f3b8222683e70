package app.pagestate;

/**
 * Represents the current states for a given page.
 */
public abstract class PageState {

    public final int mId;

    /**
     * Subclasses compare by concrete type plus id; this class defines no equality.
     */
    public PageState(int id) {
        this.mId = id;
    }
}
