package app.di;

import inject.Injectable;
import notification.sync.SyncInjector;

/**
 * Sync injection component that keeps only the activity component.
 */
public final class SyncServiceComponent implements SyncInjector, Injectable {
   public final ActivityComponent appComponent;

   public SyncServiceComponent(ActivityComponent appComponent) {
      this.appComponent = appComponent;
   }
}
