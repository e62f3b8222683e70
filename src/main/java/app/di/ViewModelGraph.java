package app.di;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;
import java.util.Map;

/**
 * The view-model component in the build: one per view model, built by HiltViewModelFactory with
 * the view model's SavedStateHandle and lifecycle. Provider ids are FeatureGraph's (the first
 * commit's view-model component, whose switching provider is SwitchingProvider2.kt): the same id
 * stands for the same binding, so the rest of FeatureGraph's ids join here as their classes
 * compile. A view model's id comes first, its own dependencies take the ids after it.
 */
public final class ViewModelGraph implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
   public final ActivityComponent activityComponent;
   public final ActivityGraph activityGraph;
   public final SavedStateHandle savedStateHandle;
   public final ViewModelLifecycle viewModelLifecycle;
   public final SwitchingProvider2 provider10;
   public final Provider<Object> provider13;
   public final SwitchingProvider2 provider14;
   public final Provider<Object> provider11;
   public final SwitchingProvider2 provider36;
   public final SwitchingProvider2 provider37;
   public final SwitchingProvider2 provider39;
   public final Provider<Object> provider42;
   public final Provider<Object> provider41;
   public final Provider<Object> forgotPasswordRepositoryProvider;
   public final SwitchingProvider2 provider44;
   public final SwitchingProvider2 provider45;
   public final Provider<Object> provider46;
   public final SwitchingProvider2 provider65;
   public final SwitchingProvider2 provider66;
   public final Provider<Object> provider69;
   public final Provider<Object> provider68;
   public final Provider<Object> provider67;
   public final SwitchingProvider2 provider49;
   public final Provider<Object> provider50;
   public final Provider<Object> provider60;
   public final Provider<Object> provider59;
   public final Provider<Object> provider58;
   public final Provider<Object> provider62;
   public final Provider<Object> provider61;
   public final SwitchingProvider2 provider79;
   public final SwitchingProvider2 provider57;
   public final SwitchingProvider2 provider78;
   public final SwitchingProvider2 provider140;
   public final SwitchingProvider2 provider141;
   public final SwitchingProvider2 provider150;
   public final SwitchingProvider2 provider151;
   public final SwitchingProvider2 provider81;
   public final SwitchingProvider2 provider82;
   public final SwitchingProvider2 provider93;
   public final SwitchingProvider2 provider94;
   public final SwitchingProvider2 provider63;
   public final Provider<Object> provider95;
   public final Provider<Object> provider102;
   public final SwitchingProvider2 provider103;
   public final SwitchingProvider2 provider120;
   public final SwitchingProvider2 provider160;
   public final SwitchingProvider2 provider170;
   public final SwitchingProvider2 provider171;
   public final Provider<Object> provider121;
   public final SwitchingProvider2 provider8;
   public final Provider<Object> provider104;
   public final SwitchingProvider2 provider130;
   public final SwitchingProvider2 provider7;
   public final Provider<Object> provider172;
   public final SwitchingProvider2 provider173;

   /**
    * Providers read sibling fields only inside get, so no get may run before this returns.
    */
   public ViewModelGraph(ActivityGraph activityGraph, SavedStateHandle savedStateHandle, ViewModelLifecycle viewModelLifecycle) {
      this.activityComponent = activityGraph.activityComponent;
      this.activityGraph = activityGraph;
      this.savedStateHandle = savedStateHandle;
      this.viewModelLifecycle = viewModelLifecycle;
      ActivityComponent activityComponent = this.activityComponent;
      // View models are bare providers (a new one on each get); the repositories they hold are
      // DoubleCheck, one per graph; Retrofit services are made on each get.
      this.provider10 = new SwitchingProvider2(activityComponent, this, 10);
      this.provider13 = new SwitchingProvider2(activityComponent, this, 13);
      this.provider11 = DoubleCheck.provider(new SwitchingProvider2(activityComponent, this, 11));
      this.provider14 = new SwitchingProvider2(activityComponent, this, 14);
      this.provider36 = new SwitchingProvider2(activityComponent, this, 36);
      this.provider37 = new SwitchingProvider2(activityComponent, this, 37);
      this.provider39 = new SwitchingProvider2(activityComponent, this, 39);
      this.provider42 = new SwitchingProvider2(activityComponent, this, 42);
      this.provider41 = DoubleCheck.provider(new SwitchingProvider2(activityComponent, this, 41));
      // Id 40 is read by the forgot-password view model (39) and by PresenterFactory (the success
      // view model's factory, id 102).
      this.forgotPasswordRepositoryProvider = DoubleCheck.provider(new SwitchingProvider2(activityComponent, this, 40));
      this.provider44 = new SwitchingProvider2(activityComponent, this, 44);
      this.provider45 = new SwitchingProvider2(activityComponent, this, 45);
      this.provider46 = DoubleCheck.provider(new SwitchingProvider2(activityComponent, this, 46));
      this.provider65 = new SwitchingProvider2(activityComponent, this, 65);
      this.provider66 = new SwitchingProvider2(activityComponent, this, 66);
      this.provider69 = new SwitchingProvider2(activityComponent, this, 69);
      this.provider68 = DoubleCheck.provider(new SwitchingProvider2(activityComponent, this, 68));
      this.provider67 = DoubleCheck.provider(new SwitchingProvider2(activityComponent, this, 67));
      // The matching activity's view model (49) and its repository (50).
      this.provider50 = DoubleCheck.provider(new SwitchingProvider2(activityComponent, this, 50));
      this.provider49 = new SwitchingProvider2(activityComponent, this, 49);
      // The request-meeting view model (79) and its two meeting repositories: the edited meeting's
      // (58, over its data source 59 and service 60) and the slots' and requests' (61, service 62).
      this.provider60 = new SwitchingProvider2(activityComponent, this, 60);
      this.provider59 = DoubleCheck.provider(new SwitchingProvider2(activityComponent, this, 59));
      this.provider58 = DoubleCheck.provider(new SwitchingProvider2(activityComponent, this, 58));
      this.provider62 = new SwitchingProvider2(activityComponent, this, 62);
      this.provider61 = DoubleCheck.provider(new SwitchingProvider2(activityComponent, this, 61));
      this.provider79 = new SwitchingProvider2(activityComponent, this, 79);
      // The meeting details view model (57), over the meeting repositories above (58, 61).
      this.provider57 = new SwitchingProvider2(activityComponent, this, 57);
      // The request details view model (78), over the same meeting repositories.
      this.provider78 = new SwitchingProvider2(activityComponent, this, 78);
      // Past FeatureGraph's ids: the member profile's view model (see SwitchingProvider2).
      this.provider140 = new SwitchingProvider2(activityComponent, this, 140);
      // The recommendations' view model (see SwitchingProvider2).
      this.provider141 = new SwitchingProvider2(activityComponent, this, 141);
      // The pending meetings view model (150), over the meeting repositories (58, 60, 61).
      this.provider150 = new SwitchingProvider2(activityComponent, this, 150);
      // The rejection reasons view model (151), over the edited meeting's repository (58).
      this.provider151 = new SwitchingProvider2(activityComponent, this, 151);
      this.provider81 = new SwitchingProvider2(activityComponent, this, 81);
      this.provider82 = new SwitchingProvider2(activityComponent, this, 82);
      this.provider93 = new SwitchingProvider2(activityComponent, this, 93);
      this.provider94 = new SwitchingProvider2(activityComponent, this, 94);
      this.provider63 = new SwitchingProvider2(activityComponent, this, 63);
      this.provider95 = DoubleCheck.provider(new SwitchingProvider2(activityComponent, this, 95));
      this.provider102 = SingleCheck.provider(new SwitchingProvider2(activityComponent, this, 102));
      // Past FeatureGraph's ids: the scan-QR view model (see SwitchingProvider2).
      this.provider103 = new SwitchingProvider2(activityComponent, this, 103);
      // Cluster C's view models, past FeatureGraph's ids: the favourites lists (120).
      this.provider120 = new SwitchingProvider2(activityComponent, this, 120);
      // The directory (cluster K), past FeatureGraph's ids (see SwitchingProvider2).
      this.provider160 = new SwitchingProvider2(activityComponent, this, 160);
      this.provider170 = new SwitchingProvider2(activityComponent, this, 170);
      this.provider171 = new SwitchingProvider2(activityComponent, this, 171);
      // The filter results' factory (121): the screen gives the filter and the My Agenda mode.
      this.provider121 = SingleCheck.provider(new SwitchingProvider2(activityComponent, this, 121));
      // The agenda (8, FeatureGraph's id).
      this.provider8 = new SwitchingProvider2(activityComponent, this, 8);
      // Past FeatureGraph's ids: the conversation view model's factory (see SwitchingProvider2).
      this.provider104 = SingleCheck.provider(new SwitchingProvider2(activityComponent, this, 104));
      // Past FeatureGraph's ids: the notifications list's view model (see SwitchingProvider2).
      this.provider130 = new SwitchingProvider2(activityComponent, this, 130);
      // The agenda filter's options (7, FeatureGraph's id).
      this.provider7 = new SwitchingProvider2(activityComponent, this, 7);
      // Past FeatureGraph's ids: the date picker's factory (172) and the session details (173).
      this.provider172 = SingleCheck.provider(new SwitchingProvider2(activityComponent, this, 172));
      this.provider173 = new SwitchingProvider2(activityComponent, this, 173);
   }

   /**
    * View models built from their dependencies alone; the keys are ActivityGraph's.
    */
   @Override
   @SuppressWarnings({"unchecked", "rawtypes"})
   public Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
      MapBuilder<String, javax.inject.Provider<ViewModel>> builder = MapBuilder.newMapBuilder(28);
      builder.put("app.registration.UserViewModel", (javax.inject.Provider) provider10);
      builder.put("app.event.viewmodel.EventNotRegisteredViewModel", (javax.inject.Provider) provider37);
      builder.put("app.lambda.UserUpdatesViewModel", (javax.inject.Provider) provider39);
      builder.put("app.user.UserSessionViewModel", (javax.inject.Provider) provider44);
      builder.put("app.ui3.UserViewModel", (javax.inject.Provider) provider45);
      builder.put("app.onboarding.TourViewModel", (javax.inject.Provider) provider65);
      builder.put("app.settings.passwordsetup.PasswordSetupViewModel", (javax.inject.Provider) provider66);
      builder.put("com.selderia.techne_summit.modules.splash.presentation.SplashViewModel", (javax.inject.Provider) provider81);
      builder.put("app.auth.UserViewModel", (javax.inject.Provider) provider94);
      builder.put("chat.viewmodel.ChatViewModel", (javax.inject.Provider) provider63);
      builder.put("app.agenda.ui3.AgendaViewModel", (javax.inject.Provider) provider82);
      builder.put("app.meeting.viewmodel.MeetingSlotViewModel", (javax.inject.Provider) provider79);
      builder.put("app.filters.ui.FilterOptionsViewModel", (javax.inject.Provider) provider49);
      builder.put("app.page.TicketViewModel", (javax.inject.Provider) provider140);
      builder.put("app.feature.SessionsViewModel", (javax.inject.Provider) provider141);
      builder.put("app.meeting4.MeetingViewModel", (javax.inject.Provider) provider150);
      builder.put("meeting.detail.MeetingDetailViewModel", (javax.inject.Provider) provider151);
      builder.put("app.login.viewmodel.LoginViewModel", (javax.inject.Provider) provider14);
      builder.put("app.contact.presenter.ContactDetailPresenter", (javax.inject.Provider) provider93);
      builder.put("profile.ProfileViewModel", (javax.inject.Provider) provider36);
      builder.put("app.sync2.FavouritesViewModel", (javax.inject.Provider) provider120);
      builder.put("app.favorites3.FavouritesViewModel", (javax.inject.Provider) provider160);
      builder.put("app.agenda.ui2.SessionsViewModel", (javax.inject.Provider) provider8);
      builder.put("app.session2.SessionViewModel", (javax.inject.Provider) provider170);
      builder.put("app.user.sync.UserViewModel", (javax.inject.Provider) provider171);
      builder.put("app.meeting.MeetingDetailViewModel", (javax.inject.Provider) provider57);
      builder.put("app.meeting.actions.AgendaViewModel", (javax.inject.Provider) provider78);
      builder.put("app.selection.DeepLinkViewModel", (javax.inject.Provider) provider130);
      builder.put("app.flow3.ReminderSettingsViewModel", (javax.inject.Provider) provider7);
      builder.put("app.navigation2.SessionDetailViewModel", (javax.inject.Provider) provider173);
      return LazyClassKeyMap.of(builder.build());
   }

   /**
    * View models that also take arguments from the screen: the value is the factory the screen's
    * creation callback receives (hiltViewModel(creationCallback = { factory -> ... })).
    */
   @Override
   public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
      MapBuilder<String, Object> builder = MapBuilder.newMapBuilder(4);
      builder.put("app.effects.UserViewModel", provider102.get());
      builder.put("app.qrcode.QrCodeViewModel", provider103.get());
      builder.put("app.filter.FilterResultsViewModel", provider121.get());
      builder.put("chat.MessagesViewModel", provider104.get());
      builder.put("app.agenda.ui2.DateSelectionViewModel", provider172.get());
      return LazyClassKeyMap.of(builder.build());
   }

   /**
    * What HiltViewModelFactory fills in for each view model it creates.
    */
   public static final class Builder implements ViewModelComponentBuilder {
      public final ActivityGraph activityGraph;
      public SavedStateHandle savedStateHandle;
      public ViewModelLifecycle viewModelLifecycle;

      public Builder(ActivityGraph activityGraph) {
         this.activityGraph = activityGraph;
      }

      @Override
      public Builder savedStateHandle(SavedStateHandle handle) {
         this.savedStateHandle = Preconditions.checkNotNull(handle);
         return this;
      }

      @Override
      public Builder viewModelLifecycle(ViewModelLifecycle lifecycle) {
         this.viewModelLifecycle = Preconditions.checkNotNull(lifecycle);
         return this;
      }

      @Override
      public ViewModelGraph build() {
         Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
         Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
         return new ViewModelGraph(activityGraph, savedStateHandle, viewModelLifecycle);
      }
   }
}
