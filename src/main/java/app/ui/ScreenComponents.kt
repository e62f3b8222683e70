/*
 * Compose building blocks for screens: a header with a back action and a title driven by the login
 * mode, a centred section title, and a range slider labelled from a list of strings. RangeSelector
 * keeps its own slider state, seeded from initialRangeValue, and forwards every change to the
 * caller.
 */
package app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RangeSlider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.components.ScreenTitle
import app.login.LoginScreenMode
import kotlin.math.roundToInt

object ScreenComponents {

    @Composable
    fun TopBar(
        mode: State<LoginScreenMode>,
        modifier: Modifier = Modifier,
        onBackClicked: () -> Unit
    ) {
        Column(
            modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(22.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            HeaderBar(onBackClicked = onBackClicked)
            // Reading mode.value here makes the title recompose whenever the mode State changes.
            ScreenTitle(mode.value.screenTitle, Modifier.align(Alignment.CenterHorizontally))
        }
    }

    @Composable
    fun SectionTitle(
        title: String,
        size: Float,
        modifier: Modifier = Modifier
    ) {
        Text(
            text = title,
            modifier = modifier.padding(vertical = 4.dp).heightIn(min = size.dp),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.titleSmall.copy(color = MaterialTheme.colorScheme.onSurface)
        )
    }

    @Composable
    fun RangeSelector(items: List<String>, range: ClosedFloatingPointRange<Float>,
                      initialRangeValue: ClosedFloatingPointRange<Float>, enabled: Boolean,
                      onValueChange: (ClosedFloatingPointRange<Float>) -> Unit,
    ) {
        // This value is the slider's height, not its step count.
        val steps = 50.dp
        // RangeSlider steps counts the stops strictly between the ends, so end - start - 1 gives
        // one stop per whole number. For a range of 0f..10f that is 9 steps, which makes 11
        // positions from 0 to 10. When disabled, no steps are set and the slider moves
        // continuously. The value is recomputed only when enabled or range changes.
        val num = remember(enabled, range) {
            if (enabled) {
                val num1 = range.endInclusive.toInt()
                val num2 = range.start.toInt()
                num1 - num2 - 1
            } else 0
        }
        // Keyed on initialRangeValue, so a new initial value from the caller resets the local
        // position and discards the locally dragged value.
        var sliderPosition by remember(initialRangeValue) { mutableStateOf(initialRangeValue) }
        // Both labels index items by the rounded slider values, so items needs an entry for every
        // whole number from the range start to the range end.
        val startText = remember(sliderPosition) { items[sliderPosition.start.roundToInt()] }
        val endText = remember(sliderPosition) { " - " + items[sliderPosition.endInclusive.roundToInt()] }
        SectionCard {
            Column {
                Row(Modifier.fillMaxWidth()) {
                    Text(startText)
                    Text(endText)
                }
                RangeSlider(
                    value = sliderPosition,
                    onValueChange = {
                        sliderPosition = it
                        onValueChange(it)
                    },
                    valueRange = range,
                    steps = num,
                    modifier = Modifier.height(steps)
                )
            }
        }
    }
}
