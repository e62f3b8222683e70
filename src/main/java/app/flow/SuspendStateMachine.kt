/*
 * Reacts to each emitted value in one of several ways, chosen by stateIndex, and casts captured
 * and collector to whatever types that branch needs. Some branches are general flow operators:
 * dropping the first value, taking while a predicate holds, finding the first match, running an
 * action before forwarding, gating on a repository query, and parsing a preference. Others update
 * screen state: launching offset or menu animations, turning message results into UI models, and
 * folding active interactions into bit flags. Each index must be paired with matching captured and
 * collector types, or emit fails on an unchecked cast.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.flow

import android.util.Log
import chat.action.ChatDetailsViewState
import chat.action.ClearEvent
import app.chat.details.ChatDetailsViewModel
import app.chat.details.ChatUserTask
import chat.StateChange
import app.chat.items.MessageUiModel
import chat.viewmodel.ChatViewCallbacks
import chat.viewmodel.ChatViewModel
import app.chat.model.MessageDomainModel
import app.chat.model.ThreadDomainModel
import app.chat.types.Category
import app.data.Repository
import app.data.RepositoryQuery
import app.prefs.PreferenceStore
import app.sync.Holder
import app.ui.Parser
import app.ui2.fromRecord
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Only indexes 0, 1 and 3 to 11 have their own branch; 2 and any other unlisted index fall through
 * to the final else branch.
 */
