/*
 * Holds the splash layout's views. inflate builds the layout with no parent and passes its root to
 * bind, which finds the animation view by id.
 */
package com.selderia.techne_summit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import com.airbnb.lottie.LottieAnimationView;
import com.selderia.techne_summit.R;
import viewbinding.ViewBinding;

/** The views of layout/activity_splash. */
public final class ActivitySplashBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final LottieAnimationView splashAnimation;

    private ActivitySplashBinding(FrameLayout rootView, LottieAnimationView splashAnimation) {
        this.rootView = rootView;
        this.splashAnimation = splashAnimation;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ActivitySplashBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_splash, null, false));
    }

    public static ActivitySplashBinding bind(View root) {
        // The root must be a FrameLayout or the cast throws, and findViewById gives null if the
        // animation id is not in the layout.
        return new ActivitySplashBinding((FrameLayout) root, root.findViewById(R.id.splashAnimation));
    }
}
