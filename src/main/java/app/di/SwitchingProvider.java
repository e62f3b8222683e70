package app.di;

import agenda.data.UserAgendaRepository;
import agenda.filter.api.AgendaFilterApi;
import briridex.BririDexRepository;

import android.app.Application;

import app.agenda.AgendaApi;
import app.agenda.datasource.UserAgendaLocalDataSource;
import app.agenda.local.Presenter;
import app.agenda.repository.AgendaRepository;
import app.agenda.sync.AgendaSyncRepository;
import app.camera.ReflectionHelpers;
import app.chat.model.AtomicHolder;
import app.coroutines3.NotificationUseCase;
import app.dispatch3.TaggedDelegate;
import app.favorites2.SyncRepository;
import app.filter.local.BririDexDao;
import app.filter.source.FilterLocalSource;
import app.foreground.ForegroundNotificationManager;
import app.lambdas.RequestMeetingScreenModel;
import app.network.cache.LottieNetworkCacheHelper;
import app.notification.NotificationRepository;
import notifications.NotificationApi;
import app.repository2.EventRepository;
import app.request.domain.RepoProvider;
import app.request.domain.RepoWrapper;
import app.sessions.api.SessionApi;
import app.sessions.local.SessionDao;
import app.sessions.manager.SessionManager2;
import app.startup.ProfileInstallerCallback;
import app.state.AppState;
import app.sync.SyncCoordinator;
import app.sync.local.LastUpdatedDao;
import app.ui.ContextDbUtils;
import app.ui.actions.ActionStore;

import checks.NullChecks;

import com.selderia.techne_summit.database.TechneDataBase;

import coroutine.start.AppDispatchers;
import coroutine.start.AppScope;
import coroutine.start.CoroutineLauncher;

import dispatchers.BaseDispatcher;
import dispatchers.IoDispatchers;

import entrypoints.RetainedLifecycle;

import favorites.api.FavoritesApi;

import java.util.concurrent.atomic.AtomicReference;

import providers.FlowWrapper;

import retrofit2.Retrofit;

/**
 * Builds the object for providerId on each get; ApplicationComponent wraps each in DoubleCheck
 * with a matching id.
 */
public final class SwitchingProvider implements FlowWrapper {
   public final ActivityComponent appComponent;
   public final ApplicationComponent parentComponent;
   public final int providerId;

   public SwitchingProvider(ActivityComponent appComponent, ApplicationComponent parentComponent, int providerId) {
      this.appComponent = appComponent;
      this.parentComponent = parentComponent;
      this.providerId = providerId;
   }

