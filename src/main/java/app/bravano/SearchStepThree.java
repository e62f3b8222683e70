package app.bravano;

import kotlin.coroutines.Continuation;

public final class SearchStepThree extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public Object result;
    public final ExhibitorRepository this$0;

    public SearchStepThree(ExhibitorRepository exhibitorRepository, Continuation continuation) {
        super(continuation);
        this.this$0 = exhibitorRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Stores the result and sets label's sign bit, then calls listBravano again with zeros
        // and this frame.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.listBravano(0, 0, this);
    }
}
