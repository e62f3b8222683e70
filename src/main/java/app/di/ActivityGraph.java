package app.di;

import app.authentication.AuthenticationEntryPoint;
import app.foreground.ForegroundNotificationManager;
import app.user.UserEntryPoint;
import app.user.viewmodel.UserViewModelEntryPoint;
import app.zennevik.ZenneVikEntryPoint;
import android.app.NotificationManager;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.MapBuilder;
import dagger.internal.Provider;
import java.util.Map;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

/**
 * The activity component in the build: what FeatureFlagsFactory describes (the activities'
 * injectors, the view-model keys, the view-model component's builder), over the singleton
 * ActivityComponent. FeatureFlagsFactory itself waits on ApplicationComponent (the activity-retained
 * graph: agenda, sync and notification repositories), which is not in the build yet; until then
 * the one retained binding the view models here need, ForegroundNotificationManager
 * (ApplicationComponent ids 1 and 2), is built here.
 * One graph per activity (BaseActivity.generatedComponent()).
 */
public final class ActivityGraph implements AuthenticationEntryPoint, UserEntryPoint, UserViewModelEntryPoint, ZenneVikEntryPoint, DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, GeneratedComponent {
   public final ActivityComponent activityComponent;
   public final Provider<Object> foregroundNotificationManagerProvider;

   public ActivityGraph(ActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
      // As ApplicationComponent id 1: the manager over an IO scope (id 2) and the system
      // notification manager (singleton id 1), one per graph.
      this.foregroundNotificationManagerProvider = DoubleCheck.provider(() -> new ForegroundNotificationManager(
            CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), (NotificationManager) activityComponent.appStateProvider.get()));
   }

   /** The home activity's notification manager: the one its view model gets from this graph. */
   @Override
   public void injectHomeActivity(com.selderia.techne_summit.modules.home.presentation.HomeActivity activity) {
      activity.setNotificationManager((ForegroundNotificationManager) foregroundNotificationManagerProvider.get());
   }

   /**
    * The view models the view-model component builds: a class listed here is created through
    * ViewModelGraph; any other class goes to the activity's default factory. Keys are class
    * names, so a view model not in the build yet can be listed before its class compiles. Keep
    * these and ViewModelGraph's maps in step.
    */
   @Override
   public Map<Class<?>, Boolean> getViewModelKeys() {
      MapBuilder<String, Boolean> builder = MapBuilder.newMapBuilder(32);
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
      return LazyClassKeyMap.of(builder.build());
   }

   @Override
   public ViewModelComponentBuilder getViewModelComponentBuilder() {
      return new ViewModelGraph.Builder(this);
   }

   @Override
   public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), getViewModelComponentBuilder());
   }
}
