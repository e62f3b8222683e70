/*
 * Provides a static composition local for the handle style, whose default value comes from
 * DefaultFactory(7).
 */
package app.flow;

import defaults.DefaultFactory;

import runtime.StaticLocal;

public abstract class TextSelectionDefaults {
    public static final StaticLocal DEFAULT_HANDLE_STYLE = new StaticLocal(new DefaultFactory(7));
}
