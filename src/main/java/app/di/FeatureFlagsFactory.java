package app.di;

import app.authentication.AuthenticationEntryPoint;
import app.zennevik.ZenneVikEntryPoint;
import app.user.UserEntryPoint;
import app.user.viewmodel.UserViewModelEntryPoint;
import app.foreground.ForegroundNotificationManager;
import com.selderia.techne_summit.modules.home.presentation.HomeActivity;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.MapBuilder;
import java.util.Map;

/**
 * One object serving several entry-point interfaces over the given activity and application
 * components.
 * The activity component (Hilt's ActivityC): one per activity (BaseActivity.generatedComponent()),
 * with the activities' injectors, the view-model keys and the view-model component's builder.
 */
public final class FeatureFlagsFactory implements AuthenticationEntryPoint, UserEntryPoint, UserViewModelEntryPoint, ZenneVikEntryPoint, DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, GeneratedComponent {
   public final ActivityComponent appComponent;
   public final ApplicationComponent parentComponent;

   public FeatureFlagsFactory(ActivityComponent appComponent, ApplicationComponent parentComponent) {
      this.appComponent = appComponent;
      this.parentComponent = parentComponent;
   }

   /** The home activity's notification manager: the one its view model gets (ApplicationComponent id 1). */
   @Override
   public void injectHomeActivity(HomeActivity activity) {
      activity.setNotificationManager((ForegroundNotificationManager) parentComponent.foregroundNotificationManagerProvider.get());
   }

   /**
    * Every listed key maps to TRUE; keys not listed are absent from the map.
    * A listed view model is created through FeatureGraph (its keys there match these); any other
    * class goes to the activity's default factory.
    */
   @Override
   public final Map<Class<?>, Boolean> getViewModelKeys() {
      // 35 matches the number of put calls below; change both together when adding or removing
      // keys.
      MapBuilder<String, Boolean> builder = MapBuilder.newMapBuilder(35);
      Boolean enabled = Boolean.TRUE;
      builder.put("app.registration.UserViewModel", enabled);
      builder.put("app.event.viewmodel.EventNotRegisteredViewModel", enabled);
      builder.put("app.lambda.UserUpdatesViewModel", enabled);
      builder.put("app.user.UserSessionViewModel", enabled);
      builder.put("app.ui3.UserViewModel", enabled);
      builder.put("app.onboarding.TourViewModel", enabled);
      builder.put("app.settings.passwordsetup.PasswordSetupViewModel", enabled);
      builder.put("app.qrcode.QrCodeViewModel", enabled);
      builder.put("com.selderia.techne_summit.modules.splash.presentation.SplashViewModel", enabled);
      builder.put("app.auth.UserViewModel", enabled);
      builder.put("app.effects.UserViewModel", enabled);
      builder.put("chat.MessagesViewModel", enabled);
      builder.put("chat.viewmodel.ChatViewModel", enabled);
      builder.put("app.agenda.ui3.AgendaViewModel", enabled);
      builder.put("app.meeting.viewmodel.MeetingSlotViewModel", enabled);
      builder.put("app.filters.ui.FilterOptionsViewModel", enabled);
      builder.put("app.page.TicketViewModel", enabled);
      builder.put("app.feature.SessionsViewModel", enabled);
      builder.put("app.meeting4.MeetingViewModel", enabled);
      builder.put("app.login.viewmodel.LoginViewModel", enabled);
      builder.put("app.contact.presenter.ContactDetailPresenter", enabled);
      builder.put("profile.ProfileViewModel", enabled);
      builder.put("app.sync2.FavouritesViewModel", enabled);
      builder.put("app.favorites3.FavouritesViewModel", enabled);
      builder.put("app.filter.FilterResultsViewModel", enabled);
      builder.put("app.agenda.ui2.SessionsViewModel", enabled);
      builder.put("app.session2.SessionViewModel", enabled);
      builder.put("app.user.sync.UserViewModel", enabled);
      builder.put("app.meeting.MeetingDetailViewModel", enabled);
      builder.put("app.meeting.actions.AgendaViewModel", enabled);
      builder.put("meeting.detail.MeetingDetailViewModel", enabled);
      builder.put("app.selection.DeepLinkViewModel", enabled);
      builder.put("app.flow3.ReminderSettingsViewModel", enabled);
      builder.put("app.agenda.ui2.DateSelectionViewModel", enabled);
      builder.put("app.navigation2.SessionDetailViewModel", enabled);
      // build runs only after every put, so the returned map sees all 35 keys.
      Map<String, Boolean> flags = builder.build();
      return LazyClassKeyMap.of(flags);
   }

   @Override
   public ViewModelComponentBuilder getViewModelComponentBuilder() {
      return new FeatureGraph.Builder(appComponent, parentComponent);
   }

   @Override
   public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), getViewModelComponentBuilder());
   }
}
