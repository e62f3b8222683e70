/*
 * Page state meaning no data, identified by an integer id that alone decides equality, the hash
 * and text.
 */
package app.pagestate;

public final class NoData extends PageState {

    public final int mId;

    public NoData(int id) {
        super(id);
        mId = id;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof NoData)) {
            return false;
        } else {
            NoData noData = (NoData)obj;
            // Ids compare as plain ints, so NoData(0) equals only another NoData(0).
            return this.mId == noData.mId;
        }
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(this.mId);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder().append("NoData(").append("mId=");
        builder.append(mId);
        builder.append(")");
        return builder.toString();
    }
}
