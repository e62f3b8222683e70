// NullableSerializer is published but internal in kotlinx.serialization
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.R
import app.filter.model.BaseFilterUiModel
import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.NullableSerializer

/**
 * Draws a filter header: an optional title bar with a back icon, then a "select all" row with a
 * switch. The whole column reads filterItem.value, so it recomposes whenever that State changes.
 * The switch keeps no state of its own: it shows the model's selectAll flag, and onCheckedChange
 * only passes the requested value to the caller, so the switch flips only once the caller updates
 * the model.
 */
@Composable
fun FilterHeader(
    filterItem: State<BaseFilterUiModel?>,
    modifier: Modifier = Modifier,
    onBackButtonClicked: () -> Unit,
    onSelectAllSwitchStatusChanged: (Boolean) -> Unit
) {
    val backgroundColor = MaterialTheme.colorScheme.background
    Column(
        modifier
            .background(backgroundColor)
            .padding(horizontal = dimensionResource(R.dimen.screen_horizontal_padding))
            .padding(top = dimensionResource(R.dimen.filter_header_top_padding))
    ) {
        // While the model is null, the title bar is left out entirely, but the select-all row
        // below is still drawn.
        val headerIcon = filterItem.value
        if (headerIcon != null) {
            // The title is resolved with the current Context through asString, so it follows the
            // active locale and resources.
            HeaderBar(
                text = headerIcon.title.asString(LocalContext.current),
                startIcon = R.drawable.back,
                modifier = Modifier.padding(vertical = dimensionResource(R.dimen.filter_header_vertical_padding)),
                leftIconClick = onBackButtonClicked,
                textStyle = MaterialTheme.typography.titleMedium
            )
        }
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the label all the width the switch leaves. A long label is cut to
            // one ellipsized line instead of pushing the switch off the row.
            Text(
                text = stringResource(R.string.select_all),
                modifier = Modifier.weight(1f).padding(end = 8.dp),
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.labelLarge.copy(color = MaterialTheme.colorScheme.onBackground)
            )
            // A null model shows the switch as off.
            Switch(
                checked = filterItem.value?.selectAll ?: false,
                onCheckedChange = onSelectAllSwitchStatusChanged,
                colors = appSwitchColors(
                    MaterialTheme.colorScheme.primary,
                    MaterialTheme.colorScheme.primary,
                    MaterialTheme.colorScheme.onSurfaceVariant,
                    MaterialTheme.colorScheme.outline
                )
            )
        }
    }
}

/**
 * Returns a serializer that also accepts null values, for use where a nullable type is needed.
 */
@Suppress("UNCHECKED_CAST")
fun <T : Any> KSerializer<T>.toNullableSerializer(): KSerializer<T?> {
    // A serializer whose descriptor is already nullable handles null itself, so it is reused
    // through an unchecked cast.
    if (descriptor.isNullable) {
        return this as KSerializer<T?>
    }
    // Otherwise it is wrapped, so null is encoded and decoded by the wrapper and non-null values
    // are passed on to this serializer.
    return NullableSerializer(this)
}
