package app.sessiondetail

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.info.InfoItemModel
import app.mvi.ViewState
import app.people.SpeakerItem
import app.session.SessionDetailsModel

/** The session details screen: the session, its speakers and its info rows (time, venue). */
class SessionDetailState(
    val sessionId: MutableState<Int?> = mutableStateOf(null),
    val details: MutableState<SessionDetailsModel?> = mutableStateOf(null),
    val speakers: MutableState<List<SpeakerItem>?> = mutableStateOf(null),
    val infoItems: MutableState<List<InfoItemModel>?> = mutableStateOf(null),
    override val isRefreshing: MutableState<Boolean> = mutableStateOf(false),
    override val networkError: MutableState<Boolean> = mutableStateOf(false),
) : ViewState
