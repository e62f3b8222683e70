/*
 * Continuation that keeps the locals of HexFormat.collect alive across suspensions: file-system,
 * deque, path, sequence-scope and iterator references plus two flags. On resume it records the
 * result, sets the sign bit of the label and calls collect again with itself so the method can
 * restore its state.
 */
package app.flow6;

import java.util.Iterator;

import kotlin.collections.ArrayDeque;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.sequences.SequenceScope;

import okio.FileSystem;
import okio.Path;

public final class FlowCollectState extends ContinuationImpl {
    public FileSystem L$0;
    public ArrayDeque L$1;
    public Path L$2;
    public SequenceScope L$3;
    public Iterator L$4;
    public boolean Z$0;
    public boolean Z$1;
    public Object result;
    public int label;

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return HexFormat.collect(null, null, null, null, false, false, this);
    }

    public FlowCollectState(Continuation continuation) {
        super(continuation);
    }
}
