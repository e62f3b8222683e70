/*
 * Captures every argument of MeetingsContent so that the call can be replayed later as a
 * two-argument callback. The constructor only stores the fourteen values. invoke casts its first
 * argument to the Composer, ignores the second, and forwards all stored values in constructor
 * order, followed by the Composer and a flags value. Because every field is final, each invocation
 * renders with the same captured state and callbacks.
 */
package app.exhibitor.ui;

import app.functions.Callback1;
import app.functions.Callback2;
import app.functions.NoArgAction;

import runtime.Composer;
import runtime.ComposeState;
import runtime.ComposerUtils;
import runtime.MutableState;

import color.Color2;

import modifier.Modifier2;

import app.ui2.MeetingsScreens;

import lang.Unit;

public final class ComposeInvoker implements Callback2 {
    public final Modifier2 modifier;
    public final boolean enabled;
    public final MutableState mutableState;
    public final NoArgAction onDismiss;
    public final NoArgAction onVisibilityChange;
    /**
     * Despite the name, this holds a ComposeState; it is passed through unchanged as
     * MeetingsContent's sixth argument.
     */
    public final ComposeState onOpen;
    /**
     * Despite the name, this holds a Color2, passed as MeetingsContent's seventh argument.
     */
    public final Color2 onClose;
    public final NoArgAction onConnectionRequested;
    public final NoArgAction onConnectionClaimed;
    public final NoArgAction onConnectionRefused;
    public final NoArgAction onConnectionClosed;
    public final Callback1 onConnectionError;
    public final Callback1 onConnectionInfo;
    public final Callback2 onParticipantFound;

    /**
     * The trailing int is not stored; only the fourteen values reach MeetingsContent.
     */
    public ComposeInvoker(Modifier2 modifier, boolean enabled, MutableState mutableState, NoArgAction onDismiss, NoArgAction onVisibilityChange, ComposeState onOpen, Color2 onClose, NoArgAction onConnectionRequested, NoArgAction onConnectionClaimed, NoArgAction onConnectionRefused, NoArgAction onConnectionClosed, Callback1 onConnectionError, Callback1 onConnectionInfo, Callback2 onParticipantFound, int i) {
        this.modifier = modifier;
        this.enabled = enabled;
        this.mutableState = mutableState;
        this.onDismiss = onDismiss;
        this.onVisibilityChange = onVisibilityChange;
        this.onOpen = onOpen;
        this.onClose = onClose;
        this.onConnectionRequested = onConnectionRequested;
        this.onConnectionClaimed = onConnectionClaimed;
        this.onConnectionRefused = onConnectionRefused;
        this.onConnectionClosed = onConnectionClosed;
        this.onConnectionError = onConnectionError;
        this.onConnectionInfo = onConnectionInfo;
        this.onParticipantFound = onParticipantFound;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The constant is run through updateChangedFlags, and the result becomes MeetingsContent's
        // final argument, so every call uses the same flags.
        int changedFlags = ComposerUtils.updateChangedFlags(920350081);
        MeetingsScreens.MeetingsContent(this.modifier, this.enabled, this.mutableState, this.onDismiss, this.onVisibilityChange, this.onOpen, this.onClose, this.onConnectionRequested, this.onConnectionClaimed, this.onConnectionRefused, this.onConnectionClosed, this.onConnectionError, this.onConnectionInfo, this.onParticipantFound, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
