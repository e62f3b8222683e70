/*
 * Declares a memberless abstract base whose subclasses count as BaseMviState.
 */
package navigation2;

import app.mvi.BaseMviState;

public abstract class BaseDataSink implements BaseMviState {

}
