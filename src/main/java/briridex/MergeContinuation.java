/*
 * On resume, invokeSuspend keeps the resumed value in result, sets the top bit of label, and
 * re-enters loadFilters with a null first argument and false, passing itself so the call goes on
 * from the saved label.
 */
package briridex;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Holds the suspended state of an BririDexRepository.loadFilters call.
 */
public final class MergeContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final BririDexRepository owner;

    public MergeContinuation(BririDexRepository bririDexRepository, Continuation continuation) {
        super(continuation);
        this.owner = bririDexRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadFilters(null, false, this);
    }
}
