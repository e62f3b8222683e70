package app.lazy;

import J0.g1_2;

import S1.j_2;

import V0.q_2;

import app.spotlight.SpotlightViewState;

/**
 * kind is fixed by the constructor used, 1 for the spotlight form and 0 for the two-string form.
 */
public final class LazyItemPadding implements Ij.a_2 {
    public final int kind;
    public final Object left;
    public final float paddingDp;
    public final Object right;

    public LazyItemPadding(float paddingDp, SpotlightViewState left, g1_2 right) {
        this.kind = 1;
        this.paddingDp = paddingDp;
        this.left = left;
        this.right = right;
    }

    public LazyItemPadding(String t1, String t2, float paddingDp) {
        this.kind = 0;
        this.left = t1;
        this.right = t2;
        this.paddingDp = paddingDp;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                {
                    String first = (String) left;
                    String second = (String) right;
                    q_2 modifier = q_2.c;
                    // Both strings must be non-null and pass the B check, and otherwise the
                    // fallback modifier from d is returned.
                    return first != null && !Qj.g_2.B(first) && second != null && !Qj.g_2.B(second)
                            ? androidx.compose.foundation.layout.c_2.q(androidx.compose.foundation.layout.c_2.t(modifier, 3),
                            0.0F, paddingDp, 1) : androidx.compose.foundation.layout.c_2.d(modifier, 1.0F);
                }
            default:
                {
                    SpotlightViewState state = (SpotlightViewState) left;
                    g1_2 value = (g1_2) right;
                    int limit = Kj.a_2.f(paddingDp);
                    // Lower 32 bits of the packed size value.
                    int height = (int) (((j_2) state.size.getValue()).a & 0xffffffffL);
                    // Outside the range from 0 up to limit, exclusive, the result is 0. For
                    // example, a limit of 10 with a height of 10 gives 0.
                    return height >= 0 && height < limit ? ((Number) value.getValue()).floatValue() : 0.0F;
                }
        }
    }
}
