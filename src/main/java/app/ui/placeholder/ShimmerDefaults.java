package app.ui.placeholder;

import lambdas.ComposableLambda;

/**
 * Holds the shared default placeholder content.
 */
public abstract class ShimmerDefaults {

    public static final ComposableLambda Default;

    static {
        PlaceholderLambda placeholderRow = PlaceholderLambda.PLACEHOLDER_ROW;

        // Built once when the class loads, so every caller gets this same instance.
        Default = new ComposableLambda(1189996883, placeholderRow, false);
    }
}
