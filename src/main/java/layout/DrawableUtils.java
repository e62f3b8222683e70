package layout;

import android.graphics.drawable.Drawable;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.graphics.painter.Painter;

import app.ui.LazyHelpers;

import app.ui3.DefaultProvider;

import drawable.MutableDrawable;

import com.google.accompanist.drawablepainter.DrawablePainter;

import kotlin.LazyThreadSafetyMode;

/**
 * Holds shared drawable helpers; the class is never instantiated.
 */
public abstract class DrawableUtils {

    /**
     * Created on first access and not synchronized, so it is meant for one thread.
     */
    public static final Object lazyPainterKey = LazyHelpers.lazy(LazyThreadSafetyMode.NONE, new DefaultProvider(18));

    /**
     * A 24x16 drawable packs 24.0f's bits in the high half and 16.0f's in the low; the mask stops
     * sign extension.
     */
    public static final long intrinsicSize(Drawable drawable) {
        // Width and height packed as float bits; 9205357640488583168L is the unspecified size
        return (drawable.getIntrinsicWidth() < 0 || drawable.getIntrinsicHeight() < 0) ? 9205357640488583168L : (((long) Float.floatToRawIntBits((float) drawable.getIntrinsicWidth())) << 32) | (Float.floatToRawIntBits((float) drawable.getIntrinsicHeight()) & 4294967295L);
    }

    /**
     * The remembered painter is reused until a different drawable is passed in.
     */
    public static final Painter rememberPainter(MutableDrawable mutableDrawable, Composer composer) {
        Composer composerImpl = composer;
        boolean changed = composerImpl.changed(mutableDrawable);
        Object rememberedValue = composerImpl.rememberedValue();
        if (changed || rememberedValue == Composer.Companion.getEmpty()) {
            // mutate() runs before wrapping, so the painter gets the mutated drawable.
            mutableDrawable.mutate();
            rememberedValue = new DrawablePainter(mutableDrawable);
            composerImpl.updateRememberedValue(rememberedValue);
        }
        return (Painter) rememberedValue;
    }
}
