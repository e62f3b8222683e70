/*
 * Sharing start mode identified by an int tag, with a text form chosen from that tag.
 */
package app.flow.core;

public final class SharingStartedKind {
    public final int kind;

    public SharingStartedKind(int kind) {
        this.kind = kind;
    }

    @Override
    public final String toString() {
        switch (kind) {
            case 0:
                return "SharingStarted.Eagerly";
            // Any kind other than 0, not only 1, prints as SharingStarted.Lazily.
            default:
                return "SharingStarted.Lazily";
        }
    }
}