   @Override
   public final Object get() {
      // Every DAO below is taken from the database returned for the resolved Application.
      ProfileInstallerCallback databaseCompanion = TechneDataBase.Companion;
      ActivityComponent activity = this.appComponent;
      ApplicationComponent parent = this.parentComponent;
      int id = this.providerId;
      // Dependencies are read from parent fields at get time, so get must not run before
      // ApplicationComponent's constructor returns.
      switch (id) {
         case 0:
            return new RetainedLifecycle();
         case 1: {
            // Id 1 depends on the scope built by id 2 through appScopeProvider.
            AppScope scope = (AppScope) parent.appScopeProvider.get();
            AppState appState = (AppState) activity.appStateProvider.get();
            return new ForegroundNotificationManager(scope, appState);
         }
         case 2: {
            BaseDispatcher dispatcher = AppDispatchers.dispatcher;
            // This scope, bound to IoDispatchers.instance, is what appScopeProvider returns.
            return CoroutineLauncher.createScope(IoDispatchers.instance);
         }
         case 3: {
            // Ids 3 and 7 both wrap the agenda repository built by id 4.
            AgendaRepository repository = (AgendaRepository) parent.agendaRepositoryProvider.get();
            return new RepoProvider(repository);
         }
         case 4: {
            TaggedDelegate delegate = new TaggedDelegate((SessionApi) parent.sessionApiProvider.get());
            // checkNotNull fails fast when no Application is found or a DAO is null.
            Application application = ContextDbUtils.findApplication(parent.appModule.retrofitModule.context);
            NullChecks.checkNotNull(application);
            SessionDao sessionDao = databaseCompanion.getDatabase(application).sessionDao();
            NullChecks.checkNotNull(sessionDao);
            SessionManager2 sessionManager = new SessionManager2(sessionDao, 24);
            // Id 4 also pulls ids 5 and 6, so those must stay wired.
            UserAgendaLocalDataSource localDataSource = (UserAgendaLocalDataSource) parent.userAgendaLocalDataSourceProvider.get();
            return new AgendaRepository(delegate, sessionManager, localDataSource);
         }
         case 5:
            // Service ids 5, 9, 12, 15 and 19 all use the activity component's Retrofit provider.
            return (SessionApi) ReflectionHelpers.createService((Retrofit) activity.retrofitProvider.get(), "retrofit", SessionApi.class, "create(...)");
         case 6: {
            Application application = ContextDbUtils.findApplication(parent.appModule.retrofitModule.context);
            NullChecks.checkNotNull(application);
            Presenter userAgendaDao = databaseCompanion.getDatabase(application).userAgendaDao();
            NullChecks.checkNotNull(userAgendaDao);
            return new UserAgendaLocalDataSource(userAgendaDao);
         }
         case 7: {
            AgendaRepository repository = (AgendaRepository) parent.agendaRepositoryProvider.get();
            return new RepoWrapper(repository);
         }
         case 8: {
            AgendaFilterApi api = (AgendaFilterApi) parent.bririDexApiProvider.get();
            LottieNetworkCacheHelper remoteSource = new LottieNetworkCacheHelper(api);
            Application application = ContextDbUtils.findApplication(parent.appModule.retrofitModule.context);
            NullChecks.checkNotNull(application);
            BririDexDao filterDao = databaseCompanion.getDatabase(application).filterDao();
            NullChecks.checkNotNull(filterDao);
            FilterLocalSource localSource = new FilterLocalSource(filterDao, 13);
            return new BririDexRepository(remoteSource, localSource);
         }
         case 9:
            return (AgendaFilterApi) ReflectionHelpers.createService((Retrofit) activity.retrofitProvider.get(), "retrofit", AgendaFilterApi.class, "create(...)");
         case 10: {
            // Combines local data from id 6 with the remote repository from id 11.
            UserAgendaLocalDataSource localDataSource = (UserAgendaLocalDataSource) parent.userAgendaLocalDataSourceProvider.get();
            UserAgendaRepository userAgendaRepository = (UserAgendaRepository) parent.userAgendaRepositoryProvider.get();
            return new AgendaSyncRepository(localDataSource, userAgendaRepository);
         }
         case 11: {
            AgendaApi api = (AgendaApi) parent.agendaApiProvider.get();
            return new UserAgendaRepository(api);
         }
         case 12:
            return (AgendaApi) ReflectionHelpers.createService((Retrofit) activity.retrofitProvider.get(), "retrofit", AgendaApi.class, "create(...)");
         case 13: {
            EventRepository eventRepository = (EventRepository) parent.eventRepositoryProvider.get();
            SyncCoordinator syncCoordinator = (SyncCoordinator) parent.syncCoordinatorProvider.get();
            return new SyncRepository(eventRepository, syncCoordinator);
         }
         case 14: {
            FavoritesApi api = (FavoritesApi) parent.favoritesApiProvider.get();
            return new EventRepository(api);
         }
         case 15:
            return (FavoritesApi) ReflectionHelpers.createService((Retrofit) activity.retrofitProvider.get(), "retrofit", FavoritesApi.class, "create(...)");
         case 16: {
            // Both names point to the same appModule, so all three DAOs come from one context.
            ActivityComponent firstModule = parent.appModule;
            ActivityComponent secondModule = parent.appModule;
            Application application = ContextDbUtils.findApplication(firstModule.retrofitModule.context);
            NullChecks.checkNotNull(application);
            LastUpdatedDao lastUpdatedDao = databaseCompanion.getDatabase(application).lastUpdatedDao();
            NullChecks.checkNotNull(lastUpdatedDao);
            Application meetingApplication = ContextDbUtils.findApplication(secondModule.retrofitModule.context);
            NullChecks.checkNotNull(meetingApplication);
            RequestMeetingScreenModel meetingDao = databaseCompanion.getDatabase(meetingApplication).meetingDao();
            NullChecks.checkNotNull(meetingDao);
            Application actionApplication = ContextDbUtils.findApplication(secondModule.retrofitModule.context);
            NullChecks.checkNotNull(actionApplication);
            ActionStore actionStore = databaseCompanion.getDatabase(actionApplication).actionDao();
            NullChecks.checkNotNull(actionStore);
            return new SyncCoordinator(lastUpdatedDao, meetingDao, actionStore);
         }
         case 17: {
            NotificationRepository repository = (NotificationRepository) parent.notificationRepositoryProvider.get();
            return new NotificationUseCase(repository);
         }
         case 18: {
            NotificationApi api = (NotificationApi) parent.notificationApiProvider.get();
            return new NotificationRepository(api);
         }
         case 19:
            return (NotificationApi) ReflectionHelpers.createService((Retrofit) activity.retrofitProvider.get(), "retrofit", NotificationApi.class, "create(...)");
         case 20: {
            // Each build starts with an empty pending reference.
            AtomicHolder holder = new AtomicHolder();
            holder.pending = new AtomicReference<>(null);
            return holder;
         }
         default:
            // Any id outside 0 to 20 is a wiring error and fails immediately.
            throw new AssertionError(id);
      }
   }
}
