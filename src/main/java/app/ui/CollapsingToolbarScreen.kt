package app.ui

import androidx.compose.foundation.layout.FillElement
import app.session.SessionDetailsModel

object CollapsingToolbarScreen {
    /**
     * Shows either a retry screen or the collapsing toolbar layout with an optional add-to-agenda
     * button.
     */
    fun MembersScreen(
        showNetworkError: J0.g1_2<Boolean>,
        isRefreshing: J0.g1_2<Boolean>,
        collapsingToolBarState: kk.y_2,
        session: J0.g1_2<SessionDetailsModel?>,
        members: J0.g1_2<*>,
        infoItems: J0.g1_2<*>,
        onRefresh: () -> Unit,
        onBackClicked: () -> Unit,
        onRetry: () -> Unit,
        onAddToAgendaClicked: () -> Unit,
        composer: J0.o_2,
        changed: Int,
    ) {
        val r2 = composer as J0.t_2
        r2.Y(-1233462430)
        // Only collapsingToolBarState's slot (bits 7-9, 256 changed / 128 same) is compared here.
        // The other slots keep the caller's bits.
        val i4 = changed or if (r2.f(collapsingToolBarState)) 256 else 128
        // 306783378 is 0x12492492: every slot reads unchanged and no force bit is set. Skipping
        // also requires the composer to allow it.
        if ((0x12492493 and i4) == 306783378 && r2.z()) {
            r2.Q()
        } else {
            r2.W(1849434622)
            var rememberedValue = r2.K()
            val empty = J0.n_2.a
            // Created only on first composition from the collapsingToolBarState passed then. A
            // later state instance does not recreate it.
            if (rememberedValue === empty) {
                rememberedValue = J0.b_2.q(Ed.a_2(collapsingToolBarState, 5))
                r2.h0(rememberedValue)
            }
            val derivedState = rememberedValue as J0.g1_2<*>
            r2.p(false)
            val mod = V0.q_2.c
            // Reading .value here subscribes this scope, so toggling the flag swaps branches. The
            // distinct group keys keep each branch's slots separate.
            if (showNetworkError.value) {
                r2.W(1661525850)
                ComposeScreenUtils.RetryErrorScreen(mod, false, onRetry, r2, 390, 2)
                r2.p(false)
            } else {
                r2.W(1661838547)
                val fillMaxSize: FillElement = androidx.compose.foundation.layout.c_2.c
                val topStart = V0.d_2.c
                val boxPolicy = l0.o_2.d(topStart, false)
                val currentCompositeKeyHash = java.lang.Long.hashCode(r2.T)
                val currentCompositionLocalMap = r2.l()
                val materialized = V0.a_2.c(r2, fillMaxSize)
                val constructor = u1.i_2.b
                r2.a0()
                // While inserting, a new node is created. Otherwise the existing node is reused.
                if (r2.S) {
                    r2.k(constructor)
                } else {
                    r2.k0()
                }
                val setMeasurePolicy = u1.i_2.f
                J0.b_2.z(setMeasurePolicy, r2, boxPolicy)
                val setCompositionLocalMap = u1.i_2.e
                J0.b_2.z(setCompositionLocalMap, r2, currentCompositionLocalMap)
                val setCompositeKeyHash = u1.i_2.i
                if (r2.S || r2.K() != currentCompositeKeyHash) {
                    W9.o_2.v(currentCompositeKeyHash, r2, currentCompositeKeyHash, setCompositeKeyHash)
                }
                val setModifier = u1.i_2.c
                J0.b_2.z(setModifier, r2, materialized)
                val toolbarModifier = androidx.compose.foundation.layout.c_2.r(mod, 3)
                val scrollSettings = collapsing.U_2()
                Z5.o3_2.c(
                    toolbarModifier,
                    collapsingToolBarState,
                    collapsing.T_2.ExitUntilCollapsed,
                    scrollSettings,
                    false,
                    false,
                    null,
                    false,
                    true,
                    R0.d_2.e(-1025312234, r2, Fd.f_2(collapsingToolBarState, session, onBackClicked, 1)),
                    R0.d_2.e(-1412675528, r2, W9.k(isRefreshing, derivedState, onRefresh, members, session, infoItems)),
                    r2,
                    i4 shr 3 and 0x70 or 0x36000d86,
                )
                r2.W(1650920898)
                val current = session.value
                // The button appears only when a session is loaded and its agenda action is
                // neither hidden nor unavailable. Each check reads the current value.
                if (current != null && !current.isAgendaActionHidden) {
                    val latest = session.value
                    if (latest != null && !latest.isAgendaActionUnavailable) {
                        val fullWidth = androidx.compose.foundation.layout.c_2.d(mod, 1.0f)
                        val colors = listOf(c1.t_2(c1.t_2.i), c1.t_2(V9.c_2.s))
                        val background = androidx.compose.foundation.a_2.a(fullWidth, X5.u_2.g(colors))
                        val bottomAlignment = V0.d_2.m0
                        val aligned = androidx.compose.foundation.layout.b_2.a.a(background, bottomAlignment)
                        val innerPolicy = l0.o_2.d(topStart, false)
                        val innerKeyHash = java.lang.Long.hashCode(r2.T)
                        val innerLocalMap = r2.l()
                        val innerMaterialized = V0.a_2.c(r2, aligned)
                        r2.a0()
                        if (r2.S) {
                            r2.k(constructor)
                        } else {
                            r2.k0()
                        }
                        J0.b_2.z(setMeasurePolicy, r2, innerPolicy)
                        J0.b_2.z(setCompositionLocalMap, r2, innerLocalMap)
                        if (r2.S || r2.K() != innerKeyHash) {
                            W9.o_2.v(innerKeyHash, r2, innerKeyHash, setCompositeKeyHash)
                        }
                        J0.b_2.z(setModifier, r2, innerMaterialized)
                        val buttonModifier = androidx.compose.foundation.layout.a_2.k(
                            androidx.compose.foundation.layout.c_2.r(mod, 3),
                            I8.c_2.b(r2, 2131099824),
                        )
                        // A null session is treated as not added.
                        val z = session.value?.addedToSchedule ?: false
                        r2.W(5004770)
                        var onAddClicked = r2.K()
                        // Created only on first composition, wrapping the onAddToAgendaClicked
                        // passed at that time.
                        if (onAddClicked === empty) {
                            onAddClicked = E0.x0_2(7, onAddToAgendaClicked)
                            r2.h0(onAddClicked)
                        }
                        val onAddClick = onAddClicked as E0.x0_2
                        r2.p(false)
                        AgendaButtons.AddToAgendaButton(buttonModifier, z, onAddClick, r2, 0)
                        r2.p(true)
                    }
                }
                // Groups close innermost first: the button group, then the box node, then the
                // branch group.
                r2.p(false)
                r2.p(true)
                r2.p(false)
            }
        }
        // Stores a lambda that reruns this screen with the same arguments when invalidated.
        val endRestartGroup = r2.r()
        if (endRestartGroup != null) {
            endRestartGroup.d = va.a_2(
                showNetworkError, isRefreshing, collapsingToolBarState, session, members, infoItems,
                onRefresh, onBackClicked, onRetry, onAddToAgendaClicked, changed,
            )
        }
    }

