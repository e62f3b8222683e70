package app.agenda.ui;

public abstract class ImageKt {
    /**
     * i carries the changed flags and i2 the default flags. Bit 4 of i2 means the modifier was
     * omitted and falls back to V0.q_2.c.
     */
    public static final void DrawImage(h1.c_2 painter, String str, V0.t_2 modifier, long j, J0.o_2 composer, int i, int i2) {
        J0.t_2 composerImpl = (J0.t_2) composer;
        composerImpl.Y(-1142959010);
        int i3 = (composerImpl.h(painter) ? 4 : 2) | i;
        int i6 = i2 & 4;
        V0.t_2 modifier2 = modifier;
        // An omitted modifier marks its slot with 384, so it is never compared.
        if (i6 != 0) {
            i3 |= 384;
        } else if ((i & 384) == 0) {
            i3 |= composerImpl.f(modifier) ? 256 : 128;
        }
        if ((i & 3072) == 0) {
            i3 |= composerImpl.e(j) ? 2048 : 1024;
        }
        if (composerImpl.N(i3 & 1, (i3 & 1171) != 1170)) {
            composerImpl.S();
            V0.t_2 sizeModifier = V0.q_2.c;
            if ((i & 1) != 0 && !composerImpl.x()) {
                composerImpl.Q();
            } else if (i6 != 0) {
                modifier2 = sizeModifier;
            }
            composerImpl.q();
            // The tint filter is rebuilt when the tint changed or nothing has been remembered yet
            boolean tintChanged = (((i3 & 7168) ^ 3072) > 2048 && composerImpl.e(j)) || (i3 & 3072) == 2048;
            Object objK = composerImpl.K();
            J0.Y_2 empty = J0.n_2.a;
            if (tintChanged || objK == empty) {
                // A tint equal to c1.t_2.j gives a null filter, so the painter draws untinted.
                if (c1.t_2.c(j, c1.t_2.j)) {
                    objK = null;
                } else {
                    objK = new c1.n_2(5, j);
                }
                composerImpl.h0(objK);
            }
            c1.u_2 colorFilter = (c1.u_2) objK;
            V0.t_2 semanticsModifier;
            if (str != null) {
                composerImpl.W(609231686);
                Object objK2 = composerImpl.K();
                if (objK2 == empty) {
                    objK2 = new F0.z0_2(str, 0);
                    composerImpl.h0(objK2);
                }
                semanticsModifier = C1.l.a(sizeModifier, false, (Ij.l) objK2);
                composerImpl.p(false);
            } else {
                composerImpl.W(609390468);
                composerImpl.p(false);
                semanticsModifier = sizeModifier;
            }
            // Painters without a usable intrinsic size get the default size
            if (!b1.f_2.a(painter.getIntrinsicSize_NH_jbRc(), 9205357640488583168L)) {
                long intrinsicSize = painter.getIntrinsicSize_NH_jbRc();
                // A size that passes the check falls back only when both width and height are
                // infinite; one finite side keeps the caller's size.
                if (Float.isInfinite(Float.intBitsToFloat((int) (intrinsicSize >> 32))) && Float.isInfinite(Float.intBitsToFloat((int) (intrinsicSize & 4294967295L)))) {
                    sizeModifier = DefaultPadding;
                }
            } else {
                sizeModifier = DefaultPadding;
            }
            // The fallback size is applied after the caller's modifier, and the semantics modifier
            // is appended last.
            l0.o_2.a(androidx.compose.ui.draw.a_2.d(modifier2.d(sizeModifier), painter, null, s1.j_2.Y, 0.0f, colorFilter, 22).d(semanticsModifier), composerImpl, 0);
        } else {
            composerImpl.Q();
        }
        J0.z0_2 recomposeScope = composerImpl.r();
        if (recomposeScope != null) {
            // The replay receives the resolved modifier2, while i2 still carries bit 4.
            recomposeScope.d = new TextContentLambda(painter, str, modifier2, j, i, i2);
        }
    }

    /**
     * Bits 4 and 8 of i2 default the modifier and the tint. The default tint is the content color
     * with the alpha read from F0.P_2.a.
     */
    public static final void DrawPainter(i1.g_2 imageVector, String str, V0.t_2 modifier, long tint, J0.o_2 composer, int i, int i2) {
        if ((i2 & 4) != 0) {
            modifier = V0.q_2.c;
        }
        if ((i2 & 8) != 0) {
            J0.D_2 contentColorLocal = F0.S_2.a;
            J0.t_2 composerImpl = (J0.t_2) composer;
            tint = c1.t_2.b(((c1.t_2) composerImpl.j(contentColorLocal)).a, ((Number) composerImpl.j(F0.P_2.a)).floatValue(), 14);
        }
        // i2 is passed as 0 because both defaults are already resolved above. Only the modifier
        // and tint bits (896 and 7168) of i are kept, plus 56.
        DrawImage(i1.b_2.c(imageVector, composer), str, modifier, tint, composer, (i & 896) | 56 | (i & 7168), 0);
    }

    /**
     * This replaces the painter's own size when that size fails the check in DrawImage.
     */
    public static final V0.t_2 DefaultPadding = androidx.compose.foundation.layout.c_2.m(V0.q_2.c, 24);
}
