/*
 * Dispatches on type to one of many small actions applied to value and input. The actions forward
 * edit commands, view-model events, errors, URIs and payloads; convert 56 dp to pixels; move a
 * swipe offset with rubber-band resistance; restyle link annotations; shut down a Recomposer;
 * record snapshot reads; and build debug text for edit commands. Other cases prune preference
 * sets, tweak drawing, graphics layers or layout, and hide the keyboard. Most branches return Unit
 * through result; the rest return a computed value, the receiver itself, or null. Every cast is
 * unchecked, so passing a value or input of the wrong type throws.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class)

package app.compose.util

import androidx.compose.foundation.text.input.internal.RecordingInputConnection
import androidx.collection.MutableObjectIntMap
import androidx.collection.MutableScatterSet
import androidx.compose.animation.core.AnimationScope
import androidx.compose.material.DrawerState
import androidx.compose.material.ResistanceConfig
import androidx.compose.material.SwipeableState
import androidx.compose.runtime.ControlledComposition
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.snapshots.SnapshotStateObserver
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.font.FontFamilyResolverImpl
import androidx.compose.ui.text.input.CommitTextCommand
import androidx.compose.ui.text.input.DeleteAllCommand
import androidx.compose.ui.text.input.DeleteSurroundingTextCommand
import androidx.compose.ui.text.input.DeleteSurroundingTextInCodePointsCommand
import androidx.compose.ui.text.input.EditCommand
import androidx.compose.ui.text.input.EditProcessor
import androidx.compose.ui.text.input.FinishComposingTextCommand
import androidx.compose.ui.text.input.SetComposingRegionCommand
import androidx.compose.ui.text.input.SetComposingTextCommand
import androidx.compose.ui.text.input.SetSelectionCommand
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import action.SuccessEvent
import android.net.Uri
import android.view.ViewGroup
import animation.AnimatedValueState
import base.ErrorReporter
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import data.DataModule
import errortypes.EscalatedError
import errortypes.ForwardedError
import app.meeting2.OnChatClicked
import com.google.accompanist.systemuicontroller.SystemUiController
import gun0912.tedimagepicker.TedImagePickerActivity
import app.common.ResourceLoader
import app.errors.ErrorMapper
import app.meeting.MeetingDetailViewModel
import model.Payload
import outcome.Success
import app.canvas.EventSender
import app.nav.parcelable.ParcelableSerializer
import app.user.UserSessionViewModel
import swipe.DragState
import androidx.compose.ui.platform.SoftwareKeyboardController
import widget.EmbeddedView
import java.util.concurrent.CancellationException
import kotlin.math.PI
import kotlin.math.sin

class SwitchLambda(
    val value: Any?,
    val type: Int
) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? {
        // result starts as true so that case 20 can return true when there is no parent registry.
        // The other branches set it to Unit before returning it.
        var result: Any? = true
        return when (type) {
            // The input is ignored here; value is wrapped together with type 0.
            0 -> SwitchDisposable(value as ScopeOwner, 0)
            1 -> {
                val observer = value as SystemUiController
                // Makes the status bar transparent with darkIcons set to false, then passes the
                // controller to Be.c_2 and returns its result.
                observer.setStatusBarColor(Color.Transparent, false)
                Be.c_2(observer, 0)
            }
            2 -> {
                (value as RecordingInputConnection).addEditCommandWithBatch(input as EditCommand)
                result = Unit
                result
            }
            3 -> {
                (value as UserSessionViewModel).setState(CaseLambda(12))
                result = Unit
                result
            }
            4 -> {
                (value as MeetingDetailViewModel).sendEvent(OnChatClicked(input as Int))
                result = Unit
                result
            }
            // Cases 5 and 6 both convert 56 dp to pixels, for example 154 px at density 2.75. Case
            // 5 reads the density from the drawer state, and case 6 receives it directly.
            5 -> with((value as DrawerState).requireDensity()) { 56.dp.toPx() }
            6 -> with(value as Density) { 56.dp.toPx() }
            7 -> {
                with(value as SwipeableState<*>) {
                    // rawOffset adds the drag delta without clamping. For example, offset 90,
                    // delta 30 and bounds 0..100 give raw 120, clamped 100 and over 20.
                    val rawOffset = absoluteOffset.floatValue + input as Float
                    val clamped = rawOffset.coerceIn(minBound, maxBound)
                    val over = rawOffset - clamped
                    // Damped overshoot past the bounds, limited to a tenth of the size
                    val rubberBand = (resistance as ResistanceConfig?)?.let {
                        val size = it.basis
                        // With basis 200 and over 20, origin is 0.1 and sin(0.05π) is about 0.156.
                        // The rubber band is then 20 × 0.156 ≈ 3.13, so the offset becomes about
                        // 103.1.
                        val origin = (over / size).coerceIn(-1f, 1f)
                        (size / 10f) * sin(origin * PI.toFloat() / 2)
                    } ?: 0f
                    offsetState.floatValue = clamped + rubberBand
                    // overflowState keeps the amount past the bound. absoluteOffset keeps the raw
                    // value, so the next delta continues from the unclamped position.
                    overflowState.floatValue = over
                    absoluteOffset.floatValue = rawOffset
                    result = Unit
                    result
                }
            }
            8 -> {
                // These styles are applied only to Url or Clickable links that have no styles of
                // their own.
                val context = value as TextLinkStyles
                with(input as AnnotatedString.Range<Any>) {
                    val entry = item
                    // Rebuilds the entry with context only when its styles are null; otherwise the input
                    // is returned unchanged.
                    if (entry is LinkAnnotation.Url && entry.styles == null) {
                        copy(item = LinkAnnotation.Url(entry.url, context, entry.linkInteractionListener))
                    } else if (entry is LinkAnnotation.Clickable && entry.styles == null) {
                        copy(item = LinkAnnotation.Clickable(entry.tag, context, entry.linkInteractionListener))
                    } else this
                }
            }
            9 -> {
                // Only Success inputs send SuccessEvent; any other input is ignored.
                if (input is Success) {
                    (value as EventSender).sendEvent(SuccessEvent)
                }
                result = Unit
                result
            }
            10 -> {
                (value as I.f_2).j(input)
                result = Unit
                result
            }
            11 -> {
                (value as ControlledComposition).recordReadOf(input!!)
                result = Unit
                result
            }
            12 -> {
                value as Recomposer
                val cause = input as Throwable?
                val failure = CancellationException("Recomposer effect job completed").apply {
                    initCause(cause)
                }
                // Under stateLock, a running job moves the state to ShuttingDown, is cancelled
                // with failure, and has workContinuation cleared. A completion handler built by
                // Bc.b_2 with the original cause is then registered. With no job, closeCause is
                // set and the state goes straight to ShutDown.
                synchronized(value.stateLock) {
                    val recomposerJob = value.runnerJob
                    if (recomposerJob != null) {
                        value._state.value = Recomposer.State.ShuttingDown
                        recomposerJob.cancel(failure)
                        value.workContinuation = null
                        recomposerJob.invokeOnCompletion(Bc.b_2(14, value, cause))
                    } else {
                        value.closeCause = failure
                        value._state.value = Recomposer.State.ShutDown
                    }
                }
                result = Unit
                result
            }
            13 -> {
                val dispatcher = value as MutableScatterSet<Any>
                // Calls recordReadIn(ReaderKind.SnapshotFlow = 4) on StateObjectImpl inputs before they reach the dispatcher.
                if (input is androidx.compose.runtime.snapshots.StateObjectImpl) {
                    input.recordReadIn(androidx.compose.runtime.snapshots.ReaderKind.SnapshotFlow)
                }
                // input must be non-null, or !! throws.
                dispatcher.add(input!!)
                result = Unit
                result
            }
            14 -> {
                val requester = value as FontFamilyResolverImpl
                // Resolves the same request with the font family replaced by null, keeping weight,
                // style, synthesis and cache key, and returns the resolved value.
                val request = input as androidx.compose.ui.text.font.TypefaceRequest
                requester.resolve(
                    androidx.compose.ui.text.font.TypefaceRequest(
                        null,
                        request.fontWeight,
                        request.fontStyle,
                        request.fontSynthesis,
                        request.resourceLoaderCacheKey
                    )
                ).value
            }
            15 -> {
                val old = value as EditCommand
                val editing = input as EditCommand
                // Marks the current command and describes it for debug output
                val sb = StringBuilder(if (old === editing) " > " else "   ")
                val description = when {
                    // Commit and composing-text commands print only the text length, never the
                    // text. For example, committing "hi" with cursor 1 gives
                    // CommitTextCommand(text.length=2, newCursorPosition=1).
                    editing is CommitTextCommand -> "CommitTextCommand(text.length=${editing.annotatedString.text.length}, newCursorPosition=${editing.newCursorPosition})"
                    editing is SetComposingTextCommand -> "SetComposingTextCommand(text.length=${editing.annotatedString.text.length}, newCursorPosition=${editing.newCursorPosition})"
                    editing is SetComposingRegionCommand -> editing.toString()
                    editing is DeleteSurroundingTextCommand -> editing.toString()
                    editing is DeleteSurroundingTextInCodePointsCommand -> editing.toString()
                    editing is SetSelectionCommand -> editing.toString()
                    editing is FinishComposingTextCommand -> "FinishComposingTextCommand()"
                    editing is DeleteAllCommand -> "DeleteAllCommand()"
                    else -> "Unknown EditCommand: ${editing::class.simpleName ?: "{anonymous EditCommand}"}"
                }
                sb.append(description).toString()
            }
            16 -> {
                (value as TedImagePickerActivity).u(input as Uri)
                result = Unit
                result
            }
            17 -> {
                value as ResourceLoader
                val writer = input as MutablePreferences
                // The count is written under ResourceLoader.countKey.
                val allowReview = ResourceLoader.countKey
                var availableCount = 0L
                // Keeps only set entries that contain the current key and stores how many there are
                for ((k, v) in writer.asMap()) {
                    if (v is Set<*>) {
                        val key = k as Preferences.Key<Set<*>>
                        val values = v as Set<*>
                        // selfKey is recomputed for each entry from the current time.
                        val selfKey = value.dateKey(System.currentTimeMillis())
                        if (values.contains(selfKey)) {
                            // A matching set shrinks to just selfKey. For example, with three set
                            // entries of which two contain selfKey, those two become one-element
                            // sets, the third is removed, and the count becomes 2.
                            val removal = java.util.Set.of(selfKey)
                            writer[key] = removal
                            availableCount += 1
                        } else {
                            writer.remove(key)
                        }
                    }
                }
                // With no matches the count key is removed rather than set to zero.
                if (availableCount == 0L) {
                    writer.remove(allowReview)
                } else {
                    writer[allowReview] = availableCount
                }
                // This branch returns null rather than Unit.
                null
            }
            18 -> {
                value as ErrorReporter
                val cause = input as Throwable
                // The mapped error, which can be null, is always passed to Y5.D5_2.f with
                // value.errors. Only EscalatedError or ForwardedError types are additionally
                // escalated.
                val exception = ErrorMapper.map(cause, false)
                Y5.D5_2.f(value.errors, exception)
                if (exception != null) {
                    val status = exception.type
                    if (status is EscalatedError || status is ForwardedError) {
                        value.escalate(exception)
                    }
                }
                result = Unit
                result
            }
            // Returns whatever O0.l.b gives for the Int input.
            19 -> (value as O0.l).b(input as Int)
            20 -> {
                val stack = (value as androidx.compose.runtime.saveable.SaveableStateHolderImpl).parentSaveableStateRegistry
                // With no parent registry, any input counts as saveable through result's initial
                // true. Otherwise the parent decides, and a null input throws.
                if (stack != null) stack.canBeSaved(input!!) else result
            }
            21 -> {
                value as AnimatedValueState
                // Copies the animation scope's current value into value.current.
                value.current.setValue((input as AnimationScope<*, *>).value)
                result = Unit
                result
            }
            22 -> {
                value as SnapshotStateObserver
                // Holding observedScopeMaps keeps this read recording exclusive with other code
                // that locks the same map.
                synchronized(value.observedScopeMaps) {
                    with(value.currentMap!!) {
                        // The current scope and token are read once, so the read is recorded under
                        // that scope with that token.
                        val bucketKey = currentScope!!
                        val setChain = currentToken
                        var bucket = currentScopeReads
                        // Creates the bucket lazily and registers it under bucketKey before use.
                        // value.currentMap and its currentScope must be non-null, or !! throws.
                        if (bucket == null) {
                            bucket = MutableObjectIntMap()
                            currentScopeReads = bucket
                            scopeToValues.set(bucketKey, bucket)
                        }
                        // input must be non-null, or !! throws.
                        recordRead(input!!, setChain, bucketKey, bucket)
                    }
                }
                result = Unit
                result
            }
            23 -> {
                val dragState = value as DragState
                with(input as GraphicsLayerScope) {
                    // The high 32 bits of the packed value hold the first float (Offset.x).
                    translationX = (dragState.offset.value as Offset).x
                    // Rotation is x / 70 degrees, clamped to ±90. For example, x = 140 px tilts
                    // 2°, and the clamp only applies when |x| is 6300 or more.
                    rotationZ =
                        ((dragState.offset.value as Offset).x / 70).coerceIn(
                            -90.0f,
                            90.0f
                        )
                }
                result = Unit
                result
            }
            24 -> {
                (value as SoftwareKeyboardController?)?.let { it.hide() }
                result = Unit
                result
            }
            25 -> {
                (value as U3.e_2).p0 = true
                result = Unit
                result
            }
            // Returns the serialized form of the Payload input.
            26 -> ((value as DataModule).serializer as ParcelableSerializer).serialize(input as Payload)
            // Returns field m of value and ignores the input.
            27 -> (value as B.z_2).m
            28 -> {
                val brush = value as Brush
                with(input as ContentDrawScope) {
                    // Content is drawn first so the brush rectangle covers it; reversing the order
                    // would put the rectangle underneath.
                    drawContent()
                    drawRect(brush)
                }
                result = Unit
                result
            }
            else -> (value as EmbeddedView).apply {
                // -1 is MATCH_PARENT, so the view fills its parent in both dimensions, and the
                // view itself is returned.
                layoutParams = ViewGroup.LayoutParams(-1, -1)
            }
        }
    }

    /**
     * requester is not used; the edit command becomes value and type is fixed at 15, the
     * debug-text case.
     */
    constructor(editCommand: EditCommand, requester: EditProcessor) : this(editCommand, 15)
}
