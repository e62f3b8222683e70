/*
 * Presenter for a user profile screen that keeps its data in a UserProfileViewState and turns
 * profile events into state changes or one-off events. Construction shows a shimmer placeholder,
 * starts collecting updatesFlow through a TextInputEventHandler of kind 13, and loads whether the
 * switch-event tutorial was seen. handleEvent routes each UserProfileEvent: many just emit an
 * event through updateState, some set view-state fields, and others launch coroutines that call
 * the use cases. RefreshUser and onUserUpdated both end in buildSections, so the shown user and
 * its connection links stay in step, while contactPerson, set by OpenBottomSheet, is what
 * ShareContact and DeleteContact act on.
 */
package app.contact.presenter

import app.favourites.UserUpdatesViewModel
import app.links.BehanceNetworkSpec
import app.links.ConnectionLink
import app.links.FacebookNetworkSpec
import app.links.InstagramNetworkSpec
import app.links.LinkedInNetworkSpec
import app.links.XNetworkSpec
import app.profile.presentation.*
import app.tutorial.model.SwitchEventTutorial
import app.tutorial.model.UpdateUserDomainModel
import app.user2.toUserUiModel
import app.ui.fetchFcmToken
import app.ui4.MessageCodeError
import app.ui4.StringWrapper
import app.user2.UserUiModel
import com.selderia.techne_summit.R
import domain.user.CreateUserUseCase
import domain.user.FindUserUseCase
import domain.user.GetUserByIdUseCase
import domain.user.GetUserUseCase
import domain.user.SetUserStatusUseCase
import domain.user.UpdateUserUseCase
import kotlin.coroutines.EmptyCoroutineContext
import app.mvi.NavigationMarker
import app.mvi.ViewState
import app.legacytext.TextInputEventHandler
import app.tutorial.model.UserModel
import app.ui.addNonNullItem

/**
 * deviceId is sent with each RefreshUser update, and getUserUpdatesUseCase is only handed to the
 * superclass.
 */
