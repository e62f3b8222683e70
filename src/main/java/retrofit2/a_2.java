/*
 * Runnable that, when run, passes its stored outer object, Callback and payload to one of two
 * static methods on DefaultCallAdapterFactory$ExecutorCallbackCall$1. The method is chosen by the
 * kind value given at construction: kind 0 casts the payload to Response and calls b, and any
 * other kind casts it to Throwable and calls a. A payload whose type does not match its kind
 * throws ClassCastException inside run.
 */
package retrofit2;

public final class a_2 implements Runnable {
    public final int c;
    public final DefaultCallAdapterFactory$ExecutorCallbackCall$1 X;
    public final Callback Y;
    public final Object Z;

    public a_2(DefaultCallAdapterFactory$ExecutorCallbackCall$1 outer, Callback callback, Object payload, int kind) {
        this.c = kind;
        this.X = outer;
        this.Y = callback;
        this.Z = payload;
    }

    @Override
    public final void run() {
        // 0 delivers a Response, any other value delivers a failure
        switch (this.c) {
            case 0:
                DefaultCallAdapterFactory$ExecutorCallbackCall$1.b(this.X, this.Y, (Response) this.Z);
                return;
            default:
                DefaultCallAdapterFactory$ExecutorCallbackCall$1.a(this.X, this.Y, (Throwable) this.Z);
                return;
        }
    }
}
