/*
 * Receives Firebase Cloud Messaging pushes and token refreshes, and injects its own fields through
 * a component it builds lazily. onCreate injects first, registers two notification channels and
 * starts a notification sync on an IO coroutine scope that onDestroy cancels. When a message
 * arrives while the process is in the foreground, it posts a local notification on the
 * in_app_update channel. Tapping that notification opens the home or splash screen depending on
 * login state, and the home screen may also be launched directly. Token refreshes reach the user
 * use case only while a user is logged in.
 */
package com.selderia.techne_summit.modules.notification.presentation.service

import android.app.ActivityManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import app.permissions.hasTaskOfClass
import app.ui2.simpleClassName
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.selderia.techne_summit.R
import com.selderia.techne_summit.modules.home.presentation.HomeActivity
import com.selderia.techne_summit.modules.splash.presentation.SplashActivity
import app.di.ActivityComponent
import app.di.SyncServiceComponent
import dagger.hilt.internal.GeneratedComponentManager
import app.tutorial.model.UpdateUserDomainModel
import domain.user.FindUserUseCase
import network.users.UserLocalDataSource
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import notification.sync.NotificationSyncCollector
import app.session.SessionManager2
import analytics.AnalyticsTracker

/**
 * Implements GeneratedComponentManager itself, so the injector cast in injectIfNecessary gets its
 * component from generatedComponent.
 */
class TechneMessagingService : FirebaseMessagingService(), GeneratedComponentManager<Any> {
    @Inject
    lateinit var userLocalDataSource: UserLocalDataSource

    /** Sends the device's new token to the server for a signed-in user. */
    @Inject
    lateinit var updateUserUseCase: FindUserUseCase

    /** This device's id (Settings.Secure.ANDROID_ID), sent with the token. */
    @Inject
    @JvmField
    var deviceId: String? = null

    /**
     * Fills a fresh RunningAppProcessInfo through getMyMemoryState on every read, so it is true
     * only while this process currently ranks as IMPORTANCE_FOREGROUND.
     */
    private val appInForeground get() = ActivityManager.RunningAppProcessInfo().also { ActivityManager.getMyMemoryState(it) }.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND

    /**
     * Ensures fields are injected at most once per service instance.
     */
    private var injected = false
    /**
     * SupervisorJob keeps a failure in one coroutine (token upload or sync) from cancelling the
     * other; cancelling it in onDestroy stops whatever is still running.
     */
    private val serviceJob = SupervisorJob()
    private val serviceScope =
        CoroutineScope(Dispatchers.IO + serviceJob)

    /* ===================== GENERATED COMPONENT ===================== */

    @Volatile
    private var componentManager: SyncServiceComponent? = null
    private val componentManagerLock = Any()

    /**
     * Double-checked locking on the volatile field builds the component once, from the
     * application's component cast to ActivityComponent, so this must not be called before the
     * service is attached to its application.
     */
    override fun generatedComponent(): Any {
        if (componentManager == null) {
            synchronized(componentManagerLock) {
                if (componentManager == null) {
                    componentManager = SyncServiceComponent((application as GeneratedComponentManager<*>).generatedComponent() as ActivityComponent)
                }
            }
        }
        return componentManager!!
    }

    /* ===================== FCM ===================== */

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val analytics = AnalyticsTracker.instance
        analytics.setScreen(simpleClassName() ?: "")
        val intent = remoteMessage.toIntent()
        intent.toString()

        SessionManager2.resetSession()

