/*
 * Builds the app's dependencies through one provider class whose get() switches on an integer id.
 * Each branch constructs its object and pulls what it needs from the sibling providers held by
 * component. So a call for a use case walks down through repositories and data sources to the
 * Retrofit, OkHttp, Moshi, Firebase and database objects. Results are typed Any and cast with as
 * where they are used, so a provider that yields the wrong type fails with ClassCastException when
 * get() runs, not at compile time.
 */
package app.di

import android.app.Application
import android.content.Context
import android.content.pm.ApplicationInfo
import android.provider.Settings
import app.auth.api.AuthApi
import app.auth.data.AuthRepositoryImpl
import app.auth.domain.AuthRepository
import app.auth.usecase.AuthUseCase
import app.cache.LocalCache
import app.service.ServiceHolder
import app.chat.UsersChatSource
import app.favourites.work.ChatUsersRepository
import app.filters.remote.FilterOptionsApi
import continuations.FilterOptionsRemoteSource
import app.flow7.FilterOptionsRepository
import android.app.NotificationManager
import app.network.interceptors.AuthInterceptor
import app.network.interceptors.LocaleInterceptor
import app.network.interceptors.LoggingInterceptor
import app.prefs.PreferenceStore
import com.facebook.stetho.okhttp3.StethoInterceptor
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.squareup.moshi.Moshi
import com.selderia.techne_summit.database.TechneDataBase
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import app.resume.FlowStepper
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory
import dagger.internal.Preconditions
import dagger.internal.Provider
import domain.user.CreateUserUseCase
import domain.user.FindUserUseCase
import domain.user.GetUserUseCase
import domain.user.ListUsersUseCase
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import network.users.UserLocalDataSource
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import user.api.UserApi
import user.data.UserDataSource

/**
 * Each instance is fixed to one providerId for its lifetime, and component supplies the sibling
 * providers and the application context module that the branches read from.
 */
