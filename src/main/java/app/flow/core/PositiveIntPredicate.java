/*
 * Suspend lambda that reports whether an integer is above zero. invoke boxes the argument and
 * calls create, which builds a new instance holding the value. invokeSuspend then returns the
 * comparison without ever suspending.
 */
package app.flow.core;

import Y5.ResultChecks;

public final class PositiveIntPredicate extends Aj.i_2 implements Ij.p_2 {

    public int value;

    public PositiveIntPredicate(int i, yj.c_2 continuation) {
        super(i, continuation);
    }

    @Override
    public final yj.c_2 create(Object obj, yj.c_2 continuation) {
        PositiveIntPredicate positiveIntPredicate = new PositiveIntPredicate(2, continuation);
        // Non-integer Number values are truncated by intValue, so 0.9 becomes 0 and tests false.
        positiveIntPredicate.value = ((Number) obj).intValue();
        return positiveIntPredicate;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PositiveIntPredicate) create(Integer.valueOf(((Number) obj).intValue()), (yj.c_2) obj2)).invokeSuspend(wj.B_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        zj.a_2 coroutineSingletons = zj.a_2.COROUTINE_SUSPENDED;
        ResultChecks.checkResult(obj);
        // For example, 3 gives true, while 0 and -1 both give false.
        return Boolean.valueOf(this.value > 0);
    }
}
