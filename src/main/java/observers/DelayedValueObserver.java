/*
 * Receives one success or error from upstream and hands it to the wrapped Observer from a task run
 * by the scheduler. onSuccess or onError stores the value or the error in a field, schedules this
 * object as a Runnable, and keeps the returned DisposableRef in its own reference. run later reads
 * the fields and prefers the error when one is set.
 */
package observers;

import observing.Observer;

import scheduling.SchedulerRef;

import disposables.DisposableRef;

import disposal.DisposableHelper;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public final class DelayedValueObserver extends AtomicReference<DisposableRef> implements Observer, DisposableRef, Runnable {
    public final AtomicReference actual;
    public final SchedulerRef scheduler;
    public Throwable error;
    public Object value;

    public DelayedValueObserver(Observer observer, SchedulerRef scheduler) {
        this.actual = (AtomicReference) observer;
        this.scheduler = scheduler;
    }

    @Override // observing.Observer
    public final void onSubscribe(DisposableRef disposableRef) {
        // Only when setOnce reports success is the downstream handed this wrapper as its
        // subscription handle.
        if (DisposableHelper.setOnce(this, disposableRef)) {
            ((Observer) this.actual).onSubscribe(this);
        }
    }

    @Override // observing.Observer
    public final void onSuccess(Object obj) {
        // The value is stored before scheduling, so run finds it in the field when the task
        // executes.
        this.value = obj;
        SchedulerRef schedulerRef = this.scheduler;
        schedulerRef.getClass();
        TimeUnit timeUnit = TimeUnit.NANOSECONDS;
        DisposableHelper.replace(this, schedulerRef.schedule(this));
    }

    @Override // disposables.DisposableRef
    public final void dispose() {
        DisposableHelper.dispose(this);
    }

    @Override // observing.Observer
    public final void onError(Throwable th) {
        this.error = th;
        SchedulerRef schedulerRef = this.scheduler;
        schedulerRef.getClass();
        TimeUnit timeUnit = TimeUnit.NANOSECONDS;
        // The scheduled task's handle is stored in place of the upstream one, so dispose acts on
        // the pending delivery.
        DisposableHelper.replace(this, schedulerRef.schedule(this));
    }

    @Override // java.lang.Runnable
    public final void run() {
        Throwable th = this.error;
        AtomicReference observer = this.actual;
        // A non-null error wins. A success carrying a null value still reaches onSuccess, because
        // only the error field is tested.
        if (th != null) {
            ((Observer) observer).onError(th);
        } else {
            ((Observer) observer).onSuccess(this.value);
        }
    }
}
