/*
 * Immutable wrapper that holds a single StateParams instance as its listener.
 */
package app.tracking;

import state.StateParams;

public final class ListenerWrapper {

    public final StateParams listener;

    public ListenerWrapper(StateParams listener) {
        this.listener = listener;
    }

}
