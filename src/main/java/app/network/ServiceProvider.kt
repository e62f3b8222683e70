package app.network

/** A Retrofit service made on first use by [create]. */
class ServiceProvider<T>(create: () -> T) {
    val service: T by lazy(create)
}
