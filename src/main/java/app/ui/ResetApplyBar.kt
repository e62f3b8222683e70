/*
 * Renders a bottom bar with a reset button and a wider apply button, driven by two observed
 * boolean states. It also defines a helper that tells ASCII or UTF-8 lead bytes apart from
 * continuation bytes. Reading isDirty.value and isResetButtonEnabled.value inside the composable
 * subscribes it to those states, and each derived label or color is remembered per value.
 */
package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import app.R
import app.theme.EDGE_EFFECT_COLOR
import app.theme.MENU_BAR_BACKGROUND_COLOR
import app.theme.MENU_BAR_BORDER_LINE_COLOR

@Composable
fun ColumnScope.ShowResetApplyBar(
    isDirty: State<Boolean>,
    isResetButtonEnabled: State<Boolean>,
    onResetBtnClicked: () -> Unit,
    onApplyBtnClicked: () -> Unit
) {
    val applyBtnTxt = remember(isDirty.value) {
        // While the state is dirty the wide button reads apply, otherwise exit; the same callback
        // serves both labels.
        if ((isDirty.value)) R.string.apply
        else R.string.exit
    }
    val resetBtnColor = MaterialTheme.colorScheme.primary
    val resetBtnTxtColor = remember(isResetButtonEnabled.value) {
        if (isResetButtonEnabled.value) resetBtnColor else EDGE_EFFECT_COLOR
    }
    val applyBtnTxtColor = remember(isDirty.value) {
        if (isDirty.value) MENU_BAR_BORDER_LINE_COLOR else resetBtnColor
    }
    val barHightDp = 50.dp
    Row(
        modifier = Modifier
            .align(Alignment.CenterHorizontally)
            .background(color = MENU_BAR_BACKGROUND_COLOR)
            .padding(dimensionResource(R.dimen.reset_apply_bar_padding)),
        verticalAlignment = Alignment.Top,
    ) {

        TxtBtn(
            stringResId = R.string.reset,
            modifier = Modifier.weight(weight = 1f),
            textStyle = MaterialTheme.typography.bodyMedium.copy(color = resetBtnTxtColor),
            isEnabled = isResetButtonEnabled.value,
            isSelected = false,
            disabledTextColor = MaterialTheme.colorScheme.onSurface,
            textColor = MaterialTheme.colorScheme.onSurface,
            onTextButtonClicked = onResetBtnClicked
        )

        Spacer(modifier = Modifier.width(dimensionResource(R.dimen.reset_apply_bar_spacing)))

        TxtBtn(
            stringResId = applyBtnTxt,
            modifier = Modifier.weight(weight = 3f),
            isSelected = false,
            textColor = applyBtnTxtColor,
            onTextButtonClicked = onApplyBtnClicked
        )

        // This zero-width spacer makes the row at least 50dp tall, since a row is as tall as its
        // tallest child.
        Spacer(modifier = Modifier.height(barHightDp))
    }

}
/**
 * UTF-8 continuation bytes are 0x80 to 0xBF, which as signed bytes are -128 to -65, so any value
 * above -65 is ASCII or a lead byte.
 */
fun Byte.isNotContinuationByte() = this > -65
