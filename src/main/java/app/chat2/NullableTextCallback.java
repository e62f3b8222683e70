/*
 * Click callback that forwards a message's text content to onTextClick; both kinds behave the
 * same.
 */
package app.chat2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import app.chat.items.MessageUiModel;

public final class NullableTextCallback implements Function0 {
    public final int kind;
    public final MessageUiModel message;
    public final Function1 onTextClick;

    public NullableTextCallback(MessageUiModel message, Function1 onTextClick, int kind) {
        this.kind = kind;
        this.message = message;
        this.onTextClick = onTextClick;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                MessageUiModel message = this.message;
                // Content is read when invoke runs, not at construction, so the value used is the
                // one current at click time.
                String str = message.getMessageContent();
                // When the message has no content the handler is not called, and Unit is still
                // returned.
                if (str != null) {
                    onTextClick.invoke(str);
                }
                return Unit.INSTANCE;
            default:
                MessageUiModel message2 = this.message;
                String str2 = message2.getMessageContent();
                if (str2 != null) {
                    onTextClick.invoke(str2);
                }
                return Unit.INSTANCE;
        }
    }
}
