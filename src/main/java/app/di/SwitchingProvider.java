/*
 * Builds the app-wide objects that ApplicationComponent memoizes. get() switches on the id given
 * at construction and returns a new object on each call. It fetches dependencies from the parent
 * component's providers, Retrofit from the activity component, and DAOs from
 * TechneDataBase.Companion.getInstance for the Application found through the context module. Ids 0
 * to 20 are handled. Caching is left to the DoubleCheck wrappers, so calling get() here directly
 * builds the object again.
 */
package app.di;

import agenda.data.UserAgendaRepository;
import briridex.AgendaFilterApi;
import briridex.BririDexRepository;

import android.app.Application;
import android.app.NotificationManager;

import app.agenda.AgendaApi;
import app.agenda.UserAgendaLocalDataSource;
import app.agenda.local.Presenter;
import app.agenda.repository.AgendaLocalDbDataSource;
import app.agenda.repository.AgendaRepository;
import app.camera.ReflectionHelpers;
import app.chat.model.AtomicHolder;
import app.notifications.NotificationsInteractor;
import app.dispatch3.TaggedDelegate;
import app.favorites2.SyncRepository;
import app.foreground.ForegroundNotificationManager;
import app.lambdas.RequestMeetingScreenModel;
import notification.NotificationRepository;
import notifications.NotificationApi;
import app.repository2.EventRepository;
import app.request.domain.RepoProvider;
import app.request.domain.RepoWrapper;
import app.sessions.api.SessionApi;
import app.session.SessionManager;
import app.sync.SyncCoordinator;
import app.ui.ContextDbUtils;

import dagger.internal.Preconditions;

import com.selderia.techne_summit.database.TechneDataBase;
import com.selderia.techne_summit.database.dao.FavoriteDao;
import com.selderia.techne_summit.database.dao.SessionDao;
import com.selderia.techne_summit.database.dao.SpeakerDao;
import com.selderia.techne_summit.database.dao.VenueDao;

import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import favorites.api.FavoritesApi;

import java.util.concurrent.atomic.AtomicReference;

import retrofit2.Retrofit;

public final class SwitchingProvider implements Provider<Object> {
   public final ActivityComponent appComponent;
   public final ApplicationComponent parentComponent;
   /**
    * Picks the case in get(); values outside 0 to 20 are accepted here and fail only on the first
    * get().
    */
   public final int providerId;

   public SwitchingProvider(ActivityComponent appComponent, ApplicationComponent parentComponent, int providerId) {
      this.appComponent = appComponent;
      this.parentComponent = parentComponent;
      this.providerId = providerId;
   }

