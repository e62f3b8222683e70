/*
 * Shows a horizontally scrolling strip of bordered text chips and provides a helper that searches
 * a view hierarchy for an id. showFilterList renders one Text per string inside a LazyRow. A
 * caller may pass its own LazyListState so the scroll position can be read or restored from
 * outside. findChildViewById searches only below the given view and never matches that view
 * itself.
 */
package app.ui2

import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import app.theme.AppColors

@Composable
fun showFilterList(

    filterList: List<String>,
    mainFontSize: Int,
    scrollState: LazyListState = rememberLazyListState(),
    digitsControlBg: Color = MaterialTheme.colorScheme.surfaceVariant,
    digitsControlBorder: Color = AppColors.digitsControlBorder,
    digitsControlBgSelected: Color = MaterialTheme.colorScheme.surfaceVariant,
    digitsControlBgPast: Color = AppColors.digitsControlBgPast
) {
    ConstraintLayout(
        modifier = Modifier.fillMaxWidth()
    ) {
        // LazyRow composes only the chips currently in view, so long filter lists stay cheap to
        // show.
        LazyRow(state = scrollState) {
            // Each string becomes one chip, drawn with the border colour and then the background
            // colour, sized by mainFontSize in sp.
            items(filterList) { filter ->
                Text(
                    text = filter,
                    fontSize = mainFontSize.sp,
                    modifier = Modifier
                        .border(1.dp, digitsControlBorder)
                        .background(digitsControlBg)
                )
            }
        }
    }
}

/**
 * Returns the first view carrying the id among the children of a ViewGroup and their descendants;
 * a null or non-group input yields null.
 */
fun findChildViewById(view: View?, id: Int): View? {
    if (view is ViewGroup) {
        for (i in 0 until view.childCount) {
            // Children are searched in index order, so with children A and B both holding the id,
            // A's match wins.
            val v = view.getChildAt(i).findViewById<View>(id)
            if (v != null) {
                return v
            }
        }
    }
    // Reached when the input is not a ViewGroup, has no children, or no child subtree holds the
    // id.
    return null
}
