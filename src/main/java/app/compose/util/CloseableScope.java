/*
 * Pairs a LayoutHost with a channel made at construction, and each close() call sends
 * Unit.INSTANCE on that channel.
 */
package app.compose.util;

import app.channel.Channel;
import app.kotlin.Unit;
import app.resource.Closable;
import app.util.KeyEventHelper;

public final class CloseableScope implements Closable {
  public final LayoutHost scope;
  public final Channel channel;

  public CloseableScope(final LayoutHost scope) {
    this.scope = scope;
    this.channel =
        KeyEventHelper.createChannel(0, 7, null);
  }

  @Override
  public final void close() {
    this.channel.send(Unit.INSTANCE);
  }
}
