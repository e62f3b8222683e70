/*
 * Holds the profile screen's state in Compose MutableState holders, so setting a value updates
 * readers without building a new object; networkError and isRefreshing fulfil ViewState. Each
 * instance gets fresh holders: false flags, null user and contact person, and an empty, though
 * nullable, userTalleZo list.
 */
package app.profile.presentation

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.mvi.ViewState
import app.links.ConnectionLinkUIModel
import app.user2.UserUiModel
import com.selderia.techne_summit.commons.presentation.model.ContactPerson

data class UserProfileViewState(
    override val networkError: MutableState<Boolean> = mutableStateOf(false),
    override val isRefreshing: MutableState<Boolean> = mutableStateOf(false),
    val user: MutableState<UserUiModel?> = mutableStateOf(null),
    val contactPerson: MutableState<ContactPerson?> = mutableStateOf(null),
    val showTicketDetailsDialog: MutableState<Boolean> = mutableStateOf(false),
    val showPersonalTicketDetailsDialog: MutableState<Boolean> = mutableStateOf(false),
    val isSwitchEventTutorialVisible: MutableState<Boolean> = mutableStateOf(false),
    val userTalleZo: MutableState<List<ConnectionLinkUIModel>?> = mutableStateOf(emptyList()),
) : ViewState
