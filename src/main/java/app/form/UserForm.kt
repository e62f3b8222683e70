/*
 * Lays out the settings page as one scrolling column: a header row with the back button and the
 * user's name, the main settings list, a divider, then the sub list. Each list item becomes a
 * SettingsRow that draws its icon, title and optional switch and runs the item's own click
 * handler. The page keeps no state of its own and only reads the states it is given.
 */
package app.form

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.AppTypography
import app.theme.DividerColor
import app.theme.PrimaryBackground
import app.tutorial.model.UserModel
import settings.SettingsItemModel

/**
 * The settings page: the user's name, then the main rows (with icons, the notifications row with
 * its switch) and the secondary rows. Each row runs its own onClick.
 */
@Composable
fun UserForm(
    modifier: Modifier?,
    user: MutableState<UserModel?>,
    settingsItems: SnapshotStateList<SettingsItemModel>,
    subSettingsItems: SnapshotStateList<SettingsItemModel>,
    onRefresh: () -> Unit,
    onBack: () -> Unit,
) {
    // A null modifier falls back to the plain Modifier, and the status-bar insets pad the column
    // so the header is not drawn under the status bar.
    LazyColumn(
        modifier = (modifier ?: Modifier)
            .fillMaxSize()
            .background(PrimaryBackground)
            .windowInsetsPadding(WindowInsets.statusBars),
    ) {
        item {
            Row(verticalAlignment = Alignment.CenterVertically) {
                IconButton(onClick = onBack) {
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                }
                // A null user, or one without a name, shows an empty title, and tapping the name
                // runs onRefresh.
                Text(
                    text = user.value?.name.orEmpty(),
                    style = AppTypography.titleMedium,
                    modifier = Modifier.clickable(onClick = onRefresh),
                )
            }
        }
        // No keys are given, so rows are identified by position when the lists change.
        items(settingsItems) { SettingsRow(it) }
        // The divider is always drawn between the two lists, even when either of them is empty.
        item { Divider(color = DividerColor, modifier = Modifier.padding(vertical = 8.dp)) }
        items(subSettingsItems) { SettingsRow(it) }
    }
}

@Composable
private fun SettingsRow(item: SettingsItemModel) {
    // The item's own modifier comes first, so its settings apply before the width, click and
    // padding. The whole padded row is clickable.
    Row(
        modifier = item.modifier
            .fillMaxWidth()
            .clickable(onClick = item.onClick)
            .padding(horizontal = 16.dp, vertical = 14.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // Rows without an icon start with the title; the spacer is only added together with an
        // icon.
        item.icon?.let {
            Icon(painterResource(it), contentDescription = null, modifier = Modifier.size(24.dp))
            Spacer(Modifier.width(12.dp))
        }
        // Weight 1 lets the title take the remaining width, which pushes any switch to the row's
        // end.
        Text(
            text = stringResource(item.title),
            color = item.titleColor,
            style = AppTypography.body,
            modifier = Modifier.weight(1f),
        )
        // The switch shows the stored flag; a tap on it is a tap on the row.
        if (item.isSwitchChecked != null) {
            // The new checked value is ignored, so the switch only moves when the item's flag
            // changes.
            Switch(checked = item.isSwitchChecked, onCheckedChange = { item.onClick() })
        }
    }
}