class ServiceProvider(
    val component: ActivityComponent,
    val providerId: Int,
) : Provider<Any> {
    // Builds the dependency bound to providerId.
    override fun get(): Any {
        // An id with no branch reaches else and throws AssertionError carrying the id, so wrong
        // wiring fails on the first get() call instead of yielding a value.
        return when (providerId) {
            0 -> LocalCache()
            1 -> {
                // checkNotNullFromProvides throws at once if the context module returns null,
                // before getSystemService would dereference it.
                val application: Application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.applicationContextModule)
                Preconditions.checkNotNullFromProvides(application)
                application.getSystemService(NotificationManager::class.java)
            }
            2 -> {
                // The client, builder and Moshi instance come from sibling providers and are not
                // built here, so their configuration is set wherever those providers are.
                val httpClient = component.okHttpClientProvider.get() as OkHttpClient
                val builder = component.retrofitBuilderProvider.get() as Retrofit.Builder
                val moshi = component.moshiProvider.get() as Moshi
                // Retrofit requires the base URL to end with a slash, and relative endpoint paths
                // resolve beneath it.
                // The "techne.api.base_url" setting points it at another server (a local one in
                // tests and the launcher).
                builder.baseUrl(System.getProperty("techne.api.base_url", "https://api.events.example/api/user_app/v1/"))
                    .addConverterFactory(MoshiConverterFactory.create(moshi))
                    .client(httpClient)
                    .build()
            }
            3 -> {
                val authInterceptor =
                    AuthInterceptor(component.userLocalDataSourceProvider.get() as UserLocalDataSource)
                val builder = component.okHttpClientBuilderProvider.get() as OkHttpClient.Builder
                val loggingInterceptor = component.loggingInterceptorProvider.get() as LoggingInterceptor
                val httpLoggingInterceptor =
                    component.httpLoggingInterceptorProvider.get() as HttpLoggingInterceptor
                val localeInterceptor = component.localeInterceptorProvider.get() as LocaleInterceptor
                // OkHttp runs application interceptors in the order they are added, so auth runs
                // first and locale last on an outgoing request. Stetho is registered as a network
                // interceptor and sees traffic at the connection level.
                val client = builder.addNetworkInterceptor(StethoInterceptor())
                    .addInterceptor(authInterceptor)
                    .addInterceptor(loggingInterceptor)
                    .addInterceptor(httpLoggingInterceptor)
                    .addInterceptor(localeInterceptor)
                    .callTimeout(10L, TimeUnit.SECONDS)
                    .readTimeout(10L, TimeUnit.SECONDS)
                    .writeTimeout(10L, TimeUnit.SECONDS)
                    .build()
                Preconditions.checkNotNullFromProvides(client)
                client
            }
            4 -> UserLocalDataSource(component.preferenceStoreProvider.get() as PreferenceStore)
            5 -> {
                val application: Application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.applicationContextModule)
                Preconditions.checkNotNullFromProvides(application)
                PreferenceStore(application, component.coroutineScopeProvider.get() as CoroutineScope)
            }
            // Dispatchers.IO carries no Job, so CoroutineScope adds a plain one: a child that
            // fails cancels the scope and its other children. Each call of this branch makes a
            // separate scope.
            6 -> CoroutineScope(Dispatchers.IO)
            7 -> OkHttpClient.Builder()
            8 -> LoggingInterceptor()
            // BODY logs headers and full bodies of every request and response, in debuggable
            // builds only.
            9 -> HttpLoggingInterceptor().apply {
                val application: Application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.applicationContextModule)
                // The AND is nonzero only when FLAG_DEBUGGABLE is set in flags, which selects
                // BODY; without it the result is 0 and logging is NONE.
                val debuggable = (application.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
                level = if (debuggable) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE
            }
            10 -> LocaleInterceptor()
            11 -> Retrofit.Builder()
            // KotlinJsonAdapterFactory lets Moshi build adapters for Kotlin classes by reflection,
            // honouring constructor defaults and non-null property types.
            12 -> Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
            // Firebase accepts setPersistenceEnabled only before the instance is used to create
            // references, which is why it is applied straight after getInstance; with it on, data
            // is cached on disk.
            13 -> FirebaseDatabase.getInstance().apply { setPersistenceEnabled(true) }
            14 -> ChatUsersRepository(component.usersChatSourceProvider.get() as UsersChatSource)
            15 -> UsersChatSource(component.databaseReferenceProvider.get() as DatabaseReference)
            16 -> {
                val database = component.firebaseDatabaseProvider.get() as FirebaseDatabase
                // Every UsersChatSource built from this reference reads and writes under
                // production/users from the database root.
                database.reference.child("production").child("users")
            }
            // The user use cases at ids 17, 22, 24 and 32 share userRepositoryProvider and cast
            // its result to FlowStepper, the type id 18 builds from the remote and local user
            // sources.
            17 -> CreateUserUseCase(component.userRepositoryProvider.get() as FlowStepper)
            18 -> FlowStepper(
                component.userDataSourceProvider.get() as UserDataSource,
                component.userLocalDataSourceProvider.get() as UserLocalDataSource,
            )
            19 -> UserDataSource(component.userApiProvider.get() as UserApi)
            // Retrofit generates the UserApi implementation from the interface's annotations; ids
            // 27 and 31 do the same for FilterOptionsApi and AuthApi.
            20 -> (component.retrofitProvider.get() as Retrofit).create(UserApi::class.java)
            21 -> {
                val context: Context = ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.applicationContextModule)
                Preconditions.checkNotNullFromProvides(context)
                // "android_id" is the key behind Settings.Secure.ANDROID_ID, so this returns that
                // identifier as a string.
                Settings.Secure.getString(context.contentResolver, "android_id")
            }
            22 -> FindUserUseCase(component.userRepositoryProvider.get() as FlowStepper)
            23 -> {
                val application: Application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.applicationContextModule)
                Preconditions.checkNotNullFromProvides(application)
                TechneDataBase.getInstance(application)
            }
            24 -> GetUserUseCase(component.userRepositoryProvider.get() as FlowStepper)
            // The repository pairs a remote source over FilterOptionsApi with a ServiceHolder
            // wrapping the database's filter options DAO.
            25 -> FilterOptionsRepository(
                component.filterOptionsRemoteSourceProvider.get() as FilterOptionsRemoteSource,
                component.filterOptionsLocalSourceProvider.get() as ServiceHolder,
            )
            26 -> FilterOptionsRemoteSource(component.filterOptionsApiProvider.get() as FilterOptionsApi)
            27 -> (component.retrofitProvider.get() as Retrofit).create(FilterOptionsApi::class.java)
            28 -> {
                val application: Application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.applicationContextModule)
                Preconditions.checkNotNullFromProvides(application)
                val filterOptionsDao = TechneDataBase.getInstance(application).filterOptionsDao()
                Preconditions.checkNotNullFromProvides(filterOptionsDao)
                ServiceHolder(filterOptionsDao)
            }
            29 -> AuthUseCase(component.authRepositoryProvider.get() as AuthRepository)
            30 -> {
                val application: Application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.applicationContextModule)
                Preconditions.checkNotNullFromProvides(application)
                AuthRepositoryImpl(application, component.authApiProvider.get() as AuthApi)
            }
            31 -> (component.retrofitProvider.get() as Retrofit).create(AuthApi::class.java)
            32 -> ListUsersUseCase(component.userRepositoryProvider.get() as FlowStepper)
            else -> throw AssertionError(providerId)
        }
    }
}