class ContactDetailPresenter(
    getUserUpdatesUseCase: CreateUserUseCase,
    private val isSignedInUseCase: UpdateUserUseCase,
    private val setBusyUseCase: SetUserStatusUseCase,
    private val deleteContactUseCase: GetUserByIdUseCase,
    private val updateUserUseCase: FindUserUseCase,
    private val getUserUseCase: GetUserUseCase,
    private val deviceId: String

) : UserUpdatesViewModel<ViewState, NavigationMarker>(getUserUpdatesUseCase) {

    init {
        // Runs before the coroutines are launched, so the placeholder and cleared links are set
        // before any update is handled.
        resetState()
        launchWithContext(EmptyCoroutineContext) {
            updatesFlow.collect(TextInputEventHandler(this@ContactDetailPresenter, 13))
        }

        launchWithContext(EmptyCoroutineContext) {
            val switchEventTutorialSeenResult = isSignedInUseCase.execute(SwitchEventTutorial.SWITCH_EVENT)
            // A failed lookup counts as seen, so the tutorial stays hidden when the flag cannot be
            // read.
            val switchEventTutorialSeen = switchEventTutorialSeenResult.getOrDefault(true)
            getLoadingState<UserProfileViewState>()?.isSwitchEventTutorialVisible?.value =
                !switchEventTutorialSeen
        }
    }

    override fun getSecondaryState(): ViewState = UserProfileViewState()

    override fun handleEvent(viewEvent: NavigationMarker) {
        // The as cast throws ClassCastException for any marker that is not a UserProfileEvent.
        when (val event = viewEvent as UserProfileEvent) {
            RefreshUser -> {
                // Shows the placeholder again and clears the links and networkError before
                // reloading.
                resetState()
                launchWithContext(EmptyCoroutineContext) {
                    val token = fetchFcmToken()
                    // Runs before the user fetch; if either call throws, the rest of this
                    // coroutine is skipped and the placeholder stays.
                    updateUserUseCase.execute(
                        UpdateUserDomainModel(
                            fcmToken = token,
                            deviceId = deviceId
                        )
                    )

                    val user = getUserUseCase.execute().toUserUiModel()
                    getLoadingState<UserProfileViewState>()?.user?.value = user
                    buildSections(user)
                }
            }

            EditProfile -> {
                updateState(AttendeesPresenter.HideKeyboardEvent())
            }

            OpenMessages -> updateState(SendMessageResult())

            OpenCalendar -> updateState(OrganizerPresenter.HomeSearchChatSummaries())

            ShowPersonalTicketDetails ->
                getLoadingState<UserProfileViewState>()?.showPersonalTicketDetailsDialog?.value =
                    true

            ShowTicketDetails ->
                getLoadingState<UserProfileViewState>()?.showTicketDetailsDialog?.value = true

            is ShareContact -> getLoadingState<UserProfileViewState>()?.contactPerson?.value?.let {
                updateState(
                    TeamDetailPresenter.OpenBottomSheet(teamId = it.id?.toInt(), userId = null)
                )
            }

            OpenProfileSettings -> updateState(OrganizerPresenter.OpenProfileSettingsEvent())
            is OpenBottomSheet -> {
                updateState(OpenTeamProfileTabsEvent())
                // Stored after the event is emitted; ShareContact and DeleteContact read this
                // value later.
                getLoadingState<UserProfileViewState>()?.contactPerson?.value = event.person
            }

            is DeleteContact -> getLoadingState<UserProfileViewState>()?.contactPerson?.value?.let {
                // A contact without an id is ignored and no coroutine starts.
                val userId = it.id?.toInt() ?: return@let
                launchWithContext(EmptyCoroutineContext) {
                    dismissError()
                    val isDeleted = deleteContactUseCase.execute(userId)
                    if (isDeleted) {
                        updateState(ContactDeleted(id = userId))
                    }
                    // Called whether or not the deletion succeeded; ContactDeleted is emitted only
                    // for a true result.
                    retry()
                }
            }

            CloseScreen -> updateState(HomeScreenPresenter.CloseScreenEvent())

            DismissSwitchEventTutorial -> launchWithContext(EmptyCoroutineContext) {
                setBusyUseCase.execute(
                    switchEventTutorialSeen = true,
                    key = SwitchEventTutorial.SWITCH_EVENT,
                )
                // The visible flag is cleared only after the seen flag has been stored.
                getLoadingState<UserProfileViewState>()?.isSwitchEventTutorialVisible?.value =
                    false
            }

            SwitchEventTutorialSeen -> {
                // The seen flag is written only while the tutorial is visible, so repeat events do
                // not store it again.
                if (getLoadingState<UserProfileViewState>()?.isSwitchEventTutorialVisible?.value == true) {
                    launchWithContext(EmptyCoroutineContext) {
                        setBusyUseCase.execute(
                            switchEventTutorialSeen = true,
                            key = SwitchEventTutorial.SWITCH_EVENT,
                        )
                        getLoadingState<UserProfileViewState>()?.isSwitchEventTutorialVisible?.value =
                            false
                    }
                }
                // Emitted at once, without waiting for the coroutine above to store the flag.
                updateState(
                    HomeScreenPresenter.CloseScreenEvent()
                )
            }

            ShowError -> {
                // Appends a generic error message to uiState rather than changing the profile view
                // state.
                uiState.addNonNullItem(
                    MessageCodeError(message = StringWrapper(R.string.error_something_went_wrong))
                )
            }

            OpenNotifications -> updateState(HomeScreenPresenter.OpenNotificationSettingsEvent())

            // Nothing is emitted while the user or its ticketLink is null, which includes the
            // placeholder.
            OpenTicketLink -> getLoadingState<UserProfileViewState>()?.user?.value?.ticketLink?.let { ticketLink ->
                updateState(
                    NeedOpenUrlEvent(ticketLink)
                )
            }

            OpenPersonalQr -> updateState(OpenTeamDetailsEvent())
            is OpenConnectionLinkEvent -> updateState(event)
        }
    }

    /**
     * Builds the link list from the user's five optional links in a fixed order: LinkedIn,
     * Behance, Facebook, Instagram, X. Null links are skipped and blank URLs are dropped at the
     * end; for example linkedInLink "" with only xLink also set yields one entry, for X. Each
     * entry's click goes back through handleEvent as an OpenConnectionLinkEvent, which is
     * re-emitted unchanged.
     */
    private fun buildSections(
        user: UserUiModel,
    ) {
        val allConnectionsLinks = buildList {
            user.linkedInLink?.let { add(ConnectionLink(LinkedInNetworkSpec.INSTANCE, it) { handleEvent(OpenConnectionLinkEvent(it)) }) }
            user.behanceLink?.let { add(ConnectionLink(BehanceNetworkSpec.INSTANCE, it) { handleEvent(OpenConnectionLinkEvent(it)) }) }
            user.facebookLink?.let { add(ConnectionLink(FacebookNetworkSpec.INSTANCE, it) { handleEvent(OpenConnectionLinkEvent(it)) }) }
            user.instagramLink?.let { add(ConnectionLink(InstagramNetworkSpec.INSTANCE, it) { handleEvent(OpenConnectionLinkEvent(it)) }) }
            user.xLink?.let { add(ConnectionLink(XNetworkSpec.INSTANCE, it) { handleEvent(OpenConnectionLinkEvent(it)) }) }
        }
        getLoadingState<UserProfileViewState>()?.userTalleZo?.value = allConnectionsLinks
            .filter { it.url.isNotBlank() }
    }

    private fun resetState() {
        getLoadingState<UserProfileViewState>()?.networkError?.value = false
        // Stays null until buildSections runs for a loaded user.
        getLoadingState<UserProfileViewState>()?.userTalleZo?.value = null

        // Shimmer placeholder shown until the real user is loaded
        getLoadingState<UserProfileViewState>()?.user?.value = buildList {
            // Ten placeholders are built but firstOrNull keeps only the first, so user gets one
            // shimmer model with id 0 and empty strings.
            repeat(10) {
                add(
                    UserUiModel(
                        id = 0,
                        name = "",
                        companyName = "",
                        jobTitle = "",
                        email = "",
                        hasTicket = false,
                        image = null,
                        ticketLink = null,
                        linkedInLink = null,
                        isShimmer = true,
                    )
                )
            }
        }.firstOrNull()
    }

    /** A stored user update (TextInputEventHandler kind 13): the user and their links are shown. */
    fun onUserUpdated(user: UserModel) {
        // Same final steps as RefreshUser: the user is stored, then its links are rebuilt so both
        // match.
        val uiUser = user.toUserUiModel()
        getLoadingState<UserProfileViewState>()?.user?.value = uiUser
        buildSections(uiUser)
    }

}
