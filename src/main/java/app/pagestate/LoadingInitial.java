/*
 * Page state for the initial load, keyed by an integer id that drives equality, the hash and the
 * string form.
 */
package app.pagestate;

public final class LoadingInitial extends PageState {

    public final int mId;

    public LoadingInitial(int id) {
        super(id);
        mId = id;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof LoadingInitial)) {
            return false;
        } else {
            LoadingInitial loadingInitial = (LoadingInitial)obj;
            // Since the class is final, the instanceof check amounts to an exact type match, and
            // ids decide the rest.
            return this.mId == loadingInitial.mId;
        }
    }

    @Override
    public int hashCode() {
        // Integer.hashCode returns the id itself, so id 7 hashes to 7, which is consistent with
        // equals.
        return Integer.hashCode(this.mId);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder().append("LoadingInitial(").append("mId=");
        builder.append(mId);
        builder.append(")");
        return builder.toString();
    }
}
