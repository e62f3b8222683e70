/*
 * Delivers at most one terminal signal, success or error, to a wrapped Observer. The
 * AtomicReference this class extends holds the current upstream DisposableRef. Each emit method
 * atomically swaps in DisposableHelper.DISPOSED, so only the first caller to see a different
 * previous value reaches the downstream. That previous reference is then disposed.
 */
package observers;

import app.ui.ReactiveUtils;

import observing.Observer;

import disposables.DisposableRef;

import disposal.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;

public final class CallbackObserver extends AtomicReference<DisposableRef> implements DisposableRef {
    public final AtomicReference downstream;

    public CallbackObserver(Observer observer) {
        this.downstream = (AtomicReference) observer;
    }

    public final void emitError(Throwable errors) {
        DisposableRef disposableRef = get();
        DisposableRef disposableRefDisposed = DisposableHelper.DISPOSED;
        // The plain get is a quick early exit. Two threads can both pass it, so the getAndSet
        // below is what decides which one delivers.
        if (disposableRef != disposableRefDisposed) {
            DisposableRef andSet = getAndSet(disposableRefDisposed);
            if (andSet != disposableRefDisposed) {
                try {
                    ((Observer) this.downstream).onError(errors);
                    return;
                } finally {
                    if (andSet != null) {
                        andSet.dispose();
                    }
                }
            }
        }
        // Reached when the reference was already DISPOSED or another signal won the swap, so the
        // error goes to ReactiveUtils instead of being dropped.
        ReactiveUtils.reportUndeliverableError(errors);
    }

    public final void emitSuccess(Object obj) {
        AtomicReference atomicReference = this.downstream;
        DisposableRef disposableRef = get();
        DisposableRef disposableRefDisposed = DisposableHelper.DISPOSED;
        if (disposableRef != disposableRefDisposed) {
            DisposableRef andSet = getAndSet(disposableRefDisposed);
            if (andSet != disposableRefDisposed) {
                // The upstream reference is disposed whether onSuccess returns or throws. A throw
                // is rethrown after that disposal.
                try {
                    ((Observer) atomicReference).onSuccess(obj);
                } catch (Throwable th) {
                    if (andSet != null) {
                        andSet.dispose();
                    }
                    throw th;
                }
                if (andSet != null) {
                    andSet.dispose();
                }
            }
        }
    }

    @Override // disposables.DisposableRef
    public final void dispose() {
        DisposableHelper.dispose(this);
    }

    @Override
    public final String toString() {
        return CallbackObserver.class.getSimpleName() + "{" + super.toString() + "}";
    }
}
