/*
 * Runnable that holds a subscriber and a rollouts state and calls the subscriber with that state
 * when run, so delivery happens on whichever thread runs it, such as an executor's.
 */
package app.tasks2;

import com.google.firebase.remoteconfig.interop.rollouts.RolloutsState;
import com.google.firebase.remoteconfig.interop.rollouts.RolloutsStateSubscriber;

/**
 * Runnable that forwards the rollouts state to the listener callback.
 */
public final class TaskRunner implements Runnable {

    public final int kind;
    public final RolloutsStateSubscriber callback;
    public final RolloutsState rolloutsState;

    public TaskRunner(RolloutsStateSubscriber callback, RolloutsState rolloutsState, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.rolloutsState = rolloutsState;
    }

    @Override
    public final void run() {
        // Both branches make the same call, so the value of kind does not change what happens.
        switch (this.kind) {
            case 0:
                RolloutsStateSubscriber callback = this.callback;
                // A null callback throws NullPointerException here; the state is passed exactly as
                // stored, even when null.
                callback.onRolloutsStateChanged(this.rolloutsState);
                return;
            default:
                RolloutsStateSubscriber callback2 = this.callback;
                callback2.onRolloutsStateChanged(this.rolloutsState);
                return;
        }
    }
}
