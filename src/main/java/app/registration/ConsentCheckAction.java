/*
 * Decides what a consent-check action does from the current user state. With no user, or a user
 * without a default event, it shows a confirm dialog. Otherwise it dispatches ScopeOwner to the
 * view model. The state is read each time invoke runs, not when the action is built.
 */
package app.registration;

import runtime.MutableState;

import app.functions.NoArgAction;

import app.ui.ExhibitorScreenKt;

import android.content.Context;

import app.user2.UserUiModel;

import event.EventUiModel;

import chooseevent.ScopeOwner;

import core.Unit;

public final class ConsentCheckAction implements NoArgAction {
    public final int kind;
    public final MutableState contextProvider;
    public final UserViewModel callback;
    public final Context appContext;

    public ConsentCheckAction(MutableState mutableState, UserViewModel userViewModel, Context context, int i) {
        this.kind = i;
        this.contextProvider = mutableState;
        this.callback = userViewModel;
        this.appContext = context;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            default:
                UserUiModel userUiModel = (UserUiModel) this.contextProvider.getValue();
                // A null user is treated the same as a user whose default event is null.
                EventUiModel eventUiModel = userUiModel != null ? userUiModel.defaultEvent : null;
                UserViewModel userViewModel = this.callback;
                if (eventUiModel == null) {
                    ExhibitorScreenKt.showConfirmDialog(userViewModel, this.appContext);
                    break;
                } else {
                    userViewModel.dispatchEvent(ScopeOwner.INSTANCE);
                    break;
                }
        }
        // Both branches return Unit, so the caller cannot tell which path ran.
        return Unit.INSTANCE;
    }
}
