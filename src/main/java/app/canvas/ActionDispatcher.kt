/*
 * Runs one of nineteen numbered actions (0 to 18, plus a fallback for any other number) whose
 * inputs were captured when the object was built. invoke branches on caseId, casts the three
 * captured values to the types that branch expects, and reads state values at call time. Many
 * branches end by returning B_2.a. Others return a packed pair of radii, a float, a boolean, a
 * list or whatever a delegated call returns. Cases 3, 7, 8 and 18 share findActivity to reach the
 * hosting activity from a Context. The secondary constructor always builds a case-1 instance.
 */
package app.canvas

import J0.H_2
import J0.M0_2
import J0.Q0_2
import J0.c0_2
import J0.d0_2
import J0.g1_2
import K0.K_2
import Y5.m6_2
import Y5.p6_2
import a0.y_2
import app.session2.C_2
import android.content.Context
import android.content.ContextWrapper
import com.selderia.techne_summit.modules.authentication.presentation.AuthenticationActivity
import com.selderia.techne_summit.modules.home.presentation.HomeActivity
import h0.v1_2
import k3.D_2
import okhttp3.Address
import okhttp3.CertificatePinner
import okhttp3.Handshake
import okhttp3.internal.connection.ConnectPlan
import t0.y0_2
import u1.i0_2
import v1.X_2
import userevent.G_2
import wj.B_2

/**
 * The captured values are untyped, and each branch applies as casts to them in order. A caseId
 * paired with values of other types throws ClassCastException when invoke runs, not at
 * construction.
 */
