/*
 * Drives the member profile screen. Load fills MemberState with five shimmer placeholders, then
 * asks the repository for the member identified by techneUserId, which the fragment must set
 * before sending Load. Click events go through handleClick, navigation events map to routes, and
 * ItemAction starts a connect request. onItemClick rewrites the shared content state, either
 * toggling it for favourites or replacing one matching list item in place.
 */
package com.selderia.techne_summit.modules.network_member_details.presentation

import androidx.compose.runtime.snapshots.SnapshotStateList
import com.selderia.techne_summit.core.presentation.BaseEvent
import com.selderia.techne_summit.core.presentation.BaseListViewModel
import com.selderia.techne_summit.core.presentation.ClickableItem
import com.selderia.techne_summit.core.presentation.ViewState
import com.selderia.techne_summit.modules.network_member_details.domain.ScreenMode
import com.selderia.techne_summit.modules.network_member_details.domain.MemberContent
import com.selderia.techne_summit.modules.network_member_details.domain.MemberRepository
import com.selderia.techne_summit.modules.network_member_details.domain.ConnectionsRepository
import com.selderia.techne_summit.modules.network_member_details.domain.ProfileRepository
import com.selderia.techne_summit.modules.network_member_details.domain.SessionsRepository
import kotlin.coroutines.EmptyCoroutineContext

class NetworkMemberProfileViewModel(
    private val memberRepository: MemberRepository,
    private val connectionsRepository: ConnectionsRepository,
    private val profileRepository: ProfileRepository,
    private val sessionsRepository: SessionsRepository,
    sessionsUpdates: SessionsUpdates,
    favouritesUpdates: FavouritesUpdates
) : BaseListViewModel(sessionsUpdates, favouritesUpdates) {
    /**
     * Stays null until the fragment assigns it; Load passes whatever value it holds, null
     * included, to getMember.
     */
    var techneUserId: Int? = null
    var screenMode: ScreenMode? = null
    override fun createState(): ViewState = MemberState()
    override fun onEvent(event: BaseEvent) {
        when (val memberEvent = event as NetworkMemberProfileEvent) {
            is NetworkMemberProfileEvent.Load -> {
                // Placeholder items shown as shimmers while the profile loads
                (state as MemberState?)?.content?.also { content ->
                    val items = SnapshotStateList<MemberItem>()
                    // Builds placeholders with ids 0 to 4, each with three empty skill strings and
                    // shouldShowShimmers set.
                    repeat(5) {
                        items.add(
                            MemberItem(
                                id = it,
                                skills = listOf("", "", ""),
                                shouldShowShimmers = true
                            )
                        )
                    }

                    // Replaces the whole content value, so any earlier content is dropped while
                    // loading; nothing is set when state or content is null.
                    content.value = MemberDetails(
                        isLoading = true,
                        items = items,
                        searchFieldValue = ""
                    )
                }

                launchInScope(EmptyCoroutineContext) {
                    memberRepository.getMember(techneUserId)
                }
            }

            is NetworkMemberProfileEvent.ItemClicked -> {
                handleClick(memberEvent.data.toClickableItem(), true)
            }

            is NetworkMemberProfileEvent.ModelClicked -> {
                // A model that yields no clickable item ends the event with no action.
                val item = memberEvent.model.asClickableItem() ?: return
                handleClick(item, true)
            }

            is NetworkMemberProfileEvent.Navigate -> {
                navigate { NetworkMemberProfileRoute.Navigate(memberEvent) }
            }

            is NetworkMemberProfileEvent.ItemAction -> {
                // The connect call runs through launchInScope with no extra context elements.
                launchInScope(EmptyCoroutineContext) {
                    connectionsRepository.connect(memberEvent.id)
                }
            }

            is NetworkMemberProfileEvent.Back -> {
                navigate { NetworkMemberProfileRoute.Back }
            }

            is NetworkMemberProfileEvent.Refresh -> {
                navigate { NetworkMemberProfileRoute.Refresh(memberEvent) }
            }

            NetworkMemberProfileEvent.Retry -> {
                navigate { NetworkMemberProfileRoute.Retry }
            }
        }
    }

    override fun onItemClick(item: ClickableItem) {
        if (item is FavouriteItem) {
            // The toggled result is cast back to MemberContent?, and a null isChecked counts as
            // false.
            val value = (state as MemberState?)?.content?.value
            (state as MemberState?)?.content?.value =
                value?.toggle(isBidding = item.isChecked ?: false) as MemberContent?
        } else if (item is MemberListItem) {
            ((state as MemberState?)?.content?.value as? MemberDetails)?.run {
                // Finds the list position by id, and -1 means no match, so nothing changes.
                // Otherwise the old entry is removed and the mapped item is inserted at the same
                // index, keeping the list order; for example, a match at 2 removes index 2 and
                // inserts the new item at 2.
                items.indexOfFirst { it.id == item.id }
                    .takeIf { it > -1 }
                    ?.also {
                        items.removeAt(it)
                        items.add(it, item.map({ }, { }))
                    }
            }
        }
    }
}
