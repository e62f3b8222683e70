/*
 * Holds one shared ComposableLambda, Default, created once when the class loads from
 * PlaceholderLambda's placeholder content.
 */
package app.ui.placeholder;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import lambdas.ComposableLambda;

public abstract class ShimmerDefaults {

    public static final ComposableLambda Default;

    static {
        Function2<Composer, Integer, Unit> placeholderRow = PlaceholderLambda.INSTANCE.getPlaceholderContent();

        Default = new ComposableLambda(1189996883, placeholderRow, false);
    }
}
