/*
 * Packs many unrelated two-argument callbacks into one function object: kind, fixed at
 * construction, picks the branch, and captured holds the single value that branch works with.
 * Every branch casts captured, p1 and p2 to the types it expects, so pairing a kind with the wrong
 * captured value or arguments fails with a ClassCastException when invoked. Many branches call a
 * screen or item function with the composer from p1 and return Unit. The rest compute bottom-sheet
 * anchors, merge or forward sets of changed objects, fold over a coroutine context, search text or
 * send view-model events, returning a pair, count, Boolean or built value.
 */
package app.user

import android.graphics.RectF
import app.agenda.AgendaUiState
import app.agenda.ui.AgendaScreen
import app.chat.ChatUiState
import app.chat.items.MediaEntry
import app.bravano.ExhibitorUiModel
import app.meeting.MeetingDetailViewModel
import app.notifications.NotificationUiModel
import app.notifications.ui.NotificationItem
import app.profile.ProfileUiState
import app.agenda.ui2.SessionsViewModel
import app.sessions.event.SessionToggled
import app.speakers.SpeakerUiModel
import app.sponsors.SponsorUiModel
import app.thread.model.ThreadUiModel
import app.tickets.TicketUiModel
import app.ui.ChatScreen
import app.ui.HomeScreen
import app.ui.MeetingDetailScreen
import app.ui.ProfileScreen
import app.ui2.ExhibitorItem
import app.ui2.MeetingItem
import app.ui2.SpeakerItem
import app.ui2.SponsorItem
import app.ui2.ThreadItem
import app.ui2.TicketItem
import app.userlist.UserListViewModel
import app.userlist.event.UserListEvent
import com.selderia.techne_summit.modules.authentication.presentation.AuthenticationActivity
import com.selderia.techne_summit.modules.home.presentation.HomeActivity
import com.selderia.techne_summit.modules.meeting.presentation.models.MeetingUiModel
import kotlin.jvm.internal.Ref

class HomeDispatchLambda(val captured: Any?, val kind: Int) : (Any?, Any?) -> Any? {

