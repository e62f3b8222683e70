/*
 * Answers a query chosen by kind about the float from source.a.l(). It returns either that float
 * boxed or a Boolean derived from it.
 */
package app.meeting;

import collapsing.y_2;

public final class ThresholdLambda implements Ij.a_2 {
    public final int kind;
    public final y_2 source;

    public ThresholdLambda(y_2 collapsingToolbarState, int i) {
        this.kind = i;
        this.source = collapsingToolbarState;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        // f starts at 1.0 for the equality checks in kind 2 and the default. Kind 0 overwrites it
        // with the read value before comparing.
        float f = 1.0f;
        Object objValueOf = null;
        y_2 collapsingToolbarState = this.source;
        // Kinds 0 and 3 test the value against 0.4, kinds 1 and 4 return it, the rest test it for 1.0.
        switch (i) {
            case 0:
                f = collapsingToolbarState.a.l();
                // For example, 0.4 gives true and 0.41 gives false.
                objValueOf = Boolean.valueOf(f <= 0.4f);
                break;
            case 1:
                objValueOf = Float.valueOf(collapsingToolbarState.a.l());
                break;
            case 2:
                // This is exact float equality: 1.0 gives true, while 0.9999 gives false.
                objValueOf = Boolean.valueOf(collapsingToolbarState.a.l() == f);
                break;
            case 3:
                objValueOf = Boolean.valueOf(collapsingToolbarState.a.l() <= 0.4f);
                break;
            case 4:
                objValueOf = Float.valueOf(collapsingToolbarState.a.l());
                break;
            default:
                objValueOf = Boolean.valueOf(collapsingToolbarState.a.l() == f);
                break;
        }
        return objValueOf;
    }
}
