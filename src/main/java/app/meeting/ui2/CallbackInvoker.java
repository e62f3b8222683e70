/*
 * Binds one card item and a code, and fires the matching card callback when invoked. Codes 0, 1, 4
 * and 5 run the cancel action, code 2 and every code not listed run the start action, and codes 3
 * and 6 call the presenter. The callbacks are fetched from item on each invoke rather than at
 * construction, so a callback the item returns later is the one that runs.
 */
package app.meeting.ui2;

import kotlin.jvm.functions.Function0;
import app.functions.Callback1;
import app.functions.Callback2;

import app.meeting5.CardMeetingInfo;

import kotlin.Unit;

/**
 * Runs one of item's callbacks, selected by flags. A callback that is null is skipped silently,
 * and invoke always returns Unit.INSTANCE.
 */
public final class CallbackInvoker implements Function0 {
   public final int flags;
   public final CardMeetingInfo item;


   /**
    * The second argument is named reduce but is stored as flags, the selector that invoke reads.
    */
   public CallbackInvoker(CardMeetingInfo item, int reduce) {
      this.flags = reduce;
      this.item = item;
   }

   @Override
   public final Object invoke() {
      switch (this.flags) {
         case 0: {
            Callback1 cancelAction0 = item.getCancelAction();
            if (cancelAction0 != null) {
               cancelAction0.invoke(item);
            }
            break;
         }
         case 1: {
            Callback1 cancelAction1 = item.getCancelAction();
            if (cancelAction1 != null) {
               cancelAction1.invoke(item);
            }
            break;
         }
         case 2: {
            Callback1 startAction2 = item.getStartAction();
            if (startAction2 != null) {
               startAction2.invoke(item);
            }
            break;
         }
         case 3: {
            Callback2 presenter3 = item.getPresenter();
            if (presenter3 != null) {
               // Case 3 passes 0 as the presenter's first argument, while case 6 passes the item's
               // unique id.
               presenter3.invoke(0, item);
            }
            break;
         }
         case 4: {
            Callback1 cancelAction4 = item.getCancelAction();
            if (cancelAction4 != null) {
               cancelAction4.invoke(item);
            }
            break;
         }
         case 5: {
            Callback1 cancelAction5 = item.getCancelAction();
            if (cancelAction5 != null) {
               cancelAction5.invoke(item);
            }
            break;
         }
         case 6: {
            Callback2 presenter6 = item.getPresenter();
            if (presenter6 != null) {
               presenter6.invoke(item.getUniqueId(), item);
            }
            break;
         }
         // Covers 7 and every value outside 0 to 6.
         default: {
            Callback1 startAction7 = item.getStartAction();
            if (startAction7 != null) {
               startAction7.invoke(item);
            }
            break;
         }
      }
      return Unit.INSTANCE;
   }
}
