package app.meeting.viewmodel

import android.content.Context
import androidx.compose.ui.layout.Placeable
import app.action.CloseSheet
import app.action.EffectBase
import app.action.NavigateBack
import app.action.OpenChat
import app.action.OpenCreateMeetingSuccess
import app.action.OpenSheet
import app.action.OpenUpdateMeetingSuccess
import app.camera.CameraAnalyzer
import app.camera2.CameraCallback
import app.camera2.CameraEventHandler
import app.meeting.ui.MeetingItemContent
import app.meeting.ui.MeetingRowSingletons
import app.navigation.destinations.ChatDetailsDestination
import app.ui2.ScreenHelpers
import java.util.concurrent.Executors
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Shared lambda bodies selected by [kind]: 0 handles screen effects, 1 binds the camera preview,
 * 2 fills a lazy row and any other value places the measured children.
 */
class ScreenEventLambda(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val fifth: Any?,
    private val sixth: Any?,
    private val kind: Int
) : (Any?) -> Unit {

    /**
     * Slots are filled in the order branch 1 reads them back: analyzer, lifecycleOwner,
     * firstState, context, secondState, callback.
     */
    constructor(
        context: Context,
        analyzer: CameraAnalyzer,
        lifecycleOwner: androidx.lifecycle.x_2,
        firstState: J0.d0_2,
        secondState: J0.d0_2,
        callback: CameraCallback
    ) : this(analyzer, lifecycleOwner, firstState, context, secondState, callback, 1)

    /**
     * Each branch casts the six slots to the types its creator stored, so a kind that does not
     * match them throws ClassCastException.
     */
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val navController = first as k3.D_2
                val onMeetingUpdated = second as Function2<*, *, *>
                val finish = third as Function2<*, *, *>
                val context = fourth as Context
                val scope = fifth as CoroutineScope
                val sheetState = sixth as F0.d1_2
                val effect = value as EffectBase
                // Only the listed effects are acted on; any other EffectBase is ignored.
                when (effect) {
                    NavigateBack -> navController.p()
                    is OpenCreateMeetingSuccess ->
                        ScreenHelpers.showActionSheet(effect.receiver, navController, onMeetingUpdated, finish, false, context)
                    is OpenChat -> Y5.m6_2.i(navController, ChatDetailsDestination(effect.id))
                    // Sheet changes suspend, so they run in scope; the lambdas check visibility
                    // first, so repeated events do nothing.
                    CloseSheet -> scope.launch(block = ReadyCheckLambda(sheetState))
                    OpenSheet -> scope.launch(block = NotReadyLambda(sheetState))
                    is OpenUpdateMeetingSuccess ->
                        ScreenHelpers.showActionSheet(effect.receiver, navController, onMeetingUpdated, finish, true, context)
                }
            }
            1 -> {
                val context = fourth as Context
                val analyzer = first as CameraAnalyzer
                val lifecycleOwner = second as androidx.lifecycle.x_2
                val firstState = third as J0.d0_2
                val secondState = fifth as J0.d0_2
                val callback = sixth as CameraCallback
                val previewView = value as W.k
                val filters = LinkedHashSet<Any?>()
                filters.add(H.h0_2(1))
                val cameraSelector = B.t_2(filters)
                // A new single-thread executor is created on every call and handed to
                // CameraEventHandler.
                val executor = Executors.newSingleThreadExecutor()
                val providerHolder = V.g_2.b.a
                // Reuses the pending provider future, or starts initialising one
                val cameraProviderFuture: Q6.b_2 = synchronized(providerHolder.a) {
                    // Under the lock, only the first caller builds the init chain; later callers
                    // reuse the future stored in providerHolder.b.
                    var future: Q6.b_2? = providerHolder.b as K.d_2?
                    if (future == null) {
                        val cameraX = B.z_2(context, null)
                        val chain = K.d_2.b(providerHolder.c as Q6.b_2)
                        val initializer = A0.e_2(cameraX, 27)
                        val transform = B.x_2(initializer, 18)
                        val transformExecutor = Y5.t7_2.b()
                        val initChain = K.i_2.g(chain, transform, transformExecutor)
                        // The chain is stored before the listener is attached, so calls that
                        // arrive during initialisation see it.
                        providerHolder.b = initChain
                        val listener = R0.k(providerHolder, cameraX, context, 6)
                        val listenerExecutor = Y5.t7_2.b()
                        initChain.a(K.h(0, initChain, listener), listenerExecutor)
                        future = K.i_2.d(initChain)
                    }
                    future
                }
                val providerLambda = Rg.c_2(17)
                val providerFunction = T6.b_2(providerLambda, 5)
                val directExecutor = Y5.t7_2.b()
                val providerFuture = K.i_2.g(cameraProviderFuture, r4.b_2(providerFunction, 13), directExecutor)
                // CameraEventHandler runs on the executor from p2.c_2.d(context) once the provider
                // future completes.
                providerFuture.a(
                    CameraEventHandler(
                        providerFuture,
                        analyzer,
                        previewView,
                        lifecycleOwner,
                        cameraSelector,
                        firstState,
                        secondState,
                        callback,
                        executor
                    ),
                    p2.c_2.d(context)
                )
            }
            2 -> {
                val items = first as List<*>
                val state = second as J0.g1_2
                val onFirst = third as Function1<*, *>
                val onSecond = fourth as Function1<*, *>
                val onThird = fifth as Function1<*, *>
                val onFourth = sixth as Function1<*, *>
                val scope = value as n0.i_2
                val keyLambda = F1.z_2(29)
                val size = items.size
                val key = Gh.b_2(12, keyLambda, items)
                val contentType = Gh.c_2(6, items)
                val content = MeetingItemContent(items, state, onFirst, onSecond, onThird, onFourth)
                // Keys and content types are derived from the same items list, so their count
                // matches size.
                scope.m(size, key, contentType, R0.c_2(2039820996, content, true))
                // One trailing item is appended after the list, so the row holds size + 1 entries.
                n0.i_2.l(scope, null, MeetingRowSingletons.trailingItem, 3)
            }
            else -> {
                val placeables = first as Array<Placeable?>
                val measurables = second as List<*>
                val measureScope = third as s1.T_2
                val width = fourth as Ref.IntRef
                val height = fifth as Ref.IntRef
                val policy = sixth as l0.q_2
                val placementScope = value as s1.a0_2
                var index = 0
                // Placeables and measurables are paired by index, so measurables needs at least as
                // many entries as placeables.
                for (placeable in placeables) {
                    // Every placeable must be non-null by now, because the cast fails on null;
                    // width and height are read from the refs at placement time.
                    l0.o_2.b(
                        placementScope,
                        placeable as Placeable,
                        measurables[index] as s1.P_2,
                        measureScope.layoutDirection,
                        width.element,
                        height.element,
                        policy.a
                    )
                    index++
                }
            }
        }
    }
}
