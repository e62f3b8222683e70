/*
 * Draws a loading placeholder row and hosts a destination's content inside a bottom-sheet
 * destination scope. SkeletonPlaceholder lines up a 50dp circular block, two gray text bars and a
 * small trailing circle, each with the shimmer modifier. ScreenWithState builds the scope for a
 * back stack entry and then runs the destination spec's Content with that scope on each
 * recomposition.
 */
package app.ui

import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.ramcosta.composedestinations.scope.BottomSheetDestinationScopeImpl
import com.ramcosta.composedestinations.spec.DestinationSpec
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import theme.SkeletonColor

@Composable
fun SkeletonPlaceholder() = Row(
    modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.button_height_medium)),
    verticalAlignment = Alignment.CenterVertically
) {
    // Here shimmer comes before the background, while the trailing circle applies it last after
    // clip and background, so the two blocks stack their modifiers in different orders.
    Box(modifier = Modifier.size(50.dp).shimmer().background(SkeletonColor, CircleShape))
    Spacer(modifier = Modifier.width(10.dp))
    // weight(1f) gives the text bars all width left after the 50dp block, the 10dp spacer and the
    // 24dp circle; the 0.8 and 0.5 fractions below are of that remaining width.
    Column(
        modifier = Modifier.weight(1f).padding(10.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        Spacer(
            modifier = Modifier.shimmer().background(SkeletonColor, MaterialTheme.shapes.small).height(16.dp)
                .fillMaxWidth(0.8f)
        )
        Spacer(
            modifier = Modifier.shimmer().background(SkeletonColor, MaterialTheme.shapes.small).height(16.dp)
                .fillMaxWidth(0.5f)
        )
    }
    Box(modifier = Modifier.size(24.dp).clip(CircleShape).background(SkeletonColor, RectangleShape).shimmer())
}

@Composable
fun ColumnScope.ScreenWithState(
    spec: DestinationSpec<Any?>,
    controller: NavHostController,
    entry: NavBackStackEntry,
    dependencies: @Composable Any.() -> Unit
) {
    // Recreated only when the entry changes
    val scope = remember(entry) {
        // The lambda's receiver is the ColumnScope. Spec, controller and dependencies are captured
        // when the scope is built, so new values passed later for the same entry do not reach the
        // scope.
        BottomSheetDestinationScopeImpl(spec, entry, controller, this, dependencies)
    }
    // spec.Content runs on every recomposition, always with the scope remembered for this entry.
    with(spec) { scope.Content() }
}