    fun WrapWithBox(
        modifier: V0.t_2,
        content: R0.c_2,
        composer: J0.o_2,
        changed: Int,
    ) {
        val r4 = composer as J0.t_2
        app.network.cache.Y(-1854833411)
        val i3 = (if (r4.f(modifier)) 4 else 2) or changed
        if (app.network.cache.N(i3 and 1, (i3 and 0x13) != 18)) {
            var rememberedValue = app.network.cache.K()
            if (rememberedValue === J0.n_2.a) {
                rememberedValue = E0.X_2.a
                r4.h0(rememberedValue)
            }
            val measurePolicy = rememberedValue as s1.Q_2
            val compositeKeyHash = java.lang.Long.hashCode(app.network.cache.T)
            val localMap = r4.l()
            val materialized = V0.a_2.c(r4, modifier)
            val constructor = u1.i_2.b
            r4.a0()
            if (app.network.cache.S) {
                r4.k(constructor)
            } else {
                r4.k0()
            }
            J0.b_2.z(u1.i_2.f, r4, measurePolicy)
            J0.b_2.z(u1.i_2.e, r4, localMap)
            val setCompositeKeyHash = u1.i_2.i
            if (app.network.cache.S || app.network.cache.K() != compositeKeyHash) {
                W9.o_2.v(compositeKeyHash, r4, compositeKeyHash, setCompositeKeyHash)
            }
            J0.b_2.z(u1.i_2.c, r4, materialized)
            content.invoke(r4, 6)
            r4.p(true)
        } else {
            app.network.cache.Q()
        }
        val r = r4.r()
        if (r != null) {
            r.d = E0.V_2(modifier, content, changed, 0)
        }
    }

