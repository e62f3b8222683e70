/*
 * Holds one shared ComposableLambdaImpl, created at class load around SpacerItem.INSTANCE.
 */
package app.actions2;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class DefaultChipStyleHolder {
    public static final ComposableLambdaImpl DEFAULT_STYLE = new ComposableLambdaImpl(-1020101160, false, lazylist.SpacerItem.INSTANCE);
}
