package app.canvas;

/**
 * Shared instances returning fixed sizes: largeSpacer gives 20, mediumSpacer gives 16 and
 * smallSpacer gives 8.
 */
public final class SpacingProvider implements Ij.p_2 {
    /**
     * Declaration order does not follow kind values. Kind 1 is medium, kind 2 is small and kind 0
     * is large.
     */
    public static final SpacingProvider mediumSpacer = new SpacingProvider(1);
    public static final SpacingProvider smallSpacer = new SpacingProvider(2);
    public static final SpacingProvider largeSpacer = new SpacingProvider(0);
    public final int kind;

    public SpacingProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0: {
                J0.o_2 source = (J0.o_2) p1;
                ((Number) p2).intValue();
                J0.t_2 composer = (J0.t_2) source;
                composer.W(-1281649351);
                composer.p(false);
                return new S1.f_2(20);
            }
            case 1: {
                J0.o_2 source = (J0.o_2) p1;
                ((Number) p2).intValue();
                J0.t_2 composer = (J0.t_2) source;
                composer.W(-79611302);
                composer.p(false);
                return new S1.f_2(16);
            }
            // Any kind other than 0 or 1 yields 8.
            default: {
                J0.o_2 source = (J0.o_2) p1;
                ((Number) p2).intValue();
                J0.t_2 composer = (J0.t_2) source;
                composer.W(53239748);
                composer.p(false);
                return new S1.f_2(8);
            }
        }
    }
}
