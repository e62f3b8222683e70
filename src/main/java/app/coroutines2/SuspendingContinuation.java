/*
 * Resume frame for PartnerListFetcher.fetchPartners: on resume it records the result and re-enters
 * fetchPartners with itself.
 */
package app.coroutines2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendingContinuation extends ContinuationImpl {

    public Object result;

    public int label;

    public final PartnerListFetcher fetcher;

    public SuspendingContinuation(PartnerListFetcher partnerListFetcher, Continuation<Object> continuation) {
        super(continuation);
        this.fetcher = partnerListFetcher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the top bit of label marks the frame as resumed while leaving label's lower bits
        // unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.fetcher.fetchPartners(this);
    }
}
