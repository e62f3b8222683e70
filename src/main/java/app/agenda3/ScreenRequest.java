/*
 * Abstract supertype tagged as BaseMviState; it declares no members of its own.
 */
package app.agenda3;

public abstract class ScreenRequest implements app.mvi.BaseMviState {
}
