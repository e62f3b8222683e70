package app.spec;

import android.util.Size;
import android.view.Surface;

import androidx.camera.core.impl.DeferrableSurface;
import androidx.camera.core.impl.utils.futures.Futures;

import com.google.common.util.concurrent.ListenableFuture;

public final class DefaultSizeSpec extends DeferrableSurface {
    public DefaultSizeSpec(Size defaultSize, int maxDefaultSize) {
        super(defaultSize, maxDefaultSize);
    }

    /**
     * Always returns the same immediate null future, whatever sizes were passed to the constructor.
     */
    @Override
    public final ListenableFuture<Surface> provideSurface() {
        return Futures.immediateFuture(null);
    }
}
