/*
 * Wraps the retry layout's root and its retry button. Instances come only from bind over a view
 * that already exists, as there is no inflate method.
 */
package com.selderia.techne_summit.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import com.selderia.techne_summit.R;
import viewbinding.ViewBinding;

/** The views of layout/layout_retry. */
public final class LayoutRetryBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final Button retryButton;

    private LayoutRetryBinding(LinearLayout rootView, Button retryButton) {
        this.rootView = rootView;
        this.retryButton = retryButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static LayoutRetryBinding bind(View root) {
        // The root is cast to LinearLayout, and the button is looked up by id inside it.
        return new LayoutRetryBinding((LinearLayout) root, root.findViewById(R.id.retryButton));
    }
}