   @Override
   public final Object get() {
      // Read once, but each database case calls getInstance(application) on it again for every DAO
      // it needs, so case 4 calls it twice and case 16 three times.
      TechneDataBase.Companion databaseCompanion = TechneDataBase.Companion;
      ActivityComponent activity = this.appComponent;
      ApplicationComponent parent = this.parentComponent;
      int id = this.providerId;
      switch (id) {
         case 0:
            return new RetainedLifecycleImpl();
         // Id 1 needs the parent's coroutine scope (id 2) and the activity component's
         // appStateProvider result, cast to NotificationManager.
         case 1: {
            CoroutineScope scope = (CoroutineScope) parent.appScopeProvider.get();
            NotificationManager appState = (NotificationManager) activity.appStateProvider.get();
            return new ForegroundNotificationManager(scope, appState);
         }
         case 2: {
            CoroutineDispatcher dispatcher = Dispatchers.getIO();
            // This scope, bound to Dispatchers.IO, is what appScopeProvider returns.
            return CoroutineScopeKt.CoroutineScope(dispatcher);
         }
         case 3: {
            AgendaRepository repository = (AgendaRepository) parent.agendaRepositoryProvider.get();
            return new RepoProvider(repository);
         }
         // Id 4 combines four sources: the session API (id 5) wrapped in TaggedDelegate, a
         // SessionManager over the session DAO, the user agenda local source (id 6) and a local
         // source over the recommendation DAO. The Application is checked before the database is
         // opened: Preconditions.checkNotNull throws NullPointerException when findApplication
         // returns null, and again when a DAO comes back null.
         case 4: {
            TaggedDelegate delegate = new TaggedDelegate((SessionApi) parent.sessionApiProvider.get());
            Application application = ContextDbUtils.findApplication(ApplicationContextModule_ProvideContextFactory.provideContext(parent.appModule.applicationContextModule));
            Preconditions.checkNotNull(application);
            SessionDao sessionDao = databaseCompanion.getInstance(application).sessionDao();
            Preconditions.checkNotNull(sessionDao);
            SessionManager sessionManager = new SessionManager(sessionDao);
            UserAgendaLocalDataSource localDataSource = (UserAgendaLocalDataSource) parent.userAgendaLocalDataSourceProvider.get();
            AgendaLocalDbDataSource localDbDataSource = new AgendaLocalDbDataSource(databaseCompanion.getInstance(application).recommendationDao());
            return new AgendaRepository(delegate, sessionManager, localDataSource, localDbDataSource);
         }
         case 5:
            // Ids 5, 9, 12, 15 and 19 are built the same way, passing the activity component's
            // Retrofit and a service interface to ReflectionHelpers.createService; only the
            // interface class differs.
            return (SessionApi) ReflectionHelpers.createService((Retrofit) activity.retrofitProvider.get(), "retrofit", SessionApi.class, "create(...)");
         // Id 6 puts the user agenda DAO behind UserAgendaLocalDataSource; ids 4 and 10 both use
         // this one memoized instance.
         case 6: {
            Application application = ContextDbUtils.findApplication(ApplicationContextModule_ProvideContextFactory.provideContext(parent.appModule.applicationContextModule));
            Preconditions.checkNotNull(application);
            Presenter userAgendaDao = databaseCompanion.getInstance(application).userAgendaDao();
            Preconditions.checkNotNull(userAgendaDao);
            return new UserAgendaLocalDataSource(userAgendaDao);
         }
         case 7: {
            AgendaRepository repository = (AgendaRepository) parent.agendaRepositoryProvider.get();
            return new RepoWrapper(repository);
         }
         // Id 8 pairs the filter API (id 9) with the venue DAO.
         case 8: {
            AgendaFilterApi api = (AgendaFilterApi) parent.bririDexApiProvider.get();
            Application application = ContextDbUtils.findApplication(ApplicationContextModule_ProvideContextFactory.provideContext(parent.appModule.applicationContextModule));
            Preconditions.checkNotNull(application);
            VenueDao filterDao = databaseCompanion.getInstance(application).venueDao();
            Preconditions.checkNotNull(filterDao);
            return new BririDexRepository(api, filterDao);
         }
         case 9:
            return (AgendaFilterApi) ReflectionHelpers.createService((Retrofit) activity.retrofitProvider.get(), "retrofit", AgendaFilterApi.class, "create(...)");
         // The class is named in full because the simple name AgendaRepository already means
         // app.agenda.repository.AgendaRepository in this file; it combines the shared local
         // source (id 6) with UserAgendaRepository (id 11), which wraps the agenda API (id 12).
         case 10: {
            UserAgendaLocalDataSource localDataSource = (UserAgendaLocalDataSource) parent.userAgendaLocalDataSourceProvider.get();
            UserAgendaRepository userAgendaRepository = (UserAgendaRepository) parent.userAgendaRepositoryProvider.get();
            return new agenda.sync.AgendaRepository(localDataSource, userAgendaRepository);
         }
         case 11: {
            AgendaApi api = (AgendaApi) parent.agendaApiProvider.get();
            return new UserAgendaRepository(api);
         }
         case 12:
            return (AgendaApi) ReflectionHelpers.createService((Retrofit) activity.retrofitProvider.get(), "retrofit", AgendaApi.class, "create(...)");
         // Id 13 needs ids 14 and 16, so getting it through the parent first builds the event
         // repository, the favorites API and the coordinator if they do not exist yet.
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
         // Both module variables hold the same parent.appModule; the Application is looked up and
         // null-checked once per DAO, giving the favorite, network and speaker DAOs in the order
         // SyncCoordinator takes them.
         case 16: {
            ActivityComponent firstModule = parent.appModule;
            ActivityComponent secondModule = parent.appModule;
            Application application = ContextDbUtils.findApplication(ApplicationContextModule_ProvideContextFactory.provideContext(firstModule.applicationContextModule));
            Preconditions.checkNotNull(application);
            FavoriteDao lastUpdatedDao = databaseCompanion.getInstance(application).favoriteDao();
            Preconditions.checkNotNull(lastUpdatedDao);
            Application meetingApplication = ContextDbUtils.findApplication(ApplicationContextModule_ProvideContextFactory.provideContext(secondModule.applicationContextModule));
            Preconditions.checkNotNull(meetingApplication);
            RequestMeetingScreenModel meetingDao = databaseCompanion.getInstance(meetingApplication).networkDao();
            Preconditions.checkNotNull(meetingDao);
            Application actionApplication = ContextDbUtils.findApplication(ApplicationContextModule_ProvideContextFactory.provideContext(secondModule.applicationContextModule));
            Preconditions.checkNotNull(actionApplication);
            SpeakerDao actionStore = databaseCompanion.getInstance(actionApplication).speakerDao();
            Preconditions.checkNotNull(actionStore);
            return new SyncCoordinator(lastUpdatedDao, meetingDao, actionStore);
         }
         // Ids 17 to 19 form a chain: the interactor wraps the repository (18), which wraps the
         // notification API (19).
         case 17: {
            NotificationRepository repository = (NotificationRepository) parent.notificationRepositoryProvider.get();
            return new NotificationsInteractor(repository);
         }
         case 18: {
            NotificationApi api = (NotificationApi) parent.notificationApiProvider.get();
            return new NotificationRepository(api);
         }
         case 19:
            return (NotificationApi) ReflectionHelpers.createService((Retrofit) activity.retrofitProvider.get(), "retrofit", NotificationApi.class, "create(...)");
         // Id 20: a fresh holder whose pending reference starts at null.
         case 20: {
            AtomicHolder holder = new AtomicHolder();
            holder.pending = new AtomicReference<>(null);
            return holder;
         }
         // Raised only on get(), with the unmatched id as its message, so a bad id shows up where
         // the provider is first used.
         default:
            throw new AssertionError(id);
      }
   }
}
