/*
 * Recomposition block installed by RememberedState.renderContent that re-enters renderContent with
 * the same owner and content. Kind records which install site made it, but both branches make the
 * same call.
 */
package app.compose.util;

import app.compose.runtime.Composer;
import app.compose.runtime.ComposerUtils;
import app.functions.Callback2;
import app.functions.NoArgAction;
import app.kotlin.Unit;

public final class ContentLambda implements Callback2 {
  public final int kind;
  public final RememberedState owner;
  public final NoArgAction content;

  public ContentLambda(
      final RememberedState owner,
      final NoArgAction holder,
      final int revision,
      final int kind
  ) {
    this.kind = kind;
    this.owner = owner;
    this.content = holder;
  }

  @Override
  public final Object invoke(final Object composerInstance, final Object revision) {
    switch (kind) {
      case 0: {
        final Composer composer = (Composer) composerInstance;
        ((Integer) revision).getClass();
        // Re-entry always passes updateChangedFlags(7), whatever bits the first call had; the
        // revision argument must still be a non-null Integer.
        final int composed = ComposerUtils.updateChangedFlags(7);
        owner.renderContent(content, composer, composed);
        break;
      }
      default: {
        final Composer composer = (Composer) composerInstance;
        ((Integer) revision).getClass();
        final int composed = ComposerUtils.updateChangedFlags(7);
        owner.renderContent(content, composer, composed);
        break;
      }
    }
    return Unit.INSTANCE;
  }
}
