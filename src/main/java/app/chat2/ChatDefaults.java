/*
 * Holds one composable lambda that wraps the shared ErrorTextContent instance; it is created once,
 * when the class loads.
 */
package app.chat2;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ChatDefaults {
    public static final ComposableLambdaImpl errorText = new ComposableLambdaImpl(1741221399, false, ErrorTextContent.INSTANCE);
}
