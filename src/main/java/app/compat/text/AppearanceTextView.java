package app.compat.text;

import com.google.android.material.resources.MaterialAttributes;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Replays the line height from a text appearance after the standard text appearance is applied.
 */
public final class AppearanceTextView extends AppCompatTextView {

    /**
     * Line height is applied only when the MaterialAttributes.resolveBoolean check passes. Indices 2 and 4 of the styleable
     * are tried in that order, and the first non-negative size wins.
     */
    @Override
    public final void setTextAppearance(Context context, int i) {
        super.setTextAppearance(context, i);
        if (MaterialAttributes.resolveBoolean(context, 2130904405, true)) {
            Context viewContext = getContext();
            // The styleable is read from the theme of the context passed in. Attribute references
            // are resolved against the view's own context.
            TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(i, com.google.android.material.R.styleable.MaterialTextAppearance);

            // Applies the line height declared by the text appearance, if any
            int lineHeight = resolveDimensionPixelSize(viewContext, obtainStyledAttributes, 2, 4);
            // The size was already copied into lineHeight, so recycling here cannot change it.
            obtainStyledAttributes.recycle();
            // A value of -1 means neither index held a dimension, and the current line height is
            // kept.
            if (lineHeight >= 0) {
                setLineHeight(lineHeight);
            }
        }
    }

    // Returns the first dimension found among the given indices, resolving theme attribute references
    public static int resolveDimensionPixelSize(Context context, TypedArray typedArray, int... indices) {
        int i = -1;
        int position = 0;
        while (position < indices.length) {
            int index = indices[position];
            if (i >= 0) {
                break;
            }
            TypedValue typedValue = new TypedValue();
            // Type 2 is TypedValue.TYPE_ATTRIBUTE. Any other type, or no value, is read directly
            // as a dimension.
            if (!typedArray.getValue(index, typedValue) || typedValue.type != 2) {
                i = typedArray.getDimensionPixelSize(index, -1);
            } else {
                // Resolves the referenced attribute through the theme into a one-entry array that
                // is recycled right after.
                TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(new int[]{typedValue.data});
                i = obtainStyledAttributes.getDimensionPixelSize(0, -1);
                obtainStyledAttributes.recycle();
            }
            position++;
        }
        return i;
    }

    public AppearanceTextView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }
}