    /**
     * coreDensity is read as a packed size, with the width's float bits in the high 32 bits and
     * the height's in the low 32.
     */
    fun createRoundedPath(f: Float, coreDensity: Long): c1.i_2 {
        val corner = DimensionUtils.dpToPx(12)
        val path = c1.m_2.a()
        path.h()
        val x = corner.toFloat()
        // Offsets and sizes are packed as two float bit patterns in one long (x high, y low)
        val topOffset = (x.toRawBits().toLong() shl 32) or (0.0f.toRawBits().toLong() and 0xffffffffL)
        // Each corner arc is drawn inside a square of side 2f. Example: f = 8 gives 16x16.
        val diameter = 2 * f
        // Every arc sweeps -90 degrees, so the outline is traced counterclockwise from the
        // top-left corner.
        path.c(
            RectUtils.fromOffsetAndSize(
                topOffset,
                (diameter.toRawBits().toLong() shl 32) or (diameter.toRawBits().toLong() and 0xffffffffL),
            ),
            270.0f,
            -90.0f,
            false,
        )
        // These three lines cut a notch into the left edge, pointing to x = 0 at 9dp.
        path.f(x, DimensionUtils.dpToPx(12).toFloat())
        path.f(0.0f, DimensionUtils.dpToPx(9).toFloat())
        path.f(x, DimensionUtils.dpToPx(26).toFloat())
        val heightBits = (coreDensity and 0xffffffffL).toInt()
        // Example: a height of 100 and f = 8 place the arc square's top at 84.
        val bottom = Float.fromBits(heightBits) - diameter
        val xBits = x.toRawBits().toLong()
        path.c(
            RectUtils.fromOffsetAndSize(
                (bottom.toRawBits().toLong() and 0xffffffffL) or (xBits shl 32),
                (diameter.toRawBits().toLong() shl 32) or (diameter.toRawBits().toLong() and 0xffffffffL),
            ),
            180.0f,
            -90.0f,
            false,
        )
        val widthBits = (coreDensity shr 32).toInt()
        val right = Float.fromBits(widthBits) - diameter
        val bottom2 = Float.fromBits(heightBits) - diameter
        path.c(
            RectUtils.fromOffsetAndSize(
                (right.toRawBits().toLong() shl 32) or (bottom2.toRawBits().toLong() and 0xffffffffL),
                (diameter.toRawBits().toLong() shl 32) or (diameter.toRawBits().toLong() and 0xffffffffL),
            ),
            90.0f,
            -90.0f,
            false,
        )
        path.c(
            RectUtils.fromOffsetAndSize(
                ((Float.fromBits(widthBits) - diameter).toRawBits().toLong() shl 32) or
                    (0.0f.toRawBits().toLong() and 0xffffffffL),
                (diameter.toRawBits().toLong() shl 32) or (diameter.toRawBits().toLong() and 0xffffffffL),
            ),
            0.0f,
            -90.0f,
            false,
        )
        // Closing joins the last arc back to the start.
        path.d()
        return path
    }
}
