package com.selderia.techne_summit.modules.notification.presentation.service

/** Fills the messaging service's injected fields; the service's component implements it. */
interface TechneMessagingService_GeneratedInjector {
    fun injectTechneMessagingService(service: TechneMessagingService)
}
