package app.locale;

import app.functions.Callback1;
import app.ui4.StringWrapper;

public abstract class LazyHolder {
    public Callback1 holder;

    public LazyHolder() {
        // Default used by subclasses that call the no-argument constructor; they may overwrite it
        // afterwards.
        // (was ActionDispatcher case 26: any text gets this message)
        this.holder = text -> new StringWrapper(2131821158, null, null);
    }

    public LazyHolder(Callback1 callback1) {
        this.holder = callback1;
    }

    /** Null when [text] is valid, else the message to show under the field. */
    public StringWrapper validate(String text) {
        return (StringWrapper) holder.invoke(text);
    }
}
