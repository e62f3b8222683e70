/*
 * A single flow collector whose emit step is chosen by the integer mode. The three untyped slots
 * first, second and third are cast differently in each branch. Some branches hold state across
 * emissions in Ref objects: the last launched job, a skip flag, a counter, or the last date seen.
 * The secondary constructors fix the slot order for modes 7, 2 and 4. An unrecognised mode falls
 * through to the database branch.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.agenda.ui

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.Transition
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import callbacks.EventCallback
import database.Database
import dates.DateFormat
import events.AgendaEvent
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlinx.coroutines.flow.internal.withContextUndispatched
import kotlinx.coroutines.internal.threadContextElements
import kotlinx.coroutines.launch
import app.agenda2.AgendaRow
import rows.EventRow
import rows.HeaderRow
import screen.AgendaScreen
import screen.ScreenCallback
import util.formatDate
import util.offsetForValue
import util.performDatabaseCall
import app.agenda3.AgendaViewState

/**
 * Each slot must hold the type its mode's branch casts it to; a mismatch surfaces as a
 * ClassCastException only when emit runs.
 */
@Suppress("UNCHECKED_CAST")
class CollectorDispatch(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val mode: Int
) : FlowCollector<Any?> {

    /**
     * The slots are swapped against the parameter order: lastDate goes into first and rows into
     * second, which is what mode 7 casts.
     */
    constructor(rows: ArrayList<Any?>, lastDate: Ref.ObjectRef<String>, screen: AgendaScreen) :
        this(lastDate, rows, screen, 7)

    constructor(matched: Ref.BooleanRef, downstream: FlowCollector<Any?>, predicate: suspend (Any?) -> Boolean) :
        this(matched, downstream, predicate, 2)

    /**
     * threadContextElements is computed once here, so every emission reuses the same element count
     * for emitContext.
     */
    constructor(downstream: FlowCollector<Any?>, emitContext: CoroutineContext) :
        this(emitContext, threadContextElements(emitContext), emitRef(downstream), 4)

    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                // Only the latest value keeps running: the previous job is cancelled and awaited first.
                val previous = first as Ref.ObjectRef<Job?>
                // This is null on the first emission, so nothing is cancelled then.
                val running = previous.element
                if (running != null) {
                    running.cancel(SupersededException())
                    // The emit suspends until the old action has fully stopped, so two actions
                    // never run at the same time.
                    running.join()
                }
                val scope = second as CoroutineScope
                val action = third as suspend (Any?) -> Unit
                // UNDISPATCHED runs the action on the caller's thread up to its first suspension
                // before emit returns. The stored job is what the next emission cancels.
                previous.element = scope.launch(start = CoroutineStart.UNDISPATCHED) { action(value) }
            }
            1 -> {
                snapToClosestAnchor(value as Map<*, *>)
            }
            2 -> {
                // Values are skipped while the predicate holds; from the first miss on all pass through.
                val matched = first as Ref.BooleanRef
                // Once set, the predicate is never called again.
                if (matched.element) {
                    (second as FlowCollector<Any?>).emit(value)
                    return
                }
                // With a predicate x < 3, the values 1, 2, 5, 1 emit 5 and then 1.
                if (!(third as suspend (Any?) -> Boolean)(value)) {
                    matched.element = true
                    (second as FlowCollector<Any?>).emit(value)
                }
            }
            3 -> {
                val downstream = second as FlowCollector<Any?>
                val consumed = first as Ref.IntRef
                // With the counter starting at 0, the first value already increments it to 1. That
                // value is emitted and the flow is aborted.
                if (++consumed.element < 1) {
                    downstream.emit(value)
                } else {
                    // Same as take's emitAbort: emit, then abort the flow owned by third.
                    downstream.emit(value)
                    throw AbortFlowException(third!!)
                }
            }
            4 -> {
                // Runs the emit lambda in first's context without dispatching, passing the
                // precomputed thread-context elements held in second.
                withContextUndispatched(first as CoroutineContext, value, second, third as suspend (Any?) -> Unit)
            }
            5 -> {
                // A true value asks the predicate held in third about the transition's current and
                // target states; a false value skips it.
                val transition = second as Transition<Any?>
                (first as MutableState<Boolean>).value = if (value as Boolean) {
                    (third as State<(Any?, Any?) -> Boolean>).value.invoke(transition.currentState, transition.targetState)
                } else {
                    false
                }
            }
            6 -> {
                // The boolean selects which of the two callbacks receives the same fixed item.
                val item = first
                if (value as Boolean) {
                    (second as State<(Any?) -> Unit>).value.invoke(item)
                } else {
                    (third as State<(Any?) -> Unit>).value.invoke(item)
                }
            }
            7 -> {
                val rows = second as ArrayList<Any?>
                // rows and lastDate are reset each time, so every emitted list rebuilds all rows
                // from scratch.
                rows.clear()
                val lastDate = first as Ref.ObjectRef<String>
                lastDate.element = ""
                val screen = third as AgendaScreen
                for (event in value as List<AgendaEvent>) {
                    val dateTime = event.dateTime
                    // Events without a dateTime get neither a header nor a row.
                    if (dateTime != null) {
                        // A header row starts each new date-time group.
                        if (dateTime != lastDate.element) {
                            rows.add(
                                HeaderRow(
                                    formatDate(dateTime, DateFormat.DATE_INPUT2, DateFormat.HOUR_MINUTES_12_FORMAT) ?: "",
                                    dateTime
                                )
                            )
                            lastDate.element = dateTime
                        }
                        // An event already listed is replaced in place; a new one is appended.
                        var index = rows.indexOfFirst { (it as AgendaRow).uniqueId == event.uniqueId }
                        if (index != -1) {
                            rows.removeAt(index)
                        }
                        if (index == -1) {
                            index = rows.size
                        }
                        // Every row gets its own callback objects bound to the same screen.
                        val openAction = ScreenCallback(screen, 13)
                        val closeAction = ScreenCallback(screen, 14)
                        val eventAction = EventCallback(screen, 29)
                        val inputFormat = DateFormat.DATE_INPUT2
                        // A null from formatDate becomes an empty string rather than skipping the
                        // row.
                        val day = formatDate(dateTime, inputFormat, DateFormat.DAY_MONTH) ?: ""
                        val time = formatDate(dateTime, inputFormat, DateFormat.HOUR_MINUTES_12_FORMAT) ?: ""
                        val dayAndTime = formatDate(dateTime, inputFormat, DateFormat.DAY_MONTH_TIME_12) ?: ""
                        rows.add(
                            index,
                            EventRow(
                                event.id, event.title, dateTime, event.done, event.pinned, event.description,
                                event.tags, event.location, event.category, dayAndTime, day, time,
                                openAction, eventAction, closeAction
                            )
                        )
                    }
                }
                (screen.state() as AgendaViewState?)?.events?.clear()
                (screen.state() as AgendaViewState?)?.events?.addAll(rows)
                // The screen is refreshed even when its state is null and the event list was not
                // replaced.
                screen.refresh()
            }
            else -> {
                // The result of the database call on second, using the function in third, is
                // emitted downstream as a single value.
                val downstream = first as FlowCollector<Any?>
                val result = performDatabaseCall(third as (Any?) -> Any?, second as Database, true, false)
                downstream.emit(result)
            }
        }
    }

    /**
     * first is the target value, second the drag state and third the animation spec. The finally
     * block settles the current value whether the animation completes, is cancelled, or the target
     * has no anchor.
     */
    suspend fun snapToClosestAnchor(anchors: Map<*, *>) {
        val state = second as AnchoredDragState
        val currentValue = state.currentValueState
        val offset = state.offsetState
        try {
            // When the target is missing, the exception still passes through the finally block
            // below.
            val targetOffset = offsetForValue(anchors, first)
                ?: throw IllegalArgumentException("The target value must have an associated anchor.")
            state.animateTo(targetOffset, third as AnimationSpec<Float>)
        } finally {
            // Settle on the anchor at the reached offset, or keep the current value if none is there.
            val current = offset.floatValue
            val closest = LinkedHashMap<Any?, Any?>()
            for ((key, anchorValue) in anchors) {
                // Map keys are offsets and map values are anchor values; an offset of 99.7 matches
                // the key 100.
                if (abs((key as Number).toFloat() - current) < 0.5f) {
                    closest[key] = anchorValue
                }
            }
            // The LinkedHashMap keeps the anchors' iteration order, so the first matching anchor
            // wins.
            state.updateCurrentValue(closest.values.firstOrNull() ?: currentValue.value)
        }
    }
}

/**
 * The emit step UndispatchedContextCollector hands to withContextUndispatched.
 */
private fun emitRef(downstream: FlowCollector<Any?>): suspend (Any?) -> Unit = { downstream.emit(it) }
