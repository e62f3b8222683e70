/*
 * Packs many small UI callbacks into one class: each ActionLambda holds an integer kind and two
 * untyped values, and invoke switches on kind to cast those values back to their real types and
 * run one action. Some kinds perform side effects, such as dispatching view-model events,
 * navigating, launching a coroutine or removing database listeners, and return Unit. Others
 * compute a value, such as a Boolean, a Dp, an index, an Offset, a new DrawerState or
 * SwipeableState, or a list of composition trace entries. The caller must pair each kind with
 * arguments of the types that branch casts to, or invoke throws a ClassCastException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class)

package app.lambda

import androidx.collection.ScatterSet
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.foundation.text.Handle
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.material.DrawerState
import androidx.compose.material.DrawerValue
import androidx.compose.material.SwipeableState
import androidx.compose.runtime.ControlledComposition
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.RememberObserverHolder
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.tooling.CompositionErrorContextImpl
import androidx.compose.runtime.tooling.ObjectLocation
import androidx.compose.runtime.tooling.traceForGroup
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize
import androidx.navigation.NavHostController
import android.content.Context
import android.content.ContextWrapper
import android.net.Uri
import app.agenda.AgendaItem
import app.agenda.SessionItem
import app.chat.ChatViewModel
import app.click.ClickDebouncer
import app.content.TextFieldState
import app.contracts.ContractInput
import app.favourites.BaseMviActivity
import app.form.FormViewModel
import app.form.events.FormConfirmed
import app.header.HeaderState
import app.home.HomeViewModel
import app.home.events.HomeAction
import app.meeting.MeetingSlotState
import app.meeting.SlotStatus
import app.meeting.viewmodel.MeetingSlotViewModel
import app.model.kind.ExhibitorKind
import app.model.kind.SessionSpeakersKind
import app.model.kind.UserKind
import app.navigation.destinations.AgendaDetailsDestination
import app.navigation.destinations.NetworkMemberProfileDestination
import app.navigation.destinations.RejectionReasonsScreenDestination
import app.picker.PickerOption
import app.registration.UserViewModel
import app.registration.events.SubmitCode
import app.action.RequestMeetingViewState
import app.section.SectionConfirmed
import app.settings.passwordsetup.PasswordSetupViewModel
import app.settings.passwordsetup.events.SubmitPassword
import tutorial.SpotlightData
import app.spotlight.SpotlightHidden
import tutorial.Tutorial
import app.spotlight.SpotlightViewState
import app.thread.model.UserChatUIModel
import app.topics.TopicEntry
import app.topics.TopicItem
import app.users.UserDetails
import chat.action.SendImageMessage
import com.selderia.techne_summit.modules.home.presentation.HomeActivity
import directory.DirectoryMemberMode
import directory.Exhibitor
import directory.SessionSpeaker
import directory.User
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import meeting2.MeetingDateUiModel
import meeting2.MeetingTimeSlotUiModel
import com.google.firebase.database.ChildEventListener
import com.google.firebase.database.Query
import com.ramcosta.composedestinations.navigation.navigate
import com.ramcosta.composedestinations.spec.Direction

/** No-argument callback; [kind] selects the action that runs with [first] and [second]. */
class ActionLambda(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : () -> Any? {
    /**
     * Builds a kind 1 action, so invoking it launches block in scope.
     */
    constructor(scope: CoroutineScope, block: suspend () -> Unit) : this(
        1, scope, block
    )
    /**
     * Argument order differs from the primary constructor: state is stored in first and the given
     * value in second, e.g. ActionLambda(vm, flag, 0) yields kind 0 with first = flag and second =
     * vm.
     */
    constructor(second: Any?, state: MutableState<*>, kind: Int) : this(
        kind, state, second
    )

    /**
     * Kinds 0 to 28 each have their own branch; any other value, negative ones included, falls to
     * the else branch.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        return when (kind) {
            // Dispatches SectionConfirmed only while the Boolean state is true; otherwise the call
            // does nothing.
            0 -> {
                val state = first as MutableState<Boolean>
                val viewModel = second as SectionViewModel
                if (state.value) {
                    viewModel.dispatchEvent(SectionConfirmed)
                }
                Unit
            }
            1 -> {
                val coroutineScope = first as CoroutineScope
                val block = second as suspend () -> Unit
                // UNDISPATCHED runs block on the calling thread up to its first suspension before
                // invoke returns, instead of first waiting for the scope's dispatcher.
                coroutineScope.launch(start = CoroutineStart.UNDISPATCHED) {
                    block()
                }
                Unit
            }
            2 -> {
                // Magnifier center for the dragged selection handle, or the unspecified offset.
                val manager = second as TextFieldSelectionManager
                // The magnifier size comes from the state in first and is only used to decide
                // whether the computed center is kept.
                val magnifierSize = (first as MutableState<*>).value as IntSize
                val position = manager.currentDragPosition
                // This starting value is returned unchanged whenever the drag position, text,
                // handle, layout or distance check below fails.
                var center = 9205357640488583168L
                if (position != null) {
                    val dragPosition = position
                    val text = manager.transformedText
                    if (text != null && text.text.length != 0) {
                        val handle = manager.draggingHandle
                        // Cursor and SelectionStart both read selection.start, SelectionEnd reads
                        // selection.end, and a null handle skips the whole computation.
                        val mapped = when (handle) {
                            null -> -1
                            Handle.Cursor -> 1
                            Handle.SelectionStart -> 2
                            Handle.SelectionEnd -> 3
                        }
                        if (mapped != -1) {
                            val rawOffset: Long
                            if (mapped != 1 && mapped != 2) {
                                if (mapped != 3) {
                                    throw A1.e_2(18)
                                }
                                val selection = manager.value.selection
                                rawOffset = selection.end.toLong()
                            } else {
                                val selection = manager.value.selection
                                rawOffset = selection.start.toLong()
                            }
                            val offset = rawOffset.toInt()
                            val textLayoutCoordinates = manager.state
                            if (textLayoutCoordinates != null) {
                                val value = textLayoutCoordinates.layoutResult
                                if (value != null) {
                                    val textLayoutResult1 = manager.state
                                    if (textLayoutResult1 != null) {
                                        val textLayoutResult = textLayoutResult1.textDelegate.text
                                        if (textLayoutResult != null) {
                                            // Maps the selection offset into the transformed text
                                            // and clamps it to 0..length, e.g. a mapped offset of
                                            // 12 in 10-character text becomes 10.
                                            val transformedOffset = manager.offsetMapping.originalToTransformed(offset)
                                                .coerceIn(0, textLayoutResult.text.length)
                                            val x = value.translateDecorationToInnerCoordinates(dragPosition).x
                                            val layout = value.value
                                            val paragraph = layout.multiParagraph
                                            val line = paragraph.getLineForOffset(transformedOffset)
                                            val lineStart = layout.getLineLeft(line)
                                            val lineEnd = layout.getLineRight(line)
                                            // Clamps drag x to the line's horizontal extent; min
                                            // and max are taken because the line's left may exceed
                                            // its right. E.g. a line from 10 to 200 with drag x
                                            // 230 gives 200.
                                            val coerceIn = x.coerceIn(
                                                Math.min(lineStart, lineEnd),
                                                Math.max(lineStart, lineEnd),
                                            )
                                            // Keeps the center when the magnifier size is zero or
                                            // drag x lies within half its width of the clamped x:
                                            // with x 230, clamped 200 and width 100 the gap 30 is
                                            // within 50, but with width 40 it exceeds 20 and the
                                            // starting value stays.
                                            if (magnifierSize == IntSize.Zero ||
                                                !(Math.abs(x - coerceIn) > magnifierSize.width / 2)
                                            ) {
                                                val top = paragraph.getLineTop(line)
                                                // Vertical middle of the line, e.g. top 40 and
                                                // bottom 60 give 50.
                                                val centerY = (paragraph.getLineBottom(line) - top) / 2 + top
                                                // Stores x's raw float bits in the high 32 bits and
                                                // y's in the low 32 bits, which the Offset
                                                // construction below splits back apart.
                                                center = (coerceIn.toRawBits().toLong() shl 32) or
                                                    (centerY.toRawBits().toLong() and 0xffffffffL)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                Offset(Float.fromBits((center shr 32).toInt()), Float.fromBits(center.toInt()))
            }
            3 -> {
                val viewModel = first as HomeViewModel
                var baseContext = second as Context
                viewModel.dispatchEvent(HomeAction)
                // Unwraps ContextWrapper layers until a HomeActivity is reached or a context that
                // is not a wrapper ends the walk; the event above is dispatched either way.
                while (baseContext !is HomeActivity) {
                    if (baseContext !is ContextWrapper) {
                        break
                    }
                    baseContext = baseContext.baseContext
                }
                val activity = baseContext as? HomeActivity
                Unit
            }
            // Creates a new DrawerState on every call from the initial value in first and the
            // change predicate in second.
            4 ->
                DrawerState(
                    first as DrawerValue,
                    second as (DrawerValue) -> Boolean,
                )
            // Creates a new SwipeableState on every call, starting at 0, with first as the
            // animation spec and second as the change predicate.
            5 ->
                SwipeableState(
                    0,
                    first as AnimationSpec<Float>,
                    second as (Int) -> Boolean,
                )
            6 -> {
                // Returns the position of the item whose id matches the selected spotlight's id,
                // or -1 when none matches.
                val selected = second as State<SpotlightData>
                (first as SpotlightViewState).items.indexOfFirst { it.id == selected.value.id }
            }
            // Hides the spotlight before calling the tutorial's onFinish; a null onFinish is
            // skipped.
            7 -> {
                (first as MutableState<Any?>).value = SpotlightHidden
                (second as Tutorial).onFinish?.invoke()
                Unit
            }
            8 -> {
                val navController = first as NavHostController
                val topic = second as TopicItem
                RejectionReasonsScreenDestination
                val id: String? = (topic as TopicEntry).id.toString()
                // The route is the rejection reasons path followed by the topic's id rendered as a
                // string.
                navController.navigate(
                    Direction("rejection_reasons_screen/" + (id ?: "%02null%03")),
                )
                Unit
            }
            // Passes the state's current value, cast to PickerOption, to the callback; a value of
            // another type throws ClassCastException.
            9 -> {
                (second as (Any?) -> Any?).invoke((first as MutableState<*>).value as PickerOption)
                Unit
            }
            10 -> {
                // Passes every element of the set to the target, walking the set's metadata groups.
                val set = first as ScatterSet<*>
                val target = second as ControlledComposition
                val elements = set.elements
                val metadata = set.metadata
                // Metadata is read as 64-bit words of 8 one-byte slots; lastIndex is the last word
                // processed, so an array with fewer than 2 words processes nothing.
                val lastIndex = metadata.size - 2
                if (lastIndex >= 0) {
                    var index = 0
                    while (true) {
                        var slot = metadata[index]
                        // Words that fail this mask test are skipped whole without reading their
                        // individual bytes.
                        if ((slot.inv() shl 7) and slot and -9187201950435737472L != -9187201950435737472L) {
                            // count is 8 for every word before lastIndex and 7 for the word at
                            // lastIndex, because (index - lastIndex).inv() is negative only when
                            // the difference is 0 or more; e.g. index 3 with lastIndex 3 gives 8 -
                            // 1.
                            val count = 8 - ((index - lastIndex).inv() ushr 31)
                            for (bit in 0 until count) {
                                // A slot whose low byte is below 128 is passed on; its element
                                // sits at index * 8 + bit, e.g. word 2, bit 3 gives elements[19].
                                if ((slot and 0xffL) < 128L) {
                                    target.recordWriteOf(elements[(index shl 3) + bit]!!)
                                }
                                // Moves the next slot's byte into the low position for the check
                                // above.
                                slot = slot shr 8
                            }
                            // Only the word at lastIndex has a count other than 8, so the walk
                            // ends after it.
                            if (count != 8) {
                                break
                            }
                        }
                        if (index == lastIndex) {
                            break
                        }
                        index++
                    }
                }
                Unit
            }
            // Detaches the child listener from the query and returns Unit.
            11 -> {
                (first as Query).removeEventListener(second as ChildEventListener)
                Unit
            }
            // Same as the previous kind, but the listener removed is a ContractInput.
            12 -> {
                (first as Query).removeEventListener(second as ContractInput)
                Unit
            }
            // True only when the list has no items and the Boolean state is false.
            13 -> {
                val list = second as SnapshotStateList<*>
                val state = first as MutableState<Boolean>
                list.isEmpty() && !state.value
            }
            // Navigates to agenda details with the item's id; an item that is not a SessionItem
            // throws ClassCastException.
            14 -> {
                (first as NavHostController).navigate(
                    AgendaDetailsDestination.route(((second as AgendaItem) as SessionItem).id),
                )
                Unit
            }
            15 -> {
                val viewModel = first as MeetingSlotViewModel
                val viewState = second as RequestMeetingViewState
                // A null slot state counts as not Unavailable, so the result is then true whenever
                // the view state has no slots.
                val slotState = viewModel.state.value as MeetingSlotState?
                slotState?.status != SlotStatus.Unavailable && viewState.slots.isEmpty()
            }
            16 -> {
                // Converts the header's pixel height to Dp with the given Density and returns that
                // Dp.
                val f = (first as Density).toDp(((second as HeaderState).heightPx.value as Number).toFloat())
                f
            }
            17 -> {
                // A null callback makes the call do nothing; otherwise the date is passed through.
                val callback = first as ((Any?) -> Any?)?
                val date = second as MeetingDateUiModel
                callback?.invoke(date)
                Unit
            }
            18 -> {
                // A null callback makes the call do nothing; otherwise the time slot is passed
                // through.
                val callback = first as ((Any?) -> Any?)?
                val timeSlot = second as MeetingTimeSlotUiModel
                callback?.invoke(timeSlot)
                Unit
            }
            19 -> {
                val navController = first as NavHostController
                val chat = second as UserChatUIModel
                NetworkMemberProfileDestination
                // The route receives the hash of the chat id, not the id itself.
                val memberHash = chat.id.hashCode()
                // A null member kind is treated as UserKind.
                val memberKind = chat.memberKind ?: UserKind
                // Any kind other than the three listed throws what A1.e_2(18) returns, so no
                // navigation happens.
                val mode: DirectoryMemberMode = when (memberKind) {
                    ExhibitorKind -> Exhibitor
                    SessionSpeakersKind -> SessionSpeaker
                    UserKind -> User
                    else -> throw A1.e_2(18)
                }
                navController.navigate(NetworkMemberProfileDestination.route(memberHash, mode))
                Unit
            }
            20 -> {
                val uri = first as Uri?
                val viewModel = second as ChatViewModel
                // With a null uri no message is sent.
                if (uri != null) {
                    viewModel.dispatchEvent(SendImageMessage(uri))
                }
                Unit
            }
            21 -> {
                val keyboardController = first as SoftwareKeyboardController?
                var baseContext = second as Context
                // Hides the keyboard first when a controller exists, then presses back on the
                // nearest BaseMviActivity found by unwrapping ContextWrappers; if none is found
                // nothing is pressed.
                if (keyboardController != null) {
                    keyboardController.hide()
                }
                while (baseContext !is BaseMviActivity) {
                    if (baseContext !is ContextWrapper) {
                        break
                    }
                    baseContext = baseContext.baseContext
                }
                (baseContext as? BaseMviActivity)?.onBackPressedDispatcher?.onBackPressed()
                Unit
            }
            22 -> {
                // Locates the group holding [second] and returns its path followed by the composition's entries.
                val composition = (first as CompositionErrorContextImpl).composer
                val slotTable = composition.slotTable
                // When composition.sourceMarkersEnabled is false the result is always empty.
                if (!composition.sourceMarkersEnabled) {
                    // With source markers disabled the slot table is never opened.
                    emptyList<Any?>()
                } else {
                    // Stays null when second is neither a node nor a slot value in any group,
                    // which makes the result empty.
                    var location: ObjectLocation? = null
                    val reader = slotTable.openReader()
                    try {
                        var group = 0
                        search@ while (group < slotTable.groupsSize) {
                            // Nodes and slot values both match second by identity or as the object
                            // a RememberObserverHolder wraps; a node match records a null data
                            // offset, a slot match records its slot index.
                            if (reader.isNode(group)) {
                                val node = reader.node(group)
                                if (node === second || (node as? RememberObserverHolder)?.wrapped === second) {
                                    location = ObjectLocation(group, null)
                                    break@search
                                }
                            }
                            val nextGroup = group + 1
                            // Slot count is the next group's slot start minus this one's; the last
                            // group uses the reader's slotsSize. E.g. start 10, next start 14 gives 4 slots.
                            val slotCount = reader.slotSize(group)
                            // Groups are searched in order and the first match wins, so an object
                            // held in several places reports only its lowest group.
                            for (slotIndex in 0 until slotCount) {
                                val slot = reader.groupGet(group, slotIndex)
                                if (slot === second || (slot as? RememberObserverHolder)?.wrapped === second) {
                                    location = ObjectLocation(group, slotIndex)
                                    break@search
                                }
                            }
                            group = nextGroup
                        }
                    } finally {
                        // Closing in finally releases the reader even when a cast or lookup throws
                        // mid-search.
                        reader.close()
                    }
                    location?.let { found ->
                        val foundGroup = found.group
                        val foundSlot = found.dataOffset
                        val path: List<Any?> = if (!composition.sourceMarkersEnabled) {
                            emptyList()
                        } else {
                            // A second reader is opened because the first was closed after the
                            // search.
                            val pathReader = slotTable.openReader()
                            try {
                                // Builds the trace for the found group and data offset from this
                                // reader.
                                pathReader.traceForGroup(foundGroup, foundSlot)
                            } finally {
                                pathReader.close()
                            }
                        }
                        // Result is the located path followed by the entries of
                        // composition.parentStackTrace(); with no match it is empty.
                        path + composition.parentStackTrace()
                    } ?: emptyList<Any?>()
                }
            }
            23 -> {
                val clickListener = first as ClickDebouncer
                // The 800 ms window is measured from the previous call: after a call at 0, a call
                // at 500 is skipped and resets the time, so a call at 1300 runs.
                val onClick = second as () -> Any?
                if (System.currentTimeMillis() - clickListener.lastClickTime >= 800L) {
                    onClick()
                }

                // Updated on every call, skipped ones included, so taps repeated less than 800 ms
                // apart keep being ignored.
                clickListener.lastClickTime = System.currentTimeMillis()
                Unit
            }
            24 -> {
                val state = first as State<Boolean>
                val viewModel = second as PasswordSetupViewModel
                // Dispatches SubmitPassword only while the Boolean state is true.
                if (state.value) {
                    viewModel.dispatchEvent(SubmitPassword)
                }
                Unit
            }
            25 -> {
                val keyboardController = first as SoftwareKeyboardController?
                val action = second as () -> Any?
                if (keyboardController != null) {
                    keyboardController.hide()
                }
                action()
                Unit
            }
            26 -> {
                val userDetails = first as UserDetails
                val viewModel = second as UserViewModel
                val code = userDetails.code
                // A null code sends no event.
                if (code != null) {
                    viewModel.dispatchEvent(SubmitCode(code))
                }
                Unit
            }
            27 -> {
                // A null list counts as empty, so the result then depends only on the state being
                // false.
                val list = first as SnapshotStateList<*>?
                val state = second as State<Boolean>
                (list == null || list.isEmpty()) && !state.value
            }
            28 -> {
                // True only when both fields currently report valid.
                val firstField = first as TextFieldState
                val secondField = second as TextFieldState
                (firstField.valid.value as Boolean) && (secondField.valid.value as Boolean)
            }
            else -> {
                // Reached for every kind outside 0 to 28; dispatches FormConfirmed only while the
                // Boolean state is true.
                val state = first as State<Boolean>
                val viewModel = second as FormViewModel
                if (state.value) {
                    viewModel.dispatchEvent(FormConfirmed)
                }
                Unit
            }
        }
    }
}
