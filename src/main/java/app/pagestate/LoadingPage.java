/*
 * Page state for a page that is loading, identified by an integer id that drives equality and the
 * string form.
 */
package app.pagestate;

public final class LoadingPage extends PageState {

    public final int mId;

    public LoadingPage(int id) {
        super(id);
        mId = id;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof LoadingPage)) {
            return false;
        } else {
            LoadingPage loadingPage = (LoadingPage)obj;
            return this.mId == loadingPage.mId;
        }
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(this.mId);
    }

    @Override
    public String toString() {
        // The result reads LoadingPage(mId=3) for id 3.
        StringBuilder builder = new StringBuilder().append("LoadingPage(").append("mId=");
        builder.append(mId);
        builder.append(")");
        return builder.toString();
    }
}
