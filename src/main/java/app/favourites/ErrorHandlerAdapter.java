package app.favourites;

import app.coroutines.context.AbstractContextElement;
import app.coroutines.context.CoroutineContext;
import app.errors.ErrorMapper;
import app.functions.Callback1;
import app.ui.SurfaceLayouts;
import app.ui4.MessageCodeError;
import chat.MessagesViewModel;
import coroutine.start.ExceptionHandler;
import coroutine.start.ExceptionKey;
import reporting.ErrorSink;

/**
 * The constructor used fixes which, and which decides how target is cast when an exception
 * arrives.
 */
public final class ErrorHandlerAdapter extends AbstractContextElement implements ExceptionHandler {
    public final int which;

    public final Object target;

    @Override // coroutine.start.ExceptionHandler
    public final void handleException(Throwable th, CoroutineContext coroutineContext) {
        int i = this.which;
        Object obj = this.target;
        switch (i) {
            case 0:
                ((Callback1) obj).invoke(th);
                return;
            // The ErrorSink branch only calls getClass() on the target and does not pass the
            // exception on.
            case 1:
                ((ErrorSink) obj).getClass();
                return;
            default:
                // The error is mapped with false and put into the view model's items through
                // addNonNullItem.
                MessageCodeError errorState = ErrorMapper.toErrorState(th, false);
                SurfaceLayouts.addNonNullItem(((MessagesViewModel) obj).items, errorState);
                return;
        }
    }

    public ErrorHandlerAdapter(ErrorSink errorSink) {
        // Every constructor registers under the same ExceptionKey.key, whatever target it wraps.
        super(ExceptionKey.key);
        this.which = 1;
        this.target = errorSink;
    }

    public ErrorHandlerAdapter(Callback1 callback1) {
        super(ExceptionKey.key);
        this.which = 0;
        this.target = callback1;
    }

    public ErrorHandlerAdapter(MessagesViewModel messagesViewModel) {
        super(ExceptionKey.key);
        this.which = 2;
        this.target = messagesViewModel;
    }
}
