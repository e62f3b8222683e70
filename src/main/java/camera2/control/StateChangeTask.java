/*
 * Sets a boolean on a target picked by kind. It can activate or deactivate camera options, enable
 * an idle or scale delegate, arm the idle timer, or record a session start request.
 */
package camera2.control;

import app.camera.CameraException;
import app.concurrent.CompletionCallback;
import app.future.CompletionAwareListener;
import app.idle.IdleController;
import app.idle.IdleHolder;
import app.idle.IdleTimer;
import app.preview.scale.ScaleController;
import app.task.CameraCallable;
import app.ui.OnBoardingContent;
import camera2.impl.Camera2Impl;
import camera2.impl.CameraSession;
import camera2.impl.InternalState;

public final class StateChangeTask implements Runnable {
  public final int kind;
  public final Object target;
  public final boolean flag;

  public StateChangeTask(final int kind, final Object target, final boolean flag) {
    this.kind = kind;
    this.target = target;
    this.flag = flag;
  }

  public final void run() {
    switch (kind) {
      case 0:
        final CameraControlState state = ((CameraControlState) target);
        // Acts only on a real change. Becoming active submits any pending update, and becoming
        // inactive fails the waiting callback but leaves the pending mark as it is.
        if ((state.active != flag)) {
          state.active = flag;
          if (flag) {
            if (state.pendingUpdate) {
              final Camera2Impl control = state.cameraControl;
              control.getClass();
              final CompletionAwareListener
                  completer = CompletionAwareListener.submit(OnBoardingContent.executeRequest(new CameraCallable(
                  control, 17
              )));
              final Task task = new Task(state, 0);
              completer.addListener(task, state.executor);
              state.pendingUpdate = false;
            }
          } else {
            final CameraException
                exception = new CameraException("The camera control has became inactive.");
            final CompletionCallback callback = state.pendingCallback;
            if ((callback != null)) {
              callback.fail(exception);
              state.pendingCallback = null;
            }
          }
        }
        return;
      case 1:
        ((IdleController) target).delegate.setEnabled(flag);
        return;
      case 2:
        final IdleHolder holder = ((IdleHolder) target);
        final IdleTimer idleTimer = ((IdleTimer) holder.timer);
        idleTimer.active = flag;
        // With the timer enabled, any queued timeout is dropped and, if the timer is now active,
        // rescheduled for 1000*60*5 = 300000 ms, five minutes from this call.
        if (idleTimer.enabled) {
          // removeCallbacksAndMessages(null) clears every callback and message queued on this
          // handler, not just the timeout.
          idleTimer.handler.removeCallbacksAndMessages(null);
          if (idleTimer.active) {
            idleTimer.handler.postDelayed(idleTimer.timeoutTask, 1000*60*5);
          }
        }
        return;
      case 3:
        ((ScaleController) target)
            .delegate
            .setEnabled(flag);
        return;
      default:
        final CameraSession session = ((CameraSession) target);
        session.startRequested = flag;
        // A start request while the session is PENDING_OPEN or OPENING_WITH_ERROR calls
        // cancelOpen(false); clearing the flag only records it.
        if (flag && (session.state == InternalState.PENDING_OPEN || session.state == InternalState.OPENING_WITH_ERROR)) {
          session.cancelOpen(false);
        }
        return;
    }
  }
}
