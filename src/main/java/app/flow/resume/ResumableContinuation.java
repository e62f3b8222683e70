/*
 * Holds the state fetchInvestors needs to suspend and continue later: a label, the latest result
 * and the owning repository. Resuming stores the result, sets the sign bit of label and re-enters
 * fetchInvestors with this same object.
 */
package app.flow.resume;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumableContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final InvestorsRepository this$0;

    public ResumableContinuation(InvestorsRepository repository, ContinuationImpl $completion) {
        super($completion);
        this.this$0 = repository;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label = this.label | Integer.MIN_VALUE;
        return this.this$0.fetchInvestors(this);
    }
}
