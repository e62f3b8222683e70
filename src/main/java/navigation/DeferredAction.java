/*
 * A single deferred action whose kind, fixed by the constructor used, chooses one of three
 * behaviours: navigating to a destination's route, applying received HTTP/2 settings, or running a
 * throttled callback. Target, argument and flag hold that constructor's inputs and are cast back
 * in invoke. Each call runs the action again.
 */
package navigation;

import app.callbacks.CallbackAdapter;

import app.errors.Throttle;

import androidx.navigation.NavHostController;
import kotlin.jvm.functions.Function1;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import okhttp3.internal.http2.Http2Connection;
import okhttp3.internal.http2.Settings;

public final class DeferredAction implements Function0 {
   public final int kind;
   public final Object target;
   public final Object argument;
   public final boolean flag;


   public DeferredAction(Throttle throttle, Function1 callback1, boolean z) {
      this.kind = 2;
      this.target = throttle;
      this.argument = callback1;
      this.flag = z;
   }

   public DeferredAction(boolean z, NavHostController navController, NavigationDestination destination) {
      this.kind = 0;
      this.target = navController;
      this.argument = destination;
      this.flag = z;
   }

   public DeferredAction(Http2Connection.ReaderRunnable readerRunnable, boolean z, Settings settings) {
      this.kind = 1;
      this.target = readerRunnable;
      this.flag = z;
      this.argument = settings;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
      case 0: {
         NavHostController navController = (NavHostController)this.target;
         NavigationDestination destination = (NavigationDestination)this.argument;
         boolean z = this.flag;
         // A true flag navigates with no options. A false flag passes a builder made from the
         // destination to configure the navigation.
         if (z) {
            navController.navigate(destination.getRoute(), null, null);
         } else {
            String str = destination.getRoute();
            navController.navigate(str, (Function1) new CallbackAdapter(destination, 15));
         }

         return Unit.INSTANCE;
      }
      case 1: {
         Http2Connection.ReaderRunnable readerRunnable = (Http2Connection.ReaderRunnable)this.target;
         boolean z = this.flag;
         Settings settings = (Settings)this.argument;
         // The flag and the settings are handed on as they are. The reader applies and
         // acknowledges the settings.
         readerRunnable.applyAndAckSettings(z, settings);
         return Unit.INSTANCE;
      }
      default: {
         Throttle throttle = (Throttle)this.target;
         Function1 callback1 = (Function1)this.argument;
         boolean z = this.flag;
         // Only fires when at least 700 ms passed since the previous call
         if (System.currentTimeMillis() - throttle.lastRun >= 700L) {
            callback1.invoke(z);
         }

         // lastRun is updated even when the callback was suppressed. So with calls at 0, 500 and
         // 1000 ms, only the first fires: 500 and 1000 each fall within 700 ms of the call before
         // them.
         throttle.lastRun = System.currentTimeMillis();
         return Unit.INSTANCE;
      }
      }
   }
}
