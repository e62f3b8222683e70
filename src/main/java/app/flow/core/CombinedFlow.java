/*
 * Flow whose collect takes one of three paths chosen by switchId. With 0, it runs a Wj.t_2 combine
 * of source and other inside a scope built from the caller's context. With 1, it passes a Wj.A_2
 * over the selector, the other CombinedFlow and the transform to Sj.C_2.i. Any other id wraps the
 * collector in CollectorDispatch and collects other. Each path returns COROUTINE_SUSPENDED if the
 * work suspends, and the unit value otherwise. The first constructor accepts any id, and the
 * second always sets 2.
 */
package app.flow.core;

import Ca.SelectorFlow;
import F0.CollectorDispatch;
import Ld.FavouriteMergeSuspend;
import Y5.CompatUtils;

public final class CombinedFlow implements Flow {
    public final int switchId;
    public final Object source;
    public final Flow other;
    public final wj.c_2 transform;

    @Override
    public final Object collect(FlowCollector flowCollector, yj.c_2 continuation) {
        int i = this.switchId;
        Object unit = wj.B_2.a;
        wj.c_2 transformFuncOrExecutor = this.transform;
        Object transformFlow = this.source;
        Flow flowA = this.other;
        switch (i) {
            case 0: {
                // Case 0 casts source to Wj.o_2 and transform to FavouriteMergeSuspend, so a
                // CombinedFlow built with other types and id 0 throws ClassCastException here.
                Flow[] flowArr = {(Wj.o_2) transformFlow, flowA};
                CoroutineLauncher launcher = new CoroutineLauncher((FavouriteMergeSuspend) transformFuncOrExecutor, null, 1);
                Wj.t_2 combine = new Wj.t_2(flowArr, launcher, flowCollector, null);
                // The same Sj.y0_2 object is passed to runCoroutineBlock as both the scope and the
                // receiver.
                Sj.y0_2 scope = new Sj.y0_2(continuation.getContext(), continuation, 1);
                Object result = CompatUtils.runCoroutineBlock(scope, true, scope, combine);
                zj.a_2 coroutineSingletons = zj.a_2.COROUTINE_SUSPENDED;
                // Any result other than the suspension marker is replaced by unit, so callers
                // never see the raw value of the block.
                if (result != coroutineSingletons) {
                    result = unit;
                }
                return result == coroutineSingletons ? result : unit;
            }
            case 1: {
                // Case 1 needs source to be a SelectorFlow and other to be a CombinedFlow, or the
                // casts fail.
                Object result = Sj.C_2.i(new Wj.A_2((SelectorFlow) transformFlow, (CombinedFlow) flowA, flowCollector, (FavouriteMergeSuspend) transformFuncOrExecutor, null), continuation);
                return result == zj.a_2.COROUTINE_SUSPENDED ? result : unit;
            }
            default: {
                // This branch covers switchId 2 and any other value that is not 0 or 1. Here
                // source must be a u3.w_2 and transform an Ij.l.
                CollectorDispatch collector = new CollectorDispatch(flowCollector, (u3.w_2) transformFlow, (Ij.l) transformFuncOrExecutor, 8);
                Object result2 = flowA.collect(collector, continuation);
                return result2 == zj.a_2.COROUTINE_SUSPENDED ? result2 : unit;
            }
        }
    }

    public CombinedFlow(Flow flow, Flow flow2, Aj.i_2 continuationImpl, int i) {
        this.switchId = i;
        this.source = flow;
        this.other = flow2;
        this.transform = continuationImpl;
    }

    /**
     * Stores the flow in other, not in source, because the default branch collects other.
     */
    public CombinedFlow(Flow flow, u3.w_2 dispatcher, Ij.l transformFuncOrExecutor) {
        this.switchId = 2;
        this.other = flow;
        this.source = dispatcher;
        this.transform = transformFuncOrExecutor;
    }
}
