/*
 * Resolver that, when attached to a completer, queues an OptionsUpdateRunnable on the state's
 * executor and returns a label naming the operation. Kind 0 posts runnable kind 1 for adding
 * options, and any other kind posts runnable kind 0 for clearing.
 */
package camera2.control;

import app.concurrent.CompletionCallback;
import app.concurrent.Resolver;

public final class CaptureOptionsAction implements Resolver {
  public final int kind;
  public final CameraControlState state;

  public CaptureOptionsAction(final CameraControlState state, final int kind) {
    this.kind = kind;
    this.state = state;
  }

  @Override
  public final Object attach(final CompletionCallback completer) {
    switch (kind) {
      case 0:
        this.state.executor.execute(new OptionsUpdateRunnable(
            this.state, completer, 1
        ));
        return "addCaptureRequestOptions";
      default:
        this.state.executor.execute(new OptionsUpdateRunnable(
            this.state, completer, 0
        ));
        return "clearCaptureRequestOptions";
    }
  }
}
