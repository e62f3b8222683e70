package app.chat.state;

import app.mvi.BaseMviState;

/**
 * No members: a one-shot update of the chat list (OpenChat).
 */
public abstract class BaseListener implements BaseMviState {
    public BaseListener() {
    }
}
