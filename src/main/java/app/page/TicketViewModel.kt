/*
 * Drives a member profile screen on top of FavouritesViewModel. Init reads the member id and
 * screen mode from saved state and starts LoadFormStateLambda, and a Refreshed event relaunches
 * it. The secondary state's actions route select and deselect into SelectTicketLambda and
 * DeselectTicketLambda, which end by emitting Refreshed, the same event handleEvent answers with a
 * reload. Other events toggle favourites, post a one-off state event, or launch work keyed by
 * networkMember(), which prefers the linked user id.
 */
package app.page

import app.speakers.repository.SessionSpeakerRepository
import androidx.lifecycle.SavedStateHandle
import app.directory.local.DirectoryLocalDataSource
import app.favorites.DetailsFetcher
import app.model4.BaseEventModel
import app.favourites2.FavouritesFetcher
import app.model.NamedFlag
import interest.usecase.InterestRequestsUseCase
import interest.usecase.ShowInterestInteractor
import kotlin.coroutines.EmptyCoroutineContext
import mappers.toDataModel
import app.ui.event.OpenRequestMeeting
import mappers.toUiModel
import mapping.copyWithEnabled
import meeting.ui.model.MeetingMemberUiModel
import meetingdetail.MeetingDetailEvent
import app.navigation.destinations.NetworkMemberProfileDestination
import directory.ActionsUiModel
import directory.networkMemberId
import directory.screenMode
import profilestate.BackPressed
import profilestate.ConnectClicked
import app.ui.event.DirectoryMemberProfileViewState
import profilestate.MessageClicked
import profilestate.Refreshed
import app.ui.event.SessionEvent
import app.ui.event.SessionItemClicked
import app.ui.event.SessionSelectedEvent
import profilestate.SettingsClicked
import profilestate.ShareClicked
import profilestate.TitleRequested
import app.ui.event.ToggleAddToScheduleClicked
import app.ui.event.UrlClicked
import app.bravano.ExhibitorRepository
import selection.SelectableItem
import app.request.domain.RepoProvider
import speaker.ui.SpeakerDetailsUiModel
import app.settings.SessionManager2
import domain.user.CreateUserUseCase
import domain.user.GetUserUseCase
import app.favourites.FavouritesViewModel

class TicketViewModel(
  val exhibitorRepository: ExhibitorRepository,
  val speakerRepository: SessionSpeakerRepository,
  val directoryLocalDataSource: DirectoryLocalDataSource,
  val getUserUseCase: GetUserUseCase,
  val router: DetailsFetcher,
  savedStateHandle: SavedStateHandle,
  val selectTicketUseCase: ShowInterestInteractor,
  val deselectTicketUseCase: ShowInterestInteractor,
  val updateCartUseCase: InterestRequestsUseCase,
  val analyticsTracker: SessionManager2,
  getUserUpdatesUseCase: CreateUserUseCase,
  sessionsUpdates: RepoProvider,
  favouritesUpdates: FavouritesFetcher
) : FavouritesViewModel<DirectoryMemberProfileViewState, SessionEvent>(
  getUserUpdatesUseCase,
  sessionsUpdates,
  favouritesUpdates
) {
  /**
   * The four ActionsUiModel callbacks map in order to select by index, deselect by index,
   * handleEvent and onSelected; select and deselect each launch a new coroutine on every call.
   */
  override fun getSecondaryState(): DirectoryMemberProfileViewState = DirectoryMemberProfileViewState(
      actions = ActionsUiModel(
        { launchWithContext(EmptyCoroutineContext, SelectTicketLambda(this, it)) },
        { launchWithContext(EmptyCoroutineContext, DeselectTicketLambda(this, it)) },
        { handleEvent(it) },
        { onSelected(it) }
      )
    )

  init {
    val networkMemberId = NetworkMemberProfileDestination.fromSavedState(savedStateHandle).networkMemberId
    val screenMode = NetworkMemberProfileDestination.fromSavedState(savedStateHandle).screenMode
    // Both writes are skipped when loadingState is null, yet the load below is still launched.
    loadingState?.networkMemberId?.value = networkMemberId
    loadingState?.screenMode?.value = screenMode
    launchWithContext(EmptyCoroutineContext, LoadFormStateLambda(this))
  }

  override fun handleEvent(event: SessionEvent) {
    when (event) {
      is Refreshed -> launchWithContext(EmptyCoroutineContext, LoadFormStateLambda(this))
      is ToggleAddToScheduleClicked ->
        toggleFavourite(event.session.toDataModel())

      is SettingsClicked -> {
        // Settings toggles the whole displayed member as a favourite through toNamedFlag; with no
        // member loaded, the event is ignored.
        val item = loadingState?.userUIModel?.value?.toNamedFlag() ?: return
        toggleFavourite(item)
      }

      is SessionItemClicked -> updateState { AttributePickerEvent(event) }
      is TitleRequested -> {
        // The title lookup needs an id; when neither a linked user id nor the opened member id is
        // known, the event is dropped.
        val networkMemberId: Int = networkMember()?.toInt() ?: return
        launchWithContext(EmptyCoroutineContext, LoadTitleCoroutine(this, networkMemberId))
      }

      is BackPressed -> updateState(MeetingDetailEvent(14))
      is SessionSelectedEvent -> updateState { BarcodeScanned(event) }
      ShareClicked -> updateState(MeetingDetailEvent(15))
      is UrlClicked -> updateState { OnUrlClicked(event) }
      MessageClicked -> {
        // Without a displayed member there is nothing to message, so the event is ignored; the id
        // passed on may still be null if neither id is set.
        val meeting = loadingState?.userUIModel?.value ?: return
        val member = MeetingMemberUiModel(
            networkMember(),
            meeting.name,
            meeting.image,
            meeting.title,
            false
        )
        updateState(OpenRequestMeeting(member))
      }

      ConnectClicked -> {
        // Connect reuses the select path with the member id as its index, so it also deletes that
        // id's interest requests, retries and emits Refreshed.
        val id = networkMember()?.toInt() ?: return
        launchWithContext(EmptyCoroutineContext, SelectTicketLambda(this, id))
      }
    }
  }

  override fun onSelected(item: SelectableItem) {
    when (item) {
      is NamedFlag -> {
        // A null isEnabled on the item counts as false, and a null member model stays null.
        val value = loadingState?.userUIModel?.value
        loadingState?.userUIModel?.value =
          value?.let { it.copyWithEnabled(isEnabled = item.isEnabled ?: false) }
      }

      is BaseEventModel -> {
        // The sessions list is only patched when the shown model is a SpeakerDetailsUiModel; any
        // other model leaves it alone.
        val ui = loadingState?.userUIModel?.value as? SpeakerDetailsUiModel ?: return
        val sessions = ui.sessions
        // Replaces the matching session in place so its position is kept: with ids [3, 7, 9] and
        // item id 7, index 1 is removed and the new model is inserted at 1. An unknown id leaves
        // the list as it was.
        val index = sessions.indexOfFirst { it.id == item.id }
        if (index > -1) {
          sessions.removeAt(index)
          // The rebuilt row gets no-op callbacks, not the ones the replaced entry held.
          sessions.add(index, item.toUiModel({}, {}))
        }
      }
    }
  }

  // The linked user id wins over the id the screen was opened with.
  fun networkMember(): Int? =
    (loadingState
      ?.userUIModel
      ?.value as? SpeakerDetailsUiModel)
      ?.linkedUserId
      ?: loadingState
        ?.networkMemberId?.value
}
