/*
 * Abstract supertype of user requests, tagged as BaseMviState.
 */
package app.ui.action;

public abstract class UserRequest implements app.mvi.BaseMviState {
}
