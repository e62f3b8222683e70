/*
 * Holds twenty-one app-wide providers, each a DoubleCheck around a SwitchingProvider built with
 * the given ActivityComponent, this component and an id, so each id yields one object for the life
 * of this component. SwitchingProvider.get() builds an id's object and pulls its dependencies back
 * through this component's fields, so asking for one provider may build a chain. For example,
 * syncRepositoryProvider (13) first gets eventRepositoryProvider (14), which gets
 * favoritesApiProvider (15), and then gets syncCoordinatorProvider (16).
 * getActivityRetainedLifecycle hands out id 0.
 */
package app.di;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

public final class ApplicationComponent implements ActivityRetainedComponent, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
   public final ApplicationComponent self;
   /**
    * SwitchingProvider reads this for the Application context that opens the database; it is the
    * same object passed to each SwitchingProvider as its activity component, which supplies
    * Retrofit.
    */
   public final ActivityComponent appModule;
   public final Provider<Object> retainedLifecycleProvider;
   /**
    * Id 2: one CoroutineScope on the IO dispatcher, which id 1 passes to
    * ForegroundNotificationManager.
    */
   public final Provider<Object> appScopeProvider;
   /**
    * Id 1; HomeActivity's injection and ModuleHolderJ's MessagesViewModel both call get() here, so
    * they share one manager.
    */
   public final Provider<Object> foregroundNotificationManagerProvider;
   public final Provider<Object> sessionApiProvider;
   public final Provider<Object> userAgendaLocalDataSourceProvider;
   public final Provider<Object> agendaRepositoryProvider;
   public final Provider<Object> repoProviderProvider;
   public final Provider<Object> repoWrapperProvider;
   public final Provider<Object> bririDexApiProvider;
   public final Provider<Object> bririDexRepositoryProvider;
   public final Provider<Object> agendaApiProvider;
   public final Provider<Object> userAgendaRepositoryProvider;
   public final Provider<Object> agendaSyncRepositoryProvider;
   public final Provider<Object> favoritesApiProvider;
   public final Provider<Object> eventRepositoryProvider;
   public final Provider<Object> syncCoordinatorProvider;
   public final Provider<Object> syncRepositoryProvider;
   public final Provider<Object> notificationApiProvider;
   public final Provider<Object> notificationRepositoryProvider;
   public final Provider<Object> notificationUseCaseProvider;
   /**
    * Id 20: one holder per component, whose pending reference starts at null.
    */
   public final Provider<Object> atomicHolderProvider;

   /**
    * Only wraps providers and fetches nothing, so assignment order is free; every field must still
    * be set before the first get(), because SwitchingProvider reads them from this component.
    */
   public ApplicationComponent(ActivityComponent appModule) {
      this.self = this;
      this.appModule = appModule;
      this.retainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider(appModule, this, 0));
      this.appScopeProvider = DoubleCheck.provider(new SwitchingProvider(appModule, this, 2));
      this.foregroundNotificationManagerProvider = DoubleCheck.provider(new SwitchingProvider(appModule, this, 1));
      this.sessionApiProvider = DoubleCheck.provider(new SwitchingProvider(appModule, this, 5));
      this.userAgendaLocalDataSourceProvider = DoubleCheck.provider(new SwitchingProvider(appModule, this, 6));
      this.agendaRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(appModule, this, 4));
      this.repoProviderProvider = DoubleCheck.provider(new SwitchingProvider(appModule, this, 3));
      this.repoWrapperProvider = DoubleCheck.provider(new SwitchingProvider(appModule, this, 7));
      this.bririDexApiProvider = DoubleCheck.provider(new SwitchingProvider(appModule, this, 9));
      this.bririDexRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(appModule, this, 8));
      this.agendaApiProvider = DoubleCheck.provider(new SwitchingProvider(appModule, this, 12));
      this.userAgendaRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(appModule, this, 11));
      this.agendaSyncRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(appModule, this, 10));
      this.favoritesApiProvider = DoubleCheck.provider(new SwitchingProvider(appModule, this, 15));
      this.eventRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(appModule, this, 14));
      this.syncCoordinatorProvider = DoubleCheck.provider(new SwitchingProvider(appModule, this, 16));
      this.syncRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(appModule, this, 13));
      this.notificationApiProvider = DoubleCheck.provider(new SwitchingProvider(appModule, this, 19));
      this.notificationRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(appModule, this, 18));
      this.notificationUseCaseProvider = DoubleCheck.provider(new SwitchingProvider(appModule, this, 17));
      this.atomicHolderProvider = DoubleCheck.provider(new SwitchingProvider(appModule, this, 20));
   }

   /** The retained lifecycle (id 0): one per component. */
   @Override
   public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return (ActivityRetainedLifecycle) retainedLifecycleProvider.get();
   }
}
