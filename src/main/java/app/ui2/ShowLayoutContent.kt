package app.ui2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.HeaderShadowScope

/**
 * [content] across the width (FilterTopBar's header). The first commit's LayoutComposables.ShowLayoutContent
 * is this in compiled form, out of the build.
 */
@Composable
fun ShowLayoutContent(modifier: Modifier = Modifier, content: @Composable HeaderShadowScope.(Modifier) -> Unit) {
    Box(modifier = modifier.fillMaxWidth()) { HeaderShadowScope.content(Modifier) }
}
