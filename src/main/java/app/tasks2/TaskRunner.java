package app.tasks2;

import crashlytics.logging.b_2;

import app.rollout.d_2;

/**
 * Runnable that forwards the rollouts state to the listener callback.
 */
public final class TaskRunner implements Runnable {

    public final int kind;
    public final b_2 callback;
    public final d_2 rolloutsState;

    /**
     * Constructor order differs from field order: kind is the last argument.
     */
    public TaskRunner(b_2 callback, d_2 rolloutsState, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.rolloutsState = rolloutsState;
    }

    @Override
    public final void run() {
        // Every kind value, including unlisted ones, ends in the same call that hands the stored
        // rollouts state to the callback.
        switch (this.kind) {
            case 0:
                b_2 callback = this.callback;
                callback.a(this.rolloutsState);
                return;
            default:
                b_2 callback2 = this.callback;
                callback2.a(this.rolloutsState);
                return;
        }
    }
}
