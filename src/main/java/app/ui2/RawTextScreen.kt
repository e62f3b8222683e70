/*
 * Loads a raw text resource and passes it, with the padding and content lambda, to
 * WelcomeBoxContent inside a BoxWithConstraints.
 */
package app.ui2

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import welcome.WelcomeBoxContent

@Composable
fun RawResourceText(padding: Float, content: ComposableLambda) {
    val context = LocalContext.current
    // With no keys, remember reads the resource only on first composition, and use closes the
    // stream even if reading throws.
    val text = remember {
        val stream = context.resources.openRawResource(R.raw.privacy_and_legal_terms)
        String(stream.use { it.readBytes() }, Charsets.UTF_8)
    }
    BoxWithConstraints {
        WelcomeBoxContent(text, padding, content)
    }
}
