/*
 * One observer class whose behavior is picked by the constructor through kind, with every callback
 * switching on it. For kinds 0 and 1, the object's own reference holds the upstream disposable and
 * is set to DISPOSED on a terminal event. Kind 2 keeps the upstream in the AtomicReference stored
 * in secondary and relays events to the subscriber in primary. Exceptions thrown by callbacks in
 * kinds 0 and 1 pass through throwIfFatal and are then sent to reportUndeliverableError, since no
 * downstream remains to receive them.
 */
package app.rx;

import camera2.control.ActionTask;

import app.ui.ReactiveUtils;

import app.ui2.ErrorReporter;

import android.net.Uri;

import reactive.Action;
import reactive.Observer;
import reactive.Subscriber;

import disposables.DisposableRef;

import exceptions.CompositeError;
import exceptions.UndeliverableError;

import consumers.Consumer;

import gun0912.tedimagepicker.TedImagePickerActivity;

import helpers.DisposableHelper;

import app.startup.ObjectsCheck;
import app.startup.ProfileInstallerCallback;

import java.util.concurrent.atomic.AtomicReference;

// kind 0 runs an ActionTask on completion, kind 1 hands a success value to a Consumer,
// kind 2 forwards every event to a downstream Subscriber.
public final class CallbackObserver extends AtomicReference implements Action, DisposableRef, Consumer, Observer, Subscriber {
    public final int kind;
    public final Object primary;
    public final Object secondary;

    /**
     * Primary points at this object so that onError can reach its own accept; the ActionTask is
     * kept for onComplete.
     */
    public CallbackObserver(ActionTask actionTask) {
        super();
        this.kind = 0;
        this.primary = this;
        this.secondary = actionTask;
    }

    /**
     * Errors in this kind go to the shared error consumer from ObjectsCheck, held in secondary.
     */
    public CallbackObserver(Consumer consumer) {
        super();
        this.kind = 1;
        this.primary = consumer;
        this.secondary = ObjectsCheck.EMPTY_ERROR_CONSUMER;
    }

    /**
     * Each kind-2 instance gets a fresh AtomicReference to hold its upstream disposable.
     */
    public CallbackObserver(Subscriber subscriber) {
        super();
        this.kind = 2;
        this.primary = subscriber;
        this.secondary = new AtomicReference();
    }

    @Override
    public void onComplete() {
        switch (this.kind) {
            case 0:
                try {
                    // The ActionTask supplies the activity and the Uri; the activity is called
                    // first with true and then with the Uri.
                    ActionTask actionTask = (ActionTask) this.secondary;
                    TedImagePickerActivity tedImagePickerActivity = (TedImagePickerActivity) actionTask.first;
                    Uri _uri = (Uri) actionTask.second;
                    int count = TedImagePickerActivity.O0;
                    tedImagePickerActivity.s(true);
                    tedImagePickerActivity.t(_uri);
                } catch (Throwable th) {
                    ErrorReporter.throwIfFatal(th);
                    ReactiveUtils.reportUndeliverableError(th);
                }
                // Set to DISPOSED after the work, whether or not it threw.
                lazySet(DisposableHelper.DISPOSED);
                return;
            default:
                ((Subscriber) this.primary).onComplete();
                return;
        }
    }

    @Override
    public final void onSubscribe(DisposableRef disposableRef) {
        switch (this.kind) {
            case 0:
                DisposableHelper.setOnce(this, disposableRef);
                return;
            case 1:
                DisposableHelper.setOnce(this, disposableRef);
                return;
            default:
                // Kind 2 stores the upstream separately, so dispose has to clear both references.
                DisposableHelper.setOnce((AtomicReference) this.secondary, disposableRef);
                return;
        }
    }

    @Override
    public void onSuccess(Object obj) {
        // Marked DISPOSED before the consumer runs, so the state is terminal even if accept
        // throws.
        lazySet(DisposableHelper.DISPOSED);
        try {
            ((Consumer) this.primary).accept(obj);
        } catch (Throwable th) {
            ErrorReporter.throwIfFatal(th);
            ReactiveUtils.reportUndeliverableError(th);
        }
    }

    @Override
    public void onNext(Object obj) {
        ((Subscriber) this.primary).onNext(obj);
    }

    @Override
    public void accept(Object obj) {
        // Kind 0's error sink: the throwable is wrapped in UndeliverableError before being
        // reported.
        Throwable th = (Throwable) obj;
        ReactiveUtils.reportUndeliverableError(new UndeliverableError(th));
    }

    @Override
    public final void dispose() {
        switch (this.kind) {
            case 0:
                DisposableHelper.dispose(this);
                return;
            case 1:
                DisposableHelper.dispose(this);
                return;
            default:
                DisposableHelper.dispose((AtomicReference) this.secondary);
                DisposableHelper.dispose(this);
                return;
        }
    }

    @Override
    public final void onError(Throwable th) {
        switch (this.kind) {
            case 0:
                // Primary is this object here, so the error ends up wrapped and reported by
                // accept.
                try {
                    ((CallbackObserver) this.primary).accept(th);
                } catch (Throwable th2) {
                    ErrorReporter.throwIfFatal(th2);
                    ReactiveUtils.reportUndeliverableError(th2);
                }
                lazySet(DisposableHelper.DISPOSED);
                return;
            case 1:
                // Set to DISPOSED before handing off the error; if the handler throws, both errors
                // are reported together as a CompositeError.
                lazySet(DisposableHelper.DISPOSED);
                try {
                    ((ProfileInstallerCallback) this.secondary).accept(th);
                    return;
                } catch (Throwable th3) {
                    ErrorReporter.throwIfFatal(th3);
                    ReactiveUtils.reportUndeliverableError(new CompositeError(th, th3));
                    return;
                }
            default:
                ((Subscriber) this.primary).onError(th);
                return;
        }
    }
}
