package app.ui

import android.util.Range
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.components.PullRefresh
import app.components.RejectionReasonsScreen
import app.home.HomeFeed
import app.ui.ticket.TicketType
import app.user2.UserUiModel
import app.util.openLinkIntent
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

object HomeScreenHelpers {

    @JvmField
    var cameraUseCaseAdapterProvider: W7.t_2? = null

    @Composable
    fun HomeScreenContent(
        modifier: Modifier,
        isRefreshing: State<Boolean>,
        userState: State<UserUiModel?>,
        currentList: List<Any?>,
        userEvent: State<Any?>,
        showTicketDetailsDialog: State<Boolean>,
        isTutorialVisible: State<Boolean>,
        onNotificationsClicked: () -> Unit,
        onProfileClicked: () -> Unit,
        onRefresh: () -> Unit,
        onQuickCheckInTicketClicked: () -> Unit,
        onSeeMoreRecommendedSessionsClicked: () -> Unit,
        onSeeMoreOurSpeakersClicked: () -> Unit,
        onSeeMoreGreatestInvestors: () -> Unit,
        onCloseDialog: () -> Unit,
        onSkipClicked: () -> Unit,
        onTryClicked: () -> Unit
    ) {
        val context = LocalContext.current
        Column(modifier = modifier) {
            ProfileScreen(
                userState,
                isTutorialVisible,
                onNotificationsClicked,
                onProfileClicked,
                onSkipClicked,
                onTryClicked
            )
            PullRefresh(
                refreshing = isRefreshing.value,
                onRefresh = onRefresh
            ) {
                HomeFeed(
                    onQuickCheckInTicketClicked,
                    onSeeMoreRecommendedSessionsClicked,
                    onSeeMoreOurSpeakersClicked,
                    onSeeMoreGreatestInvestors,
                    userEvent,
                    userState,
                    currentList
                )
            }
            if (showTicketDetailsDialog.value) {
                val user = userState.value
                // With the flag set but no user, no dialog is shown.
                if (user != null) {
                    // A null isPersonal counts as not personal and gives Ticket.
                    val ticketType = if (userState.value?.isPersonal == true) {
                        TicketType.Personal
                    } else {
                        TicketType.Ticket
                    }
                    RejectionReasonsScreen(ticketType, user, onCloseDialog, context::openLinkIntent)
                }
            }
        }
    }

    /**
     * The coroutine is created but not started; it runs only when the returned continuation is
     * resumed with Unit.
     */
    fun <R, T> createCoroutineUnintercepted(
        block: suspend R.() -> T,
        receiver: R,
        completion: Continuation<T>
    ): Continuation<Unit> {
        return block.createCoroutineUnintercepted(receiver, completion)
    }

    /**
     * With no ContinuationInterceptor in the context, the same continuation comes back.
     */
    fun <T> intercepted(continuation: Continuation<T>): Continuation<T> {
        return continuation.intercepted()
    }

    @Throws(L.e_2::class)
    fun simulateCameraUseCases(cameraInfo: H.C_2, sessionConfig: B.j0_2, featureGroup: D.c_2) {
        // The provider must be assigned before this is called; otherwise this throws
        // IllegalStateException before any camera work starts.
        val adapter = cameraUseCaseAdapterProvider
            ?: throw IllegalStateException("mCameraUseCaseAdapterProvider must be initialized first!")

        val cameraId: String = cameraInfo.e()
        val camera = (adapter.c as H.K_2).b(cameraId)
        val cameraConfig = H.d_2(camera.s(), H.z_2.a)
        val compositionSettings = B.C_2.Z
        val useCaseAdapter = L.g_2(
            camera,
            null,
            cameraConfig,
            null,
            compositionSettings,
            compositionSettings,
            adapter.X as z.a_2,
            adapter.Z as K6.l,
            adapter.Y as H.X0_2
        )

        synchronized(useCaseAdapter.p0) {}
        val effects = sessionConfig.X as List<*>
        // Effects and frame rate range are written under the same lock p0 that guards the later
        // use case computation.
        synchronized(useCaseAdapter.p0) {
            useCaseAdapter.m0 = effects
        }
        synchronized(useCaseAdapter.p0) {}
        val frameRateRange = sessionConfig.j0 as Range<*>
        synchronized(useCaseAdapter.p0) {
            useCaseAdapter.n0 = frameRateRange
        }
        val appUseCasesToAdd = sessionConfig.Z as List<*>

        ComposeLogUtils.logDebug(
            "CameraUseCaseAdapter",
            "simulateAddUseCases: appUseCasesToAdd = $appUseCasesToAdd, featureGroup = $featureGroup"
        )

        synchronized(useCaseAdapter.p0) {
            val cameraInternal = useCaseAdapter.c
            val cameraConfigToApply = useCaseAdapter.o0
            cameraInternal.l(cameraConfigToApply)
            useCaseAdapter.X?.l(cameraConfigToApply)
            // Existing use cases come first and the app's are appended; the LinkedHashSet keeps
            // that order and drops any app use case already present.
            val useCases = LinkedHashSet(useCaseAdapter.j0)
            useCases.addAll(appUseCasesToAdd)
            // The state returned here is handed back to D in the finally block, so it runs whether
            // k succeeds or throws.
            val featureGroupState = L.g_2.f(useCases, featureGroup)
            try {
                // The second argument is true only when X is non-null.
                useCaseAdapter.k(useCases, useCaseAdapter.X != null)
            } catch (e: IllegalArgumentException) {
                // Wrapping the IllegalArgumentException keeps the failure within the declared
                // @Throws type.
                throw L.e_2(e)
            } finally {
                L.g_2.D(featureGroupState)
            }
        }
    }

    /**
     * Returns either the block's result or COROUTINE_SUSPENDED if it suspended; completion is then
     * resumed later.
     */
    fun <R, T> startCoroutineUninterceptedOrReturn(
        block: suspend R.() -> T,
        receiver: R,
        completion: Continuation<T>
    ): Any? {
        return block.startCoroutineUninterceptedOrReturn(receiver, completion)
    }
}
