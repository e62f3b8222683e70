package app.compose4

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.TabPosition
import androidx.compose.material.TabRowDefaults.tabIndicatorOffset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.zIndex
import androidx.compose.ui.unit.dp


/**
 * index must be a valid position in tabPositions, and that element must be a TabPosition.
 * Otherwise the lookup or the cast throws.
 */
class TabIndicator(val index: Int): (List<*>, Composer, Int) -> Unit
{

    override fun invoke(tabPositions: List<*>, composer: Composer, changed: Int)
    {
        // The indicator box is composable, so it runs in a composable lambda invoked with this
        // composer.
        composableLambdaInstance(-1224400533, true, @Composable {
        val tabPosition = tabPositions[index] as TabPosition
        val offsetModifier = Modifier.tabIndicatorOffset(tabPosition)
            .fillMaxSize().padding(4.dp)
        val indicatorModifier = offsetModifier.background(MaterialTheme.colors.primary, RoundedCornerShape(14))
            .zIndex(-1.0f)

        // Emits an empty box layout node with the indicator modifier
        Box(indicatorModifier)
        }).invoke(composer, 0)
    }
}
