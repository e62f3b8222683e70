/*
 * Abstract base that gives subclasses the BaseMviState type and adds no members.
 */
package app.tallezo;

import app.mvi.BaseMviState;

public abstract class ContentDelegate implements BaseMviState {
}
