package app.actions3;

import app.requests.InterestRequestActions;

import wj.Result;

import app.coroutine5.CoroutineSingletons;

public final class SuspendActionRunner extends Aj.c_2 {
    public int label;
    public Object result;
    public final InterestRequestActions owner;

    public SuspendActionRunner(InterestRequestActions actions, Aj.c_2 continuation) {
        super(continuation);
        this.owner = actions;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this continuation as resumed before fetch is re-entered with
        // it.
        this.label |= Integer.MIN_VALUE;
        Object fetched = this.owner.fetch(0, 0, this);
        // The suspension marker passes through as is. Any other value is wrapped in Result.
        return fetched == CoroutineSingletons.COROUTINE_SUSPENDED ? fetched : new Result(fetched);
    }
}
