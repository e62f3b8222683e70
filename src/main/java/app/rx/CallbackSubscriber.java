/*
 * Sends items and errors to two ActionDispatchers, with empty ObjectsCheck defaults for the
 * complete and subscribe steps. The object's own reference holds the upstream disposable and
 * doubles as the terminal flag. Once it reads DISPOSED, onNext and onComplete do nothing, and a
 * late onError is reported as undeliverable.
 */
package app.rx;

import app.camera.ActionDispatcher;

import app.ui.ReactiveUtils;

import app.ui2.ErrorReporter;

import reactive.Subscriber;

import disposables.DisposableRef;

import exceptions.CompositeError;

import helpers.DisposableHelper;

import app.startup.ObjectsCheck;
import internal.ProfileInstallerHandler;
import app.startup.ProfileInstallerHelper;

import java.util.concurrent.atomic.AtomicReference;

public final class CallbackSubscriber extends AtomicReference implements Subscriber, DisposableRef {
    public final ActionDispatcher onNextConsumer;
    public final ActionDispatcher onErrorConsumer;
    public final ProfileInstallerHelper onCompleteAction;
    public final ProfileInstallerHandler onSubscribeAction;

    public CallbackSubscriber(ActionDispatcher onNext, ActionDispatcher onError) {
        this.onNextConsumer = onNext;
        this.onErrorConsumer = onError;
        this.onCompleteAction = ObjectsCheck.EMPTY_ACTION;
        this.onSubscribeAction = ObjectsCheck.EMPTY_CONSUMER;
    }

    @Override
    public final void onComplete() {
        if (!isDisposed()) {
            // Marked DISPOSED before the action, so any later terminal event is treated as
            // undeliverable.
            lazySet(DisposableHelper.DISPOSED);
            try {
                // Calling getClass only forces a null check on the empty action; it throws if the
                // field is null.
                this.onCompleteAction.getClass();
            } catch (Throwable th) {
                ErrorReporter.throwIfFatal(th);
                ReactiveUtils.reportUndeliverableError(th);
            }
        }
    }

    @Override
    public final void onSubscribe(DisposableRef disposableRef) {
        // The subscribe step runs only when setOnce accepts this disposable; if it throws, the
        // upstream is disposed and the error goes to onError.
        if (DisposableHelper.setOnce(this, disposableRef)) {
            try {
                this.onSubscribeAction.getClass();
            } catch (Throwable th) {
                ErrorReporter.throwIfFatal(th);
                disposableRef.dispose();
                onError(th);
            }
        }
    }

    public final boolean isDisposed() {
        return get() == DisposableHelper.DISPOSED;
    }

    @Override
    public final void onNext(Object obj) {
        if (!isDisposed()) {
            try {
                this.onNextConsumer.accept(obj);
            } catch (Throwable th) {
                ErrorReporter.throwIfFatal(th);
                ((DisposableRef) get()).dispose();
                onError(th);
            }
        }
    }

    @Override
    public final void dispose() {
        DisposableHelper.dispose(this);
    }

    @Override
    public final void onError(Throwable th) {
        if (!isDisposed()) {
            lazySet(DisposableHelper.DISPOSED);
            try {
                this.onErrorConsumer.accept(th);
            } catch (Throwable th2) {
                ErrorReporter.throwIfFatal(th2);
                // When the error consumer itself throws, the original and the new error are
                // reported together as one CompositeError.
                ReactiveUtils.reportUndeliverableError(new CompositeError(th, th2));
            }
        } else {
            ReactiveUtils.reportUndeliverableError(th);
        }
    }
}
