/*
 * Holds the splash error layout's views, including the nested retry layout, which is wrapped by
 * its own binding. inflate builds the layout with no parent and hands the root to bind. bind finds
 * the error text and the retry container by id, and the superclass constructor also receives the
 * error text and root.
 */
package com.selderia.techne_summit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import app.databinding.ZenneVikBinding;
import com.selderia.techne_summit.R;
import viewbinding.ViewBinding;

/**
 * The views of layout/activity_splash_error. The error banner is the error text, shown over the
 * whole screen (the root).
 */
public final class ActivityZenneVikBinding extends ZenneVikBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final TextView errorText;
    public final LayoutRetryBinding retryLayout;

    private ActivityZenneVikBinding(FrameLayout rootView, TextView errorText, LayoutRetryBinding retryLayout) {
        super(errorText, rootView);
        this.rootView = rootView;
        this.errorText = errorText;
        this.retryLayout = retryLayout;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ActivityZenneVikBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_splash_error, null, false));
    }

    public static ActivityZenneVikBinding bind(View root) {
        // The retry container goes to LayoutRetryBinding.bind. If that id is absent, the null it
        // receives makes its button lookup throw a NullPointerException.
        return new ActivityZenneVikBinding((FrameLayout) root, root.findViewById(R.id.errorText),
                LayoutRetryBinding.bind(root.findViewById(R.id.retryLayout)));
    }
}
