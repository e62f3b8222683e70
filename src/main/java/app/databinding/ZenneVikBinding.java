package app.databinding;

import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * The error banner of the no-connection screen: the message text and the container it shows in.
 */
public abstract class ZenneVikBinding {
    public final TextView errorMessage;
    public final FrameLayout errorContainer;

    protected ZenneVikBinding(TextView errorMessage, FrameLayout errorContainer) {
        this.errorMessage = errorMessage;
        this.errorContainer = errorContainer;
    }
}
