/*
 * Page state meaning no state, carrying an integer id that is copied into both itself and its base
 * class.
 */
package app.pagestate;

public final class NoState extends PageState {

    public final int mId;

    public NoState(int id) {
        super(id);
        mId = id;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof NoState)) {
            return false;
        } else {
            NoState noState = (NoState)obj;
            // Equality depends only on the id because it is the only field this class defines.
            return this.mId == noState.mId;
        }
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(this.mId);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder().append("NoState(").append("mId=");
        builder.append(mId);
        builder.append(")");
        return builder.toString();
    }
}
