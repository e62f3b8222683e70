package app.coroutines2;

import Aj.c_2;

public final class SuspendingContinuation extends c_2 {

    public Object result;

    public int label;

    public final PartnerListFetcher fetcher;

    public SuspendingContinuation(PartnerListFetcher partnerListFetcher, c_2 continuation) {
        super(continuation);
        this.fetcher = partnerListFetcher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label, then re-enters fetchPartners with this continuation; result
        // keeps the resumed value.
        this.label |= Integer.MIN_VALUE;
        return this.fetcher.fetchPartners(this);
    }
}
