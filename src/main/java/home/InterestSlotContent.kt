/*
 * Renders one slot of an interest screen by matching on its type, so one instance handles each
 * slot the caller passes in. The constructor values supply the count badge, the coroutine scope
 * for retry, and the loading, error, empty and retry flags that the content slot passes unchanged
 * to FavouritesContent. List item data must be a MeetingInfo: sticky entries show a character and
 * non-interest entries show a member card. Invoke must run in composition because it reads
 * LocalDensity and remembers the retry action.
 */
package home

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.IntState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import app.animation.TaskInvoker
import app.components.FavouritesContent
import app.components.ShowChar
import app.interests.InterestInfo
import app.meeting5.MeetingInfo
import app.theme.SpacingTheme
import app.ui.ErrorRetryContent
import app.ui.MemberCard
import app.ui.RetryErrorScreen
import app.ui.Separator
import app.ui.SettingsItem
import app.ui.SkeletonPlaceholder
import app.ui.slots.ContentSlot
import app.ui.slots.CountSlot
import ui.slots.InitialFailureSlot
import ui.slots.ListItemSlot
import app.ui.slots.LoadingSlot
import ui.slots.PlaceHolderSlot
import ui.slots.RetrySlot
import app.ui.slots.Slot
import kotlinx.coroutines.CoroutineScope

class InterestSlotContent (
    private val iconRes: Int,
    private val count: Int,
    private val scope: CoroutineScope,
    private val isLoading: State<Boolean>,
    private val hasError: State<Boolean>,
    private val isEmpty: State<Boolean>,
    private val showRetry: State<Boolean>,
    private val onClick: () -> Unit,
    private val listContent: State<Any?>,
    private val sizes: IntState
) {
    @Composable
    operator fun invoke(slot: Slot){
        when (slot) {
            is ListItemSlot -> {
                val listItem = slot.listItem
                val meetingInfo: MeetingInfo = listItem.data as MeetingInfo
                // A non-sticky InterestInfo matches neither branch and renders nothing.
                when {
                    (listItem.sticky) -> {
                        val topicInfo = meetingInfo as? InterestInfo
                        // This falls back to a space when the data is not an InterestInfo or its
                        // icon is null.
                        ShowChar(topicInfo?.icon ?: ' ')
                    }
                    (meetingInfo !is InterestInfo) -> {
                        MemberCard(
                            item = meetingInfo,
                            showTopic = false,
                            showTime = true
                        )
                    }
                }
            }

            CountSlot -> {
                // sizes holds pixels, and converting through the current density turns, for
                // example, 48 px at density 2.0 into a 24 dp square.
                val modifier = Modifier.size(with(LocalDensity.current) { sizes.intValue.toDp() })
                SettingsItem(
                    modifier = modifier,
                    icon = iconRes,
                    count = count,
                    tint = SpacingTheme.current.tint
                )
            }

            LoadingSlot -> Separator(Color.Transparent)
            is PlaceHolderSlot -> SkeletonPlaceholder()
            is RetrySlot -> {
                // Keyed on scope and slot, so the same action object is reused across
                // recompositions until either changes.
                val onClick = remember(scope, slot) { TaskInvoker(5, scope, slot) }
                ErrorRetryContent(onClick = onClick)
            }

            is InitialFailureSlot -> RetryErrorScreen(onRetryClick = {})
            ContentSlot -> FavouritesContent(
                isLoading = isLoading,
                hasError = hasError,
                isEmpty = isEmpty,
                showRetry = showRetry,
                onClick = onClick,
                listContent = listContent
            )
        }
    }
}