    /**
     * Secondary form taking unused, kind, captured in that order; the first argument is dropped
     * and the other two go to the primary constructor.
     */
    constructor(unused: Int, kind: Int, captured: Any?) : this(captured, kind)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Any kind outside 0 to 28, negatives included, falls through to the final else branch and
        // is handled as the user-list case.
        return when (kind) {
            // Screen and item branches pass the composer from p1 and J0.b_2.C(1) as the last
            // argument, and all of them ignore p2.
            0 -> {
                val activity = captured as HomeActivity
                val composer = p1 as J0.o_2
                activity.Content(composer, J0.b_2.C(1))
                Unit
            }
            1 -> {
                val viewModel = captured as MeetingDetailViewModel
                val composer = p1 as J0.o_2
                MeetingDetailScreen(viewModel, composer, J0.b_2.C(1))
                Unit
            }
            2 -> {
                val sheetState = captured as F0.d1_2
                val draggableState = sheetState.b
                val sheetSize = p1 as S1.l
                // The full height comes from running the raw value inside p2 through S1.a_2.g and
                // becomes the Hidden anchor's offset.
                val fullHeight = S1.a_2.g((p2 as S1.a_2).a).toFloat()
                val anchors = LinkedHashMap<F0.e1_2, Float>()
                anchors[F0.e1_2.Hidden] = fullHeight
                val halfHeight = fullHeight / 2.0f
                // The half-expanded anchor is added only when sheetState.a is false and the sheet
                // height, read from the low 32 bits of sheetSize.a, exceeds half the full height.
                // Example: full height 1000 and sheet height 800 give Hidden 1000, HalfExpanded
                // 500 and, below, Expanded 200.
                if (!sheetState.a && (sheetSize.a and 0xffffffffL).toInt() > halfHeight) {
                    anchors[F0.e1_2.HalfExpanded] = halfHeight
                }
                val sheetHeight = (sheetSize.a and 0xffffffffL).toInt()
                // A zero sheet height adds no Expanded anchor, and a sheet taller than the full
                // height is clamped to offset 0 instead of going negative.
                if (sheetHeight != 0) {
                    anchors[F0.e1_2.Expanded] = Math.max(0.0f, fullHeight - sheetHeight)
                }
                val newAnchors = F0.H0_2(anchors)
                val hasAnchors = draggableState.d().a.size > 0
                var target = draggableState.g.value as F0.e1_2
                // The current target is kept only when draggableState has no anchors yet and the
                // new map still contains it; otherwise it is remapped from the value in
                // draggableState.h.
                if (hasAnchors || !anchors.containsKey(target)) {
                    target = when (draggableState.h.value as F0.e1_2) {
                        F0.e1_2.Hidden -> F0.e1_2.Hidden
                        // An expanded or half-expanded state prefers HalfExpanded, then Expanded,
                        // and falls back to Hidden when neither was added, as with a sheet height
                        // of 0.
                        F0.e1_2.HalfExpanded, F0.e1_2.Expanded -> when {
                            anchors.containsKey(F0.e1_2.HalfExpanded) -> F0.e1_2.HalfExpanded
                            anchors.containsKey(F0.e1_2.Expanded) -> F0.e1_2.Expanded
                            else -> F0.e1_2.Hidden
                        }
                    }
                }
                // Returns the anchor set built from the map paired with the chosen target state.
                newAnchors to target
            }
            3 -> {
                val latest = captured as Ref.FloatRef
                val scope = p1 as o1.s_2
                val value = p2 as Float
                // scope.a() runs before the value is stored, so latest ends up holding the most
                // recent value passed in.
                scope.a()
                latest.element = value
                Unit
            }
            4 -> {
                val strategy = captured as A2.i_2
                val first = p1 as RectF
                val second = p2 as RectF
                val firstRect = c1.p_2.F(first)
                val secondRect = c1.p_2.F(second)
                // Both rectangles are converted through c1.p_2.F first; the result of whichever
                // call is chosen is returned as is, and only strategy.c equal to 6 takes the first
                // form.
                when (strategy.c) {
                    6 -> firstRect.g(secondRect)
                    else -> secondRect.a(firstRect.b())
                }
            }
            5 -> {
                val state = captured as UserSessionState
                val composer = p1 as J0.o_2
                HomeScreen(state, composer, J0.b_2.C(1))
                Unit
            }
            6 -> {
                val holder = captured as R0.j_2
                if (p2 is J0.j_2) {
                    // holder.h is filled lazily: the first J0.j_2 creates the a0.J_2 and later
                    // ones reuse it, each value being passed to its k and to b on holder.e.
                    var pending = holder.h as a0.J_2?
                    if (pending == null) {
                        pending = a0.J_2()
                        holder.h = pending
                    }
                    pending.k(p2)
                    (holder.e as L0.e_2).b(p2)
                }
                // These are separate ifs rather than else branches, so a p2 matching several of
                // these types is handled by each matching block.
                if (p2 is J0.I0_2) {
                    holder.e(p2)
                }
                if (p2 is J0.z0_2) {
                    p2.d()
                }
                Unit
            }
            7 -> {
                val recomposer = captured as J0.F0_2
                val changed = p1 as Set<*>
                var continuation: Any? = null
                // Invalidations are recorded and the continuation fetched while holding
                // recomposer.b; the continuation is resumed only after the lock is released, so
                // resumed code does not run under it.
                synchronized(recomposer.b) {
                    // Nothing is recorded, and nothing resumed, when the state in recomposer.t
                    // orders before Idle.
                    if ((recomposer.t.value as J0.A0_2) >= J0.A0_2.Idle) {
                        val invalidations = recomposer.g
                        if (changed is L0.h) {
                            // Walks the occupied slots of the backing scatter set, eight per metadata word.
                            val scatterSet = changed.c
                            val elements = scatterSet.b
                            val metadata = scatterSet.a
                            val lastIndex = metadata.size - 2
                            if (lastIndex >= 0) {
                                var i = 0
                                while (true) {
                                    var slot = metadata[i]
                                    if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                        // The last metadata word yields 7 slots instead of 8. With
                                        // lastIndex 2, i = 0 gives (-2).inv() = 1, which shifts to
                                        // 0 for a count of 8, while i = 2 gives (0).inv() = -1,
                                        // which shifts to 1 for a count of 7.
                                        val count = 8 - ((i - lastIndex).inv() ushr 31)
                                        for (j in 0 until count) {
                                            // A low byte below 128 has its top bit clear and marks
                                            // a slot to read; the word is shifted right by 8 to
                                            // bring up the next slot.
                                            if ((slot and 0xffL) < 128L) {
                                                val element = elements[(i shl 3) + j]
                                                // A T0.w_2 element is recorded only when its f(1) is
                                                // true, any other element always; the plain-set loop
                                                // below applies the same test.
                                                if (element !is T0.w_2 || element.f(1)) {
                                                    invalidations.a(element)
                                                }
                                            }
                                            slot = slot shr 8
                                        }
                                        // A count short of 8 means the last word was just handled,
                                        // so the walk ends there.
                                        if (count != 8) {
                                            break
                                        }
                                    }
                                    if (i == lastIndex) {
                                        break
                                    }
                                    i++
                                }
                            }
                        } else {
                            for (element in changed) {
                                if (element is T0.w_2 && !element.f(1)) {
                                    continue
                                }
                                invalidations.a(element)
                            }
                        }
                        continuation = recomposer.w()
                    }
                }
                if (continuation != null) {
                    (continuation as Sj.k<Unit>).resumeWith(Result.success(Unit))
                }
                Unit
            }
            8 -> {
                val channel = captured as Uj.e_2
                val changed = p1 as Set<*>
                // The whole set, not single elements, goes to the channel at most once per call:
                // the walk returns at the first element that is not a T0.w_2 or passes f(4).
                if (changed is L0.h) {
                    // Walks the occupied slots of the backing scatter set, eight per metadata word.
                    val scatterSet = changed.c
                    val elements = scatterSet.b
                    val metadata = scatterSet.a
                    val lastIndex = metadata.size - 2
                    if (lastIndex >= 0) {
                        var i = 0
                        while (true) {
                            var slot = metadata[i]
                            if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                val count = 8 - ((i - lastIndex).inv() ushr 31)
                                for (j in 0 until count) {
                                    if ((slot and 0xffL) < 128L) {
                                        val element = elements[(i shl 3) + j]
                                        if (element !is T0.w_2 || element.f(4)) {
                                            channel.i(changed)
                                            return Unit
                                        }
                                    }
                                    slot = slot shr 8
                                }
                                if (count != 8) {
                                    break
                                }
                            }
                            if (i == lastIndex) {
                                break
                            }
                            i++
                        }
                    }
                    // A scatter set with no qualifying element sends nothing.
                    return Unit
                }
                // Other set types use the same test through any, which also stops at the first
                // match.
                if (changed.any { it !is T0.w_2 || it.f(4) }) {
                    channel.i(changed)
                }
                Unit
            }
            9 -> {
                val state = captured as AgendaUiState
                val composer = p1 as J0.o_2
                AgendaScreen(state, composer, J0.b_2.C(1))
                Unit
            }
            10 -> {
                val viewModel = captured as SessionsViewModel
                val position = p1 as Int
                val isChecked = p2 as Boolean
                viewModel.send(SessionToggled(position, isChecked))
                Unit
            }
            11 -> {
                val model = captured as ThreadUiModel
                val composer = p1 as J0.o_2
                ThreadItem(model, composer, J0.b_2.C(1))
                Unit
            }
            12 -> {
                val activity = captured as AuthenticationActivity
                val composer = p1 as J0.o_2
                activity.Content(composer, J0.b_2.C(1))
                Unit
            }
            13 -> {
                val delimiters = captured as CharArray
                val sequence = p1 as CharSequence
                val startIndex = p2 as Int
                // Finds the first delimiter at or after startIndex, case-sensitively, and pairs
                // its index with a match length of 1; null means no delimiter remains. Example:
                // "a,b" with ',' from 0 gives 1 to 1.
                val index = sequence.indexOfAny(delimiters, startIndex, false)
                if (index >= 0) index to 1 else null
            }
            14 -> {
                val model = captured as SpeakerUiModel
                val composer = p1 as J0.o_2
                SpeakerItem(model, composer, J0.b_2.C(1))
                Unit
            }
            15 -> {
                val model = captured as SponsorUiModel
                val composer = p1 as J0.o_2
                SponsorItem(model, composer, J0.b_2.C(1))
                Unit
            }
            16 -> {
                val result = captured as ArrayList<Any?>
                val date = p1 as String
                val msgs = p2 as List<Any?>
                // Messages are appended before the entry for their date, so each group in result
                // is followed by its date entry.
                result.addAll(msgs)
                // The entry's second value is the date string's identity hash, so equal but
                // distinct String objects get different values.
                result.add(MediaEntry(date, System.identityHashCode(date)))
                Unit
            }
            17 -> {
                val model = captured as ExhibitorUiModel
                val composer = p1 as J0.o_2
                ExhibitorItem(model, composer, J0.b_2.C(1))
                Unit
            }
            18 -> {
                val observer = captured as T0.s_2
                val changed = p1 as Set<*>
                val pending = observer.b
                // Lock-free merge of pending change sets: null becomes the set itself, a set
                // becomes a two-item list and a list gets the set appended, while any other value
                // goes to J0.u_2.d. Example: sets A, B, C arriving in turn leave A, then [A, B],
                // then [A, B, C].
                while (true) {
                    val old = pending.get()
                    val updated: Any? = when (old) {
                        null -> changed
                        is Set<*> -> listOf(old, changed)
                        is List<*> -> (old as Collection<Any?>) + listOf(changed)
                        else -> J0.u_2.d("Unexpected notification")
                    }
                    // The inner loop retries the same compareAndSet while the reference still
                    // holds old; once another thread changes it, the outer loop rebuilds updated
                    // from the new value.
                    do {
                        if (pending.compareAndSet(old, updated)) {
                            // observer.a is invoked only after a successful swap, and only when
                            // observer.b() returns true.
                            if (observer.b()) {
                                observer.a.invoke(S3.f_2(observer, 5))
                            }
                            return Unit
                        }
                    } while (pending.get() === old)
                }
            }
            19 -> {
                val model = captured as TicketUiModel
                val composer = p1 as J0.o_2
                TicketItem(model, composer, J0.b_2.C(1))
                Unit
            }
            20 -> {
                val model = captured as NotificationUiModel
                val composer = p1 as J0.o_2
                NotificationItem(model, composer, J0.b_2.C(1))
                Unit
            }
            21 -> {
                val collector = captured as Wj.F_2
                var count = p1 as Int
                val element = p2 as yj.f_2
                val key = element.key
                // collectElement is what the collector's context X holds under the same key; count
                // starts from p1 and the updated count is returned for the next element.
                val collectElement = collector.X.O(key)
                if (key === Sj.v_2.X) {
                    val collectJob = collectElement as Sj.h0_2?
                    var emissionParent: Any? = null
                    var job = element as Sj.h0_2?
                    // Climbs the scope coroutines until the collecting job or a non-scope job is reached.
                    while (job != null) {
                        // The climb stops at collectJob or at the first job that is not an Xj.r_2;
                        // a missing parent handle ends it with emissionParent still null.
                        if (job === collectJob || job !is Xj.r_2) {
                            emissionParent = job
                            break
                        }
                        val parentHandle = Sj.p0_2.X.get(job) as Sj.n_2?
                        job = parentHandle?.parent
                    }
                    // Emission is rejected unless the climb landed exactly on collectJob, so when
                    // both are null the check passes.
                    if (emissionParent !== collectJob) {
                        val message = ("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of "
                                + emissionParent + ", expected child of " + collectJob
                                + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'")
                                .toString()
                        throw IllegalStateException(message)
                    }
                    // count grows only when the collector's context holds an element under this
                    // key.
                    if (collectJob != null) {
                        count++
                    }
                } else if (element !== collectElement) {
                    // An element that is not the very same instance as the collector's marks a
                    // mismatch with Int.MIN_VALUE, and later increments from this branch leave it
                    // far below zero.
                    count = Int.MIN_VALUE
                } else {
                    count++
                }
                count
            }
            22 -> {
                val state = captured as ProfileUiState
                val composer = p1 as J0.o_2
                ProfileScreen(state, composer, J0.b_2.C(1))
                Unit
            }
            23 -> {
                val content = captured as d0.J_2
                val composer = p1 as J0.o_2
                content.a(composer, J0.b_2.C(1))
                Unit
            }
            24 -> {
                val state = captured as ChatUiState
                val composer = p1 as J0.o_2
                ChatScreen(state, composer, J0.b_2.C(1))
                Unit
            }
            25 -> {
                val node = captured as h0.I0_2
                val x = p1 as Float
                val y = p2 as Float
                // Always returns true after handing the result of h0.G0 for the point (x, y) to
                // Sj.C_2.w together with node.E0().
                Sj.C_2.w(node.E0(), null, null, h0.G0(node, x, y, null), 3)
                true
            }
            26 -> {
                val meeting = captured as MeetingUiModel
                val composer = p1 as J0.o_2
                MeetingItem(meeting, composer, J0.b_2.C(1))
                Unit
            }
            27 -> {
                val alignment = captured as V0.g_2
                val size = p1 as S1.l
                val layoutDirection = p2 as S1.m_2
                // Only the upper 32 bits of size.a go to alignment.a, with 0 as the other size,
                // and the result is packed into the upper half over a zero lower half. Example: if
                // alignment.a returns 150, packed is 150 shl 32.
                val packed = (0L and 0xffffffffL) or
                        (alignment.a(0, (size.a shr 32).toInt(), layoutDirection).toLong() shl 32)
                S1.j_2(packed)
            }
            28 -> {
                val alignment = captured as V0.e_2
                val size = p1 as S1.l
                val layoutDirection = p2 as S1.m_2
                // Here the whole packed size.a goes to alignment.a along with 0L, and its result
                // is wrapped unchanged.
                S1.j_2(alignment.a(0L, size.a, layoutDirection))
            }
            else -> {
                val viewModel = captured as UserListViewModel
                val sessionId = p1 as Int
                val isLeadArgument = p2 as Boolean
                if (isLeadArgument) {
                    viewModel.send(UserListEvent.SessionDetailsClicked(sessionId))
                } else {
                    viewModel.send(UserListEvent.NonLeadSessionDetailsClicked(sessionId))
                }
                Unit
            }
        }
    }
}
