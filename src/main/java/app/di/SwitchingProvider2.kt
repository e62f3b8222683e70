/*
 * Maps a numeric id to one recipe that builds a view model, repository, remote or local data
 * source, API service or database access object for the app's dependency graph. `get()` splits the
 * id into a group by dividing by 100. Group 1 returns one of three factories bound to this
 * provider. Group 0 runs a large `when` that pulls its inputs from three components held by the
 * provider: singleton, activity-retained and view-model scoped. Most recipes call other providers'
 * `get()` and wrap the results in small use-case objects before passing them to a constructor.
 * Some also set properties or run member injection before returning. Several view models read
 * mandatory navigation arguments from the saved state handle and throw when one is absent.
 */
package app.di

import account.UserProfileViewModel
import app.user.UserSessionViewModel
import actions.ChainedAction
import actions.RepositoryAction
import agenda.AgendaViewModel
import agendaapi.AgendaApi
import agendaremote.AgendaRemoteDataSource
import agendarepository.AgendaRepository
import announcementsapi.AnnouncementsApi
import announcementsremote.AnnouncementsRemoteDataSource
import announcementsrepository.AnnouncementsRepository
import auth.AuthRepository
import authmodule.AuthModule
import authremote.AuthRemoteDataSource
import authusecases.AuthUseCase
import bundles.StatefulUseCaseBundle
import calls.DataCall
import calls.DataQuery
import chatapi.ChatApi
import chatdetails.ChatDetailsViewModel
import chatremote.ChatRemoteDataSource
import chatrepository.ChatRepository
import chatroom.ChatRoomViewModel
import chatsearch.ChatSearchViewModel
import checks.Checks
import com.selderia.techne_summit.database.TechneDataBase
import composite.BundleMapper
import composite.CompositeUseCase
import composite.UseCaseBundle
import connections.ConnectionsViewModel
import connectionsapi.ConnectionsApi
import connectionsremote.ConnectionsRemoteDataSource
import connectionsrepository.ConnectionsRepository
import contacts.ContactsViewModel
import contactsapi.ContactsApi
import contactslocal.ContactsLocalDataSource
import contactsremote.ContactsRemoteDataSource
import contactsrepository.ContactsRepository
import app.ui.ContextDbUtils
import conversation.ConversationViewModel
import destinations.EventWebDestination
import app.navigation.destinations.StaticInfoDestination
import device.DeviceViewModel
import devicetracking.DeviceTracker
import editprofile.EditProfileViewModel
import eventdetails.EventDetailsViewModel
import events.EventsViewModel
import events.network.EventsApi
import eventsremote.EventsRemoteDataSource
import eventsrepository.EventsRepository
import eventweb.EventWebViewModel
import eventwebargs.EventWebArgs
import eventwebargs.EventWebInfo
import eventwebstate.EventWebState
import bravano.BravanoViewModel
import bravano.api.BravanoApi
import exhibitorslocal.BravanoLocalDataSource
import exhibitorsremote.BravanoRemoteDataSource
import exhibitorsrepository.BravanoRepository
import fetches.RepositoryFetch
import app.camera.ReflectionHelpers
import home.HomeViewModel
import inject.InstanceProvider
import itemmappers.ItemMapper
import jobs.JobsViewModel
import jobsapi.JobsApi
import jobsremote.JobsRemoteDataSource
import jobsrepository.JobsRepository
import kotlin.jvm.internal.Intrinsics
import listmappers.ListMapper
import mapped.MappedUseCase
import mappers.ResultMapper
import meetingsapi.MeetingsApi
import meetingsremote.MeetingsRemoteDataSource
import meetingsrepository.MeetingsRepository
import menu.MenuViewModel
import app.messages.api.MessagesApi
import app.favourites.work.MessagesRepository
import messageusecases.MessagesActionUseCase
import messageusecases.MessagesUseCase
import mytickets.MyTicketsViewModel
import notifications.NotificationsViewModel
import notificationsapi.NotificationsApi
import notificationsremote.NotificationsRemoteDataSource
import notificationsrepository.NotificationsRepository
import pagedlists.PagedListHolder
import paging.PagedSource
import app.partners.PartnersApi
import partnersremote.PartnersRemoteDataSource
import partners.data.PartnersRepository
import pollsapi.PollsApi
import pollsremote.PollsRemoteDataSource
import pollsrepository.PollsRepository
import profile.ProfileViewModel
import app.flow3.ReminderSettingsViewModel
import repositorywork.RepositoryJob
import requests.RepositoryRequest
import screenmode.ScreenMode
import app.session2.SessionViewModel
import sessionextras.SessionExtrasLocalDataSource
import sessionfilters.PastSessionsFilter
import sessionfilters.UpcomingSessionsFilter
import sessions.SessionsViewModel
import sessionsapi.SessionsApi
import sessionslocal.SessionsLocalDataSource
import sessionsoverview.SessionsOverviewViewModel
import sessionsremote.SessionsRemoteDataSource
import sessionsrepository.SessionsRepository
import sessionusecases.SessionsQueryUseCase
import sessionusecases.SessionsStreamUseCase
import settings.SettingsViewModel
import speakersapi.SpeakersApi
import speakersremote.SpeakersRemoteDataSource
import speakersrepository.SpeakersRepository
import sponsorsapi.SponsorsApi
import sponsorsremote.SponsorsRemoteDataSource
import app.sponsors.SponsorsRepository
import state.StateFactory
import staticinfo.StaticInfoViewModel
import staticinfostate.StaticInfoState
import streams.RepositoryStream
import support.ArgsCallback
import support.FaqViewModel
import surveys.SurveysViewModel
import surveysapi.SurveysApi
import surveysremote.SurveysRemoteDataSource
import surveysrepository.SurveysRepository
import tasks.RepositoryTask
import ticketdetails.TicketDetailsViewModel
import ticketing.TicketingViewModel
import tickets.TicketsLoadUseCase
import tickets.TicketsStore
import tickets.TicketsSyncUseCase
import tickets.TicketsUpdateUseCase
import usecases.UserAccountUseCase
import usecases.UserDataUseCase
import usecases.UserProfileUseCase
import usecases.UserSettingsUseCase
import userstate.UserFlagUseCase
import userstate.UserStateUseCase
import userstate.UserUpdateUseCase
import valuemappers.ValueMapper
import watchers.RepositoryWatcher

/**
 * One instance handles exactly one id, fixed at construction, and reads its dependencies through
 * the three component references. Factories built in ids 55, 98, 99 and 100..102 receive this same
 * instance. That gives them access to the components it holds.
 */
