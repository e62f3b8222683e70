/*
 * Function0 that reports a position from a ChatState: kind 0 reads an IntState held in
 * chatState.owner, and other kinds read the index of the last chat item.
 */
package app.chat2;

import androidx.compose.runtime.IntState;
import app.list.ChatItem;
import app.list.ChatState;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class LastIndexProvider implements Function0 {
    public final int kind;
    public final ChatState chatState;

    public LastIndexProvider(ChatState chatState, int kind) {
        this.kind = kind;
        this.chatState = chatState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ((IntState) this.chatState.owner.value).getIntValue();
            default:
                ChatItem lastItem = (ChatItem) CollectionsKt.lastOrNull(this.chatState.getState().items);
                // An empty item list yields null, so callers must accept a nullable result.
                return lastItem != null ? lastItem.index : null;
        }
    }
}
