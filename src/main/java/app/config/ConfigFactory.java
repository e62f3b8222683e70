/*
 * Glide model loader factory that builds a new o_2 loader over the stored context on each build
 * call. teardown releases nothing.
 */
package app.config;

import O4.o_2;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import android.content.Context;

public final class ConfigFactory implements ModelLoaderFactory {
    public final int variant;

    public final Context context;

    public ConfigFactory(Context context2, int i) {
        this.variant = i;
        this.context = context2;
    }

    @Override
    public ModelLoader build(MultiModelLoaderFactory args) {
        // Only variant 1 passes 0; variant 0, 2 or any other value passes 1. The
        // MultiModelLoaderFactory argument is not used.
        switch (this.variant) {
            case 1:
                return new o_2(this.context, 0);
            default:
                return new o_2(this.context, 1);
        }
    }

    @Override
    public void teardown() {
    }
}
