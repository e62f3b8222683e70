package app.agenda3;

/**
 * Shared supertype of the detail requests. It adds nothing to BaseMviState.
 */
public abstract class DetailsRequest implements app.mvi.BaseMviState {
}
