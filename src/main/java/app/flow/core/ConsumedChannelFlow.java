/*
 * Flow backed by an existing channel Uj.u_2. When the capacity is -3, collect reads straight from
 * that channel and g hands the same channel out. Any other capacity falls back to the Wj.g_2 base
 * behaviour. e makes a copy with a new context, capacity and overflow policy around the same
 * channel. f returns a new wrapper built with the single-argument defaults.
 */
package app.flow.core;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class ConsumedChannelFlow extends Wj.g_2 {
    // Looked up by name through the field updater below.
    private volatile int consumed$volatile;
    public final Uj.u_2 channel;

    static {
        AtomicIntegerFieldUpdater.newUpdater(ConsumedChannelFlow.class, "consumed$volatile");
    }

    public ConsumedChannelFlow(Uj.u_2 channel, yj.h coroutineContext, int capacity, Uj.a_2 onBufferOverflow) {
        super(coroutineContext, capacity, onBufferOverflow);
        this.channel = channel;
    }

    @Override
    public final String a() {
        StringBuilder result = new StringBuilder();
        result.append("channel=");
        result.append(this.channel);
        return result.toString();
    }

    @Override
    public final Object collect(FlowCollector collector, yj.c_2 continuation) {
        // -3 is the capacity the single-argument constructor passes. In that case elements are
        // read directly from channel, with no base-class buffering.
        if (X == -3) {
            Object rc = ChannelFlowHelpers.collectFromChannel(collector, channel, false, continuation);
            if (rc == zj.a_2.COROUTINE_SUSPENDED) {
                return rc;
            }
        } else {
            Object rc = super.collect(collector, continuation);
            if (rc == zj.a_2.COROUTINE_SUSPENDED) {
                return rc;
            }
        }
        // Normal completion returns the unit value, while a suspension marker is passed up
        // unchanged on either path.
        return wj.B_2.a;
    }

    @Override
    public final Object d(Uj.s_2 sendChannel, yj.c_2 continuation) {
        // Wraps the send channel as a Wj.I_2 collector and passes it, together with channel, to
        // collectFromChannel.
        Wj.I_2 flowCollector = new Wj.I_2(sendChannel);
        Object rc = ChannelFlowHelpers.collectFromChannel(flowCollector, channel, false, continuation);
        if (rc == zj.a_2.COROUTINE_SUSPENDED) {
            return rc;
        }
        return wj.B_2.a;
    }

    @Override
    public final Wj.g_2 e(yj.h context, int capacity, Uj.a_2 onBufferOverflow) {
        // Keeps the same channel object, so every copy reads from one underlying channel.
        return new ConsumedChannelFlow(channel, context, capacity, onBufferOverflow);
    }

    @Override
    public final Uj.u_2 g(Sj.y_2 coroutineScope) {
        // Same -3 test as in collect. Only the default configuration returns the backing channel
        // itself.
        if (X == -3) {
            return channel;
        }
        return super.g(coroutineScope);
    }

    @Override
    public final Flow f() {
        return new ConsumedChannelFlow(channel);
    }

    public ConsumedChannelFlow(Uj.u_2 channel) {
        // The defaults are the yj.i_2.c context, capacity -3 and SUSPEND; these are the values
        // collect and g check for the direct path.
        this(channel, yj.i_2.c, -3, Uj.a_2.SUSPEND);
    }
}
