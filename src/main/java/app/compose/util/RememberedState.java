/*
 * Holds a renderer lambda, a PreviewHolder that runs suspend work, and a mutable state for the
 * current CloseableScope. execute wraps a LayoutHost in a new CloseableScope and runs it through
 * the PreviewHolder. renderContent reads the state and, once it holds a scope, calls the renderer
 * with that scope and its host.
 */
package app.compose.util;

import app.compose.lambda.ComposableLambda;
import app.compose.runtime.Composer;
import app.compose.runtime.ComposerImpl;
import app.compose.runtime.ComposerUtils;
import app.compose.runtime.MutableStateHolder;
import app.compose.runtime.RecomposeScope;
import app.coroutine.ContinuationImpl;
import app.coroutine5.CoroutineSingletons;
import app.functions.NoArgAction;
import app.kotlin.Unit;
import app.sync.PreviewHolder;

public final class RememberedState implements Suspendable {
  public final ComposableLambda renderer;
  public final PreviewHolder cache;
  public final MutableStateHolder state;

  public RememberedState(final ComposableLambda renderer) {
    this.renderer = renderer;
    this.cache = new PreviewHolder();
    this.state = ComposerUtils.createMutableState(null);
  }

  @Override
  public final Object execute(final LayoutHost lifecycleOwner, final ContinuationImpl continuation) {
    final CloseableScope scope = new CloseableScope(lifecycleOwner);
    final ScopedSuspendLambda renderLambda = new ScopedSuspendLambda(this, scope);
    final Object result = PreviewHolder.runSuspend(cache, renderLambda, continuation);
    if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
      return result;
    }
    return Unit.INSTANCE;
  }

  public final void renderContent(
      final NoArgAction content,
      final Composer composer,
      final int changed
  ) {
    final ComposerImpl composerImpl = (ComposerImpl) composer;
    composerImpl.startGroup(723898654);
    // Bit 5 (32) marks this instance as changed, otherwise bit 4 (16), and the caller's bits are
    // ORed in. Changed 2 with no change gives 18, so (18 & 19) != 18 is false; changed 0 gives 16,
    // which makes it true.
    final int changedFlags = (composerImpl.changed(this) ? 1 << 5 : 1 << 4) | changed;
    if (composerImpl.shouldExecute(changedFlags & 1, (changedFlags & 19) != 18)) {
      final CloseableScope currentScope = (CloseableScope) state.getValue();
      // With no scope yet, a kind 0 ContentLambda is installed so the next recomposition retries,
      // and the method returns before the renderer runs.
      if (currentScope == null) {
        final RecomposeScope recomposeScope = composerImpl.currentRecomposeScope();
        if (recomposeScope != null) {
          recomposeScope.block = new ContentLambda(
              this,
              content,
              changed,
              0
          );
          return;
        }
        return;
      }
      renderer.invoke(
          currentScope,
          currentScope.scope,
          content,
          composerImpl,
          384
      );
    } else {
      composerImpl.skipToGroupEnd();
    }
    final RecomposeScope recomposeScope = composerImpl.currentRecomposeScope();
    if (recomposeScope != null) {
      recomposeScope.block = new ContentLambda(
          this,
          content,
          changed,
          1
      );
    }
  }
}
