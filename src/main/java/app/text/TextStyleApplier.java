package app.text;

import s1.a0_2;
import s1.b0_2;

import wj.B_2;

public final class TextStyleApplier implements Ij.l {
    public final int kind;
    public final b0_2 target;

    public TextStyleApplier(b0_2 target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object arg) {
        a0_2 scope = (a0_2) arg;

        // Kinds 0, 1, 2, 9 and 10 use a0_2.h. Kind 6 is positioned by hand, and every other kind
        // uses a0_2.k.
        switch (this.kind) {
            case 0:
            case 1:
            case 2:
            case 9:
            case 10:
                a0_2.h(scope, this.target, 0, 0);
                break;

            case 3:
            case 4:
            case 5:
            case 7:
            case 8:
                a0_2.k(scope, this.target, 0, 0);
                break;

            case 6:
                // right-to-left layouts place the target against the right edge
                if (scope.d() == S1.m_2.Ltr || scope.f() == 0) {
                    a0_2.b(scope, this.target);
                    this.target.c0(S1.j_2.c(0, this.target.j0), 0.0f, null);
                } else {
                    // xPos is the scope's f() minus target.c, placed in the upper 32 bits. For
                    // example, 300 - 120 gives 180.
                    int xPos = (scope.f() - this.target.c) - 0;
                    a0_2.b(scope, this.target);
                    this.target.c0(S1.j_2.c((long) xPos << 32, this.target.j0), 0.0f, null);
                }
                break;

            default:
                a0_2.k(scope, this.target, 0, 0);
                break;
        }

        return B_2.a;
    }
}
