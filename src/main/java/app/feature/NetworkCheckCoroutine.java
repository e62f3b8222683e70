/*
 * Suspend block that fails when the device has no network. invoke creates a fresh instance for the
 * given completion and runs its body at once with Unit. That body either returns Unit or throws
 * UnknownHostException, and it never returns the suspension marker.
 */
package app.feature;

import app.coroutines.internal.SuspendBlock;

import app.coroutines.context.ContinuationHandle;

import app.functions.Callback2;

import app.ui.ResultChecks;

import app.permissions.PermissionAndNetworkHelper;

import coroutine.start.LaunchScope;

import coroutine5.SuspendSignal;

import app.lang.UnitResult;

import java.net.UnknownHostException;

public final class NetworkCheckCoroutine extends SuspendBlock implements Callback2 {
   public final SessionsViewModel viewModel;

   public NetworkCheckCoroutine(SessionsViewModel viewModel, ContinuationHandle completion) {
      super(2, completion);
      this.viewModel = viewModel;
   }

   @Override
   public final ContinuationHandle create(Object value, ContinuationHandle completion) {
      // The incoming value is ignored; only the view model is copied into the new instance.
      value = new NetworkCheckCoroutine(viewModel, completion);
      return (ContinuationHandle)value;
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((NetworkCheckCoroutine)create((LaunchScope)scope, (ContinuationHandle)completion)).invokeSuspend(UnitResult.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object value) {
      try {
         SuspendSignal suspended = SuspendSignal.COROUTINE_SUSPENDED;
         ResultChecks.throwOnFailure(value);
         // Checks connectivity through the view model's application. An absent network is reported
         // as UnknownHostException, which sneakyThrow rethrows as is, so the launching code sees
         // that exception type and not a wrapper.
         if (PermissionAndNetworkHelper.isNetworkAvailable(viewModel.application)) {
            return UnitResult.INSTANCE;
         } else {
            throw new UnknownHostException();
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows a checked exception without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
