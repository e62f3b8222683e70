/*
 * Abstract supertype of session requests, tagged as BaseMviState.
 */
package app.ui.event;

public abstract class SessionRequest implements app.mvi.BaseMviState {
}
