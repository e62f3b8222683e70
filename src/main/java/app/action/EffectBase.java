package app.action;

import app.mvi.BaseMviState;

/**
 * Common base for effects; adds nothing beyond BaseMviState.
 */
public abstract class EffectBase implements BaseMviState {
}
