/*
 * Suspension frame for StateCollector.buildItems. It keeps the items list and the label across a
 * suspension. On resume it calls buildItems again with itself as the continuation.
 */
package app.feature;

import java.util.ArrayList;

import app.coroutines.context.ContinuationHandle;
import app.coroutines.internal.ContinuationFrame;

public final class ListContinuation extends ContinuationFrame {
   public Object result;
   public final StateCollector collector;
   public ArrayList items;
   public int label;

   public ListContinuation(StateCollector collector, ContinuationHandle completion) {
      super(completion);
      this.collector = collector;
   }

   @Override
   public final Object invokeSuspend(Object value) {
      // The incoming value is stored in result and the top bit of label is set before re-entry.
      // buildItems receives null in place of its normal first argument.
      label |= Integer.MIN_VALUE;
      result = value;
      return this.collector.buildItems(null, this);
   }
}
