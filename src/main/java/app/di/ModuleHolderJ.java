package app.di;

import android.app.Application;
import app.aws.AwsCredentialsApi;
import app.chat.ThreadInitiator;
import app.chat.model.AtomicHolder;
import app.favorites.AddFavorite;
import app.favorites.DetailsFetcher;
import app.favorites.FavoriteStore;
import app.favorites.MessageService;
import app.favorites.RepoHolder;
import app.favourites.work.ChatUsersRepository;
import app.favourites.work.MessagesRepository;
import app.foreground.ForegroundNotificationManager;
import app.messages.api.MessagesApi;
import app.notifications.NotificationsInteractor;
import app.resume.FlowStepper;
import app.upload.ImageUploader;
import chat.MessagesViewModel;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import domain.user.CreateUserUseCase;
import domain.user.GetUserByIdUseCase;
import domain.user.GetUserUseCase;
import identity.CognitoIdentityLoader;
import java.util.concurrent.atomic.AtomicReference;
import notification.NotificationRepository;
import notifications.NotificationApi;
import retrofit2.Retrofit;

/**
 * Holds the SwitchingProvider2 passed in and adds no behaviour.
 */
public final class ModuleHolderJ {
   public final SwitchingProvider2 component;

   public ModuleHolderJ(SwitchingProvider2 component) {
      this.component = component;
   }

   /**
    * The conversation's view model for one thread: what the conversation screen's creation callback
    * builds (the first commit's DispatchLambda case 9 passes the same arguments in this order). One
    * messages repository serves every wrapper, so the pending items the sends add and remove are
    * the ones the screen lists; threads and messages sit under the database's "production" root.
    */
   public MessagesViewModel create(String conversationId) {
      ActivityComponent singleton = component.activityComponent;
      Retrofit retrofit = (Retrofit) singleton.retrofitProvider.get();
      DatabaseReference root = ((FirebaseDatabase) singleton.firebaseDatabaseProvider.get()).getReference().child("production");
      MessagesRepository repository = new MessagesRepository(
            new ThreadInitiator(root.child("messages"), root.child("threads"), retrofit.create(MessagesApi.class)),
            (ChatUsersRepository) singleton.providerForId14.get());
      // The messages scope holder starts empty; the view model stores its sending scope in it.
      AtomicHolder holder = new AtomicHolder();
      holder.pending = new AtomicReference<>(null);
      Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singleton.applicationContextModule);
      CognitoIdentityLoader uploader = new CognitoIdentityLoader(new ImageUploader(application, retrofit.create(AwsCredentialsApi.class)));
      FlowStepper userRepository = (FlowStepper) singleton.userRepositoryProvider.get();
      return new MessagesViewModel(
            new AddFavorite(repository),
            holder,
            new AddFavorite(repository),
            new FavoriteStore(repository),
            new RepoHolder(repository),
            new MessageService(repository),
            new NotificationsInteractor(new NotificationRepository(retrofit.create(NotificationApi.class))),
            (GetUserUseCase) singleton.getUserUseCaseProvider.get(),
            new FavoriteStore(repository),
            new DetailsFetcher(repository),
            (ForegroundNotificationManager) component.applicationComponent.foregroundNotificationManagerProvider.get(),
            uploader,
            new GetUserByIdUseCase(userRepository),
            conversationId,
            (CreateUserUseCase) singleton.createUserUseCaseProvider.get());
   }
}