class ActionDispatcher(
    val capturedA: Any?,
    val capturedB: Any?,
    val capturedC: Any?,
    val caseId: Int,
) : Ij.a_2 {

    // The last argument is not kept.
    constructor(measurable: J0.t_2, iterator: K0.a_2, keepAliveSlot: M0_2, composition: c0_2) :
        this(measurable, iterator, keepAliveSlot, 1)

    /**
     * State .value reads happen on every call, so repeated calls see current state rather than
     * values from construction time.
     */
    override fun invoke(): Any? {
        return when (caseId) {
            0 -> {
                val density: S1.c_2 = capturedA as S1.c_2
                val scaleState: g1_2 = capturedB as g1_2
                val alphaState: g1_2 = capturedC as g1_2
                val scaleCurve: s0.e_2 = scaleState.value as s0.e_2
                val alphaCurve: b1.f_2 = alphaState.value as b1.f_2
                // The same packedSize and density feed both radius lookups; only the curve member
                // (c or a) differs.
                val packedSize: Long = alphaCurve.a
                val secondRadius: Float = scaleCurve.c.a(packedSize, density)
                // firstRadius always takes the high 32 bits and secondRadius the low bits. When
                // the radii are equal, both branches give identical bits. For example, 4f and 4f
                // give 0x4080000040800000.
                val firstRadius: Float = scaleCurve.a.a(packedSize, density)
                // Packs the raw bits of both radii into one long, first radius in the high half.
                if (firstRadius == secondRadius) b1.a_2((firstRadius.toRawBits().toLong() and 0xffffffffL) or (firstRadius.toRawBits().toLong() shl 32)) else b1.a_2((secondRadius.toRawBits().toLong() and 0xffffffffL) or (firstRadius.toRawBits().toLong() shl 32))
            }
            1 -> {
                val measurable: J0.t_2 = capturedA as J0.t_2
                val iterator: K0.a_2 = capturedB as K0.a_2
                val keepAliveSlot: M0_2 = capturedC as M0_2
                // Five values are swapped in (slotIdState.b, measurable.G, o, v and
                // slotIdState.e). Each is restored in its own finally, innermost first, so
                // everything is rolled back when the body throws.
                val slotIdState: K0.b_2 = measurable.M
                val previousSlotId: K0.a_2 = slotIdState.b
                try {
                    slotIdState.b = iterator
                    val subcomposeSlotIdMap: M0_2 = measurable.G
                    val lifecycleState: IntArray? = measurable.o
                    val rootLayoutNode: y_2? = measurable.v
                    // o and v stay null only while the inner blocks run; the middle finally puts
                    // the saved references back.
                    measurable.o = null
                    measurable.v = null
                    try {
                        measurable.G = keepAliveSlot
                        val savedFlag: Boolean = slotIdState.e
                        try {
                            slotIdState.e = false
                            // Always fails; the swapped state is restored on the way out.
                            throw NullPointerException()
                        } finally {
                            slotIdState.e = savedFlag
                        }
                    } finally {
                        measurable.G = subcomposeSlotIdMap
                        measurable.o = lifecycleState
                        measurable.v = rootLayoutNode
                    }
                } finally {
                    slotIdState.b = previousSlotId
                }
            }
            2 -> {
                val measurable: J0.a_2? = capturedA as J0.a_2?
                val slotIdMap: Q0_2 = capturedB as Q0_2
                val subcomposeL: K_2 = capturedC as K_2
                if (measurable != null) {
                    // Skipped when measurable is null; otherwise slotIdMap is adjusted, by
                    // c(measurable) taken relative to t, before the range is read.
                    slotIdMap.a(slotIdMap.c(measurable) - slotIdMap.t)
                }
                val measureRange: List<*> = com.bumptech.glide.c_2.b(slotIdMap, null, slotIdMap.t, null)
                // An empty range leaves the key null, and e is then called with null.
                val lastSlotId: U0.a_2? = measureRange.lastOrNull() as U0.a_2?
                val firstPlaceableIndex: Int? = lastSlotId?.a
                var items: List<*> = subcomposeL.e(firstPlaceableIndex)
                // The first item is replaced only when a key exists and e returned something. For
                // example, items [p, q] with key 5 become [U0.a_2(null, 5), q].
                if (firstPlaceableIndex != null && !items.isEmpty()) {
                    val first: U0.a_2 = items.first() as U0.a_2
                    val drop: List<*> = items.drop(1)
                    // The first entry is replaced by one keyed to the last slot index.
                    items = listOf(U0.a_2(null, firstPlaceableIndex)) + drop
                }
                // The result lists the range entries first, then the adjusted items.
                measureRange + items
            }
            3 -> {
                val context: Context = capturedA as Context
                val rewardContent: Q9.g_2 = capturedB as Lh.j_2
                val rewardStatus: d0_2 = capturedC as d0_2
                // The host call L(fa.h.c) happens only when aa.b_2.c(context) is false and the
                // context resolves to a HomeActivity. The content update below runs either way.
                if (!aa.b_2.c(context)) {
                    val systemBarColors: j.h? = findActivity(context)
                    if (systemBarColors is HomeActivity) {
                        systemBarColors.L(fa.h.c)
                    }
                }
                // rewardStatus.value must be a String or this cast throws before anything is sent.
                val refreshTrigger: Nh.b_2 = Nh.b_2(rewardStatus.value as String)
                rewardContent.l(refreshTrigger)
                B_2.a
            }
            4 -> {
                val isSubmenuDirty: Ij.a_2 = capturedA as Ij.a_2
                val isSubmenuVisible: Ij.a_2 = capturedB as Ij.a_2
                val isSubmenuAnimating: Ij.a_2 = capturedC as Ij.a_2
                // isSubmenuDirty wins outright with 1.0. Otherwise 0.75 needs both other flags
                // false, and anything else gives 0.5. Because of short-circuiting,
                // isSubmenuAnimating is invoked only when the first two return false.
                val produceColor: Float = if (isSubmenuDirty.invoke() as Boolean) {
                    1.0f
                } else if (!((isSubmenuVisible.invoke() as Boolean)) && !((isSubmenuAnimating.invoke() as Boolean))) {
                    0.75f
                } else {
                    0.5f
                }
                produceColor
            }
            5 -> {
                val onMessageSent: Ij.l = capturedA as Ij.l
                val onTyping: Ij.l = capturedB as Ij.l
                val messageText: d0_2 = capturedC as d0_2
                // Text that Qj.g_2.V turns into an empty string sends nothing and is left in
                // place. The same V call is repeated to produce the value that is sent.
                if (Qj.g_2.V(messageText.value as String).toString().length != 0) {
                    val sentText: String = Qj.g_2.V(messageText.value as String).toString()
                    onMessageSent.invoke(sentText)
                    onTyping.invoke(Va.a_2.a)
                    // The field is reset only after both callbacks return. If either throws, the
                    // text stays.
                    messageText.value = ""
                }
                B_2.a
            }
            6 -> {
                val action: d0_2 = capturedA as d0_2
                val emailState: Qa.l = capturedB as Qa.l
                val passwordState: Qa.l = capturedC as Qa.l
                // CHANGE_PASSWORD and TEMP_PASSWORD need both flags true; every other action needs
                // only the password flag. emailState is read first, so passwordState is skipped
                // when it is false.
                if (action.value == Xe.a_2.CHANGE_PASSWORD || action.value == Xe.a_2.TEMP_PASSWORD) emailState.d.value as Boolean && passwordState.d.value as Boolean else passwordState.d.value as Boolean
            }
            7 -> {
                val context: Context = capturedA as Context
                val onTyping: b9.a_2 = capturedB as b9.a_2
                val messageText: Ue.f_2 = capturedC as Ue.f_2
                val systemBarColors: j.h? = findActivity(context)
                // An AuthenticationActivity host gets p6_2.d with four resource strings and an
                // S3.f_2 wrapping loginUseCase. Any other context, including one with no matching
                // host, calls p on onTyping.X cast to D_2.
                if (systemBarColors is AuthenticationActivity) {
                    val loginUseCase: Ue.a_2 = Ue.a_2(messageText, 1)
                    val rememberLogin: String = context.getString(2131820832)
                    val title: String = context.getString(2131820599)
                    val positiveButton: String = context.getString(2131821269)
                    val cancelLabel: String = context.getString(2131821037)
                    p6_2.d(context, rememberLogin, title, positiveButton, cancelLabel, S3.f_2(loginUseCase, 9), null)
                } else {
                    val authViewModel: D_2 = onTyping.X as D_2
                    authViewModel.p()
                }
                B_2.a
            }
            8 -> {
                val context: Context = capturedA as Context
                val onMessageSent: app.home2.B_2 = capturedB as app.home2.B_2
                val onTyping: Q9.g_2 = capturedC as C_2
                if (!aa.b_2.c(context)) {
                    val systemBarColors: j.h? = findActivity(context)
                    if (systemBarColors is HomeActivity) {
                        systemBarColors.L(fa.h.c)
                    }
                }
                // The flag is set false before dismiss is passed on, so anything reacting to l
                // already sees it cleared.
                onMessageSent.a.value = false
                val dismiss: di.l = di.l.a
                onTyping.l(dismiss)
                B_2.a
            }
            9 -> {
                val messageText: D_2 = capturedA as D_2
                val sessionQaData: hc.m_2 = capturedB as hc.m_2
                val actionHandler: Q9.g_2 = capturedC as fc.l
                // The id comes from the hc.l cast of sessionQaData; any other hc.m_2 subtype
                // throws here.
                val sessionId: Int = (sessionQaData as hc.l).a.uniqueId
                val primarySystemBar: hc.n_2? = actionHandler.i() as hc.n_2?
                val qaSession: g1_2? = primarySystemBar?.b
                val primaryRole: vc.a_2? = qaSession?.value as vc.a_2?
                val userRole: rc.f_2 = primaryRole?.Z ?: rc.e_2.b
                // Each of the three known roles maps to one item; a role outside them throws
                // A1.e_2(18) and nothing is passed to m6_2.i.
                val item: sb.j_2 = if (userRole == rc.c_2.b) sb.g_2.c else if (userRole == rc.d_2.b) sb.h.c else if (userRole == rc.e_2.b) sb.i_2.c else throw A1.e_2(18)
                m6_2.i(messageText, ib.t_2.g(sessionId, item))
                B_2.a
            }
            // Follows case 9 step for step, taking the id from ie.n_2 and the role from ie.p_2's h
            // state.
            10 -> {
                val messageText: D_2 = capturedA as D_2
                val sessionQaData: ie.o_2 = capturedB as ie.o_2
                val actionHandler: Q9.g_2 = capturedC as fe.r_2
                val sessionId: Int = (sessionQaData as ie.n_2).a.uniqueId
                val primarySystemBar: ie.p_2? = actionHandler.i() as ie.p_2?
                val userRolesState: g1_2? = primarySystemBar?.h
                val primaryRole: vc.a_2? = userRolesState?.value as vc.a_2?
                val userRole: rc.f_2 = primaryRole?.Z ?: rc.e_2.b
                val item: sb.j_2 = if (userRole == rc.c_2.b) sb.g_2.c else if (userRole == rc.d_2.b) sb.h.c else if (userRole == rc.e_2.b) sb.i_2.c else throw A1.e_2(18)
                m6_2.i(messageText, ib.t_2.g(sessionId, item))
                B_2.a
            }
            11 -> {
                val touchHandler: h0.j_2 = capturedA as h0.j_2
                val hoverSource: v1_2 = capturedB as v1_2
                val hoverEvent: h0.c_2 = capturedC as h0.c_2
                val inputStream: Vb.a_2 = touchHandler.x0
                // Each pass looks at the last entry of the vector in inputStream.X. It stops when
                // the vector is empty, or when the entry's rect is non-null and S0 rejects it
                // against B0. Otherwise it removes that entry with m and calls resumeWith on its
                // b. A null rect counts as accepted.
                while (true) {
                    val streams: L0.e_2 = inputStream.X as L0.e_2
                    val isAlreadyRunning: Int = streams.Y
                    if (isAlreadyRunning == 0) break
                    if (isAlreadyRunning == 0) {
                        throw NoSuchElementException("MutableVector is empty.")
                    }
                    val scrollDelta: h0.f_2 = streams.c[isAlreadyRunning - 1] as h0.f_2
                    val requesterState: b1.d_2? = scrollDelta.a.invoke() as b1.d_2?
                    if (requesterState != null && !touchHandler.S0(requesterState, touchHandler.B0)) break
                    val stream: L0.e_2 = inputStream.X as L0.e_2
                    val nextRequester: h0.f_2 = stream.m(stream.Y - 1) as h0.f_2
                    nextRequester.b.resumeWith(B_2.a)
                }
                // z0 is cleared only when R0 yields a rect that S0 accepts; a null from R0 leaves
                // it set.
                if (touchHandler.z0) {
                    val focusTarget: b1.d_2? = touchHandler.R0()
                    if (focusTarget != null && touchHandler.S0(focusTarget, touchHandler.B0)) {
                        touchHandler.z0 = false
                    }
                }
                // hoverSource.e is assigned after the loop, from Q0 applied to the handler and the
                // event.
                hoverSource.e = h0.j_2.Q0(touchHandler, hoverEvent)
                B_2.a
            }
            12 -> {
                val repeatCount: H_2 = capturedA as H_2
                val pageState: n0.v_2 = capturedB as n0.v_2
                val anchorPosition: androidx.compose.foundation.lazy.a_2 = capturedC as androidx.compose.foundation.lazy.a_2
                // Both values are read when invoked, so the D1.a_2 passed to n0.j_2 pairs the
                // current multiplier with the current page size.
                val pageSize: n0.i_2 = repeatCount.value as n0.i_2
                val currentMultiplier: o0.B_2 = pageState.e.e as o0.B_2
                val pageContent: D1.a_2 = D1.a_2(currentMultiplier.value as Oj.d_2, pageSize)
                n0.j_2(pageState, pageSize, anchorPosition, pageContent)
            }
            13 -> {
                val certificateSelector: CertificatePinner = capturedA as CertificatePinner
                val pinningConfig: List<*> = capturedB as List<*>
                val hostname: String = capturedC as String
                // Delegates to CertificatePinner's static a with the captured values; its return
                // value is the branch result.
                CertificatePinner.a(certificateSelector, pinningConfig, hostname)
            }
            14 -> {
                val caBundle: CertificatePinner = capturedA as CertificatePinner
                val handshake: Handshake = capturedB as Handshake
                val address: Address = capturedC as Address
                // Delegates to ConnectPlan's static a; the branch yields whatever it returns.
                ConnectPlan.a(caBundle, handshake, address)
            }
            15 -> {
                val startInclusiveState: d0_2 = capturedA as d0_2
                val endInclusiveState: d0_2 = capturedB as d0_2
                val cellProvider: Ij.a_2 = capturedC as Ij.a_2
                val startInclusive: Ij.r_2 = startInclusiveState.value as Ij.r_2
                val endInclusive: Ij.l = endInclusiveState.value as Ij.l
                // toInt truncates the provider's number, so 3.7 gives 3 columns.
                val gridColumnCount: Number = cellProvider.invoke() as Number
                val gridColumns: Int = gridColumnCount.toInt()
                p0.p_2(startInclusive, endInclusive, gridColumns)
            }
            16 -> {
                val coordinateUpdateSource: q0.h = capturedA as q0.h
                val repeatCount: i0_2 = capturedB as i0_2
                val position: O2.a_2 = capturedC as O2.a_2
                // When Q0 returns null, the branch yields null and neither the check nor the
                // transform runs.
                val boundsInRoot: b1.d_2? = q0.h.Q0(coordinateUpdateSource, repeatCount, position)
                if (boundsInRoot != null) {
                    val startScale: h0.j_2 = coordinateUpdateSource.t0
                    // S1.l.a compares B0 with 0L; on a match k0.a_2.c receives the message before
                    // U0 is called.
                    if (S1.l.a(startScale.B0, 0L)) {
                        k0.a_2.c("Expected BringIntoViewRequester to not be used before parents are placed.")
                    }
                    val screenBounds: Long = startScale.U0(boundsInRoot, startScale.B0)
                    // Flipping both sign bits negates the two packed float coordinates.
                    boundsInRoot.i(screenBounds xor -0x7fffffff80000000L)
                } else {
                    null
                }
            }
            17 -> {
                val expandedState: Fg.e_2 = capturedA as Fg.e_2
                val onMoreClick: Ij.a_2 = capturedB as Ij.a_2
                val onLabelSelected: Ij.l = capturedC as Ij.l
                // u0 selects exactly one callback per call; onLabelSelected receives
                // expandedState.c.
                if (expandedState.u0) {
                    onMoreClick.invoke()
                } else {
                    onLabelSelected.invoke(expandedState.c)
                }
                B_2.a
            }
            18 -> {
                val context: Context = capturedA as Context
                val onTyping: G_2 = capturedB as G_2
                val messageText: Q9.g_2 = capturedC as app.feature.G_2
                if (!aa.b_2.c(context)) {
                    val systemBarColors: j.h? = findActivity(context)
                    if (systemBarColors is HomeActivity) {
                        systemBarColors.L(fa.h.c)
                    }
                }
                // This uses the same host check as cases 3 and 8; onTyping.b is set true before
                // vf.k.a is sent.
                onTyping.b.value = true
                val reward: vf.k = vf.k.a
                messageText.l(reward)
                B_2.a
            }
            else -> {
                // Any caseId outside 0 to 18, including negative values, lands here.
                val token: y0_2 = capturedA as y0_2
                val scaleState: F1.f_2 = capturedB as F1.f_2
                val alphaState: X_2 = capturedC as X_2
                val animationState: F1.n_2 = scaleState.a as F1.n_2
                // Only an F1.m_2 state is forwarded. An IllegalArgumentException from alphaState.a
                // is swallowed, so B_2.a is still returned.
                if (animationState is F1.m_2) {
                    try {
                        alphaState.a(animationState.a)
                    } catch (e: IllegalArgumentException) {
                        // ignored
                    }
                }
                B_2.a
            }
        }
    }

    // Walks the ContextWrapper chain to the first Q9.b_2 host.
    private fun findActivity(context: Context): j.h? {
        var current: Context = context
        if (current is Q9.b_2) {
            return current as j.h
        }
        // The context itself is tested first, then each baseContext in turn. A chain that ends in
        // a non-wrapper without a match yields null, and a match is returned cast to j.h.
        while (current is ContextWrapper) {
            current = current.baseContext
            if (current is Q9.b_2) {
                return current as j.h
            }
        }
        return null
    }
}
