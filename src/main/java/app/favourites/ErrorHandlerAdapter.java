/*
 * Coroutine exception handler that routes an uncaught throwable to one of three targets, picked by
 * the constructor used. A Callback1 receives the throwable, an ErrorSink is held as the target,
 * and a MessagesViewModel gets a mapped error added to its UI state.
 */
package app.favourites;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;
import app.errors.ErrorMapper;
import app.functions.Callback1;
import app.ui.PrimaryButtonKt;
import app.ui4.MessageCodeError;
import chat.MessagesViewModel;
import reporting.ErrorSink;

public final class ErrorHandlerAdapter extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public final int which;

    public final Object target;

    @Override // kotlinx.coroutines.CoroutineExceptionHandler
    public final void handleException(CoroutineContext coroutineContext, Throwable th) {
        int i = this.which;
        Object obj = this.target;
        switch (i) {
            case 0:
                ((Callback1) obj).invoke(th);
                return;
            case 1:
                ((ErrorSink) obj).getClass();
                return;
            default:
                // ErrorMapper turns the throwable into a MessageCodeError, with false as the
                // second argument. The result is then added to the view model's UI state through
                // addNonNullItem.
                MessageCodeError errorState = ErrorMapper.INSTANCE.toErrorState(th, false);
                PrimaryButtonKt.addNonNullItem(((MessagesViewModel) obj).getUiState(), errorState);
                return;
        }
    }

    public ErrorHandlerAdapter(ErrorSink errorSink) {
        // Every constructor registers under the same CoroutineExceptionHandler.Key, whatever target it wraps.
        super(CoroutineExceptionHandler.Key);
        // which is 0 for Callback1, 1 for ErrorSink and 2 for MessagesViewModel. handleException
        // casts target according to this value, so the pair must stay consistent.
        this.which = 1;
        this.target = errorSink;
    }

    public ErrorHandlerAdapter(Callback1 callback1) {
        super(CoroutineExceptionHandler.Key);
        this.which = 0;
        this.target = callback1;
    }

    public ErrorHandlerAdapter(MessagesViewModel messagesViewModel) {
        super(CoroutineExceptionHandler.Key);
        this.which = 2;
        this.target = messagesViewModel;
    }
}
