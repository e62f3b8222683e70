/*
 * Fills TechneMessagingService's three fields from the activity component: the memoized user local
 * data source (id 4), a FindUserUseCase from id 22 and the device id string from id 21.
 */
package app.di;

import com.selderia.techne_summit.modules.notification.presentation.service.TechneMessagingService;
import domain.user.FindUserUseCase;
import inject.Injectable;
import network.users.UserLocalDataSource;
import notification.sync.SyncInjector;

public final class SyncServiceComponent implements SyncInjector, Injectable {
   public final ActivityComponent appComponent;

   public SyncServiceComponent(ActivityComponent appComponent) {
      this.appComponent = appComponent;
   }

   @Override
   public void injectTechneMessagingService(TechneMessagingService service) {
      service.userLocalDataSource = (UserLocalDataSource) appComponent.userLocalDataSourceProvider.get();
      service.updateUserUseCase = (FindUserUseCase) appComponent.providerForId22.get();
      service.deviceId = (String) appComponent.providerForId21.get();
   }
}