class SuspendStateMachine(val stateIndex: Int, val captured: Any?, val collector: Any?) :
    FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (stateIndex) {
            0 -> {
                val prev = captured as d0.c_2<b1.c_2, *>
                // The y test reads the low 32 bits of each packed long as a float, so values that
                // differ only in their high half jump without animating; if either y is NaN the
                // floats compare unequal and an animation is launched.
                val next = value as b1.c_2
                // Animate only when both offsets are specified (not the NaN/NaN bit pattern)
                // and their y components differ; otherwise jump straight to the new offset.
                if ((prev.e().a and 0x7FFFFFFF7FFFFFFFL) != 0x7FC000007FC00000L && (next.a and 0x7FFFFFFF7FFFFFFFL) != 0x7FC000007FC00000L &&
                    java.lang.Float.intBitsToFloat((prev.e().a and 0xFFFFFFFFL).toInt()) != java.lang.Float.intBitsToFloat((next.a and 0xFFFFFFFFL).toInt())
                ) {
                    (collector as CoroutineScope).launch(
                        block = E0.P_2(prev, next, null) as suspend CoroutineScope.() -> Unit
                    )
                } else prev.f(next)
            }

            1 -> {
                val action = value as j0.j_2
                val state = captured as I0.a_2
                // j0.o_2 actions never touch the menu list: they go to Q0 when B0 is true,
                // otherwise to C0.a.
                if (action is j0.o_2) {
                    if (state.B0) state.Q0(action) else {
                        state.C0.a(action)
                    }
                } else {
                    val coroutineScope = collector as CoroutineScope
                    var menuState = state.y0
                    // The menu state is built lazily on the first other action and cached in
                    // state.y0, so later emissions share its list, and u1.f_2.l(state) runs only
                    // at that point.
                    if (menuState == null) {
                        menuState = G8.i_2()
                        menuState.a = state.u0
                        menuState.b = state.x0
                        menuState.c = d0.d_2.a(0.0f)
                        menuState.d = ArrayList<j0.j_2>()
                        u1.f_2.l(state)
                        state.y0 = menuState
                    }
                    val items = menuState.d as ArrayList<j0.j_2>
                    // Ending actions remove the instance held in their a field, so removal depends
                    // on equals and drops only the first equal entry; an unmatched action type
                    // returns before any animation is considered.
                    when (action) {
                        is j0.h -> items.add(action)
                        is j0.i_2 -> items.remove(action.a)
                        is j0.e_2 -> items.add(action)
                        is j0.f_2 -> items.remove(action.a)
                        is j0.b_2 -> items.add(action)
                        is j0.c_2 -> items.remove(action.a)
                        is j0.a_2 -> items.remove(action.a)
                        else -> return
                    }
                    // Work happens only when the top of the list changes. Pushing h and then e_2
                    // makes e_2 the top, so an animation starts with metrics.b and the 45 spec;
                    // removing e_2 makes h the top again, using metrics.c with I0.f_2.a.
                    val last = items.lastOrNull()
                    if (menuState.e != last) {
                        if (last != null) {
                            val metrics = (menuState.b as F0.e0_2).invoke() as I0.b_2
                            val dismiss = last is j0.h
                            val alpha = if (dismiss) metrics.c else if (last is j0.e_2) metrics.b else if (last is j0.b_2) metrics.a else 0.0f
                            coroutineScope.launch(
                                block = I0.h(
                                    menuState,
                                    alpha,
                                    if (dismiss) I0.f_2.a else if (last is j0.e_2) d0.r0_2(45, easing = app.animation.A_2.b) else if (last is j0.b_2) d0.r0_2(45, easing = app.animation.A_2.b) else I0.f_2.a,
                                    null
                                ) as suspend CoroutineScope.() -> Unit
                            )
                        } else {
                            // When the list empties, the exit spec depends on the previous top:
                            // 150 when it was j0.b_2, otherwise I0.f_2.a.
                            val last2 = menuState.e
                            coroutineScope.launch(
                                block = I0.i_2(
                                    menuState,
                                    if (last2 !is j0.h && last2 !is j0.e_2 && last2 is j0.b_2) d0.r0_2(
                                        150,
                                        easing = app.animation.A_2.b
                                    ) else I0.f_2.a,
                                    null
                                ) as suspend CoroutineScope.() -> Unit
                            )
                        }
                        // Recording the top means a repeated emission with the same top launches
                        // nothing.
                        menuState.e = last
                    }
                }
            }

            3 -> {
                val viewModel = collector as ChatDetailsViewModel
                // A failed result is logged and the emission is dropped, so nothing reaches the
                // downstream collector.
                val messages = (value as Result<List<MessageDomainModel>>).getOrElse { error ->
                    Log.d(
                        "Test_Messages",
                        "getMessages: $error"
                    )
                    return
                }
                // Each label flag compares a message with the next element of the reversed list.
                // For times [10, 10, 12], reversed to [12, 10, 10], the flags are true, false,
                // true; the final element always shows its label.
                val reversed = messages.reversed()
                val result = reversed
                    .mapIndexed { index, it ->
                        val beforeTime = reversed.getOrNull(index + 1)?.messageTime
                        MessageUiModel(
                            id = it.id,
                            content = it.messageContent,
                            party = it.party,
                            state = it.state,
                            type = it.type,
                            time = it.messageTime,
                            senderId = it.senderId,
                            showLabel = beforeTime == null || it.messageTime != beforeTime,
                        )
                    }
                (captured as FlowCollector<Any?>).emit(result)
                // Only the head of the reversed list, the last message received, is checked for
                // Category.OTHERS.
                val firstFromOthers =
                    result.firstOrNull()?.takeIf { message -> message.party == Category.OTHERS }
                if (firstFromOthers != null) {
                    // An active screen clears and starts a ChatUserTask only when currentUser is
                    // non-null; an inactive one instead sets hasNewMessages and reports
                    // NewMessage.
                    if (((viewModel.currentState() as ChatDetailsViewState?)?.isActive?.value as Boolean?) == true) {
                        viewModel.sendEvent(ClearEvent)
                        viewModel.currentUser()
                            ?.let {
                                viewModel.launchTask(
                                    EmptyCoroutineContext,
                                    ChatUserTask(viewModel, it.id, null)
                                )
                            }
                    } else {
                        (viewModel.currentState() as ChatDetailsViewState?)?.hasNewMessages?.value = true
                        viewModel.sendChange(StateChange.NewMessage)
                    }
                }
            }

            4 -> {
                // Skips the first value, forwards every later one.
                val skipped = captured as Ref.IntRef
                // The counter starts at zero, so the first value only raises it to 1 and the
                // second value is the first one forwarded.
                if (skipped.element >= 1) {
                    (collector as FlowCollector<Any?>).emit(value)
                } else {
                    skipped.element++
                }
            }

            5 -> {
                val predicate = captured as suspend (Any?) -> Boolean
                if (predicate(value)) {
                    (collector as FlowCollector<Any?>).emit(value)
                } else {
                    // The first failing value is not forwarded, and the abort carries this
                    // instance so its owner can recognise it.
                    throw AbortFlowException(this)
                }
            }

            6 -> {
                val predicate = captured as suspend (Any?) -> Boolean
                if (predicate(value)) {
                    (collector as Ref.ObjectRef<Any?>).element = value
                    throw AbortFlowException(this)
                }
            }

            7 -> {
                val downstream = captured as FlowCollector<Any?>
                (collector as suspend (Any?) -> Any?).invoke(value)
                downstream.emit(value)
            }

            8 -> {
                val downstream = captured as FlowCollector<Any?>
                // An empty list emits null. Failures other than cancellation still propagate once
                // the finally emit has run.
                val items = value as List<Any?>
                // The last item is emitted whether the wait completes, is cancelled or fails.
                try {
                    (collector as Holder).task.b()
                } catch (e: CancellationException) {
                } finally {
                    downstream.emit(items.lastOrNull())
                }
            }

            9 -> {
                val action = value as j0.j_2
                val callRecord = captured as ArrayList<j0.j_2>
                // Only e_2 adds and only f_2 removes; any other action just republishes the
                // current flag.
                if (action is j0.e_2) callRecord.add(action) else if (action is j0.f_2) {
                    callRecord.remove(action.a)
                }
                (collector as J0.d0_2<Boolean>).value = callRecord.isNotEmpty()
            }

            10 -> {
                val downstream = captured as FlowCollector<Any?>
                val index = (value as Number).toInt()
                val repository = collector as Repository
                // The repository query runs in the Sj.N_2.a context, and the index is forwarded
                // only when it returns true.
                if (withContext(Sj.N_2.a, RepositoryQuery(repository, null) as suspend CoroutineScope.() -> Boolean)) {
                    downstream.emit(index)
                }
            }

            11 -> {
                val downstream = captured as FlowCollector<Any?>
                val preferences = value as Q2.b_2
                val parsed = runCatching {
                    // A missing key fails the !! check and a parse error throws; runCatching
                    // catches both, and the branch then emits "".
                    Parser.parse(preferences.c((collector as PreferenceStore).key)!!)
                }
                downstream.emit(parsed.getOrElse { "" })
            }

            else -> {
                val action = value as j0.j_2
                val counter = collector as t0.T_2
                val sound = captured as a0.E_2<j0.j_2>

                // h, e_2 and m_2 start an interaction; i_2, f_2, n_2 and l remove the one held in
                // their a field; any other action leaves the collection unchanged.
                when (action) {
                    is j0.h, is j0.e_2, is j0.m_2 -> sound.a(action)
                    is j0.i_2 -> sound.i(action.a)
                    is j0.f_2 -> sound.i(action.a)
                    is j0.n_2 -> sound.i(action.a)
                    is j0.l -> sound.i(action.a)
                }

                // Combine the active interactions into bit flags (1, 2, 4).
                var a = 0
                val content = sound.a
                val size = sound.b
                // The loop reads the backing content up to size. With h and m_2 active, a becomes
                // 2 or 4, which is 6.
                for (index in 0 until size) when (content[index] as j0.j_2) {
                    is j0.h -> {
                        a = a or 2
                    }

                    is j0.e_2 -> {
                        a = a or 1
                    }

                    is j0.m_2 -> {
                        a = a or 4
                    }
                }

                // The flags are pushed on every emission, including 0 when nothing is active.
                counter.b.i(a)
            }
        }
    }
}
