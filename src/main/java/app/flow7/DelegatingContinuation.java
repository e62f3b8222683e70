/*
 * Suspension frame for ListMapper.emit. On resume it stores the value in result, sets the top bit
 * of label and calls emit again, with itself as the continuation and null as the first argument.
 */
package app.flow7;

import app.coroutines.context.ContinuationHandle;
import app.coroutines.internal.ContinuationFrame;

import app.favorites2.ListMapper;

public final class DelegatingContinuation extends ContinuationFrame {
   public Object result;
   public final ListMapper mapper;
   public int label;

   public DelegatingContinuation(ListMapper mapper, ContinuationHandle completion) {
      super(completion);
      this.mapper = mapper;
   }

   @Override
   public final Object invokeSuspend(Object value) {
      label |= Integer.MIN_VALUE;
      result = value;
      return this.mapper.emit(null, this);
   }
}