        // Outside the foreground, nothing further is done here.
        if (appInForeground) {
            val data = remoteMessage.toIntent()
            data.action = "foreground_notifications_key"

            // Pushes whose click_action is update_profile get no local notification, but they
            // still reach the home-launch step below.
            if (data.getStringExtra("click_action") != "update_profile") {
                data.extras?.let {
                    val description =
                        it.getString("gcm.notification.body", "")
                    val title =
                        it.getString("gcm.notification.title", "")

                    val resultIntent =
                        if (runBlocking { userLocalDataSource.isLoggedIn() } && hasTaskOfClass(this, HomeActivity::class)) {
                            Intent(application, HomeActivity::class.java)
                        } else {
                            Intent(application, SplashActivity::class.java)
                        }
                    // Copies every push extra into the launch intent, so the target activity
                    // receives the same payload.
                    resultIntent.putExtras(it)
                    // Every such notification uses request code 0, so the system matches them all
                    // to one PendingIntent, and FLAG_UPDATE_CURRENT overwrites its extras with
                    // this message's.
                    val resultPendingIntent =
                        PendingIntent.getActivity(
                            this, 0, resultIntent,
                            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                        )


                    // Posts to the in_app_update channel that onCreate registers before any
                    // message can arrive.
                    val mBuilder = NotificationCompat.Builder(
                        this,
                        "in_app_update"
                    ).apply {
                        setSmallIcon(R.drawable.techne_icon)
                        setColor(resources.getColor(R.color.npr_color, null))
                        setContentTitle(title)
                        setContentIntent(resultPendingIntent)
                        setContentText(description)
                        // Auto-cancel removes the notification once it is tapped.
                        setAutoCancel(true)
                        setNumber(0)
                    }

                    val actionId =
                        it.getString("action_id")

                    val clickAction =
                        it.getString("click_action")


                    val mNotificationManager =
                        NotificationManagerCompat.from(this)
                    analytics.setScreen(simpleClassName() ?: "")
                    SessionManager2.resetSession()
                    // Tag and id together identify the notification, so a repeat with the same
                    // click_action and action_id replaces the earlier one. Example: open_event and
                    // 42 give tag open_event_42 and id 1662 ("42".hashCode()); when both values
                    // are missing, the tag is null_null and the id is 0.
                    mNotificationManager.notify(
                        clickAction+"_" + actionId,
                        actionId.hashCode(),
                        mBuilder.build()
                    )
                }
            }

            // For a logged-in user with a live home task, the home screen is also started
            // directly, carrying the payload plus the foreground flag.
            if (runBlocking { userLocalDataSource.isLoggedIn() } && hasTaskOfClass(this, HomeActivity::class)) {
                data.putExtra("foreground_notifications_key", true)
                data.extras?.let {
                    val intent =
                        Intent(this, HomeActivity::class.java)
                    // A Service context has no task of its own, so starting an activity from it
                    // needs FLAG_ACTIVITY_NEW_TASK.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent.putExtras(it)
                    startActivity(intent)
                }
            }
        }




    }

    override fun onNewToken(token: String) {
        // The token goes out with the user update; the server keeps it for this device.
        serviceScope.launch {
            // Skipped when nobody is logged in; a failure is only logged, and the token is not
            // retried here.
            if (userLocalDataSource.isLoggedIn()) {
                runCatching {
                    updateUserUseCase.execute(UpdateUserDomainModel(fcmToken = token, deviceId = deviceId))
                }.onFailure {
                    Log.w("TechneMessagingService", "Sending the refreshed token failed", it)
                }
            }
        }
    }

    /* ===================== LIFECYCLE ===================== */

    private fun injectIfNecessary() {
        if (!injected) {
            injected = true
            (generatedComponent() as TechneMessagingService_GeneratedInjector)
                .injectTechneMessagingService(this)
        }
    }

    override fun onCreate() {
        // Injection runs before super.onCreate, so the injected fields are set before any later
        // callback reads them.
        injectIfNecessary()
        super.onCreate()

        // Notification channels exist only from Android O; older versions ignore the channel id
        // given to the builder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val updateChannel =
                NotificationChannel(
                    "in_app_update",
                    "In-app updates",
                    NotificationManager.IMPORTANCE_LOW
                )
            // The literal exceeds Int.MAX_VALUE, so Kotlin types it as Long; toInt keeps its low
            // 32 bits as the ARGB int.
            updateChannel.lightColor = 0xFF00B3A4.toInt()

            // Register the channel with the system; you can't change the importance
            // or other notification behaviors after this
            val notificationManager =
                getSystemService(NotificationManager::class.java)
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(updateChannel)
            }
        }

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Create the NotificationChannel
            val soundChannelId = "api_notifications"
            val soundChannelName = "Notifications"
            val soundChannelDescription = "Allow App Notification"
            val importance = NotificationManager.IMPORTANCE_HIGH
            val soundChannel = NotificationChannel(soundChannelId, soundChannelName, importance)
            soundChannel.description = soundChannelDescription
            // Register the channel with the system. You can't change the importance
            // or other notification behaviors after this.
            var notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
            val channelSettings = notificationManager?.let { notificationManager.getNotificationChannel(soundChannelId) }
            // Re-creating an existing channel cannot raise its importance. A channel that is
            // absent or not IMPORTANCE_HIGH is therefore deleted first (a no-op when absent) and
            // then created anew below.
            if (notificationManager == null || channelSettings == null || channelSettings.importance != NotificationManager.IMPORTANCE_HIGH) {
                if (notificationManager != null) {
                    // Drop the existing channel so it is recreated with high importance
                    notificationManager.deleteNotificationChannel(soundChannelId)
                }
            }
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(soundChannel)
            }
        }
        // The sync runs on the IO scope and is cancelled together with it in onDestroy.
        serviceScope.launch {
            NotificationSyncCollector(applicationContext).sync()
        }
    }


    override fun onDestroy() {
        serviceJob.cancel()
        super.onDestroy()
    }
}
