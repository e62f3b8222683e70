/*
 * Tutorial action carrying one boolean: two instances are equal when their show values match, the
 * hash comes from that boolean, and toString gives SetShowTutorial(show=true) for true.
 */
package app.spotlight;

public final class SetShowTutorial extends TutorialAction {

    public final boolean show;

    public SetShowTutorial(boolean z) {
        this.show = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof SetShowTutorial) && this.show == ((SetShowTutorial) obj).show;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.show);
    }

    @Override
    public final String toString() {
        return "SetShowTutorial(show=" + this.show + ')';
    }
}
