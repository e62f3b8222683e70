/*
 * Page state for the bottom spacer of a page, identified by an integer id that is used for
 * equality, hashing and toString.
 */
package app.pagestate;

public final class PageBottomSpace extends PageState {

    public final int mId;

    public PageBottomSpace(int id) {
        super(id);
        mId = id;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof PageBottomSpace)) {
            return false;
        } else {
            PageBottomSpace pageBottomSpace = (PageBottomSpace)obj;
            return this.mId == pageBottomSpace.mId;
        }
    }

    @Override
    public int hashCode() {
        // The hash equals the id, so the hash of PageBottomSpace(5) is 5.
        return Integer.hashCode(this.mId);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder().append("PageBottomSpace(").append("mId=");
        builder.append(mId);
        builder.append(")");
        return builder.toString();
    }
}
