/*
 * Suspend block that restarts the sessions flow in one pass. It clears the loading state, launches
 * a DispatchOnceJob on the same view model and then calls retry. It completes with Unit without
 * suspending.
 */
package app.feature;

import app.coroutines.internal.SuspendBlock;

import app.coroutines.context.ContinuationHandle;
import app.coroutines.context.EmptyContext;

import app.functions.Callback2;

import app.ui.ResultChecks;

import coroutine.start.LaunchScope;

import coroutine5.SuspendSignal;

import app.lang.UnitResult;

public final class StartSessionCoroutine extends SuspendBlock implements Callback2 {
   public final SessionsViewModel viewModel;

   public StartSessionCoroutine(SessionsViewModel viewModel, ContinuationHandle completion) {
      super(2, completion);
      this.viewModel = viewModel;
   }

   @Override
   public final ContinuationHandle create(Object value, ContinuationHandle completion) {
      value = new StartSessionCoroutine(viewModel, completion);
      return (ContinuationHandle)value;
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((StartSessionCoroutine)create((LaunchScope)scope, (ContinuationHandle)completion)).invokeSuspend(UnitResult.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object value) {
      SuspendSignal suspended = SuspendSignal.COROUTINE_SUSPENDED;
      ResultChecks.throwOnFailure(value);
      SessionsViewModel model = viewModel;
      // The steps run in this order: loading is dismissed, then the job is launched, and retry
      // runs last. Passing EmptyContext to launchWithContext adds no context elements to the
      // launch.
      model.dismissLoading();
      model.launchWithContext(EmptyContext.INSTANCE, new DispatchOnceJob(model, null));
      model.retry();
      return UnitResult.INSTANCE;
   }
}
