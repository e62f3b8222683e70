package app.compose.util

import C0.r_2
import C0.y_2
import F0.J2
import F0.m0_2
import F0.p0_2
import F0.v1_2
import F1.N_2
import J0.A0_2
import J0.F0_2
import J0.z_2
import a0.D_2
import a0.J_2
import action.SuccessEvent
import android.net.Uri
import android.view.ViewGroup
import animation.AnimatedValueState
import base.ErrorReporter
import c1.E_2
import c1.O_2
import c1.t_2
import data.DataModule
import errortypes.EscalatedError
import errortypes.ForwardedError
import app.meeting2.OnChatClicked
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
import v1.L0_2
import v1.q0_2
import widget.EmbeddedView
import java.util.concurrent.CancellationException
import kotlin.math.PI
import kotlin.math.sin

/**
 * Chooses the action by type; value and input are cast per case, so a mismatched pair throws
 * ClassCastException.
 */
class SwitchLambda(
    val value: Any?,
    val type: Int
) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? {
        // Starts as true, so a case that returns result without assigning it yields true.
        var result: Any? = true
        return when (type) {
            0 -> SwitchDisposable(value as ScopeOwner, 0)
            1 -> {
                val observer = value as l5.a_2
                l5.a_2.a(observer, t_2.i, false)
                Be.c_2(observer, 0)
            }
            2 -> {
                (value as y_2).a(input as K1.g_2)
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
            5 -> (value as p0_2).a().a0(m0_2.a)
            6 -> (value as S1.c_2).a0(androidx.compose.material.a_2.a)
            7 -> {
                with(value as J2) {
                    // The cast binds before the addition, so input is added as a Float.
                    val rawOffset = g.h() + input as Float
                    val clamped = Z5.y2_2.b(rawOffset, k, l)
                    val over = rawOffset - clamped
                    // Damped overshoot past the bounds, limited to a tenth of the size
                    val rubberBand = (o.getValue() as v1_2?)?.let {
                        val size = it.a
                        val origin = (over / size).coerceIn(-1f, 1f)
                        (size / 10f) * sin(origin * PI.toFloat() / 2)
                    } ?: 0f
                    e.i(clamped + rubberBand)
                    f.i(over)
                    // Writes the offset before damping, not the damped one.
                    g.i(rawOffset)
                    result = Unit
                    result
                }
            }
            8 -> {
                val context = value as N_2
                with(input as F1.f_2) {
                    val entry = a
                    // Rebuilds the entry with context only when its b is null; otherwise the input
                    // is returned unchanged.
                    if (entry is F1.m_2 && entry.b == null) {
                        copy(a = F1.m_2(entry.a, context))
                    } else if (entry is F1.l && entry.b == null) {
                        copy(a = F1.l(entry.a, context))
                    } else this
                }
            }
            9 -> {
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
                (value as z_2).z(input)
                result = Unit
                result
            }
            12 -> {
                value as F0_2
                val cause = input as Throwable
                val failure = CancellationException("Recomposer effect job completed").apply {
                    initCause(cause)
                }
                // Updates the state before cancelling the job, inside the lock, so the state and
                // the job change together.
                synchronized(value.b) {
                    val recomposerJob = value.c
                    if (recomposerJob != null) {
                        value.t.j(A0_2.ShuttingDown)
                        recomposerJob.j(failure)
                        value.q = null
                        recomposerJob.f0(Bc.b_2(14, value, cause))
                    } else {
                        // With no job to cancel, keeps the failure and goes straight to ShutDown.
                        value.d = failure
                        value.t.j(A0_2.ShutDown)
                    }
                }
                result = Unit
                result
            }
            13 -> {
                val dispatcher = value as J_2
                // Calls g(4) on T0.w_2 inputs before they reach the dispatcher.
                if (input is T0.w_2) {
                    input.g(4)
                }
                dispatcher.a(input)
                result = Unit
                result
            }
            14 -> {
                val requester = value as J1.k
                val request = input as J1.C_2
                // Resends the request with the first field null and the other four copied.
                requester.a(
                    J1.C_2(
                        null,
                        request.b,
                        request.c,
                        request.d,
                        request.e
                    )
                ).getValue()
            }
            15 -> {
                val old = value as K1.g_2
                val editing = input as K1.g_2
                // Marks the current command and describes it for debug output
                val sb = StringBuilder(if (old === editing) " > " else "   ")
                val description = when {
                    // Logs only the text length, never its content. Example: "abc" with cursor 1
                    // gives "CommitTextCommand(text.length=3, newCursorPosition=1)".
                    editing is K1.a_2 -> "CommitTextCommand(text.length=${editing.a.X.length}, newCursorPosition=${editing.b})"
                    editing is K1.v_2 -> "SetComposingTextCommand(text.length=${editing.a.X.length}, newCursorPosition=${editing.b})"
                    editing is K1.u_2 -> editing.toString()
                    editing is K1.e_2 -> editing.toString()
                    editing is K1.f_2 -> editing.toString()
                    editing is K1.w_2 -> editing.toString()
                    editing is K1.i_2 -> "FinishComposingTextCommand()"
                    editing is K1.d_2 -> "DeleteAllCommand()"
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
                val writer = input as Q2.b_2
                val allowReview = ResourceLoader.countKey
                var availableCount = 0L
                // Keeps only set entries that contain the current key and stores how many there are
                for ((k, v) in writer.a()) {
                    // Entries whose value is not a Set are left untouched.
                    if (v is Set<*>) {
                        val key = k as Q2.e_2
                        val values = v as Set<*>
                        val selfKey = value.dateKey(System.currentTimeMillis())
                        if (values.contains(selfKey)) {
                            // Trims a matching set down to just the current key.
                            val removal = java.util.Set.of(selfKey)
                            writer.e(key, removal)
                            availableCount += 1
                        } else {
                            writer.d(key)
                        }
                    }
                }
                // Example: two of three sets hold the key, so 2 is stored. With none, the count
                // entry is removed rather than set to 0.
                if (availableCount == 0L) {
                    writer.d(allowReview)
                } else {
                    writer.e(allowReview, availableCount)
                }
                null
            }
            18 -> {
                value as ErrorReporter
                val cause = input as Throwable
                val exception = ErrorMapper.map(cause, false)
                Y5.D5_2.f(value.errors, exception)
                // The mapper may return null. Only EscalatedError and ForwardedError are
                // escalated.
                if (exception != null) {
                    val status = exception.type
                    if (status is EscalatedError || status is ForwardedError) {
                        value.escalate(exception)
                    }
                }
                result = Unit
                result
            }
            19 -> (value as O0.l).b(input as Int)
            20 -> {
                val stack = (value as S0.d_2).Y
                // With no stack, returns true.
                if (stack != null) stack.b(input) else result
            }
            21 -> {
                value as AnimatedValueState
                value.current.setValue((input as d0.l).e.getValue())
                result = Unit
                result
            }
            22 -> {
                value as T0.s_2
                synchronized(value.g) {
                    with(value.i!!) {
                        val bucketKey = b!!
                        val setChain = d
                        var bucket = c
                        // Creates the bucket lazily and registers it under bucketKey before use.
                        // value.i and its b must be non-null, or !! throws.
                        if (bucket == null) {
                            bucket = D_2()
                            c = bucket
                            f.m(bucketKey, bucket)
                        }
                        c(input, setChain, bucketKey, bucket)
                    }
                }
                result = Unit
                result
            }
            23 -> {
                val dragState = value as DragState
                with(input as O_2) {
                    // The high 32 bits of the packed value hold the first float.
                    r(java.lang.Float.intBitsToFloat(((dragState.offset.e() as b1.c_2).a shr 32).toInt()))
                    h(
                        Z5.y2_2.b(
                            java.lang.Float.intBitsToFloat(((dragState.offset.e() as b1.c_2).a shr 32).toInt()) / 70,
                            -90.0f,
                            90.0f
                        )
                    )
                }
                result = Unit
                result
            }
            24 -> {
                (value as L0_2?)?.let { (it as q0_2).a() }
                result = Unit
                result
            }
            25 -> {
                (value as U3.e_2).p0 = true
                result = Unit
                result
            }
            26 -> ((value as DataModule).serializer as ParcelableSerializer).serialize(input as Payload)
            27 -> (value as B.z_2).m
            28 -> {
                val brush = value as E_2
                with(input as u1.K_2) {
                    b()
                    e1.d_2.U(this, brush, 0L, 0L, 0f, null, 62)
                }
                result = Unit
                result
            }
            else -> (value as EmbeddedView).apply {
                // -1 is MATCH_PARENT for both width and height.
                layoutParams = ViewGroup.LayoutParams(-1, -1)
            }
        }
    }

    /**
     * The requester is not used. This always builds the type 15 case.
     */
    constructor(editCommand: K1.g_2, requester: r_2) : this(editCommand, 15)
}
