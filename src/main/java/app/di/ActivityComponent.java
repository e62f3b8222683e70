/*
 * Holds the application-context module and a fixed set of providers. Each provider is a
 * ServiceProvider built with this component and an integer id, and some are wrapped in DoubleCheck
 * so their first result is kept for every later get(). The constructor only creates providers and
 * fetches nothing. Other classes read the public fields directly: ApplicationComponent's
 * SwitchingProvider takes Retrofit from retrofitProvider, a NotificationManager from
 * appStateProvider and the Application from applicationContextModule. SyncServiceComponent injects
 * from ids 4, 21 and 22, and PresenterFactory and ModuleHolderJ take the user use cases from here.
 */
package app.di;

import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

/**
 * Provider ids do not follow field order, so find a provider by the id it is constructed with; for
 * example retrofitProvider is id 2 and okHttpClientProvider id 3, though both are assigned after
 * id 10.
 */
public final class ActivityComponent extends BaseComponent {
   public final ActivityComponent self;
   public final ApplicationContextModule applicationContextModule;
   public final Provider<Object> providerForId0;
   /**
    * SwitchingProvider case 1 casts this provider's result to NotificationManager and hands it to
    * ForegroundNotificationManager.
    */
   public final Provider<Object> appStateProvider;
   public final Provider<Object> coroutineScopeProvider;
   public final Provider<Object> preferenceStoreProvider;
   /**
    * Memoized (id 4); SyncServiceComponent injects its single instance into the messaging service
    * as a UserLocalDataSource.
    */
   public final Provider<Object> userLocalDataSourceProvider;
   public final Provider<Object> okHttpClientBuilderProvider;
   public final Provider<Object> loggingInterceptorProvider;
   public final Provider<Object> httpLoggingInterceptorProvider;
   public final Provider<Object> localeInterceptorProvider;
   public final Provider<Object> okHttpClientProvider;
   public final Provider<Object> retrofitBuilderProvider;
   public final Provider<Object> moshiProvider;
   /**
    * Not memoized here; SwitchingProvider ids 5, 9, 12, 15 and 19 each call get() on it and create
    * a Retrofit service from the result.
    */
   public final Provider<Object> retrofitProvider;
   public final Provider<Object> firebaseDatabaseProvider;
   public final Provider<Object> databaseReferenceProvider;
   public final Provider<Object> usersChatSourceProvider;
   /**
    * Memoized; ModuleHolderJ casts its result to ChatUsersRepository for the messages repository.
    */
   public final Provider<Object> providerForId14;
   public final Provider<Object> userApiProvider;
   public final Provider<Object> userDataSourceProvider;
   public final Provider<Object> userRepositoryProvider;
   public final Provider<Object> createUserUseCaseProvider;
   /**
    * SyncServiceComponent casts this result to String and stores it as the service's deviceId; id
    * 22 beside it is cast to FindUserUseCase.
    */
   public final Provider<Object> providerForId21;
   public final Provider<Object> providerForId22;
   public final Provider<Object> providerForId23;
   public final Provider<Object> getUserUseCaseProvider;
   public final Provider<Object> filterOptionsApiProvider;
   public final Provider<Object> filterOptionsRemoteSourceProvider;
   public final Provider<Object> filterOptionsLocalSourceProvider;
   public final Provider<Object> filterOptionsRepositoryProvider;
   public final Provider<Object> authApiProvider;
   public final Provider<Object> authRepositoryProvider;
   public final Provider<Object> providerForId29;
   public final Provider<Object> providerForId32;

   public ActivityComponent(ApplicationContextModule applicationContextModule) {
      this.self = this;
      // ServiceProvider resolves the Application for database access from this module's context.
      this.applicationContextModule = applicationContextModule;
      // Ids 4, 14, 15, 18, 19, 26 and 28 use DoubleCheck over ServiceProvider; the rest get a
      // new ServiceProvider on each get().
      this.providerForId0 = new ServiceProvider(this, 0);
      this.appStateProvider = new ServiceProvider(this, 1);
      this.coroutineScopeProvider = new ServiceProvider(this, 6);
      // Id 5 is memoized as well, so preferenceStoreProvider returns its first value for the life
      // of this component.
      this.preferenceStoreProvider = DoubleCheck.provider(new ServiceProvider(this, 5));
      this.userLocalDataSourceProvider = DoubleCheck.provider(new ServiceProvider(this, 4));
      this.okHttpClientBuilderProvider = new ServiceProvider(this, 7);
      this.loggingInterceptorProvider = new ServiceProvider(this, 8);
      this.httpLoggingInterceptorProvider = new ServiceProvider(this, 9);
      this.localeInterceptorProvider = new ServiceProvider(this, 10);
      this.okHttpClientProvider = new ServiceProvider(this, 3);
      this.retrofitBuilderProvider = new ServiceProvider(this, 11);
      this.moshiProvider = new ServiceProvider(this, 12);
      this.retrofitProvider = new ServiceProvider(this, 2);
      this.firebaseDatabaseProvider = new ServiceProvider(this, 13);
      this.databaseReferenceProvider = new ServiceProvider(this, 16);
      this.usersChatSourceProvider = DoubleCheck.provider(new ServiceProvider(this, 15));
      this.providerForId14 = DoubleCheck.provider(new ServiceProvider(this, 14));
      this.userApiProvider = new ServiceProvider(this, 20);
      this.userDataSourceProvider = DoubleCheck.provider(new ServiceProvider(this, 19));
      this.userRepositoryProvider = DoubleCheck.provider(new ServiceProvider(this, 18));
      this.createUserUseCaseProvider = new ServiceProvider(this, 17);
      this.providerForId21 = new ServiceProvider(this, 21);
      this.providerForId22 = new ServiceProvider(this, 22);
      this.providerForId23 = new ServiceProvider(this, 23);
      this.getUserUseCaseProvider = new ServiceProvider(this, 24);
      this.filterOptionsApiProvider = new ServiceProvider(this, 27);
      this.filterOptionsRemoteSourceProvider = DoubleCheck.provider(new ServiceProvider(this, 26));
      this.filterOptionsLocalSourceProvider = DoubleCheck.provider(new ServiceProvider(this, 28));
      this.filterOptionsRepositoryProvider = new ServiceProvider(this, 25);
      this.authApiProvider = new ServiceProvider(this, 31);
      this.authRepositoryProvider = new ServiceProvider(this, 30);
      this.providerForId29 = new ServiceProvider(this, 29);
      this.providerForId32 = new ServiceProvider(this, 32);
   }
}
