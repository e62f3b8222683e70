/*
 * Page state for the first item, carrying an integer id with value-based equality, hashing and
 * toString.
 */
package app.pagestate;

public final class FirstItem extends PageState {

    /**
     * Shadows PageState.mId; the constructor sets both to the same id.
     */
    public final int mId;

    public FirstItem(int id) {
        super(id);
        mId = id;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof FirstItem)) {
            return false;
        } else {
            FirstItem firstItem = (FirstItem)obj;
            // Two instances are equal only when they are both FirstItem and their ids match, so a
            // LoadingPage with the same id is not equal.
            return this.mId == firstItem.mId;
        }
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(this.mId);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder().append("FirstItem(").append("mId=");
        builder.append(mId);
        builder.append(")");
        return builder.toString();
    }
}
