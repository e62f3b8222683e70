package app.di;

import app.camera.ReflectionHelpers;
import app.config.ConfigFactory;
import app.module.AppModule;

import providers.DoubleCheck;
import providers.FlowWrapper;

/**
 * Activity-level graph; field names other than providerForIdN do not show their id.
 */
public final class ActivityComponent extends BaseComponent {
   public final ActivityComponent self;
   public final AppModule appModule;
   public final ConfigFactory retrofitModule;
   public final FlowWrapper providerForId0;
   public final FlowWrapper appStateProvider;
   public final FlowWrapper providerForId6;
   public final FlowWrapper providerForId5;
   public final FlowWrapper providerForId4;
   public final FlowWrapper providerForId7;
   public final FlowWrapper providerForId8;
   public final FlowWrapper providerForId9;
   public final FlowWrapper providerForId10;
   public final FlowWrapper providerForId3;
   public final FlowWrapper providerForId11;
   public final FlowWrapper providerForId12;
   public final FlowWrapper retrofitProvider;
   public final FlowWrapper providerForId13;
   public final FlowWrapper providerForId16;
   public final FlowWrapper providerForId15;
   public final FlowWrapper providerForId14;
   public final FlowWrapper providerForId20;
   public final FlowWrapper providerForId19;
   public final FlowWrapper providerForId18;
   public final FlowWrapper createUserUseCaseProvider;
   public final FlowWrapper providerForId21;
   public final FlowWrapper providerForId22;
   public final FlowWrapper providerForId23;
   public final FlowWrapper getUserUseCaseProvider;
   public final FlowWrapper providerForId27;
   public final FlowWrapper providerForId26;
   public final FlowWrapper providerForId28;
   public final FlowWrapper providerForId25;
   public final FlowWrapper providerForId31;
   public final FlowWrapper providerForId30;
   public final FlowWrapper providerForId29;
   public final FlowWrapper providerForId32;

   /**
    * Ids 0 to 32 are each used once; the id, not the field name, decides what a provider returns.
    */
   public ActivityComponent(AppModule appModule, ConfigFactory retrofitModule) {
      this.self = this;
      this.appModule = appModule;
      // SwitchingProvider resolves the Application for database access from this module's context.
      this.retrofitModule = retrofitModule;
      // Ids 4, 14, 15, 18, 19, 26 and 28 use DoubleCheck over ServiceProvider; the rest use
      // toFlowCompat.
      this.providerForId0 = ReflectionHelpers.toFlowCompat(this, 0);
      // appStateProvider is id 1; SwitchingProvider case 1 reads it.
      this.appStateProvider = ReflectionHelpers.toFlowCompat(this, 1);
      this.providerForId6 = ReflectionHelpers.toFlowCompat(this, 6);
      this.providerForId5 = ReflectionHelpers.toFlowCompat(this, 5);
      this.providerForId4 = DoubleCheck.provider(new ServiceProvider(this, 4));
      this.providerForId7 = ReflectionHelpers.toFlowCompat(this, 7);
      this.providerForId8 = ReflectionHelpers.toFlowCompat(this, 8);
      this.providerForId9 = ReflectionHelpers.toFlowCompat(this, 9);
      this.providerForId10 = ReflectionHelpers.toFlowCompat(this, 10);
      this.providerForId3 = ReflectionHelpers.toFlowCompat(this, 3);
      this.providerForId11 = ReflectionHelpers.toFlowCompat(this, 11);
      this.providerForId12 = ReflectionHelpers.toFlowCompat(this, 12);
      // retrofitProvider is id 2; the Retrofit service cases in SwitchingProvider read it.
      this.retrofitProvider = ReflectionHelpers.toFlowCompat(this, 2);
      this.providerForId13 = ReflectionHelpers.toFlowCompat(this, 13);
      this.providerForId16 = ReflectionHelpers.toFlowCompat(this, 16);
      this.providerForId15 = DoubleCheck.provider(new ServiceProvider(this, 15));
      this.providerForId14 = DoubleCheck.provider(new ServiceProvider(this, 14));
      this.providerForId20 = ReflectionHelpers.toFlowCompat(this, 20);
      this.providerForId19 = DoubleCheck.provider(new ServiceProvider(this, 19));
      this.providerForId18 = DoubleCheck.provider(new ServiceProvider(this, 18));
      // createUserUseCaseProvider is id 17 and getUserUseCaseProvider is id 24; PresenterFactory
      // reads both.
      this.createUserUseCaseProvider = ReflectionHelpers.toFlowCompat(this, 17);
      this.providerForId21 = ReflectionHelpers.toFlowCompat(this, 21);
      this.providerForId22 = ReflectionHelpers.toFlowCompat(this, 22);
      this.providerForId23 = ReflectionHelpers.toFlowCompat(this, 23);
      this.getUserUseCaseProvider = ReflectionHelpers.toFlowCompat(this, 24);
      this.providerForId27 = ReflectionHelpers.toFlowCompat(this, 27);
      this.providerForId26 = DoubleCheck.provider(new ServiceProvider(this, 26));
      this.providerForId28 = DoubleCheck.provider(new ServiceProvider(this, 28));
      this.providerForId25 = ReflectionHelpers.toFlowCompat(this, 25);
      this.providerForId31 = ReflectionHelpers.toFlowCompat(this, 31);
      this.providerForId30 = ReflectionHelpers.toFlowCompat(this, 30);
      this.providerForId29 = ReflectionHelpers.toFlowCompat(this, 29);
      this.providerForId32 = ReflectionHelpers.toFlowCompat(this, 32);
   }
}
