package app.ui

import android.view.View
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.core.view.allViews
import app.R
import app.theme.AppTypography

/** Back button above the screen title. */
@Composable
fun ScreenHeader(
    modifier: Modifier,
    onBackClicked: () -> Unit
)
{
    // The same dimension sets the horizontal padding here, the LazyRow content padding in
    // ListContent and the ItemCard row padding, so changing it moves all three.
    val topPadding = dimensionResource(R.dimen.community_list_header_top_padding)
    Column(
        modifier = modifier.padding(horizontal = topPadding),
        verticalArrangement = Arrangement.spacedBy(20.dp)
    ) {
        Box(modifier = Modifier.padding(top = 10.dp)) {
            ActionButton(onClick = onBackClicked)
        }
        // Long titles are cut off after two lines with an ellipsis.
        Text(
            text = stringResource(2131820646),
            fontWeight = FontWeight.SemiBold,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = AppTypography.body.copy(fontWeight = FontWeight.SemiBold, textAlign = TextAlign.Start)
        )
    }
}

/** Releases the listeners kept on this view and on all its descendants, newest first. */
fun View.disposeViewTree() {
    // allViews yields this view first, then every descendant, so the root's own listeners are
    // released too.
    for (v in allViews) {
        // Every visited view is given a store if it has none, even one that has never held
        // listeners.
        val s = getOrCreateTagStore(v)

        // The holder's onRelease walks its PoolingContainerListeners backwards, so the newest
        // entries are released first; an empty store does nothing.
        s.javaClass.getMethod("onRelease").invoke(s)
    }
}

/**
 * Returns the listener holder (androidx.customview.poolingcontainer.PoolingContainerListenerHolder,
 * a library-private class, hence typed Any and created reflectively) stored in the view's tag,
 * creating it on first use.
 */
fun getOrCreateTagStore(v: View): Any {
    // A null tag means no holder yet; a tag of any other type is returned as it is.
    var s = v.getTag(R.id.view_tree_disposable_store)
    if (s == null) {
        val holderClass = Class.forName("androidx.customview.poolingcontainer.PoolingContainerListenerHolder")
        val constructor = holderClass.getDeclaredConstructor()
        constructor.isAccessible = true
        s = constructor.newInstance()
        // Storing the new holder means later calls on this view return the same instance.
        v.setTag(R.id.view_tree_disposable_store, s)
    }
    return s!!
}
