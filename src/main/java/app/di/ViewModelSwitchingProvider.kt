package app.di

import analytics.AnalyticsTracker
import androidx.lifecycle.SavedStateHandle
import app.agenda.UserAgendaLocalDataSource
import app.agenda.ui3.AgendaViewModel
import app.chat.ThreadInitiator
import app.contact.presenter.ContactDetailPresenter
import app.aws.AwsCredentialsApi
import app.upload.ImageUploader
import identity.CognitoIdentityLoader
import profile.ProfileViewModel
import app.coroutines.EventsRepository
import app.event.events.ScreenOpened
import app.event.ui.EventNotRegisteredNavArgs
import app.event.viewmodel.EventNotRegisteredViewModel
import app.events.PasswordsRepository
import app.favorites.DetailsFetcher
import app.favorites.MessageService
import chat.viewmodel.ChatViewModel
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory
import app.favourites.work.ChatUsersRepository
import app.favourites.work.MessagesRepository
import app.flow.suspend.PasswordChanger
import app.forgotpassword.ForgotPasswordRepository
import app.login.viewmodel.LoginViewModel
import app.filters.ui.FilterOptionsViewModel
import app.forgotpassword.remote.ForgotPasswordRemoteDataSource
import app.lazylist.ListItem
import app.requests.RequestStatus
import app.settings.SessionManager2
import app.ui.base.ViewStateHolder
import app.users.api.UsersApi
import interest.network.InterestApi
import app.meeting.remote.MeetingDataSource
import app.meeting.repository.MeetingRepository
import app.meeting.repository.MeetingService
import app.meeting.viewmodel.MeetingSlotViewModel
import app.messages.api.MessagesApi
import app.foreground.ForegroundNotificationManager
import app.network.ApiService
import app.network.LinkedMapHolder
import app.network.cache.DelegatingAdapter
import app.onboarding.TourViewModel
import app.qrcode.QrCodeViewModel
import app.repository2.EventRepository
import app.repository.RepoBinder
import app.repository.RepoHolder
import app.resume.FlowStepper
import app.session.ChecksSession
import app.settings.passwordsetup.PasswordSetupViewModel
import app.staticinfo.InfoScreenMode
import app.user.UserSessionViewModel
import camera2.control.MeetingRepositoryHolder
import camera2.control.RepositoryHolder
import camera2.control.SlotSelection
import com.google.firebase.database.FirebaseDatabase
import com.selderia.techne_summit.database.TechneDataBase
import com.selderia.techne_summit.modules.splash.presentation.SplashViewModel
import dagger.internal.Provider
import domain.user.CreateUserUseCase
import domain.user.DeleteUserUseCase
import domain.user.FindUserUseCase
import domain.user.GetUserByIdUseCase
import domain.user.ListUsersUseCase
import domain.user.SetUserStatusUseCase
import domain.user.UpdateUserUseCase
import events.network.EventsApi
import favorites.api.FavoritesApi
import forgotpassword.api.ForgotPasswordApi
import passwords.network.PasswordApi
import proxy.MeetingRejectionProxy
import retrofit2.Retrofit
import api.SessionSpeakerApi
import app.agenda.repository.AgendaLocalDbDataSource
import app.agenda.repository.AgendaRepository
import app.bravano.ExhibitorRepository
import app.directory.local.DirectoryLocalDataSource
import app.dispatch3.TaggedDelegate
import app.favorites2.SyncRepository
import app.favourites2.FavouritesFetcher
import app.favourites2.FavouritesRepoHolder
import app.interest.InterestRequestsHolder
import app.page.TicketViewModel
import app.feature.SessionsViewModel
import app.internal.FlowCollector
import app.session.RecommendedSessionsSource
import app.user.sync2.MatchmakingUsersUseCase
import app.user.sync2.UserRepository
import app.userlist.UserListSource
import app.users.StateFlowHolder
import app.users.data.UsersRepository
import interest.usecase.ShowInterestSource
import app.request.domain.RepoProvider
import app.session.SessionManager
import app.sessions.api.SessionApi
import app.showinterest.InterestRepository
import app.speakers.repository.SessionSpeakerRepository
import app.sync.SyncCoordinator
import bravano.api.BravanoApi
import domain.user.GetUserUseCase
import interest.usecase.InterestRequestsUseCase
import interest.usecase.ShowInterestInteractor
import showinterest.repository.InterestRequestsRepository
import app.network.ServiceProvider
import app.selection.DeepLinkViewModel
import notifications.NotificationApi

/**
 * The view-model component's switching provider: the id picks what get() builds, with the ids
 * of FeatureGraph and of the first commit's SwitchingProvider2.kt (whose class names are not this
 * app's: its ids, argument order and wiring are). Dependencies come from the singleton
 * ActivityComponent ([activityComponent]), the activity-retained ApplicationComponent
 * ([applicationComponent]: the foreground notification manager) and from the view-model graph
 * FeatureGraph ([retainedComponent], the name PresenterFactory reads it by). Ids of view models
 * whose classes are not in the build yet have no branch (FeatureGraph makes a provider for each of
 * its ids, but nothing gets those).
 */
