/*
 * Empty abstract base that gives pass access effects the BaseMviState type.
 */
package app.chat3;

import app.mvi.BaseMviState;

public abstract class PassAccessEffect implements BaseMviState {
}
