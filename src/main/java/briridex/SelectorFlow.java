/*
 * Wraps an upstream flow so that collecting it passes every value through an intermediate
 * collector chosen by an integer kind. collect picks either a SelectorCollector or a ListMapper,
 * each built around the downstream collector with a mode number. It then collects the upstream
 * into that wrapper using the caller's own continuation. The kind is fixed at construction and
 * decides the wrapper for every collection, and each collect call builds a fresh wrapper, so no
 * wrapper state carries over between collections.
 */
package briridex;

import app.favorites2.ListMapper;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Keeps no state besides its two final fields, so one instance can be collected many times.
 */
public final class SelectorFlow implements Flow {
    /**
     * Selects the wrapper: 0 to 14 give a SelectorCollector, 15 to 27 give a ListMapper, and any
     * other value, negative ones included, falls to the default ListMapper mode 14.
     */
    public final int kind;
    /**
     * Collected anew on each collect call; whether that works more than once depends on this flow.
     */
    public final Flow upstream;

    /**
     * Parameters come in the order upstream then kind, the reverse of the field declarations; no
     * value of kind is rejected here.
     */
    public SelectorFlow(Flow upstream, int kind) {
        this.kind = kind;
        this.upstream = upstream;
    }

    // Wraps the downstream collector according to kind and collects the upstream flow into it.
    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        // Each case maps kind to its own mode number rather than using kind as the mode, and the
        // two number ranges do not line up. For example, kind 3 gives SelectorCollector mode 7,
        // and kind 15 gives ListMapper mode 0.
        switch (kind) {
            case 0:
                {
                    // Kinds 0 to 2 are the only ones whose SelectorCollector mode equals the kind.
                    SelectorCollector selectorCollector = new SelectorCollector(flowCollector, 0);
                    Object collect = upstream.collect(selectorCollector, continuation);
                    // If upstream completes without suspending, the caller gets Unit.INSTANCE.
                    // COROUTINE_SUSPENDED is passed up unchanged so the caller suspends too.
                    return collect != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : collect;
                }
            case 1:
                {
                    SelectorCollector selectorCollector = new SelectorCollector(flowCollector, 1);
                    // The continuation goes straight to upstream.collect and no continuation of
                    // this class wraps it, so the upstream sees the caller's continuation as its
                    // completion.
                    Object collect = upstream.collect(selectorCollector, continuation);
                    return collect != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : collect;
                }
            case 2:
                {
                    SelectorCollector selectorCollector = new SelectorCollector(flowCollector, 2);
                    Object collect = upstream.collect(selectorCollector, continuation);
                    return collect != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : collect;
                }
            case 3:
                {
                    // From here the SelectorCollector modes jump: kinds 3 to 14 map to 7, 10, 13,
                    // 14, 15, 17, 18, 22, 23, 24, 25 and 29. Modes such as 3 to 6, or 8, are never
                    // chosen by this class.
                    SelectorCollector selectorCollector = new SelectorCollector(flowCollector, 7);
                    Object collect = upstream.collect(selectorCollector, continuation);
                    return collect != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : collect;
                }
            case 4:
                {
                    SelectorCollector selectorCollector = new SelectorCollector(flowCollector, 10);
                    Object collect = upstream.collect(selectorCollector, continuation);
                    return collect != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : collect;
                }
            case 5:
                {
                    // Worked case: new SelectorFlow(f, 5).collect(c, k) collects f into new
                    // SelectorCollector(c, 13) with continuation k.
                    SelectorCollector selectorCollector = new SelectorCollector(flowCollector, 13);
                    Object collect = upstream.collect(selectorCollector, continuation);
                    return collect != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : collect;
                }
            case 6:
                {
                    SelectorCollector selectorCollector = new SelectorCollector(flowCollector, 14);
                    Object collect = upstream.collect(selectorCollector, continuation);
                    return collect != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : collect;
                }
            case 7:
                {
                    SelectorCollector selectorCollector = new SelectorCollector(flowCollector, 15);
                    Object collect = upstream.collect(selectorCollector, continuation);
                    return collect != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : collect;
                }
            case 8:
                {
                    SelectorCollector selectorCollector = new SelectorCollector(flowCollector, 17);
                    Object collect = upstream.collect(selectorCollector, continuation);
                    return collect != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : collect;
                }
            case 9:
                {
                    SelectorCollector selectorCollector = new SelectorCollector(flowCollector, 18);
                    Object collect = upstream.collect(selectorCollector, continuation);
                    return collect != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : collect;
                }
            case 10:
                {
                    SelectorCollector selectorCollector = new SelectorCollector(flowCollector, 22);
                    Object collect = upstream.collect(selectorCollector, continuation);
                    return collect != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : collect;
                }
            case 11:
                {
                    SelectorCollector selectorCollector = new SelectorCollector(flowCollector, 23);
                    Object collect = upstream.collect(selectorCollector, continuation);
                    return collect != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : collect;
                }
            case 12:
                {
                    SelectorCollector selectorCollector = new SelectorCollector(flowCollector, 24);
                    Object collect = upstream.collect(selectorCollector, continuation);
                    return collect != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : collect;
                }
            case 13:
                {
                    SelectorCollector selectorCollector = new SelectorCollector(flowCollector, 25);
                    Object collect = upstream.collect(selectorCollector, continuation);
                    return collect != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : collect;
                }
            case 14:
                {
                    // Kind 14, giving mode 29, is the highest SelectorCollector mode; the next
                    // kind switches to ListMapper.
                    SelectorCollector selectorCollector = new SelectorCollector(flowCollector, 29);
                    Object collect = upstream.collect(selectorCollector, continuation);
                    return collect != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : collect;
                }
            case 15:
                {
                    // Kinds 15 to 23 give ListMapper modes 0 to 8, that is, the kind minus 15.
                    ListMapper listMapper = new ListMapper(flowCollector, 0);
                    Object collect = upstream.collect(listMapper, continuation);
                    // An exception thrown by the upstream or by the wrapper is not caught here; it
                    // propagates to the caller of collect.
                    return collect != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : collect;
                }
            case 16:
                {
                    ListMapper listMapper = new ListMapper(flowCollector, 1);
                    Object collect = upstream.collect(listMapper, continuation);
                    return collect != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : collect;
                }
            case 17:
                {
                    ListMapper listMapper = new ListMapper(flowCollector, 2);
                    Object collect = upstream.collect(listMapper, continuation);
                    return collect != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : collect;
                }
            case 18:
                {
                    ListMapper listMapper = new ListMapper(flowCollector, 3);
                    Object collect = upstream.collect(listMapper, continuation);
                    return collect != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : collect;
                }
            case 19:
                {
                    ListMapper listMapper = new ListMapper(flowCollector, 4);
                    Object collect = upstream.collect(listMapper, continuation);
                    return collect != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : collect;
                }
            case 20:
                {
                    ListMapper listMapper = new ListMapper(flowCollector, 5);
                    Object collect = upstream.collect(listMapper, continuation);
                    return collect != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : collect;
                }
            case 21:
                {
                    ListMapper listMapper = new ListMapper(flowCollector, 6);
                    Object collect = upstream.collect(listMapper, continuation);
                    return collect != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : collect;
                }
            case 22:
                {
                    ListMapper listMapper = new ListMapper(flowCollector, 7);
                    Object collect = upstream.collect(listMapper, continuation);
                    return collect != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : collect;
                }
            case 23:
                {
                    // Kind 23 is the last whose mode is the kind minus 15. Mode 9 is skipped, so
                    // kind 24 gives 10.
                    ListMapper listMapper = new ListMapper(flowCollector, 8);
                    Object collect = upstream.collect(listMapper, continuation);
                    return collect != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : collect;
                }
            case 24:
                {
                    // From kind 24 on, the ListMapper mode is the kind minus 14: 24 gives 10 and
                    // 27 gives 13.
                    ListMapper listMapper = new ListMapper(flowCollector, 10);
                    Object collect = upstream.collect(listMapper, continuation);
                    return collect != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : collect;
                }
            case 25:
                {
                    ListMapper listMapper = new ListMapper(flowCollector, 11);
                    Object collect = upstream.collect(listMapper, continuation);
                    return collect != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : collect;
                }
            case 26:
                {
                    ListMapper listMapper = new ListMapper(flowCollector, 12);
                    Object collect = upstream.collect(listMapper, continuation);
                    return collect != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : collect;
                }
            case 27:
                {
                    ListMapper listMapper = new ListMapper(flowCollector, 13);
                    Object collect = upstream.collect(listMapper, continuation);
                    return collect != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : collect;
                }
            // Any kind not matched above, 28 and up or negative, lands here with ListMapper mode
            // 14, so an out-of-range kind still collects instead of failing.
            default:
                {
                    ListMapper listMapper = new ListMapper(flowCollector, 14);
                    Object collect = upstream.collect(listMapper, continuation);
                    return collect != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : collect;
                }
        }
    }
}