class SwitchingProvider2(
    @JvmField val activityComponent: ActivityComponent,
    @JvmField val applicationComponent: ApplicationComponent,
    @JvmField val retainedComponent: FeatureGraph,
    @JvmField val id: Int,
) : Provider<Any> {

    /** FeatureGraph keeps the view model's SavedStateHandle in its field lifecycleOwner. */
    private val FeatureGraph.savedStateHandle: SavedStateHandle get() = lifecycleOwner

    override fun get(): Any {
        val singleton = activityComponent
        val component = retainedComponent
        return when (id) {
            // Choose event.
            10 -> app.registration.UserViewModel(
                RepositoryHolder(component.provider11.get() as EventsRepository),
                singleton.providerForId22.get() as FindUserUseCase,
                singleton.providerForId23.get() as TechneDataBase,
                createUserSettingsUseCase(),
                singleton.providerForId21.get() as String,
                singleton.getUserUseCaseProvider.get() as GetUserUseCase,
                singleton.createUserUseCaseProvider.get() as CreateUserUseCase,
            )
            // The first commit's id 12 (a remote data source) has no class here: the events
            // repository calls the service itself.
            11 -> EventsRepository(component.provider13.get() as EventsApi)
            13 -> (singleton.retrofitProvider.get() as Retrofit).create(EventsApi::class.java)
            // Connection links.
            14 -> LoginViewModel(
                singleton.providerForId22.get() as FindUserUseCase,
                singleton.providerForId21.get() as String,
                singleton.createUserUseCaseProvider.get() as CreateUserUseCase,
            )
            // Edit profile: the photo is uploaded through the image uploader (AWS credentials from
            // the server).
            36 -> ProfileViewModel(
                singleton.getUserUseCaseProvider.get() as GetUserUseCase,
                singleton.providerForId22.get() as FindUserUseCase,
                CognitoIdentityLoader(
                    ImageUploader(
                        ApplicationContextModule_ProvideApplicationFactory.provideApplication(singleton.applicationContextModule),
                        (singleton.retrofitProvider.get() as Retrofit).create(AwsCredentialsApi::class.java),
                    )
                ),
                singleton.providerForId21.get() as String,
                singleton.createUserUseCaseProvider.get() as CreateUserUseCase,
            )
            // Event not registered: its three arguments are mandatory and are shown as soon as
            // the view model exists, checked in the order eventName, imageUrl, eventUrl.
            37 -> {
                val viewModel = EventNotRegisteredViewModel(singleton.createUserUseCaseProvider.get() as CreateUserUseCase)
                val savedStateHandle = component.savedStateHandle
                val eventName = savedStateHandle.get<String>("eventName")
                    ?: throw RuntimeException("'eventName' argument is mandatory, but was not present!")
                val imageUrl = savedStateHandle.get<String>("imageUrl")
                    ?: throw RuntimeException("'imageUrl' argument is mandatory, but was not present!")
                val eventUrl = savedStateHandle.get<String>("eventUrl")
                    ?: throw RuntimeException("'eventUrl' argument is mandatory, but was not present!")
                viewModel.handleEvent(ScreenOpened(EventNotRegisteredNavArgs(eventName, imageUrl, eventUrl)))
                viewModel
            }
            // Forgot password.
            39 -> app.lambda.UserUpdatesViewModel(
                DelegatingAdapter(retainedComponent.provider40.get() as ForgotPasswordRepository),
                singleton.createUserUseCaseProvider.get() as CreateUserUseCase,
            )
            40 -> ForgotPasswordRepository(component.provider41.get() as ForgotPasswordRemoteDataSource)
            41 -> ForgotPasswordRemoteDataSource(component.provider42.get() as ForgotPasswordApi)
            42 -> (singleton.retrofitProvider.get() as Retrofit).create(ForgotPasswordApi::class.java)
            // Home (the home activity's view model).
            44 -> UserSessionViewModel(
                singleton.providerForId22.get() as FindUserUseCase,
                singleton.getUserUseCaseProvider.get() as GetUserUseCase,
                singleton.providerForId32.get() as ListUsersUseCase,
                singleton.providerForId21.get() as String,
                applicationComponent.foregroundNotificationManagerProvider.get() as ForegroundNotificationManager,
                singleton.createUserUseCaseProvider.get() as CreateUserUseCase,
            )
            // Login.
            45 -> app.ui3.UserViewModel(
                singleton.providerForId32.get() as ListUsersUseCase,
                component.provider46.get() as LinkedMapHolder,
                createAccessChecker(),
                singleton.providerForId21.get() as String,
                component.savedStateHandle,
                singleton.createUserUseCaseProvider.get() as CreateUserUseCase,
            )
            // The first commit's ids 47 and 48 (data source, service) are what ApiService makes.
            46 -> LinkedMapHolder { ApiService(singleton.retrofitProvider.get() as Retrofit) }
            // Onboarding tour.
            65 -> TourViewModel(
                DeleteUserUseCase(singleton.userRepositoryProvider.get() as FlowStepper),
                singleton.createUserUseCaseProvider.get() as CreateUserUseCase,
            )
            // Password setup and change.
            66 -> PasswordSetupViewModel(
                component.provider67.get() as PasswordsRepository,
                singleton.providerForId32.get() as ListUsersUseCase,
                createUserSettingsUseCase(),
                singleton.providerForId21.get() as String,
                component.savedStateHandle,
                singleton.getUserUseCaseProvider.get() as GetUserUseCase,
                singleton.createUserUseCaseProvider.get() as CreateUserUseCase,
            )
            67 -> PasswordsRepository(component.provider68.get() as PasswordChanger)
            68 -> PasswordChanger(component.provider69.get() as PasswordApi)
            69 -> (singleton.retrofitProvider.get() as Retrofit).create(PasswordApi::class.java)
            // Matching activity: its tabs page the matched users and the pending and ignored
            // interest requests (FeatureGraph's ids 54 and 56 are the two request lists).
            49 -> {
                val repository = component.provider50.get() as SessionManager2
                FilterOptionsViewModel(
                    ViewStateHolder(20) { page, size -> repository.getMatchedUsers(page, size).map { ListItem(it.id, it) } },
                    ViewStateHolder(20) { page, size ->
                        repository.getInterestRequests(RequestStatus.Pending, page, size).map { ListItem(it.itemId, it) }
                    },
                    ViewStateHolder(20) { page, size ->
                        repository.getInterestRequests(RequestStatus.Ignored, page, size).map { ListItem(it.itemId, it) }
                    },
                    repository,
                    createDetailsFetcher(),
                    applicationComponent.foregroundNotificationManagerProvider.get() as ForegroundNotificationManager,
                    singleton.createUserUseCaseProvider.get() as CreateUserUseCase,
                )
            }
            50 -> {
                val retrofit = singleton.retrofitProvider.get() as Retrofit
                SessionManager2(retrofit.create(UsersApi::class.java), retrofit.create(InterestApi::class.java))
            }
            // The edited meeting's repository (GET meetings/{id}, rejection reasons), over its data
            // source and service.
            58 -> app.coroutine2.MeetingRepository(component.provider59.get() as MeetingDataSource, createUserAgendaLocalDataSource())
            59 -> MeetingDataSource(component.provider60.get() as meeting.network.MeetingApi)
            60 -> (singleton.retrofitProvider.get() as Retrofit).create(meeting.network.MeetingApi::class.java)
            // The request-meeting repository (slot dates and slots, create and move a meeting).
            61 -> MeetingRepository(MeetingService(component.provider62.get() as app.meeting3.MeetingApi), createUserAgendaLocalDataSource())
            62 -> (singleton.retrofitProvider.get() as Retrofit).create(app.meeting3.MeetingApi::class.java)
            // Request or move a meeting.
            79 -> {
                val repository = component.provider61.get() as MeetingRepository
                MeetingSlotViewModel(
                    RepoBinder(repository, 1),
                    RepoHolder(repository, 2),
                    MeetingRejectionProxy(component.provider58.get() as app.coroutine2.MeetingRepository),
                    SlotSelection(repository),
                    createDetailsFetcher(),
                    MeetingRejectionProxy(component.provider58.get() as app.coroutine2.MeetingRepository),
                    component.savedStateHandle,
                    singleton.createUserUseCaseProvider.get() as CreateUserUseCase,
                )
            }
            // Meeting details: the meeting (GET meetings/{id}) from the edited meeting's repository,
            // the mate's chat thread, the cancel (POST meetings/{id}/cancel) through the
            // request-meeting repository.
            57 -> app.meeting.MeetingDetailViewModel(
                component.savedStateHandle,
                MeetingRepositoryHolder(component.provider58.get() as app.coroutine2.MeetingRepository),
                createDetailsFetcher(),
                RepoBinder(component.provider61.get() as MeetingRepository, 0),
            )
            // Request details: the request (GET meetings/{id}) and the rejection reasons from the
            // edited meeting's repository, accept and decline through the request-meeting
            // repository; accepting refreshes the agenda through the notification manager.
            78 -> {
                val meetingRepository = component.provider61.get() as MeetingRepository
                val meetingRepositoryHolder = MeetingRepositoryHolder(component.provider58.get() as app.coroutine2.MeetingRepository)
                app.meeting.actions.AgendaViewModel(
                    singleton.createUserUseCaseProvider.get() as CreateUserUseCase,
                    meetingRepositoryHolder,
                    RepoHolder(meetingRepository, 0),
                    RepoHolder(meetingRepository, 1),
                    component.savedStateHandle,
                    meetingRepositoryHolder,
                    applicationComponent.foregroundNotificationManagerProvider.get() as ForegroundNotificationManager,
                )
            }
            // Splash.
            81 -> {
                val userRepository = singleton.userRepositoryProvider.get() as FlowStepper
                SplashViewModel(
                    singleton.providerForId21.get() as String,
                    userRepository,
                    UpdateUserUseCase(userRepository),
                    AnalyticsTracker.instance,
                    singleton.getUserUseCaseProvider.get() as GetUserUseCase,
                )
            }
            // Static info: the page's mode comes from the route and is mandatory; it is set on the
            // view model's state.
            82 -> {
                val viewModel = AgendaViewModel(singleton.createUserUseCaseProvider.get() as CreateUserUseCase)
                val screenMode = component.savedStateHandle.get<InfoScreenMode>("screenMode")
                    ?: throw RuntimeException("'screenMode' argument is mandatory, but was not present!")
                viewModel.getLoadingState()?.screenMode?.value = screenMode
                viewModel
            }
            // The chat list.
            63 -> ChatViewModel(
                MessageService(createMessagesRepository()),
                singleton.getUserUseCaseProvider.get() as GetUserUseCase,
                ApplicationContextModule_ProvideApplicationFactory.provideApplication(singleton.applicationContextModule),
            )
            // Own profile.
            93 -> {
                val userRepository = singleton.userRepositoryProvider.get() as FlowStepper
                ContactDetailPresenter(
                    singleton.createUserUseCaseProvider.get() as CreateUserUseCase,
                    UpdateUserUseCase(userRepository),
                    SetUserStatusUseCase(userRepository),
                    createUserSettingsUseCase(),
                    singleton.providerForId22.get() as FindUserUseCase,
                    singleton.getUserUseCaseProvider.get() as GetUserUseCase,
                    singleton.providerForId21.get() as String,
                )
            }
            // Welcome (ticket scan).
            94 -> app.auth.UserViewModel(
                component.provider95.get() as LinkedMapHolder,
                singleton.providerForId32.get() as ListUsersUseCase,
                singleton.providerForId21.get() as String,
                singleton.createUserUseCaseProvider.get() as CreateUserUseCase,
            )
            // The first commit's ids 96 and 97 (data source, service) are what ApiService makes.
            95 -> LinkedMapHolder { ApiService(singleton.retrofitProvider.get() as Retrofit) }
            // The success screen's view model takes the screen's mode and email: its factory.
            102 -> PresenterFactory(this)
            // Scan QR: the screen's creation callback hands its isScanningAPersonalCode to this
            // factory, which puts it into the view state (an id past FeatureGraph's).
            103 -> QrCodeViewModel.Factory { isScanningAPersonalCode ->
                QrCodeViewModel(singleton.createUserUseCaseProvider.get() as CreateUserUseCase).also {
                    it.loadingState?.isScanningAPersonalCode?.value = isScanningAPersonalCode
                }
            }
            // Favourites (people for the route's filterId, bravano, speakers), cached in the database.
            120 -> app.sync2.FavouritesViewModel(
                EventRepository((singleton.retrofitProvider.get() as Retrofit).create(FavoritesApi::class.java)),
                singleton.providerForId23.get() as TechneDataBase,
                component.savedStateHandle,
                singleton.createUserUseCaseProvider.get() as CreateUserUseCase,
            )
            // The directory: the members of the route's filter (GET users), the filter tabs (GET
            // filter_options) and the favourite toggles through the sync repository.
            160 -> createDirectoryViewModel()
            // The home (user_home_screen).
            170 -> createHomeViewModel()
            // Settings (settings_screen): the menu, the user's updates and logout.
            171 -> {
                val userRepository = singleton.userRepositoryProvider.get() as FlowStepper
                app.user.sync.UserViewModel(
                    createUserSettingsUseCase(),
                    SetUserStatusUseCase(userRepository),
                    singleton.providerForId22.get() as FindUserUseCase,
                    singleton.getUserUseCaseProvider.get() as GetUserUseCase,
                    singleton.providerForId23.get() as TechneDataBase,
                    singleton.providerForId21.get() as String,
                    singleton.createUserUseCaseProvider.get() as CreateUserUseCase,
                )
            }
            // The filter results' factory: the stored sessions that match the screen's filter; a row's
            // add / remove through the agenda repository.
            121 -> app.filter.FilterResultsViewModel.Factory { filter, isMyAgenda ->
                val agenda = createAgendaRepository(singleton.retrofitProvider.get() as Retrofit, singleton.providerForId23.get() as TechneDataBase)
                app.filter.FilterResultsViewModel(
                    (singleton.providerForId23.get() as TechneDataBase).sessionDao(),
                    filter,
                    isMyAgenda,
                    RepoProvider(agenda),
                    singleton.createUserUseCaseProvider.get() as CreateUserUseCase,
                ).also { it.toggleAddSessionToScheduleUseCase = app.request.domain.RepoWrapper(agenda) }
            }
            // The agenda: FeatureGraph's id 8, its sixteen parameters in SwitchingProvider2's order.
            8 -> createAgendaViewModel()
            // The date picker's factory: the screen gives the event's days.
            172 -> object : app.agenda.ui2.DateSelectionViewModel.Factory {
                override fun create(dates: List<app.session.SessionDayModel>) =
                    app.agenda.ui2.DateSelectionViewModel(singleton.createUserUseCaseProvider.get() as CreateUserUseCase, dates)
            }
            // Session details (GET event_sessions/{id}) and its schedule toggle through the agenda repository.
            173 -> {
                val agenda = createAgendaRepository(singleton.retrofitProvider.get() as Retrofit, singleton.providerForId23.get() as TechneDataBase)
                app.navigation2.SessionDetailViewModel(
                    RepoProvider(agenda),
                    app.request.domain.RepoHolder(agenda),
                    createDetailsFetcher(),
                    component.savedStateHandle,
                    singleton.createUserUseCaseProvider.get() as CreateUserUseCase,
                ).also { it.toggleAddSessionToScheduleUseCase = app.request.domain.RepoWrapper(agenda) }
            }
            // The agenda filter's options: the event days through the agenda repository, the tracks,
            // venues and session types through the agenda filter's repository.
            7 -> createFilterOptionsViewModel()
            // The conversation's view model takes the screen's thread id: its factory. In the first
            // commit one of the factories 98-102 (ModuleHolderJ, DispatchLambda case 9 builds the
            // view model from it); here under an id past FeatureGraph's.
            104 -> ModuleHolderJ(this)
            // Member profile (user, session speaker, exhibitor): the member's load (GET bravano/{id},
            // GET session_speakers/{id}, the stored member lists), show interest and skip through the
            // interest repository, the favourite toggles through the sync repository.
            140 -> createMemberProfileViewModel()
            // Recommendations and matchmaking: the suggested members, exhibitors and sessions, the
            // matchmaking cards, show interest and skip, the favourite toggles.
            141 -> createRecommendationsViewModel()
            // The notifications list, past FeatureGraph's ids: its pages and the mark-seen call go
            // through one notifications service.
            130 -> {
                val notificationApi = (singleton.retrofitProvider.get() as Retrofit).create(NotificationApi::class.java)
                DeepLinkViewModel(
                    PagingModule(notificationApi),
                    ServiceProvider { notificationApi },
                    singleton.getUserUseCaseProvider.get() as GetUserUseCase,
                    singleton.providerForId32.get() as ListUsersUseCase,
                    singleton.createUserUseCaseProvider.get() as CreateUserUseCase,
                )
            }
            // The pending meetings list, past FeatureGraph's ids: its pages (GET meetings with status
            // pending) and the rejection reasons; accept and decline through the request-meeting
            // repository, whose calls refresh the agenda through the notification manager.
            150 -> {
                val meetingRepository = component.provider61.get() as MeetingRepository
                val pendingMeetings = app.meeting.data.PendingMeetingsRepository(
                    app.meeting.data.RejectionReasonsSource(component.provider58.get() as app.coroutine2.MeetingRepository),
                    app.continuation.MeetingListLoader(component.provider60.get() as meeting.network.MeetingApi),
                )
                app.meeting4.MeetingViewModel(
                    singleton.createUserUseCaseProvider.get() as CreateUserUseCase,
                    paging.PagingProvider(pendingMeetings),
                    RepoHolder(meetingRepository, 0),
                    RepoHolder(meetingRepository, 1),
                    camera2.control.Navigator(),
                    applicationComponent.foregroundNotificationManagerProvider.get() as ForegroundNotificationManager,
                )
            }
            // The rejection reasons, past FeatureGraph's ids: the meeting (GET meetings/{id}) and the
            // reasons (GET meeting_rejection_reasons) from the edited meeting's repository.
            151 -> meeting.detail.MeetingDetailViewModel(
                singleton.createUserUseCaseProvider.get() as CreateUserUseCase,
                MeetingRejectionProxy(component.provider58.get() as app.coroutine2.MeetingRepository),
                MeetingRejectionProxy(component.provider58.get() as app.coroutine2.MeetingRepository),
                component.savedStateHandle,
            )
            else -> throw AssertionError(id)
        }
    }

    /**
     * The member profile's view model: its repositories over the app database and Retrofit, its
     * update flows (the agenda's session updates, the toggled favourites) and the base's toggles.
     */
    fun createMemberProfileViewModel(): TicketViewModel {
        val retrofit = activityComponent.retrofitProvider.get() as Retrofit
        val database = activityComponent.providerForId23.get() as TechneDataBase
        val directory = DirectoryLocalDataSource(database)
        val interests = createInterestRepository(retrofit, database, directory)
        val agenda = createAgendaRepository(retrofit, database)
        val sync = createSyncRepository(retrofit, database)
        return TicketViewModel(
            ExhibitorRepository(retrofit.create(BravanoApi::class.java)),
            SessionSpeakerRepository(retrofit.create(SessionSpeakerApi::class.java)),
            directory,
            activityComponent.getUserUseCaseProvider.get() as GetUserUseCase,
            createDetailsFetcher(),
            retainedComponent.savedStateHandle,
            ShowInterestInteractor(interests, 0),
            ShowInterestInteractor(interests, 1),
            InterestRequestsUseCase(interests),
            retainedComponent.provider50.get() as SessionManager2,
            activityComponent.createUserUseCaseProvider.get() as CreateUserUseCase,
            RepoProvider(agenda),
            FavouritesFetcher(sync),
        ).also {
            it.toggleAddSessionToScheduleUseCase = app.request.domain.RepoWrapper(agenda)
            it.toggleUserFavouritesUseCase = app.favourites2.RepoWrapper(sync, 1)
            it.toggleExhibitorFavouritesUseCase = FavouritesRepoHolder(sync, 1)
            it.toggleSessionSpeakerFavoriteUseCase = app.favourites2.RepoHolder(sync, 1)
        }
    }

    /**
     * The directory's view model: its list pieces over the users API and the singleton's filter
     * options repository, the favourite toggles and updates over the sync repository.
     */
    fun createDirectoryViewModel(): app.favorites3.FavouritesViewModel {
        val retrofit = activityComponent.retrofitProvider.get() as Retrofit
        val database = activityComponent.providerForId23.get() as TechneDataBase
        val sync = createSyncRepository(retrofit, database)
        return app.favorites3.FavouritesViewModel(
            app.directory.components.DirectoryComponents(
                app.users.data.UsersRepository(retrofit.create(network.users.UsersApi::class.java)),
                activityComponent.filterOptionsRepositoryProvider.get() as app.flow7.FilterOptionsRepository,
                DirectoryLocalDataSource(database),
            ),
            FavouritesRepoHolder(sync, 1),
            app.ui2.TextMappers,
            app.favourites2.RepoHolder(sync, 1),
            app.favourites2.RepoWrapper(sync, 1),
            object : app.shimmer2.ShimmerConfig {
                override val showShimmer: Boolean = true
            },
            FavouritesFetcher(sync),
            createDetailsFetcher(),
            ApplicationContextModule_ProvideApplicationFactory.provideApplication(activityComponent.applicationContextModule),
            retainedComponent.savedStateHandle,
            activityComponent.createUserUseCaseProvider.get() as CreateUserUseCase,
        )
    }

    /**
     * The agenda's view model: the day's sessions, its time line and My Agenda's over one agenda
     * repository (sessions_table, GET major_events/dates), the session updates and the schedule toggle
     * through it too. settingsStore gets the preference store; tokenStore (the venues use case,
     * briridex, not in the build) and the three cache helpers are not read by the view model.
     */
    fun createAgendaViewModel(): app.agenda.ui2.SessionsViewModel {
        val retrofit = activityComponent.retrofitProvider.get() as Retrofit
        val database = activityComponent.providerForId23.get() as TechneDataBase
        val agenda = createAgendaRepository(retrofit, database)
        val context = ApplicationContextModule_ProvideApplicationFactory.provideApplication(activityComponent.applicationContextModule)
        val userRepository = activityComponent.userRepositoryProvider.get() as FlowStepper
        return app.agenda.ui2.SessionsViewModel(
            RepoProvider(agenda),
            app.request.domain.FetchUseCase(agenda),
            app.request.domain.FetchListUseCase(agenda),
            app.request.domain.FetchListUseCase(agenda),
            app.request.domain.FetchUseCase(agenda),
            activityComponent.preferenceStoreProvider.get(),
            app.request.domain.MyAgendaUseCase(agenda, createAgendaSyncRepository(retrofit)),
            app.network.cache.LottieNetworkCacheHelper(context),
            app.network.cache.LottieNetworkCacheHelper(context),
            app.request.domain.MyAgendaUseCase(agenda, createAgendaSyncRepository(retrofit)),
            Any(),
            app.network.cache.LottieNetworkCacheHelper(context),
            UpdateUserUseCase(userRepository),
            SetUserStatusUseCase(userRepository),
            activityComponent.createUserUseCaseProvider.get() as CreateUserUseCase,
            applicationComponent.foregroundNotificationManagerProvider.get() as app.foreground.ForegroundNotificationManager,
        ).also {
            it.toggleAddSessionToScheduleUseCase = app.request.domain.RepoWrapper(agenda)
        }
    }

    /**
     * The agenda filter's options view model: the event days (GET major_events/dates, event_days_table)
     * and the options (GET event_types, event_subtypes, venues into their tables on the venue DAO).
     */
    fun createFilterOptionsViewModel(): app.flow3.ReminderSettingsViewModel {
        val retrofit = activityComponent.retrofitProvider.get() as Retrofit
        val database = activityComponent.providerForId23.get() as TechneDataBase
        val agenda = createAgendaRepository(retrofit, database)
        val filterOptions = briridex.BririDexRepository(retrofit.create(briridex.AgendaFilterApi::class.java), database.venueDao())
        return app.flow3.ReminderSettingsViewModel(
            briridex.TracksUseCase(filterOptions),
            briridex.VenuesUseCase(filterOptions),
            briridex.SessionTypesUseCase(filterOptions),
            app.request.domain.FetchListUseCase(agenda),
            activityComponent.createUserUseCaseProvider.get() as CreateUserUseCase,
        )
    }

    /**
     * The recommendations' view model: the suggested members (GET users/recommendations, cached
     * for matchmaking), exhibitors (GET bravano/recommendations) and sessions (GET
     * event_sessions/recommendations), show interest and skip through the interest repository,
     * its update flows (the agenda's session updates, the toggled favourites) and the base's toggles.
     */
    fun createRecommendationsViewModel(): SessionsViewModel {
        val retrofit = activityComponent.retrofitProvider.get() as Retrofit
        val database = activityComponent.providerForId23.get() as TechneDataBase
        val directory = DirectoryLocalDataSource(database)
        val interests = createInterestRepository(retrofit, database, directory)
        val sessions = TaggedDelegate(retrofit.create(SessionApi::class.java))
        val agenda = createAgendaRepository(retrofit, database)
        val sync = createSyncRepository(retrofit, database)
        val users = UserRepository(UsersRepository(retrofit.create(network.users.UsersApi::class.java)), directory)
        val userRepository = activityComponent.userRepositoryProvider.get() as FlowStepper
        return SessionsViewModel(
            RepoProvider(agenda),
            FavouritesFetcher(sync),
            createDetailsFetcher(),
            FlowCollector(RecommendedSessionsSource(sessions)),
            ShowInterestInteractor(interests, 0),
            users,
            MatchmakingUsersUseCase(users),
            StateFlowHolder(UserListSource(ExhibitorRepository(retrofit.create(BravanoApi::class.java)))),
            ShowInterestInteractor(interests, 1),
            ShowInterestSource(interests, 1),
            ApplicationContextModule_ProvideApplicationFactory.provideApplication(activityComponent.applicationContextModule),
            activityComponent.createUserUseCaseProvider.get() as CreateUserUseCase,
            activityComponent.getUserUseCaseProvider.get() as GetUserUseCase,
            retainedComponent.savedStateHandle,
            UpdateUserUseCase(userRepository),
            SetUserStatusUseCase(userRepository),
        ).also {
            it.toggleAddSessionToScheduleUseCase = app.request.domain.RepoWrapper(agenda)
            it.toggleUserFavouritesUseCase = app.favourites2.RepoWrapper(sync, 1)
            it.toggleExhibitorFavouritesUseCase = FavouritesRepoHolder(sync, 1)
            it.toggleSessionSpeakerFavoriteUseCase = app.favourites2.RepoHolder(sync, 1)
        }
    }

    /**
     * The home's view model: the agenda (sessions, My Agenda), the filter options and investors, the
     * exhibitors, partners, speakers, and the user's updates over the user repository.
     */
    internal fun createHomeViewModel(): app.session2.SessionViewModel {
        val retrofit = activityComponent.retrofitProvider.get() as Retrofit
        val database = activityComponent.providerForId23.get() as TechneDataBase
        val agenda = createAgendaRepository(retrofit, database)
        val userRepository = activityComponent.userRepositoryProvider.get() as FlowStepper
        val directory = DirectoryLocalDataSource(database)
        return app.session2.SessionViewModel(
            activityComponent.createUserUseCaseProvider.get() as CreateUserUseCase,
            RepoProvider(agenda),
            agenda,
            app.filters.FilterOptionsDependencies(
                app.flow.resume.InvestorsRepository(retrofit.create(investors.network.InvestorsApi::class.java)),
                app.service.ServiceHolder(database.filterOptionsDao()),
                DelegatingAdapter(retainedComponent.provider40.get() as ForgotPasswordRepository),
            ),
            ExhibitorRepository(retrofit.create(BravanoApi::class.java)),
            partners.data.PartnersRepository(app.coroutines2.PartnerListFetcher(retrofit.create(app.partners.PartnersApi::class.java)), database.partnerDao()),
            activityComponent.filterOptionsRepositoryProvider.get() as app.flow7.FilterOptionsRepository,
            SessionSpeakerRepository(retrofit.create(SessionSpeakerApi::class.java)),
            UpdateUserUseCase(userRepository),
            SetUserStatusUseCase(userRepository),
            UserRepository(UsersRepository(retrofit.create(network.users.UsersApi::class.java)), directory),
            ApplicationContextModule_ProvideApplicationFactory.provideApplication(activityComponent.applicationContextModule),
            app.sponsors.SponsorsRepository(sponsors.SponsorRepository(retrofit.create(sponsorsapi.SponsorsApi::class.java)), app.sponsors.SponsorsLocalSource(database.sponsorDao())),
        )
    }

    /** The favourites' sync repository: the favourites API and the favourite tables. */
    fun createSyncRepository(retrofit: Retrofit, database: TechneDataBase) = SyncRepository(
        EventRepository(retrofit.create(FavoritesApi::class.java)),
        SyncCoordinator(database.favoriteDao(), database.networkDao(), database.speakerDao()),
    )

    /**
     * The agenda repository: the sessions API, the sessions table and the user's agenda store; one
     * per app (a singleton in the first commit's graph), so a toggle's update reaches every screen.
     */
    fun createAgendaRepository(retrofit: Retrofit, database: TechneDataBase): AgendaRepository = synchronized(agendaRepositories) {
        agendaRepositories.getOrPut(activityComponent) {
            AgendaRepository(
                TaggedDelegate(retrofit.create(SessionApi::class.java)),
                SessionManager(database.sessionDao()),
                createUserAgendaLocalDataSource(),
                AgendaLocalDbDataSource(database.recommendationDao()),
            )
        }
    }

    private companion object {
        val agendaRepositories = java.util.WeakHashMap<ActivityComponent, AgendaRepository>()
    }

    /** The user's agenda sync (GET user_agendas into user_agenda_table; SwitchingProvider.java case 10). */
    fun createAgendaSyncRepository(retrofit: Retrofit): agenda.sync.AgendaRepository =
        agenda.sync.AgendaRepository(createUserAgendaLocalDataSource(), agenda.data.UserAgendaRepository(retrofit.create(app.agenda.AgendaApi::class.java)))

    /** The user's agenda store the meeting repositories remove a moved or cancelled meeting from. */
    fun createUserAgendaLocalDataSource(): UserAgendaLocalDataSource =
        UserAgendaLocalDataSource((activityComponent.providerForId23.get() as TechneDataBase).userAgendaDao())

    /**
     * FeatureGraph.provideScheduler: the chat thread lookup over the messages repository, whose
     * threads and messages sit under the database's "production" root (as the singleton's users).
     */
    /** Show interest / skip and the stored interest requests, shared by the profile and recommendations. */
    fun createInterestRepository(retrofit: Retrofit, database: TechneDataBase, directory: DirectoryLocalDataSource) =
        InterestRepository(
            InterestRequestsRepository(retrofit.create(InterestApi::class.java)),
            InterestRequestsHolder(database.interestRequestDao()),
            directory,
        )

    fun createDetailsFetcher(): DetailsFetcher {
        val root = (activityComponent.firebaseDatabaseProvider.get() as FirebaseDatabase).reference.child("production")
        val messagesApi = (activityComponent.retrofitProvider.get() as Retrofit).create(MessagesApi::class.java)
        return DetailsFetcher(
            MessagesRepository(
                ThreadInitiator(root.child("messages"), root.child("threads"), messagesApi),
                activityComponent.providerForId14.get() as ChatUsersRepository,
            )
        )
    }

    /** The chat's messages repository: threads and messages under the database's "production" root. */
    fun createMessagesRepository(): MessagesRepository {
        val root = (activityComponent.firebaseDatabaseProvider.get() as FirebaseDatabase).reference.child("production")
        val messagesApi = (activityComponent.retrofitProvider.get() as Retrofit).create(MessagesApi::class.java)
        return MessagesRepository(
            ThreadInitiator(root.child("messages"), root.child("threads"), messagesApi),
            activityComponent.providerForId14.get() as ChatUsersRepository,
        )
    }

    /** FeatureGraph.provideSessionStore: the device-registration use case. */
    fun createUserSettingsUseCase(): GetUserByIdUseCase =
        GetUserByIdUseCase(activityComponent.userRepositoryProvider.get() as FlowStepper)

    /**
     * FeatureGraph.providePaymentClient: the first commit binds the login's session check to its
     * FilterOptionsUseCase over the singleton's FilterOptionsRepository (id 25), which is
     * app/flow7/RefreshFilterOptionsAction (fetch the directory's filter options, store them).
     * That class does not compile yet (its DAO calls and mappers are missing), so until it joins
     * the check does nothing; then: ChecksSession { RefreshFilterOptionsAction(repository)() }.
     */
    fun createAccessChecker(): ChecksSession = ChecksSession { }
}
