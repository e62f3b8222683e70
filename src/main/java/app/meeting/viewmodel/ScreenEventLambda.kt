/*
 * Holds six untyped slots, fixed at construction, and on each call casts them to the inputs of the
 * branch chosen by kind. The call's argument supplies the object for each call: an EffectBase, a
 * PreviewView, a LazyListScope or a Placeable.PlacementScope. Each branch gives the slots a
 * different meaning, so a caller must fill them in the order that branch casts them, or invoke
 * throws. Sheet effects run in coroutines on the given scope. Camera setup finishes later on the
 * main executor. Placement goes through Box's private placeInBox, which is looked up once by
 * reflection.
 */
package app.meeting.viewmodel

import android.content.Context
import androidx.camera.core.CameraSelector
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.LayoutDirection
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavHostController
import app.action.CloseSheet
import app.action.EffectBase
import app.action.NavigateBack
import app.action.OpenChat
import app.action.OpenCreateMeetingSuccess
import app.action.OpenSheet
import app.action.OpenUpdateMeetingSuccess
import app.scan.BarcodeAnalyzer as CameraAnalyzer
import app.camera2.CameraCallback
import app.camera2.CameraEventHandler
import app.meeting.ui.MeetingItemContent
import app.meeting.ui.MeetingRowSingletons
import app.navigation.destinations.ChatDetailsDestination
import app.ui2.ScreenHelpers
import com.ramcosta.composedestinations.navigation.navigate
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
     * Reorders its arguments into the slots that branch 1 reads: analyzer goes to first,
     * lifecycleOwner to second and context to fourth, and kind is fixed at 1.
     */
    constructor(
        context: Context,
        analyzer: CameraAnalyzer,
        lifecycleOwner: LifecycleOwner,
        firstState: MutableState<*>,
        secondState: MutableState<*>,
        callback: CameraCallback
    ) : this(analyzer, lifecycleOwner, firstState, context, secondState, callback, 1)

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val navController = first as NavHostController
                val onMeetingUpdated = second as Function2<*, *, *>
                val finish = third as Function2<*, *, *>
                val context = fourth as Context
                val scope = fifth as CoroutineScope
                val sheetState = sixth as ModalBottomSheetState
                val effect = value as EffectBase
                // Both meeting-success effects open the same action sheet for the effect's
                // receiver and differ only in the Boolean, false for a created meeting and true
                // for an updated one.
                when (effect) {
                    NavigateBack -> navController.popBackStack()
                    is OpenCreateMeetingSuccess ->
                        ScreenHelpers.showActionSheet(effect.receiver, navController, onMeetingUpdated, finish, false, context)
                    is OpenChat -> navController.navigate(ChatDetailsDestination(effect.id))
                    // show and hide are suspend calls, so each runs in a coroutine launched on
                    // scope. ReadyCheckLambda hides the sheet only when it is visible, and
                    // NotReadyLambda shows it only when it is hidden, so a repeated effect does
                    // nothing.
                    CloseSheet -> scope.launch(block = ReadyCheckLambda(sheetState))
                    OpenSheet -> scope.launch(block = NotReadyLambda(sheetState))
                    is OpenUpdateMeetingSuccess ->
                        ScreenHelpers.showActionSheet(effect.receiver, navController, onMeetingUpdated, finish, true, context)
                }
            }
            1 -> {
                val context = fourth as Context
                val analyzer = first as CameraAnalyzer
                val lifecycleOwner = second as LifecycleOwner
                val firstState = third as MutableState<*>
                val secondState = fifth as MutableState<*>
                val callback = sixth as CameraCallback
                // value is the PreviewView for the camera output; this call binds nothing itself
                // and only hands the view, with all other inputs, to CameraEventHandler.
                val previewView = value as PreviewView
                // The back camera: a selector whose only filter is lens facing LENS_FACING_BACK (1).
                val cameraSelector = CameraSelector.Builder()
                    .requireLensFacing(CameraSelector.LENS_FACING_BACK)
                    .build()
                // A new single-thread executor is created on every call and passed to
                // CameraEventHandler together with the other camera inputs.
                val executor = Executors.newSingleThreadExecutor()
                // Reuses the pending provider future, or starts initialising CameraX once; the
                // future yields the process-wide provider.
                val providerFuture = ProcessCameraProvider.getInstance(context)
                // CameraEventHandler runs on the main executor of context once the provider
                // future completes.
                providerFuture.addListener(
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
                    ContextCompat.getMainExecutor(context)
                )
            }
            2 -> {
                val items = first as List<*>
                val state = second as State<*>
                val onFirst = third as Function1<*, *>
                val onSecond = fourth as Function1<*, *>
                val onThird = fifth as Function1<*, *>
                val onFourth = sixth as Function1<*, *>
                val scope = value as LazyListScope
                val keyLambda = F1.z_2(29)
                // size is read once, so the lazy list gets exactly items.size meeting entries, and
                // key indexes into the same list; for example, 3 items give keys for indexes 0 to
                // 2.
                val size = items.size
                // items(list, key) inlined: the key of an index is keyLambda of that item, and the
                // content type is the default null.
                val key = { index: Int -> (keyLambda as (Any?) -> Any)(items[index]) }
                val contentType = { _: Int -> null }
                val content = MeetingItemContent(items, state, onFirst, onSecond, onThird, onFourth)
                // Wraps content as a tracked composable lambda under a fixed group key, so it can
                // be called from the non-composable items block below.
                val itemContent = composableLambdaInstance(2039820996, true, content)
                // Each item body calls that composable with its LazyItemScope, its index, the
                // current composer and changed flags of 0.
                scope.items(size, key, contentType) { index -> itemContent.invoke(this, index, currentComposer, 0) }
                // One trailing item follows the meeting rows, so 3 meetings give 4 lazy items.
                scope.item(content = MeetingRowSingletons.trailingItem)
            }
            else -> {
                // Placeables and measurables are paired by index, so the array must be no longer
                // than the list; a longer array fails at measurables[index].
                val placeables = first as Array<Placeable?>
                val measurables = second as List<*>
                val measureScope = third as MeasureScope
                val width = fourth as Ref.IntRef
                val height = fifth as Ref.IntRef
                // BoxMeasurePolicy and its alignment are private in foundation-layout, so the
                // alignment is read reflectively.
                val policy = sixth as MeasurePolicy
                // getDeclaredField searches only the policy's own class, so a policy without an
                // alignment field throws NoSuchFieldException.
                val alignment = policy.javaClass.getDeclaredField("alignment")
                    .apply { isAccessible = true }
                    .get(policy) as Alignment
                val placementScope = value as Placeable.PlacementScope
                var index = 0
                // Method.invoke gets null as its receiver because placeInBox is a static function
                // of BoxKt. Each child receives the box's layout direction, width, height and
                // alignment.
                for (placeable in placeables) {
                    // Every placeable must be non-null by now, because the cast fails on null;
                    // width and height are read from the refs at placement time.
                    // Box's private placeInBox, reached reflectively.
                    placeInBox.invoke(
                        null,
                        placementScope,
                        placeable as Placeable,
                        measurables[index] as Measurable,
                        measureScope.layoutDirection,
                        width.element,
                        height.element,
                        alignment
                    )
                    // index counts positions in placeables, so child i is always paired with
                    // measurables[i].
                    index++
                }
            }
        }
    }
}

// BoxKt.placeInBox (a Box child placed by its own or the Box alignment) is private in
// foundation-layout.
private val placeInBox = Class.forName("androidx.compose.foundation.layout.BoxKt").getDeclaredMethod(
    "placeInBox",
    Placeable.PlacementScope::class.java,
    Placeable::class.java,
    Measurable::class.java,
    LayoutDirection::class.java,
    Int::class.javaPrimitiveType,
    Int::class.javaPrimitiveType,
    Alignment::class.java
).apply { isAccessible = true }
