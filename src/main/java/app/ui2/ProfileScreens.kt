/*
 * Compose renderers for a profile screen, its status panel and the rows of a settings list.
 * renderProfileScreen chooses between a network-error screen and a pull-to-refresh wrapper around
 * ProfileContent. It passes State holders down unread, and resets the list scroll when the pass
 * level or the shimmer flag changes. renderSettingsItem keeps a local switch state seeded from the
 * model, and sends row taps and switch toggles to the model's onClick.
 */
package app.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppColors
import app.theme.AppTypography
import app.ui.compose2.ThemeStyles
import app.ui.event.InfoUIModel
import app.ui.modifiers.screenPadding
import modifiers.clickableArea
import ui.fling.FlingState
import settings.SettingsItemModel
import directory.ActionsUiModel

object ProfileScreens {
    /**
     * Must be assigned before it is first read; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var navigator: ThemeStyles

    @Composable
    fun renderStatusPanel(
        modifier: Modifier,
        isLoading: State<Boolean>,
        details: State<MeetingInfoHolder?>,
        enabled: Boolean,
        actions: ActionsUiModel?,
        onClick: () -> Unit
    ) {
        Box(modifier = modifier) {
            // While loading, the panel shows ActionButtonsLoading built from the current details;
            // otherwise it shows the send-message button, which triggers onClick.
            if (isLoading.value) {
                // details.value may be null, in which case all four values below are null and are
                // passed on as such.
                val businessDetail = details.value
                val title = businessDetail?.getMaxCount()
                val description = businessDetail?.getPriority()
                val ticket = businessDetail?.getRank()
                val exhibitorId = businessDetail?.getExhibitorId()
                ActionButtonsLoading(null, title, description, ticket, actions, exhibitorId)
            } else {
                SendMessageButton(
                    modifier = Modifier,
                    onSendMessageClicked = onClick,
                    loading = enabled
                )
            }
        }
    }

    @Composable
    fun renderProfileScreen(
        isRefreshing: State<Boolean>,
        networkError: State<Boolean>,
        techneUser: State<MeetingInfoHolder?>,
        infoList: SnapshotStateList<InfoUIModel?>,
        userTalleZo: State<List<String>>,
        collapsingBehavior: FlingState,
        onRefresh: () -> Unit,
        onBackClicked: () -> Unit,
        onViewDetailsClicked: (String) -> Unit,
        onAddToScheduleClicked: (String) -> Unit,
        onViewDetailsButtonClickedRestricted: () -> Unit,
        onAddToFavoritesClicked: () -> Unit,
        onSendMessageClicked: () -> Unit,
        isUserAboveStandardPass: State<Boolean>,
        actions: ActionsUiModel?
    ) {
        // Created here rather than inside ProfileContent, so the LaunchedEffect below resets the
        // same list that the content scrolls.
        val listState = rememberLazyListState()
        val isAboveStandardPass = isUserAboveStandardPass.value
        // Null while techneUser has no value, so a move from null to true or false also counts as
        // a change for the effect below.
        val loading = techneUser.value?.getShowShimmer()
        // Return to the top of the profile whenever the pass level or the loading state changes
        LaunchedEffect(isAboveStandardPass, loading) {
            // scrollToItem jumps without animation, so the list snaps straight back to its first
            // item.
            listState.scrollToItem(0)
        }
        // A network error replaces the whole profile, pull-to-refresh included, with a screen
        // whose retry calls the same onRefresh.
        if (networkError.value) {
            NetworkAwareScreen(
                modifier = Modifier.screenPadding(0),
                onRefresh = onRefresh
            )
        } else {
            // Overrides renderPullRefresh's default fillMaxWidth so the refreshable area covers
            // the full screen.
            PullRefreshScreens.renderPullRefresh(
                isRefreshing = isRefreshing.value,
                onRefresh = onRefresh,
                modifier = Modifier.fillMaxSize()
            ) {
                // Arguments are positional, so their order must match ProfileContent's parameters;
                // State holders are passed unread, so their values are read inside the content.
                ProfileContent(
                    collapsingBehavior,
                    techneUser,
                    onBackClicked,
                    onAddToFavoritesClicked,
                    isUserAboveStandardPass,
                    listState,
                    onSendMessageClicked,
                    infoList,
                    userTalleZo,
                    onViewDetailsClicked,
                    onAddToScheduleClicked,
                    onViewDetailsButtonClickedRestricted,
                    actions
                )
            }
        }
    }

    @Composable
    fun renderSettingsItem(settingsItemModel: SettingsItemModel) {
        val title = settingsItemModel.title
        // Seeded from isSwitchChecked on first composition only; afterwards it keeps the locally
        // toggled value across recompositions.
        val switchState = remember { mutableStateOf(settingsItemModel.isSwitchChecked) }
        // Keyed on the model, so this lambda is rebuilt whenever a different model arrives.
        val onClick: () -> Unit = remember(settingsItemModel) {
            {
                if (settingsItemModel.hasSwitch) {
                    // A null state counts as unchecked, so the first tap on a null switch sets it
                    // to true.
                    switchState.value = !(switchState.value ?: false)
                }
                // The model's callback runs on every row tap, whether or not the row has a switch.
                settingsItemModel.onClick()
            }
        }

        // Sub-settings render as a single tappable text line with no icon or switch; their click
        // only forwards to the model and never touches switchState.
        if (settingsItemModel.isSubSetting) {
            val onSubSettingClick: () -> Unit = remember(settingsItemModel) {
                { settingsItemModel.onClick() }
            }
            Text(
                text = stringResource(title),
                modifier = Modifier.fillMaxWidth()
                    .clickableArea(onSubSettingClick)
                    .padding(horizontal = dimensionResource(2131099824), vertical = 10.dp),
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = AppTypography.body.copy(
                    color = settingsItemModel.titleColor,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Light
                )
            )
        } else {
            // The model's own modifier comes first, so anything it adds is applied before the
            // full-width, click and padding modifiers.
            Row(
                modifier = settingsItemModel.modifier
                    .fillMaxWidth()
                    .clickableArea(onClick)
                    .padding(horizontal = dimensionResource(2131099824), vertical = dimensionResource(2131100737)),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Optional icon: a 40dp circle with 10dp padding on each side, which leaves a 20dp
                // glyph.
                settingsItemModel.icon?.let {
                    Icon(
                        painter = painterResource(it),
                        contentDescription = "icon",
                        modifier = Modifier
                            .size(40.dp)
                            .background(AppColors.iconBackground, CircleShape)
                            .padding(10.dp)
                    )
                }
                // weight(1f) gives the title all leftover width, which pushes the switch to the
                // trailing edge; long titles are cut to one line with an ellipsis.
                Text(
                    text = stringResource(title),
                    modifier = Modifier.weight(1f)
                        .padding(horizontal = dimensionResource(2131099823)),
                    textAlign = TextAlign.Start,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = AppTypography.body.copy(
                        color = settingsItemModel.titleColor,
                        fontWeight = FontWeight.Light
                    )
                )
                if (settingsItemModel.hasSwitch) {
                    val checked = switchState.value ?: false
                    // Unlike the row click, which flips the state, this sets it to the value the
                    // Switch reports and then notifies the model.
                    val onCheckedChange: (Boolean) -> Unit = remember(settingsItemModel) {
                        { isChecked ->
                            switchState.value = isChecked
                            settingsItemModel.onClick()
                        }
                    }
                    Switch(
                        checked = checked,
                        onCheckedChange = onCheckedChange,
                        colors = SwitchDefaults.colors(
                            checkedThumbColor = Color.White,
                            checkedTrackColor = AppColors.accent,
                            uncheckedThumbColor = Color.White,
                            uncheckedTrackColor = AppColors.regular
                        )
                    )
                }
            }
        }
    }
}
