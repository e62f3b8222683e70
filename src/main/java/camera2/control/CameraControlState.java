/*
 * Mutable state shared by the capture-option tasks: whether the control is active, the callback
 * waiting on the next update, and whether an update is waiting for activation. It starts inactive
 * with no pending update.
 */
package camera2.control;

import app.camera.CaptureOptions;
import app.concurrent.CompletionCallback;
import app.executor.TaskExecutor;
import camera2.impl.Camera2Impl;

public final class CameraControlState {
  public final Camera2Impl cameraControl;
  public final TaskExecutor executor;
  public boolean active;
  public CompletionCallback pendingCallback;
  public boolean pendingUpdate;
  public final Object lock;
  public CaptureOptions options;

  public CameraControlState(final Camera2Impl cameraControl, final TaskExecutor executor) {
    this.cameraControl = cameraControl;
    this.executor = executor;
    this.active = false;
    this.pendingUpdate = false;
    this.lock = new Object();
    this.options = new CaptureOptions(1 << 1);
  }
}
