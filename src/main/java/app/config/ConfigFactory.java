package app.config;

import O4.o_2;
import O4.s_2;
import O4.t_2;
import O4.y_2;
import android.content.Context;

public final class ConfigFactory implements t_2 {
    public final int variant;

    public final Context context;

    public ConfigFactory(Context context2, int i) {
        this.variant = i;
        this.context = context2;
    }

    @Override
    public s_2 H(y_2 args) {
        // Variant 1 builds o_2 with 0. Every other variant, including 0, builds it with 1; args is
        // ignored.
        switch (this.variant) {
            case 1:
                return new o_2(this.context, 0);
            default:
                return new o_2(this.context, 1);
        }
    }
}
