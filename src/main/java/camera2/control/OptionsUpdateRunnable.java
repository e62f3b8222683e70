/*
 * Applies a capture-option change on the executor. It marks an update pending, fails any earlier
 * waiting callback and stores the new one; if the control is active, it submits the request at
 * once and clears the pending mark. When the control is inactive, the mark stays set so
 * StateChangeTask kind 0 submits the request on activation. Kind 0 comes from clearing and kind 1
 * from adding, yet both branches run the same steps.
 */
package camera2.control;

import app.camera.CameraException;
import app.concurrent.CompletionCallback;
import app.future.CompletionAwareListener;
import app.task.CameraCallable;
import app.ui.OnBoardingContent;
import camera2.impl.Camera2Impl;

public final class OptionsUpdateRunnable implements Runnable {
  public final int kind;
  public final CameraControlState state;
  public final CompletionCallback callback;

  public OptionsUpdateRunnable(
      final CameraControlState state,
      final CompletionCallback completer,
      final int kind
  ) {
    this.kind = kind;
    this.state = state;
    this.callback = completer;
  }

  public final void run() {
    switch (kind) {
      case 0:
        final CameraControlState state = this.state;
        // Set before the active check so an inactive control still remembers to send the request
        // later.
        state.pendingUpdate = true;
        final CameraException
            exception = new CameraException("Camera2CameraControl was updated with new options.");
        // Only one callback waits at a time, so a newer update fails the older one with a
        // CameraException.
        final CompletionCallback currentCallback = state.pendingCallback;
        if ((currentCallback != null)) {
          currentCallback.fail(exception);
          state.pendingCallback = null;
        }
        state.pendingCallback = callback;
        if (state.active) {
          final Camera2Impl control = state.cameraControl;
          control.getClass();
          final CompletionAwareListener
              completer = CompletionAwareListener.submit(OnBoardingContent.executeRequest(new CameraCallable(
              control, 17
          )));
          final Task task = new Task(state, 0);
          // The listener runs on the same executor that runs this runnable.
          completer.addListener(task, state.executor);
          state.pendingUpdate = false;
        }
        return;
      default:
        final CameraControlState state1 = this.state;
        state1.pendingUpdate = true;
        final CameraException
            exception1 = new CameraException("Camera2CameraControl was updated with new options.");
        final CompletionCallback currentCallback1 = state1.pendingCallback;
        if ((currentCallback1 != null)) {
          currentCallback1.fail(exception1);
          state1.pendingCallback = null;
        }
        state1.pendingCallback = callback;
        if (state1.active) {
          final Camera2Impl control = state1.cameraControl;
          control.getClass();
          final CompletionAwareListener
              completer = CompletionAwareListener.submit(OnBoardingContent.executeRequest(new CameraCallable(
              control, 17
          )));
          final Task task = new Task(state1, 0);
          completer.addListener(task, state1.executor);
          state1.pendingUpdate = false;
        }
        return;
    }
  }
}
