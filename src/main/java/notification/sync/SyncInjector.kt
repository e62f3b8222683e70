package notification.sync

import com.selderia.techne_summit.modules.notification.presentation.service.TechneMessagingService_GeneratedInjector

/** The messaging service's injector, as its component declares it. */
interface SyncInjector : TechneMessagingService_GeneratedInjector
