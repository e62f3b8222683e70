package app.network

/** Hands the welcome view model the app's API service, made when first asked for. */
class LinkedMapHolder(initializer: () -> ApiService) : Lazy<ApiService> by lazy(initializer)
