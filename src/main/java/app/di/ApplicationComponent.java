package app.di;

import components.LifecycleOwnerComponent;
import components.RetainedComponentManager;
import inject.Injectable;
import providers.DoubleCheck;
import providers.FlowWrapper;

/**
 * Application-level graph; each dependency is a DoubleCheck-wrapped SwitchingProvider selected by
 * id.
 */
public final class ApplicationComponent implements RetainedComponentManager, LifecycleOwnerComponent, Injectable {
   public final ApplicationComponent self;
   public final ActivityComponent appModule;
   public final FlowWrapper retainedLifecycleProvider;
   public final FlowWrapper appScopeProvider;
   public final FlowWrapper foregroundNotificationManagerProvider;
   public final FlowWrapper sessionApiProvider;
   public final FlowWrapper userAgendaLocalDataSourceProvider;
   public final FlowWrapper agendaRepositoryProvider;
   public final FlowWrapper repoProviderProvider;
   public final FlowWrapper repoWrapperProvider;
   public final FlowWrapper bririDexApiProvider;
   public final FlowWrapper bririDexRepositoryProvider;
   public final FlowWrapper agendaApiProvider;
   public final FlowWrapper userAgendaRepositoryProvider;
   public final FlowWrapper agendaSyncRepositoryProvider;
   public final FlowWrapper favoritesApiProvider;
   public final FlowWrapper eventRepositoryProvider;
   public final FlowWrapper syncCoordinatorProvider;
   public final FlowWrapper syncRepositoryProvider;
   public final FlowWrapper notificationApiProvider;
   public final FlowWrapper notificationRepositoryProvider;
   public final FlowWrapper notificationUseCaseProvider;
   public final FlowWrapper atomicHolderProvider;

   /**
    * Providers read sibling fields only inside get, so assignment order here does not matter, but
    * no get may run before this returns.
    */
   public ApplicationComponent(ActivityComponent appModule) {
      this.self = this;
      this.appModule = appModule;
      // Each id must match the SwitchingProvider case that builds this field's type; a wrong id
      // returns another class and fails at the cast.
      this.retainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider(appModule, this, 0));
      this.appScopeProvider = DoubleCheck.provider(new SwitchingProvider(appModule, this, 2));
      this.foregroundNotificationManagerProvider = DoubleCheck.provider(new SwitchingProvider(appModule, this, 1));
      this.sessionApiProvider = DoubleCheck.provider(new SwitchingProvider(appModule, this, 5));
      this.userAgendaLocalDataSourceProvider = DoubleCheck.provider(new SwitchingProvider(appModule, this, 6));
      // Id 4 builds AgendaRepository, which pulls ids 5 and 6.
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
      // Id 16 uses only the database, not other providers.
      this.syncCoordinatorProvider = DoubleCheck.provider(new SwitchingProvider(appModule, this, 16));
      this.syncRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(appModule, this, 13));
      this.notificationApiProvider = DoubleCheck.provider(new SwitchingProvider(appModule, this, 19));
      this.notificationRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(appModule, this, 18));
      this.notificationUseCaseProvider = DoubleCheck.provider(new SwitchingProvider(appModule, this, 17));
      // Id 20 is the highest case SwitchingProvider accepts.
      this.atomicHolderProvider = DoubleCheck.provider(new SwitchingProvider(appModule, this, 20));
   }
}
