/*
 * Continuation for ChannelSender.send that keeps the sender across suspensions. On resume it
 * stores the result, sets the top bit of label, and calls send again with itself.
 */
package app.flow.core;

public final class SendContinuation extends Aj.c_2 {
    public int label;
    public final ChannelSender owner;
    public Uj.s_2 sender;

    public Object result;

    public SendContinuation(ChannelSender channelSender, Aj.c_2 continuation) {
        super(continuation);
        this.owner = channelSender;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.send(null, this);
    }
}