class SwitchingProvider(
    @JvmField val singletonCImpl: SingletonCImpl,
    @JvmField val activityRetainedCImpl: ActivityRetainedCImpl,
    @JvmField val viewModelCImpl: ViewModelCImpl,
    @JvmField val id: Int,
) : InstanceProvider<Any?> {

    /**
     * Builds and returns the object for `id`, cast to nothing more specific than `Any?`, so the
     * caller must know which type each id produces. Branches that call a constructor directly
     * produce a new object on every call. Whether dependencies are shared depends on the providers
     * read inside each branch.
     */
    override fun get(): Any? {
        val providerId = id
        // Integer division sorts ids into hundreds. For example, 42 / 100 = 0 and 101 / 100 = 1,
        // while 250 / 100 = 2. Kotlin truncates toward zero, so a negative id such as -50 also
        // yields group 0 and falls to the final `else` of the main `when`.
        val group = providerId / 100
        // Ids 100..199 create factory objects bound to this provider.
        if (group != 0) {
            // Any group other than 0 or 1 is rejected with the raw id as the error message. For
            // example, id 250 lands here.
            if (group != 1) {
                throw AssertionError(providerId)
            }
            // Ids 103..199 pass the group test but match no branch, so they also end in an
            // AssertionError.
            return when (providerId) {
                100 -> AssistedScreenFactory(this)
                101 -> AssistedDetailFactory(this)
                102 -> AssistedFormFactory(this)
                else -> throw AssertionError(providerId)
            }
        }
        // These locals shorten the recipes below. `databaseCompanion` is the entry point every
        // database-access branch uses to get the database via `getInstance(application)`.
        val databaseCompanion = TechneDataBase.Companion
        val retained = activityRetainedCImpl
        val singleton = singletonCImpl
        val component = viewModelCImpl
        // The arms cover ids 0..99 without gaps. Anything else that reaches this point, such as a
        // negative id, throws AssertionError.
        return when (providerId) {
            0 -> {
                // The launch view model is produced by `AuthModule` from the user state store, a
                // user-state use case, a new registration use case, the saved state handle and the
                // user-updates use case.
                val launchViewModel = AuthModule.provideLaunchViewModel(
                    retained.userStateStoreProvider.get(),
                    component.userStateUseCaseProvider.get(),
                    component.createRegistrationUseCase(),
                    component.savedStateHandle,
                    singleton.getUserUpdatesUseCaseProvider.get(),
                )
                // Member injection runs after construction and before the object is returned.
                // Callers therefore receive the instance with its injected members already set.
                // Returning before this call would hand out a partly set-up view model.
                ViewModelCImpl.injectLaunchViewModel(component, launchViewModel)
                launchViewModel
            }
            // Wraps the retained user-state repository. Ids 2 to 6 below then build the
            // authentication chain from the bottom up.
            1 -> UserStateUseCase(retained.userStateRepositoryProvider.get())
            // Combines the remote source built by id 3 with a local store taken from the singleton
            // component.
            2 -> AuthRepository(component.authRemoteDataSourceProvider.get(), singleton.authLocalStoreProvider.get())
            // Needs the users reference, the tokens reference and the auth API. Ids 4, 5 and 6
            // build these from the remote database and Retrofit.
            3 -> AuthRemoteDataSource(
                component.usersReferenceProvider.get(),
                component.tokensReferenceProvider.get(),
                component.authApiProvider.get(),
            )
            4 -> AuthModule.provideUsersReference(singleton.remoteDatabaseProvider.get())
            5 -> AuthModule.provideTokensReference(singleton.remoteDatabaseProvider.get())
            6 -> AuthModule.provideAuthApi(singleton.retrofitProvider.get())
            7 -> {
                // Both locals hold the same `component.activityRetainedCImpl` reference. The two
                // names only separate the data wrapper from the use-case wrappers.
                val retainedForData = component.activityRetainedCImpl
                val retainedForUseCases = component.activityRetainedCImpl
                // Each of the three bookmark wrappers calls `bookmarksRepositoryProvider.get()`
                // separately. Whether they share one repository depends on that provider's
                // scoping.
                val bookmarksCall = DataCall(retainedForData.bookmarksRepositoryProvider.get())
                val bookmarksAction = RepositoryAction(retainedForUseCases.bookmarksRepositoryProvider.get())
                val bookmarksQuery = DataQuery(retainedForUseCases.bookmarksRepositoryProvider.get())
                val userFlag = UserFlagUseCase(retainedForUseCases.userStateRepositoryProvider.get(), 0)
                val getUserUpdatesUseCase = singleton.getUserUpdatesUseCaseProvider.get()
                ReminderSettingsViewModel(bookmarksCall, bookmarksAction, bookmarksQuery, userFlag, getUserUpdatesUseCase)
            }
            8 -> {
                val userStateStore = retained.userStateStoreProvider.get()
                val retainedForData = component.activityRetainedCImpl
                val retainedForUseCases = component.activityRetainedCImpl
                // The user-state repository is wrapped four times: two `UserUpdateUseCase` and two
                // `UserFlagUseCase`, differing only in the integer argument. `SessionsViewModel`
                // tells them apart purely by parameter position, so reordering the arguments in
                // the constructor call would silently swap them.
                val userUpdate = UserUpdateUseCase(retainedForData.userStateRepositoryProvider.get(), 1)
                val userFlag = UserFlagUseCase(retainedForUseCases.userStateRepositoryProvider.get(), 1)
                val userFlagDefault = UserFlagUseCase(retainedForUseCases.userStateRepositoryProvider.get(), 0)
                val userUpdateDefault = UserUpdateUseCase(retainedForUseCases.userStateRepositoryProvider.get(), 0)
                val remindersAction = RepositoryAction(component.activityRetainedCImpl.remindersRepositoryProvider.get())
                val remindersRepository = component.activityRetainedCImpl.remindersRepositoryProvider.get()
                // The null check runs before the `DataCall` is created. A null reminders
                // repository therefore throws with the name "repo" instead of yielding a call
                // object with no repository.
                Intrinsics.checkNotNullParameter(remindersRepository, "repo")
                // This `DataCall` uses the no-argument constructor and receives its repository
                // through the property. By contrast, the bookmarks call at 221 passes the
                // repository to the constructor.
                val remindersCall = DataCall()
                remindersCall.repository = remindersRepository
                val remindersQuery = DataQuery(component.activityRetainedCImpl.remindersRepositoryProvider.get())
                val dataQuery = component.createDataQuery()
                val bookmarksCall = DataCall(retainedForUseCases.bookmarksRepositoryProvider.get())
                val bookmarksAction = RepositoryAction(retainedForUseCases.bookmarksRepositoryProvider.get())
                val bookmarksQuery = DataQuery(retainedForUseCases.bookmarksRepositoryProvider.get())
                val userData = component.createUserDataUseCase()
                val userAccount = component.createUserAccountUseCase()
                val getUserUpdatesUseCase = singleton.getUserUpdatesUseCaseProvider.get()
                val featureFlags = retained.featureFlagsProvider.get()
                // Sixteen arguments are passed positionally. Several share a type (the paired
                // user-state and repository wrappers), so the compiler cannot catch a swapped
                // argument.
                val sessionsViewModel = SessionsViewModel(
                    userStateStore, userUpdate, userFlag, userFlagDefault, userUpdateDefault,
                    remindersAction, remindersCall, remindersQuery, dataQuery,
                    bookmarksCall, bookmarksAction, bookmarksQuery,
                    userData, userAccount, getUserUpdatesUseCase, featureFlags,
                )
                // As with the launch view model, injection finishes before the instance leaves
                // this branch.
                ViewModelCImpl.injectSessionsViewModel(component, sessionsViewModel)
                sessionsViewModel
            }
            9 -> {
                component.createUserSettingsUseCase()
                // A null device id throws here, naming "deviceId", before `DeviceViewModel` is
                // constructed.
                Intrinsics.checkNotNullParameter(singleton.deviceIdProvider.get(), "deviceId")
                val deviceViewModel = DeviceViewModel()
                DeviceTracker()
                deviceViewModel
            }
            // The events repository reaches this view model only through a `RepositoryTask`
            // wrapper. The Room database instance is passed in directly.
            10 -> EventsViewModel(
                RepositoryTask(component.eventsRepositoryProvider.get()),
                singleton.userStatusUseCaseProvider.get(),
                singleton.techneDataBaseProvider.get(),
                component.createUserSettingsUseCase(),
                singleton.deviceIdProvider.get(),
                singleton.userRoleUseCaseProvider.get(),
                singleton.getUserUpdatesUseCaseProvider.get(),
            )
            // Ids 11, 12 and 13 form one chain: repository over remote source, and remote source
            // over the Retrofit API.
            11 -> EventsRepository(component.eventsRemoteDataSourceProvider.get())
            12 -> EventsRemoteDataSource(component.eventsApiProvider.get())
            // The service comes back untyped and is cast to `EventsApi`. A returned object of
            // another type would raise ClassCastException here. The same pattern builds every API
            // id in this `when`.
            13 -> ReflectionHelpers.createService(singleton.retrofitProvider.get(), "retrofit", EventsApi::class.java, "create(...)") as EventsApi
            14 -> EventDetailsViewModel(
                singleton.userStatusUseCaseProvider.get(),
                singleton.deviceIdProvider.get(),
                singleton.getUserUpdatesUseCaseProvider.get(),
            )
            // The agenda screen mixes wrappers over four repositories. The sessions repository
            // alone is wrapped four times: two `SessionsQueryUseCase` variants, a watcher and a
            // stream.
            15 -> {
                val agendaFetch = RepositoryFetch(component.agendaRepositoryProvider.get())
                val speakersRepository = component.speakersRepositoryProvider.get()
                // As in id 8, the speakers job is created empty and given its repository
                // afterwards. The null check makes a missing repository fail with the name "repo"
                // first.
                Intrinsics.checkNotNullParameter(speakersRepository, "repo")
                val speakersJob = RepositoryJob()
                speakersJob.repository = speakersRepository
                val partnersQuery = DataQuery(component.partnersRepositoryProvider.get())
                val viewModel = AgendaViewModel(
                    agendaFetch,
                    speakersJob,
                    partnersQuery,
                    singleton.userRoleUseCaseProvider.get(),
                    component.createRegistrationUseCase(),
                    component.savedStateHandle,
                    SessionsQueryUseCase(component.sessionsRepositoryProvider.get(), 1),
                    SessionsQueryUseCase(component.sessionsRepositoryProvider.get(), 0),
                    RepositoryWatcher(component.sessionsRepositoryProvider.get()),
                    RepositoryStream(component.sessionsRepositoryProvider.get()),
                    singleton.getUserUpdatesUseCaseProvider.get(),
                    retained.userStateStoreProvider.get(),
                    component.ticketsStoreProvider.get(),
                )
                // These four properties are not constructor parameters, so they are assigned here
                // before the view model is returned. Ids 32, 38 and 76 repeat the same four
                // assignments. Id 83 sets only the animation orchestrator.
                viewModel.animationOrchestrator = component.activityRetainedCImpl.animationOrchestratorProvider.get()
                viewModel.sendViewEnteredSessionUseCase = component.createSendViewEnteredSessionUseCase()
                viewModel.finishSessionUseCase = component.createFinishSessionUseCase()
                viewModel.sendViewExitedSessionUseCase = component.createSendViewExitedSessionUseCase()
                viewModel
            }
            16 -> AgendaRepository(component.agendaRemoteDataSourceProvider.get())
            17 -> AgendaRemoteDataSource(component.agendaApiProvider.get())
            18 -> ReflectionHelpers.createService(singleton.retrofitProvider.get(), "retrofit", AgendaApi::class.java, "create(...)") as AgendaApi
            19 -> {
                val speakersRemoteDataSource = component.speakersRemoteDataSourceProvider.get()
                // The application is derived from the application context held by the singleton
                // component, reached here through the retained component. Other database branches
                // reach it through different component paths.
                val application = ContextDbUtils.toApplication(component.activityRetainedCImpl.singletonCImpl.applicationContextModule.applicationContext)
                Checks.requireProvided(application)
                // The speakers access object comes from the database returned by `getInstance` for
                // that application. The same application, database and access-object sequence
                // appears in ids 22, 29, 30, 51, 75, 84, 87 and 90.
                val speakersDao = databaseCompanion.getInstance(application).speakersDao()
                Checks.requireProvided(speakersDao)
                // The local side of the speakers repository is a `RepositoryJob` built directly
                // around the access object. Partners, at id 22, uses a `DataCall` for the same
                // role.
                val speakersLocalDataSource = RepositoryJob(speakersDao)
                SpeakersRepository(speakersRemoteDataSource, speakersLocalDataSource)
            }
            20 -> SpeakersRemoteDataSource(component.speakersApiProvider.get())
            21 -> ReflectionHelpers.createService(singleton.retrofitProvider.get(), "retrofit", SpeakersApi::class.java, "create(...)") as SpeakersApi
            22 -> {
                val partnersRemoteDataSource = component.partnersRemoteDataSourceProvider.get()
                val application = ContextDbUtils.toApplication(component.activityRetainedCImpl.singletonCImpl.applicationContextModule.applicationContext)
                Checks.requireProvided(application)
                val partnersDao = databaseCompanion.getInstance(application).partnersDao()
                Checks.requireProvided(partnersDao)
                val partnersLocalDataSource = DataCall(partnersDao)
                PartnersRepository(partnersRemoteDataSource, partnersLocalDataSource)
            }
            23 -> PartnersRemoteDataSource(component.partnersApiProvider.get())
            24 -> ReflectionHelpers.createService(singleton.retrofitProvider.get(), "retrofit", PartnersApi::class.java, "create(...)") as PartnersApi
            // Joins three sources that this `when` also builds by type: the remote source (id 26),
            // the local source (id 28) and the session extras store (id 30).
            25 -> SessionsRepository(
                component.sessionsRemoteDataSourceProvider.get(),
                component.sessionsLocalDataSourceProvider.get(),
                component.sessionExtrasLocalDataSourceProvider.get(),
            )
            26 -> SessionsRemoteDataSource(component.sessionsApiProvider.get())
            27 -> ReflectionHelpers.createService(singleton.retrofitProvider.get(), "retrofit", SessionsApi::class.java, "create(...)") as SessionsApi
            // The local source takes the sessions access object produced by id 29.
            28 -> SessionsLocalDataSource(component.sessionsDaoProvider.get())
            29 -> {
                val application = ContextDbUtils.toApplication(singleton.applicationContextModule.applicationContext)
                Checks.requireProvided(application)
                val sessionsDao = databaseCompanion.getInstance(application).sessionsDao()
                Checks.requireProvided(sessionsDao)
                sessionsDao
            }
            30 -> {
                // Two access objects are needed, so the application is resolved and `getInstance`
                // is called once for each before both are handed to
                // `SessionExtrasLocalDataSource`.
                val application = ContextDbUtils.toApplication(retained.singletonCImpl.applicationContextModule.applicationContext)
                Checks.requireProvided(application)
                val sessionAnswersDao = databaseCompanion.getInstance(application).sessionAnswersDao()
                Checks.requireProvided(sessionAnswersDao)
                val storageApplication = ContextDbUtils.toApplication(retained.singletonCImpl.applicationContextModule.applicationContext)
                Checks.requireProvided(storageApplication)
                val sessionStorageDao = databaseCompanion.getInstance(storageApplication).sessionStorageDao()
                Checks.requireProvided(sessionStorageDao)
                SessionExtrasLocalDataSource(sessionAnswersDao, sessionStorageDao)
            }
            // Wraps the retained tickets repository. Ids 15, 32, 38 and 76 read a tickets store
            // from the component.
            31 -> TicketsStore(retained.ticketsRepositoryProvider.get())
            32 -> {
                val meetingsRepositoryProvider = component.meetingsRepositoryProvider
                val retainedForTickets = component.activityRetainedCImpl
                val meetingsRequest = RepositoryRequest(meetingsRepositoryProvider.get())
                val partnersRequest = RepositoryRequest(component.partnersRepositoryProvider.get())
                val speakersWatcher = RepositoryWatcher(component.speakersRepositoryProvider.get())
                // The stateful bundle gets all four fields (three use cases and an initial state
                // from `StateFactory.create(true)`) before it is handed to `CompositeUseCase`.
                // That use case pairs the bundle with a `ResultMapper`.
                val bundle = StatefulUseCaseBundle(0)
                bundle.first = meetingsRequest
                bundle.second = partnersRequest
                bundle.third = speakersWatcher
                bundle.state = StateFactory.create(true)
                val compositeUseCase = CompositeUseCase(bundle, ResultMapper(1))
                // Four tickets wrappers are built, each from its own
                // `ticketsRepositoryProvider.get()` call, and passed in the order load, request,
                // sync, update.
                val ticketsLoad = TicketsLoadUseCase(retainedForTickets.ticketsRepositoryProvider.get(), 0)
                val ticketsRequest = RepositoryRequest(retainedForTickets.ticketsRepositoryProvider.get())
                val ticketsSync = TicketsSyncUseCase(retainedForTickets.ticketsRepositoryProvider.get(), 0)
                val ticketsUpdate = TicketsUpdateUseCase(retainedForTickets.ticketsRepositoryProvider.get(), 0)
                val accessChecker = component.createAccessChecker()
                val ticketsStore = component.ticketsStoreProvider.get()
                val registrationUseCase = component.createRegistrationUseCase()
                // Besides being checked, the application is itself a constructor argument of
                // `TicketDetailsViewModel`.
                val application = ContextDbUtils.toApplication(singleton.applicationContextModule.applicationContext)
                Checks.requireProvided(application)
                val savedStateHandle = component.savedStateHandle
                val getUserUpdatesUseCase = singleton.getUserUpdatesUseCaseProvider.get()
                val viewModel = TicketDetailsViewModel(
                    compositeUseCase, ticketsLoad, ticketsRequest, ticketsSync, ticketsUpdate,
                    accessChecker, ticketsStore, registrationUseCase, application, savedStateHandle, getUserUpdatesUseCase,
                )
                viewModel.animationOrchestrator = retainedForTickets.animationOrchestratorProvider.get()
                viewModel.sendViewEnteredSessionUseCase = component.createSendViewEnteredSessionUseCase()
                viewModel.finishSessionUseCase = component.createFinishSessionUseCase()
                viewModel.sendViewExitedSessionUseCase = component.createSendViewExitedSessionUseCase()
                viewModel
            }
            33 -> MeetingsRepository(component.meetingsRemoteDataSourceProvider.get(), component.sessionExtrasLocalDataSourceProvider.get())
            34 -> MeetingsRemoteDataSource(component.meetingsApiProvider.get())
            35 -> ReflectionHelpers.createService(singleton.retrofitProvider.get(), "retrofit", MeetingsApi::class.java, "create(...)") as MeetingsApi
            36 -> TicketingViewModel(
                singleton.userRoleUseCaseProvider.get(),
                singleton.userStatusUseCaseProvider.get(),
                singleton.ticketingServiceProvider.get(),
                singleton.deviceIdProvider.get(),
                singleton.getUserUpdatesUseCaseProvider.get(),
            )
            37 -> {
                val getUserUpdatesUseCase = singleton.getUserUpdatesUseCaseProvider.get()
                val savedStateHandle = component.savedStateHandle
                // The two explicit null checks name the offending value before any view-model
                // state is touched.
                Intrinsics.checkNotNullParameter(getUserUpdatesUseCase, "getUserUpdatesUseCase")
                Intrinsics.checkNotNullParameter(savedStateHandle, "savedStateHandle")
                val viewModel = EventWebViewModel(getUserUpdatesUseCase)
                val destination = EventWebDestination
                // `SavedStateHandle.get` returns null when the key is absent. Each of the three
                // arguments is therefore checked on its own, and a missing one throws
                // RuntimeException naming its key.
                val eventName = savedStateHandle.get<String>("eventName")
                if (eventName == null) {
                    throw RuntimeException("'eventName' argument is mandatory, but was not present!")
                }
                // The keys are checked in order eventName, imageUrl, eventUrl. If both imageUrl
                // and eventUrl were missing, the message would name only imageUrl.
                val imageUrl = savedStateHandle.get<String>("imageUrl")
                if (imageUrl == null) {
                    throw RuntimeException("'imageUrl' argument is mandatory, but was not present!")
                }
                val eventUrl = savedStateHandle.get<String>("eventUrl")
                if (eventUrl == null) {
                    throw RuntimeException("'eventUrl' argument is mandatory, but was not present!")
                }
                val eventWebArgs = EventWebArgs(eventName, imageUrl, eventUrl)
                // The current state is cast to a nullable `EventWebState`. A null state, or a
                // state whose `infoState` is null, skips the update, and the view model is
                // returned without the arguments pushed in.
                val state = viewModel.currentState() as EventWebState?
                if (state != null) {
                    val infoState = state.infoState
                    if (infoState != null) {
                        // The published info carries the three strings plus a callback holding
                        // both the view model and the assembled `EventWebArgs`.
                        val callback = ArgsCallback(2, viewModel, eventWebArgs)
                        infoState.value = EventWebInfo(eventName, imageUrl, eventUrl, callback)
                    }
                }
                viewModel
            }
            38 -> {
                val ticketsStoreProvider = component.ticketsStoreProvider
                val retainedForTickets = component.activityRetainedCImpl
                val ticketsStore = ticketsStoreProvider.get()
                val accessChecker = component.createAccessChecker()
                val ticketsRequest = RepositoryRequest(retainedForTickets.ticketsRepositoryProvider.get())
                val ticketsSync = TicketsSyncUseCase(retainedForTickets.ticketsRepositoryProvider.get(), 0)
                val ticketsUpdate = TicketsUpdateUseCase(retainedForTickets.ticketsRepositoryProvider.get(), 0)
                // This plain bundle holds request, sync and update in fixed slots. It has no state
                // field, unlike the stateful bundle in id 32, and is mapped by a `BundleMapper`.
                val bundle = UseCaseBundle()
                bundle.first = ticketsRequest
                bundle.second = ticketsSync
                bundle.third = ticketsUpdate
                val compositeUseCase = CompositeUseCase(bundle, BundleMapper(0))
                val registrationUseCase = component.createRegistrationUseCase()
                val savedStateHandle = component.savedStateHandle
                val getUserUpdatesUseCase = singleton.getUserUpdatesUseCaseProvider.get()
                val viewModel = MyTicketsViewModel(ticketsStore, accessChecker, compositeUseCase, registrationUseCase, savedStateHandle, getUserUpdatesUseCase)
                viewModel.animationOrchestrator = retainedForTickets.animationOrchestratorProvider.get()
                viewModel.sendViewEnteredSessionUseCase = component.createSendViewEnteredSessionUseCase()
                viewModel.finishSessionUseCase = component.createFinishSessionUseCase()
                viewModel.sendViewExitedSessionUseCase = component.createSendViewExitedSessionUseCase()
                viewModel
            }
            // Ids 40, 41 and 42 below build the notifications repository, remote source and API,
            // in that order.
            39 -> NotificationsViewModel(
                DataCall(component.notificationsRepositoryProvider.get()),
                singleton.getUserUpdatesUseCaseProvider.get(),
            )
            40 -> NotificationsRepository(component.notificationsRemoteDataSourceProvider.get())
            41 -> NotificationsRemoteDataSource(component.notificationsApiProvider.get())
            42 -> ReflectionHelpers.createService(singleton.retrofitProvider.get(), "retrofit", NotificationsApi::class.java, "create(...)") as NotificationsApi
            // Wraps the auth repository in `AuthUseCase` with argument 1. Id 63 builds the same
            // combination for settings.
            43 -> UserProfileViewModel(
                AuthUseCase(component.authRepositoryProvider.get(), 1),
                singleton.userRoleUseCaseProvider.get(),
                singleton.getUserUpdatesUseCaseProvider.get(),
            )
            44 -> UserSessionViewModel(
                singleton.userStatusUseCaseProvider.get(),
                singleton.userRoleUseCaseProvider.get(),
                singleton.userIdUseCaseProvider.get(),
                singleton.deviceIdProvider.get(),
                retained.featureFlagsProvider.get(),
                singleton.getUserUpdatesUseCaseProvider.get(),
            )
            // The connections repository reaches the view model through `RepositoryRequest`,
            // alongside a new access checker and the saved state handle.
            45 -> ConnectionsViewModel(
                singleton.userIdUseCaseProvider.get(),
                RepositoryRequest(component.connectionsRepositoryProvider.get()),
                component.createAccessChecker(),
                singleton.deviceIdProvider.get(),
                component.savedStateHandle,
                singleton.getUserUpdatesUseCaseProvider.get(),
            )
            46 -> ConnectionsRepository(component.connectionsRemoteDataSourceProvider.get())
            47 -> ConnectionsRemoteDataSource(component.connectionsApiProvider.get())
            48 -> ReflectionHelpers.createService(singleton.retrofitProvider.get(), "retrofit", ConnectionsApi::class.java, "create(...)") as ConnectionsApi
            49 -> {
                // The Bravano stream passes through two layers, a `MappedUseCase` and then a
                // `CompositeUseCase` with an `ItemMapper`. The upcoming and past session lists
                // come from component providers.
                val bravanoStream = RepositoryStream(component.bravanoRepositoryProvider.get())
                val compositeUseCase = CompositeUseCase(MappedUseCase(bravanoStream, 3), ItemMapper(6))
                BravanoViewModel(
                    compositeUseCase,
                    component.upcomingSessionsListProvider.get(),
                    component.pastSessionsListProvider.get(),
                    RepositoryStream(component.sessionsRepositoryProvider.get()),
                    component.createRegistrationUseCase(),
                    retained.featureFlagsProvider.get(),
                    singleton.getUserUpdatesUseCaseProvider.get(),
                )
            }
            // Takes the local source first and the remote source second, the reverse of the
            // contacts repository at id 71.
            50 -> BravanoRepository(component.bravanoLocalDataSourceProvider.get(), component.bravanoRemoteDataSourceProvider.get())
            51 -> {
                val application = ContextDbUtils.toApplication(component.singletonCImpl.applicationContextModule.applicationContext)
                Checks.requireProvided(application)
                val bravanoDao = databaseCompanion.getInstance(application).bravanoDao()
                Checks.requireProvided(bravanoDao)
                BravanoLocalDataSource(bravanoDao)
            }
            52 -> BravanoRemoteDataSource(component.bravanoApiProvider.get())
            53 -> ReflectionHelpers.createService(singleton.retrofitProvider.get(), "retrofit", BravanoApi::class.java, "create(...)") as BravanoApi
            54 -> {
                val viewModelLifecycle = component.viewModelLifecycle
                val pagerFactory = component.pagerFactoryProvider.get()
                // Ids 54 and 56 build identical paged lists except for the filter object: upcoming
                // here, past in id 56.
                val itemMapper = ItemMapper(5)
                // The factory is null-checked before its fields are read. A null factory throws,
                // naming "factory".
                Intrinsics.checkNotNullParameter(pagerFactory, "factory")
                // The sessions repository is read through the factory's own
                // `switchingProvider.viewModelCImpl`, not through `component`. The list is
                // therefore tied to whatever components that factory was created with.
                val sessionsRepository = pagerFactory.switchingProvider.viewModelCImpl.sessionsRepositoryProvider.get()
                val sessionsStream = SessionsStreamUseCase(sessionsRepository, 0)
                val filter = UpcomingSessionsFilter
                val pagedSource = PagedSource(sessionsStream, filter)
                PagedListHolder(pagedSource, itemMapper)
            }
            // The factory receives this provider, which is how ids 54 and 56 reach a view-model
            // component through it.
            55 -> PagerFactory(this)
            56 -> {
                val viewModelLifecycle = component.viewModelLifecycle
                val pagerFactory = component.pagerFactoryProvider.get()
                val itemMapper = ItemMapper(5)
                Intrinsics.checkNotNullParameter(pagerFactory, "factory")
                val sessionsRepository = pagerFactory.switchingProvider.viewModelCImpl.sessionsRepositoryProvider.get()
                val sessionsStream = SessionsStreamUseCase(sessionsRepository, 0)
                val filter = PastSessionsFilter
                val pagedSource = PagedSource(sessionsStream, filter)
                PagedListHolder(pagedSource, itemMapper)
            }
            // The messages repository is wrapped in `MessagesActionUseCase` with argument 0. The
            // chat details at id 79 use argument 1.
            57 -> ConversationViewModel(
                component.savedStateHandle,
                component.createRepositoryAction(),
                component.createRegistrationUseCase(),
                MessagesActionUseCase(component.messagesRepositoryProvider.get(), 0),
            )
            // The chat repository pairs the remote source from id 59 with a chat configuration
            // from the retained component. The messages repository at id 61 receives the same
            // configuration provider.
            58 -> ChatRepository(component.chatRemoteDataSourceProvider.get(), retained.chatConfigProvider.get())
            59 -> ChatRemoteDataSource(component.chatApiProvider.get())
            60 -> ReflectionHelpers.createService(singleton.retrofitProvider.get(), "retrofit", ChatApi::class.java, "create(...)") as ChatApi
            // The messages repository wraps the messages API from id 62 in a `RepositoryAction`
            // instead of going through a separate remote data source.
            61 -> MessagesRepository(RepositoryAction(component.messagesApiProvider.get()), retained.chatConfigProvider.get())
            62 -> ReflectionHelpers.createService(singleton.retrofitProvider.get(), "retrofit", MessagesApi::class.java, "create(...)") as MessagesApi
            63 -> {
                val authUseCase = AuthUseCase(component.authRepositoryProvider.get(), 1)
                val userRoleUseCase = singleton.userRoleUseCaseProvider.get()
                val application = ContextDbUtils.toApplication(singleton.applicationContextModule.applicationContext)
                Checks.requireProvided(application)
                // The settings screen receives the resolved application directly, alongside the
                // auth and role use cases.
                SettingsViewModel(authUseCase, userRoleUseCase, application)
            }
            64 -> {
                val faqRepository = component.activityRetainedCImpl.faqRepositoryProvider.get()
                // The FAQ repository is null-checked and then assigned to an empty job, the same
                // property-based pattern used for speakers and reminders.
                Intrinsics.checkNotNullParameter(faqRepository, "repo")
                val faqJob = RepositoryJob()
                faqJob.repository = faqRepository
                // The job is nested two levels deep: `RepositoryAction` wraps it, and
                // `ChainedAction` pairs that action with a `ValueMapper`. The stream on the next
                // argument reads the FAQ repository directly.
                val chainedAction = ChainedAction(RepositoryAction(faqJob, 2), ValueMapper(1))
                FaqViewModel(
                    chainedAction,
                    RepositoryStream(component.activityRetainedCImpl.faqRepositoryProvider.get()),
                    singleton.userRoleUseCaseProvider.get(),
                    singleton.userIdUseCaseProvider.get(),
                    singleton.getUserUpdatesUseCaseProvider.get(),
                )
            }
            // The user repository comes from the singleton component, reached through the
            // view-model component, and is wrapped in `UserProfileUseCase` with argument 1. The
            // menu at id 81 uses argument 0.
            65 -> ProfileViewModel(
                UserProfileUseCase(component.singletonCImpl.userRepositoryProvider.get(), 1),
                singleton.getUserUpdatesUseCaseProvider.get(),
            )
            // The surveys repository reaches the view model only through a `RepositoryAction`. Ids
            // 67, 68 and 69 build its repository, remote source and API.
            66 -> SurveysViewModel(
                RepositoryAction(component.surveysRepositoryProvider.get()),
                singleton.userIdUseCaseProvider.get(),
                component.createUserSettingsUseCase(),
                singleton.deviceIdProvider.get(),
                component.savedStateHandle,
                singleton.userRoleUseCaseProvider.get(),
                singleton.getUserUpdatesUseCaseProvider.get(),
            )
            67 -> SurveysRepository(component.surveysRemoteDataSourceProvider.get())
            68 -> SurveysRemoteDataSource(component.surveysApiProvider.get())
            69 -> ReflectionHelpers.createService(singleton.retrofitProvider.get(), "retrofit", SurveysApi::class.java, "create(...)") as SurveysApi
            70 -> {
                val getUserUpdatesUseCase = singleton.getUserUpdatesUseCaseProvider.get()
                val contactsStream = RepositoryStream(component.contactsRepositoryProvider.get())
                // This `PagedSource` takes an integer second argument, where ids 54 and 56 pass a
                // filter object. The result feeds a `CompositeUseCase` with a `BundleMapper`.
                val compositeUseCase = CompositeUseCase(PagedSource(contactsStream, 13), BundleMapper(1))
                // Two `MessagesUseCase` instances over the same repository differ only by their 0
                // and 1 arguments, so their position in the call decides which is which. Id 78
                // repeats the same pair.
                ContactsViewModel(
                    getUserUpdatesUseCase,
                    compositeUseCase,
                    MessagesUseCase(component.messagesRepositoryProvider.get(), 0),
                    MessagesUseCase(component.messagesRepositoryProvider.get(), 1),
                    RepositoryTask(component.chatRepositoryProvider.get()),
                    retained.featureFlagsProvider.get(),
                )
            }
            // The contacts repository combines the remote source from id 72 and the local source
            // from id 74. The local source in turn takes the access object from id 75.
            71 -> ContactsRepository(component.contactsRemoteDataSourceProvider.get(), component.contactsLocalDataSourceProvider.get())
            72 -> ContactsRemoteDataSource(component.contactsApiProvider.get())
            73 -> ReflectionHelpers.createService(singleton.retrofitProvider.get(), "retrofit", ContactsApi::class.java, "create(...)") as ContactsApi
            74 -> ContactsLocalDataSource(component.contactsDaoProvider.get())
            75 -> {
                val application = ContextDbUtils.toApplication(singleton.applicationContextModule.applicationContext)
                Checks.requireProvided(application)
                val contactsDao = databaseCompanion.getInstance(application).contactsDao()
                Checks.requireProvided(contactsDao)
                contactsDao
            }
            76 -> {
                val userStateStore = retained.userStateStoreProvider.get()
                val ticketsStoreProvider = component.ticketsStoreProvider
                val retainedForViewModel = component.activityRetainedCImpl
                val ticketsStore = ticketsStoreProvider.get()
                val registrationUseCase = component.createRegistrationUseCase()
                val userStateTask = RepositoryTask(retainedForViewModel.userStateRepositoryProvider.get())
                // The user-state task is nested inside two `ChainedAction` layers, the outer one
                // adding a `ListMapper`.
                val userStateAction = ChainedAction(ChainedAction(userStateTask), ListMapper(4))
                // The sessions repository is wrapped three times here: `SessionsQueryUseCase` with
                // 0 and 1, and `SessionsStreamUseCase` with 1. As in id 8, the constructor
                // distinguishes them only by position.
                val sessionsQuery = SessionsQueryUseCase(component.sessionsRepositoryProvider.get(), 0)
                val meetingsWatcher = RepositoryWatcher(component.meetingsRepositoryProvider.get())
                val meetingsJob = RepositoryJob(component.meetingsRepositoryProvider.get())
                val partnersAction = RepositoryAction(component.partnersRepositoryProvider.get())
                // The partners action goes through `MappedUseCase` and then `CompositeUseCase`
                // with a `ResultMapper`, mirroring the Bravano chain in id 49.
                val partnersUseCase = CompositeUseCase(MappedUseCase(partnersAction, 4), ResultMapper(9))
                val sessionsFlag = SessionsQueryUseCase(component.sessionsRepositoryProvider.get(), 1)
                val sessionsStream = SessionsStreamUseCase(component.sessionsRepositoryProvider.get(), 1)
                val application = ContextDbUtils.toApplication(singleton.applicationContextModule.applicationContext)
                Checks.requireProvided(application)
                val getUserUpdatesUseCase = singleton.getUserUpdatesUseCaseProvider.get()
                val userRoleUseCase = singleton.userRoleUseCaseProvider.get()
                val savedStateHandle = component.savedStateHandle
                val userData = component.createUserDataUseCase()
                val userAccount = component.createUserAccountUseCase()
                val viewModel = SessionsOverviewViewModel(
                    userStateStore, ticketsStore, registrationUseCase, userStateAction, sessionsQuery,
                    meetingsWatcher, meetingsJob, partnersUseCase, sessionsFlag, sessionsStream,
                    application, getUserUpdatesUseCase, userRoleUseCase, savedStateHandle, userData, userAccount,
                )
                viewModel.animationOrchestrator = retainedForViewModel.animationOrchestratorProvider.get()
                viewModel.sendViewEnteredSessionUseCase = component.createSendViewEnteredSessionUseCase()
                viewModel.finishSessionUseCase = component.createFinishSessionUseCase()
                viewModel.sendViewExitedSessionUseCase = component.createSendViewExitedSessionUseCase()
                viewModel
            }
            // The chat search, chat room and chat details view models each wrap the chat or
            // messages repository freshly in task, action or use-case objects instead of sharing
            // instances.
            77 -> ChatSearchViewModel(
                singleton.getUserUpdatesUseCaseProvider.get(),
                component.createRepositoryAction(),
                RepositoryTask(component.chatRepositoryProvider.get()),
                component.savedStateHandle,
            )
            78 -> ChatRoomViewModel(
                singleton.getUserUpdatesUseCaseProvider.get(),
                component.createRepositoryAction(),
                MessagesUseCase(component.messagesRepositoryProvider.get(), 0),
                MessagesUseCase(component.messagesRepositoryProvider.get(), 1),
                component.savedStateHandle,
                RepositoryTask(component.chatRepositoryProvider.get()),
                retained.featureFlagsProvider.get(),
            )
            // The messages repository feeds four different wrappers in this single view model.
            79 -> ChatDetailsViewModel(
                MessagesActionUseCase(component.messagesRepositoryProvider.get(), 1),
                MessagesUseCase(component.messagesRepositoryProvider.get(), 2),
                RepositoryAction(component.messagesRepositoryProvider.get()),
                RepositoryTask(component.messagesRepositoryProvider.get()),
                component.createRegistrationUseCase(),
                component.createRepositoryAction(),
                component.savedStateHandle,
                singleton.getUserUpdatesUseCaseProvider.get(),
            )
            // The home view model gets the user repository through `UserAccountUseCase` and the
            // Room database directly.
            80 -> HomeViewModel(
                component.createUserSettingsUseCase(),
                UserAccountUseCase(component.singletonCImpl.userRepositoryProvider.get(), 0),
                singleton.userStatusUseCaseProvider.get(),
                singleton.userRoleUseCaseProvider.get(),
                singleton.techneDataBaseProvider.get(),
                singleton.deviceIdProvider.get(),
                singleton.getUserUpdatesUseCaseProvider.get(),
            )
            81 -> MenuViewModel(
                singleton.deviceIdProvider.get(),
                UserDataUseCase(component.singletonCImpl.userRepositoryProvider.get(), 0),
                UserProfileUseCase(component.singletonCImpl.userRepositoryProvider.get(), 0),
                singleton.userStatusUseCaseProvider.get(),
                component.createAccessChecker(),
                singleton.userRoleUseCaseProvider.get(),
            )
            82 -> {
                val getUserUpdatesUseCase = singleton.getUserUpdatesUseCaseProvider.get()
                val savedStateHandle = component.savedStateHandle
                Intrinsics.checkNotNullParameter(getUserUpdatesUseCase, "getUserUpdatesUseCase")
                Intrinsics.checkNotNullParameter(savedStateHandle, "savedStateHandle")
                val viewModel = StaticInfoViewModel(getUserUpdatesUseCase)
                val destination = StaticInfoDestination
                // `screenMode` is read as a typed value and is mandatory. If it is absent, a
                // RuntimeException naming the key is thrown before any state is changed.
                val screenMode = savedStateHandle.get<ScreenMode>("screenMode")
                if (screenMode == null) {
                    throw RuntimeException("'screenMode' argument is mandatory, but was not present!")
                }
                // The screen mode is written into the state only when both the current state and
                // its `screenModeState` are non-null. Otherwise the view model is returned with
                // its default mode.
                val state = viewModel.currentState() as StaticInfoState?
                if (state != null) {
                    val screenModeState = state.screenModeState
                    if (screenModeState != null) {
                        screenModeState.value = screenMode
                    }
                }
                viewModel
            }
            83 -> {
                val getUserUpdatesUseCase = singleton.getUserUpdatesUseCaseProvider.get()
                val userStateStore = retained.userStateStoreProvider.get()
                val userStateTask = RepositoryTask(component.activityRetainedCImpl.userStateRepositoryProvider.get())
                val pollsAction = RepositoryAction(component.pollsRepositoryProvider.get())
                val announcementsFetch = RepositoryFetch(component.announcementsRepositoryProvider.get())
                val sponsorsTask = RepositoryTask(component.sponsorsRepositoryProvider.get())
                val accessChecker = component.createAccessChecker()
                val speakersWatcher = RepositoryWatcher(component.speakersRepositoryProvider.get())
                val userData = component.createUserDataUseCase()
                val userAccount = component.createUserAccountUseCase()
                val meetingsJob = RepositoryJob(component.meetingsRepositoryProvider.get())
                val application = ContextDbUtils.toApplication(singleton.applicationContextModule.applicationContext)
                Checks.requireProvided(application)
                // Twelve dependencies are passed in; unlike ids 15, 32, 38 and 76, the
                // session-tracking use cases are not assigned afterwards.
                val viewModel = SessionViewModel(
                    getUserUpdatesUseCase, userStateStore, userStateTask, pollsAction, announcementsFetch, sponsorsTask,
                    accessChecker, speakersWatcher, userData, userAccount, meetingsJob, application,
                )
                viewModel.animationOrchestrator = component.activityRetainedCImpl.animationOrchestratorProvider.get()
                viewModel
            }
            84 -> {
                val pollsRemoteDataSource = component.pollsRemoteDataSourceProvider.get()
                val cacheManager = singleton.cacheManagerProvider.get()
                val application = ContextDbUtils.toApplication(component.singletonCImpl.applicationContextModule.applicationContext)
                Checks.requireProvided(application)
                val pollsDao = databaseCompanion.getInstance(application).pollsDao()
                Checks.requireProvided(pollsDao)
                // The polls repository stacks the remote source from id 85, a singleton cache
                // manager, and a `DataCall` over the polls access object.
                PollsRepository(pollsRemoteDataSource, cacheManager, DataCall(pollsDao))
            }
            85 -> PollsRemoteDataSource(component.pollsApiProvider.get())
            86 -> ReflectionHelpers.createService(singleton.retrofitProvider.get(), "retrofit", PollsApi::class.java, "create(...)") as PollsApi
            87 -> {
                val announcementsRemoteDataSource = component.announcementsRemoteDataSourceProvider.get()
                val application = ContextDbUtils.toApplication(component.singletonCImpl.applicationContextModule.applicationContext)
                Checks.requireProvided(application)
                val announcementsDao = databaseCompanion.getInstance(application).announcementsDao()
                Checks.requireProvided(announcementsDao)
                // The announcements access object is wrapped in the two-argument
                // `RepositoryStream` form. The other `RepositoryStream` uses in this `when` take
                // one argument.
                AnnouncementsRepository(announcementsRemoteDataSource, RepositoryStream(announcementsDao, 19))
            }
            88 -> AnnouncementsRemoteDataSource(component.announcementsApiProvider.get())
            89 -> ReflectionHelpers.createService(singleton.retrofitProvider.get(), "retrofit", AnnouncementsApi::class.java, "create(...)") as AnnouncementsApi
            90 -> {
                val sponsorsRemoteDataSource = component.sponsorsRemoteDataSourceProvider.get()
                val application = ContextDbUtils.toApplication(component.singletonCImpl.applicationContextModule.applicationContext)
                Checks.requireProvided(application)
                val sponsorsDao = databaseCompanion.getInstance(application).sponsorsDao()
                Checks.requireProvided(sponsorsDao)
                // The sponsors access object is wrapped in the two-argument `DataQuery` form
                // before reaching the repository.
                SponsorsRepository(sponsorsRemoteDataSource, DataQuery(sponsorsDao, 8))
            }
            91 -> SponsorsRemoteDataSource(component.sponsorsApiProvider.get())
            92 -> ReflectionHelpers.createService(singleton.retrofitProvider.get(), "retrofit", SponsorsApi::class.java, "create(...)") as SponsorsApi
            // The user repository is wrapped in `UserSettingsUseCase` with argument 0, in addition
            // to the component's user data and user account use cases.
            93 -> EditProfileViewModel(
                singleton.getUserUpdatesUseCaseProvider.get(),
                component.createUserDataUseCase(),
                component.createUserAccountUseCase(),
                UserSettingsUseCase(component.singletonCImpl.userRepositoryProvider.get(), 0),
                singleton.userStatusUseCaseProvider.get(),
                singleton.userRoleUseCaseProvider.get(),
                singleton.deviceIdProvider.get(),
            )
            // Ids 95, 96 and 97 build the jobs repository, remote source and API that this view
            // model reaches through `RepositoryRequest`.
            94 -> JobsViewModel(
                RepositoryRequest(component.jobsRepositoryProvider.get()),
                singleton.userIdUseCaseProvider.get(),
                singleton.deviceIdProvider.get(),
                singleton.getUserUpdatesUseCaseProvider.get(),
            )
            95 -> JobsRepository(component.jobsRemoteDataSourceProvider.get())
            96 -> JobsRemoteDataSource(component.jobsApiProvider.get())
            97 -> ReflectionHelpers.createService(singleton.retrofitProvider.get(), "retrofit", JobsApi::class.java, "create(...)") as JobsApi
            // Like ids 100..102, these two factories receive this provider. They sit in group 0
            // and are matched by the main `when` instead of the group-1 branch.
            98 -> AssistedViewModelFactory(this)
            99 -> AssistedItemFactory(this)
            else -> throw AssertionError(providerId)
        }
    }
}
