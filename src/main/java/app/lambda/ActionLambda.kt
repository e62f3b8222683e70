package app.lambda

import J0.I0_2
import J0.P0_2
import J0.d0_2
import J0.g1_2
import J0.z_2
import Y5.m6_2
import Y5.u7_2
import a0.J_2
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
import k3.D_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import meeting2.MeetingDateUiModel
import meeting2.MeetingTimeSlotUiModel
import v1.L0_2

/** No-argument callback; [kind] selects the action that runs with [first] and [second]. */
class ActionLambda(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : () -> Any? {
    /**
     * Kind 1 needs the scope in [first] and the block in [second].
     */
    constructor(scope: CoroutineScope, block: suspend () -> Unit) : this(
        1, scope, block
    )
    /**
     * Argument order differs from the primary constructor: [state] becomes [first].
     */
    constructor(second: Any?, state: d0_2<*>, kind: Int) : this(
        kind, state, second
    )

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        // Each branch casts [first] and [second] to what its kind expects. A mismatched pair
        // throws ClassCastException.
        return when (kind) {
            0 -> {
                val state = first as d0_2<Boolean>
                val viewModel = second as SectionViewModel
                if (state.value) {
                    viewModel.dispatchEvent(SectionConfirmed)
                }
                Unit
            }
            1 -> {
                val coroutineScope = first as CoroutineScope
                val block = second as suspend () -> Unit
                // UNDISPATCHED runs [block] on the calling thread until its first suspension, so
                // it starts before invoke returns.
                coroutineScope.launch(start = CoroutineStart.UNDISPATCHED) {
                    block()
                }
                Unit
            }
            2 -> {
                // Magnifier center for the dragged selection handle, or the unspecified offset.
                val manager = second as E0.n0_2
                val magnifierSize = ((first as d0_2<*>).value as S1.l).a
                val position = manager.i()
                // Stays the default when there is no drag position, the text is empty, no handle,
                // or no layout. It also stays when the drag is too far from the line.
                var center = 9205357640488583168L
                if (position != null) {
                    val dragPosition = position.a
                    val text = manager.l()
                    if (text != null && text.X.length != 0) {
                        val handle = manager.r.value as t0.G_2?
                        val mapped = if (handle == null) -1 else E0.q0_2.`$SwitchMap$t0$G_2`[handle.ordinal]
                        if (mapped != -1) {
                            val rawOffset: Long
                            // Values 1 and 2 take the high 32 bits of the packed selection, 3 the
                            // low 32 bits; anything else throws. E.g. 0x0000000500000009 gives 5
                            // or 9.
                            if (mapped != 1 && mapped != 2) {
                                if (mapped != 3) {
                                    throw A1.e_2(18)
                                }
                                val selection = manager.m().b
                                F1.O_2.c
                                rawOffset = selection and 0xffffffffL
                            } else {
                                val selection = manager.m().b
                                F1.O_2.c
                                rawOffset = selection shr 32
                            }
                            val offset = rawOffset.toInt()
                            val textLayoutCoordinates = manager.d
                            if (textLayoutCoordinates != null) {
                                val value = textLayoutCoordinates.d()
                                if (value != null) {
                                    val textLayoutResult1 = manager.d
                                    if (textLayoutResult1 != null) {
                                        val textLayoutResult = textLayoutResult1.a.a
                                        if (textLayoutResult != null) {
                                            val transformedOffset = manager.b.p(offset)
                                                .coerceIn(0, textLayoutResult.X.length)
                                            val x = Float.fromBits((value.d(dragPosition) shr 32).toInt())
                                            val layout = value.a
                                            val paragraph = layout.b
                                            val line = paragraph.d(transformedOffset)
                                            val lineStart = layout.e(line)
                                            val lineEnd = layout.f(line)
                                            // min/max because the line's start and end bounds may
                                            // come in either order.
                                            val coerceIn = x.coerceIn(
                                                Math.min(lineStart, lineEnd),
                                                Math.max(lineStart, lineEnd),
                                            )
                                            // A zero-size magnifier always gets a center.
                                            // Otherwise the drag must be within half its width of
                                            // the clamped x. E.g. width 200, x 350, clamped 300:
                                            // distance 50 <= 100, so it is shown.
                                            if (S1.l.a(magnifierSize, 0L) ||
                                                !(Math.abs(x - coerceIn) > (magnifierSize shr 32).toInt() / 2)
                                            ) {
                                                val top = paragraph.f(line)
                                                // Vertical midpoint of the line, e.g. top 40, bottom
                                                // 80 gives 60.
                                                val centerY = (paragraph.b(line) - top) / 2 + top
                                                // Packs x float bits in the high 32 bits and centerY
                                                // in the low 32 bits.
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
                b1.c_2(center)
            }
            3 -> {
                val viewModel = first as HomeViewModel
                var baseContext = second as Context
                viewModel.dispatchEvent(HomeAction)
                // Unwraps ContextWrapper layers until a HomeActivity or a non-wrapper is reached.
                // If none is found, [activity] is null.
                while (baseContext !is HomeActivity) {
                    if (baseContext !is ContextWrapper) {
                        break
                    }
                    baseContext = baseContext.baseContext
                }
                val activity = baseContext as? HomeActivity
                Unit
            }
            4 ->
                F0.p0_2(
                    first as F0.q0_2,
                    second as (Any?) -> Unit,
                )
            5 ->
                F0.J2(
                    0,
                    first as d0.m_2,
                    second as (Any?) -> Unit,
                )
            6 -> {
                // Gives -1 when no item has the selected id.
                val selected = second as g1_2<SpotlightData>
                (first as SpotlightViewState).items.indexOfFirst { it.id == selected.value.id }
            }
            7 -> {
                (first as d0_2<Any?>).value = SpotlightHidden
                (second as Tutorial).onFinish?.invoke()
                Unit
            }
            8 -> {
                val navController = first as D_2
                val topic = second as TopicItem
                RejectionReasonsScreenDestination
                val id: String? = (topic as TopicEntry).id.toString()
                m6_2.i(
                    navController,
                    u7_2.a("rejection_reasons_screen/" + (id ?: "%02null%03")),
                )
                Unit
            }
            9 -> {
                (second as (Any?) -> Any?).invoke((first as d0_2<*>).value as PickerOption)
                Unit
            }
            10 -> {
                // Passes every element of the set to the target, walking the set's metadata groups.
                val set = first as J_2<*>
                val target = second as z_2
                val elements = set.b
                val metadata = set.a
                // The final metadata word is never scanned. With fewer than two words nothing is
                // visited.
                val lastIndex = metadata.size - 2
                if (lastIndex >= 0) {
                    var index = 0
                    while (true) {
                        var slot = metadata[index]
                        // Each metadata Long covers 8 slots, one byte each; element index is index
                        // * 8 + bit.
                        if ((slot.inv() shl 7) and slot and -9187201950435737472L != -9187201950435737472L) {
                            // Count is 8 except when index == lastIndex: inv(0) = -1, and ushr 31
                            // gives 1, so count is 7.
                            val count = 8 - ((index - lastIndex).inv() ushr 31)
                            for (bit in 0 until count) {
                                // Only slots whose byte is below 128 are passed to the target.
                                if ((slot and 0xffL) < 128L) {
                                    target.A(elements[(index shl 3) + bit])
                                }
                                slot = slot shr 8
                            }
                            // A short count means the last word was handled, so the scan stops.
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
            11 -> {
                (first as q7.d_2).e(second as A.f_2)
                Unit
            }
            12 -> {
                (first as q7.d_2).e(second as ContractInput)
                Unit
            }
            13 -> {
                val list = second as T0.p_2<*>
                val state = first as d0_2<Boolean>
                // True only when the list is empty and the flag is false.
                list.isEmpty() && !state.value
            }
            14 -> {
                m6_2.i(
                    first as D_2,
                    AgendaDetailsDestination.route(((second as AgendaItem) as SessionItem).id),
                )
                Unit
            }
            15 -> {
                val viewModel = first as MeetingSlotViewModel
                val viewState = second as RequestMeetingViewState
                val slotState = viewModel.state.value as MeetingSlotState?
                slotState?.status != SlotStatus.Unavailable && viewState.slots.isEmpty()
            }
            16 -> {
                val f = (first as S1.c_2).O(((second as HeaderState).heightPx.value as Number).toFloat())
                S1.f_2(f)
            }
            17 -> {
                val callback = first as ((Any?) -> Any?)?
                val date = second as MeetingDateUiModel
                callback?.invoke(date)
                Unit
            }
            18 -> {
                val callback = first as ((Any?) -> Any?)?
                val timeSlot = second as MeetingTimeSlotUiModel
                callback?.invoke(timeSlot)
                Unit
            }
            19 -> {
                val navController = first as D_2
                val chat = second as UserChatUIModel
                NetworkMemberProfileDestination
                // The route carries the hash of the chat id, not the id itself.
                val memberHash = chat.id.hashCode()
                // A null kind falls back to UserKind. Kinds outside the three listed throw.
                val memberKind = chat.memberKind ?: UserKind
                val mode: DirectoryMemberMode = when (memberKind) {
                    ExhibitorKind -> Exhibitor
                    SessionSpeakersKind -> SessionSpeaker
                    UserKind -> User
                    else -> throw A1.e_2(18)
                }
                m6_2.i(navController, NetworkMemberProfileDestination.route(memberHash, mode))
                Unit
            }
            20 -> {
                val uri = first as Uri?
                val viewModel = second as ChatViewModel
                if (uri != null) {
                    viewModel.dispatchEvent(SendImageMessage(uri))
                }
                Unit
            }
            21 -> {
                val keyboardController = first as L0_2?
                var baseContext = second as Context
                // The controller call runs before the activity lookup and is skipped when null.
                if (keyboardController != null) {
                    (keyboardController as v1.q0_2).a()
                }
                // Same unwrapping as kind 3, stopping at the first non-wrapper.
                while (baseContext !is BaseMviActivity) {
                    if (baseContext !is ContextWrapper) {
                        break
                    }
                    baseContext = baseContext.baseContext
                }
                (baseContext as? BaseMviActivity)?.a()?.c()
                Unit
            }
            22 -> {
                // Locates the group holding [second] and returns its path followed by the composition's entries.
                val composition = (first as U0.b_2).c
                val slotTable = composition.c
                // When composition.C is false the result is always empty.
                if (!composition.C) {
                    emptyList<Any?>()
                } else {
                    var location: U0.h? = null
                    val reader = slotTable.c()
                    try {
                        var group = 0
                        // Groups are scanned in order and the first match wins. A group's node is
                        // checked before its slots.
                        search@ while (group < slotTable.X) {
                            if (reader.l(group)) {
                                val node = reader.n(group)
                                if (node === second || (node as? I0_2)?.a === second) {
                                    location = U0.h(group, null)
                                    break@search
                                }
                            }
                            val groups = reader.b
                            val slotStart = P0_2.c(groups, group)
                            val nextGroup = group + 1
                            // Slot count is the next group's slot start minus this one's; the last
                            // group uses reader.e. E.g. start 10, next start 14 gives 4 slots.
                            val slotCount =
                                (if (nextGroup < reader.c) groups[nextGroup * 5 + 4] else reader.e) - slotStart
                            for (slotIndex in 0 until slotCount) {
                                val slot = reader.h(group, slotIndex)
                                if (slot === second || (slot as? I0_2)?.a === second) {
                                    location = U0.h(group, slotIndex)
                                    break@search
                                }
                            }
                            group = nextGroup
                        }
                    } finally {
                        reader.c()
                    }
                    location?.let { found ->
                        val foundGroup = found.a
                        val foundSlot = found.b
                        val path: List<Any?> = if (!composition.C) {
                            emptyList()
                        } else {
                            val pathReader = slotTable.c()
                            try {
                                com.bumptech.glide.c_2.d(pathReader, foundGroup, foundSlot)
                            } finally {
                                pathReader.c()
                            }
                        }
                        // Result is the located path followed by the entries of composition.D();
                        // with no match it is empty.
                        path + composition.D()
                    } ?: emptyList<Any?>()
                }
            }
            23 -> {
                val clickListener = first as ClickDebouncer
                val onClick = second as () -> Any?
                if (System.currentTimeMillis() - clickListener.lastClickTime >= 800L) {
                    onClick()
                }

                // Updated on dropped clicks too, so taps at 0, 500 and 1000 ms fire only the
                // first.
                clickListener.lastClickTime = System.currentTimeMillis()
                Unit
            }
            24 -> {
                val state = first as g1_2<Boolean>
                val viewModel = second as PasswordSetupViewModel
                if (state.value) {
                    viewModel.dispatchEvent(SubmitPassword)
                }
                Unit
            }
            25 -> {
                val keyboardController = first as L0_2?
                val action = second as () -> Any?
                if (keyboardController != null) {
                    (keyboardController as v1.q0_2).a()
                }
                // Runs whether or not a controller was present.
                action()
                Unit
            }
            26 -> {
                val userDetails = first as UserDetails
                val viewModel = second as UserViewModel
                val code = userDetails.code
                // No event is sent without a code.
                if (code != null) {
                    viewModel.dispatchEvent(SubmitCode(code))
                }
                Unit
            }
            27 -> {
                val list = first as T0.p_2<*>?
                val state = second as g1_2<Boolean>
                (list == null || list.isEmpty()) && !state.value
            }
            28 -> {
                val firstField = first as TextFieldState
                val secondField = second as TextFieldState
                (firstField.valid.value as Boolean) && (secondField.valid.value as Boolean)
            }
            else -> {
                // Handles every kind not listed above, including negatives and values above 28.
                val state = first as g1_2<Boolean>
                val viewModel = second as FormViewModel
                if (state.value) {
                    viewModel.dispatchEvent(FormConfirmed)
                }
                Unit
            }
        }
    }
}
