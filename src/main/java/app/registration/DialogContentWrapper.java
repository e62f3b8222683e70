/*
 * Recomposition entry that calls ExhibitorScreen again with the stored view model, dismissible
 * flag and flags.
 */
package app.registration;

import runtime.Composer;

import runtime.ComposerUtils;

import app.functions.ShutdownExecutor;

import app.ui.ExhibitorScreenKt;

import core.Unit;

public final class DialogContentWrapper implements ShutdownExecutor {
    public final UserViewModel owner;
    public final boolean dismissible;
    public final int flags;

    public DialogContentWrapper(UserViewModel userViewModel, boolean z, int i) {
        this.owner = userViewModel;
        this.dismissible = z;
        this.flags = i;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Sets the lowest bit of the stored flags before converting them for the screen call.
        int changedFlags = ComposerUtils.changedFlags(this.flags | 1);
        // The composer passed in is forwarded, so the screen composes into the caller's
        // composition.
        ExhibitorScreenKt.ExhibitorScreen(this.owner, this.dismissible, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
