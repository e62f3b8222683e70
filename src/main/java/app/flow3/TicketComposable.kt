package app.flow3

import F0.A3_2
import F0.B0_2
import F0.B3_2
import F0.I0_2
import F0.I_2
import F0.J_2
import F0.K1_2
import F0.L1_2
import F0.y0_2
import F0.z3_2
import F1.P_2
import J0.d0_2
import J0.g1_2
import Y5.G7_2
import Y5.J7_2
import Y5.g5_2
import Y5.h5_2
import Y5.h7_2
import Y5.n0_2
import Y5.u5_2
import Z5.D3_2
import Z5.G2_2
import Z5.O2_2
import Z5.w3_2
import android.content.Context
import androidx.compose.foundation.layout.HorizontalAlignElement
import l0.M_2
import l0.a0_2
import l0.c0_2
import app.compose4.K_2
import app.ui.ticket.TicketType
import app.user2.UserUiModel
import app.agenda2.AgendaItemUiModel

// Every layout node below is emitted the same way: start the node, then set its
// measure policy, composition locals, composite key hash and modifier.

fun TicketComposable(
    agendaItem: AgendaItemUiModel,
    image: da.b_2,
    drawableRequest: g1_2<*>,
    ticketUrl: String,
    onAddAgenda: () -> Unit,
): (J0.o_2, Int) -> Unit = { composer, changed ->
    if ((changed and 3) == 2 && (composer as J0.t_2).z()) {
        // The body is skipped through Q() only when the low two bits of changed equal 2 and z()
        // returns true. Any other value emits every node below again.
        composer.Q()
    } else {
        // Builds an agenda card. A row holds a column with the title, then a content row with the
        // image, the details and the icon button, then a divider and a footer row with the link
        // text, the secondary tag and the add action.
        val padding = 12f
        val modifier = V0.q_2.c
        val paddedModifier = androidx.compose.foundation.layout.a_2.k(modifier, padding)
        val startArrangement = l0.k.a
        val outerRowPolicy = a0_2.a(startArrangement, V0.d_2.o0, composer, 0)
        val composerImpl = composer as J0.t_2
        val outerRowKeyHash = composerImpl.T.hashCode()
        val outerRowLocals = composerImpl.l()
        val outerRowModifier = V0.a_2.c(composer, paddedModifier)
        val constructor = u1.i_2.b
        composerImpl.a0()
        if (composerImpl.S) {
            composerImpl.k(constructor)
        } else {
            composerImpl.k0()
        }
        val setMeasurePolicy = u1.i_2.f
        J0.b_2.z(setMeasurePolicy, composer, outerRowPolicy)
        val setLocals = u1.i_2.e
        J0.b_2.z(setLocals, composer, outerRowLocals)
        val setKeyHash = u1.i_2.i
        // The key hash is written only when S is true or K() returns a different value, so an
        // unchanged hash causes no write.
        if (composerImpl.S || composerImpl.K() != outerRowKeyHash) {
            W9.o_2.v(outerRowKeyHash, composerImpl, outerRowKeyHash, setKeyHash)
        }
        val setModifier = u1.i_2.c
        J0.b_2.z(setModifier, composer, outerRowModifier)
        val spacedArrangement = l0.k.e
        val start = V0.d_2.r0
        val columnPolicy = l0.t_2.a(spacedArrangement, start, composer, 54)
        val columnKeyHash = composerImpl.T.hashCode()
        val columnLocals = composerImpl.l()
        val columnModifier = V0.a_2.c(composer, modifier)
        composerImpl.a0()
        if (composerImpl.S) {
            composerImpl.k(constructor)
        } else {
            composerImpl.k0()
        }
        J0.b_2.z(setMeasurePolicy, composer, columnPolicy)
        J0.b_2.z(setLocals, composer, columnLocals)
        if (composerImpl.S || composerImpl.K() != columnKeyHash) {
            W9.o_2.v(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
        }
        J0.b_2.z(setModifier, composer, columnModifier)
        val title = agendaItem.title
        // A null title still emits the text node, with empty content.
        val titleText = title ?: ""
        val typography = B3_2.b
        val titleStyle = P_2.a((composerImpl.j(typography) as A3_2).j, V9.c_2.y, 0L, null, null, 0L, 0, 0L, null, null, 16777214)
        val smallGap = 4f
        z3_2.b(
            titleText,
            G2_2.b(
                androidx.compose.foundation.layout.a_2.o(modifier, 0.0F, 0.0F, 0.0F, smallGap, 7),
                agendaItem.isLoading,
                0.0F,
                null,
                14
            ),
            0L, 0L, null, 0L, Q1.k(5), 0L, 2, false, 1, 0, null, titleStyle, composer, 0, 3120, 54780
        )
        val fullWidth = androidx.compose.foundation.layout.c_2.d(modifier, 1.0F)
        val centerVertically = V0.d_2.p0
        val contentRowPolicy = a0_2.a(startArrangement, centerVertically, composer, 48)
        val contentRowKeyHash = composerImpl.T.hashCode()
        val contentRowLocals = composerImpl.l()
        val contentRowModifier = V0.a_2.c(composer, fullWidth)
        composerImpl.a0()
        if (composerImpl.S) {
            composerImpl.k(constructor)
        } else {
            composerImpl.k0()
        }
        J0.b_2.z(setMeasurePolicy, composer, contentRowPolicy)
        J0.b_2.z(setLocals, composer, contentRowLocals)
        if (composerImpl.S || composerImpl.K() != contentRowKeyHash) {
            W9.o_2.v(contentRowKeyHash, composerImpl, contentRowKeyHash, setKeyHash)
        }
        J0.b_2.z(setModifier, composer, contentRowModifier)
        w3_2.a(image, null, null, composer, 0, 6)
        val gap = 10f
        // A gap of 10 between the image and the details column. The same value pads the icon
        // button and spaces the divider.
        l0.e_2.b(composer, androidx.compose.foundation.layout.c_2.p(modifier, gap))
        val rowScope = c0_2.a
        val weighted = c0_2.a(rowScope, modifier, 1.0F)
        val detailsPolicy = l0.t_2.a(spacedArrangement, start, composer, 6)
        val detailsKeyHash = composerImpl.T.hashCode()
        val detailsLocals = composerImpl.l()
        val detailsModifier = V0.a_2.c(composer, weighted)
        composerImpl.a0()
        if (composerImpl.S) {
            composerImpl.k(constructor)
        } else {
            composerImpl.k0()
        }
        J0.b_2.z(setMeasurePolicy, composer, detailsPolicy)
        J0.b_2.z(setLocals, composer, detailsLocals)
        if (composerImpl.S || composerImpl.K() != detailsKeyHash) {
            W9.o_2.v(detailsKeyHash, composerImpl, detailsKeyHash, setKeyHash)
        }
        J0.b_2.z(setModifier, composer, detailsModifier)
        val description = agendaItem.description
        val bodyStyle = (composerImpl.j(typography) as A3_2).i
        val colors = J_2.a
        val descriptionStyle = P_2.a(bodyStyle, (composerImpl.j(colors) as I_2).h(), 0L, null, null, 0L, 0, 0L, null, null, 16777214)
        D3_2.a(
            description,
            androidx.compose.foundation.layout.c_2.d(modifier, 1.0F),
            null,
            0,
            0,
            descriptionStyle,
            0L,
            0L,
            composer,
            48,
            220
        )
        val primaryTag = agendaItem.primaryTag
        // Each W(n) here is closed by a p(false) even when its branch emits nothing. Keep every
        // pair together and give each its own number.
        composerImpl.W(114095111)
        if (primaryTag != null) {
            J7_2.a(primaryTag, R0.d_2.e(109508813, composer, K_2(agendaItem, 0)), composer, 48)
        }
        composerImpl.p(false)
        // Closes the details column. Nodes close in reverse order of opening, so the p(true) after
        // the icon button closes the content row.
        composerImpl.p(true)
        // Enabled only when isAdded equals false. Any other value, null included, leaves the
        // button disabled.
        val enabled = agendaItem.isAdded == false
        val iconModifier = androidx.compose.foundation.layout.c_2.m(h5_2.a(modifier, s0.f_2.a), 40f)
        val iconBackground = V9.c_2.b
        val rectangle = c1.p_2.a
        val buttonModifier = g5_2.a(
            androidx.compose.foundation.layout.a_2.k(
                androidx.compose.foundation.a_2.b(iconModifier, iconBackground, rectangle),
                gap
            ),
            (drawableRequest.value as Number).toFloat()
        )
        composerImpl.W(5004770)
        // A new J_2(agendaItem, 1) is built and stored only when h(agendaItem) is true or K()
        // returned the J0.n_2.a marker. Otherwise the stored lambda is reused, still holding the
        // item it was built with.
        val itemChanged = composerImpl.h(agendaItem)
        var onIconClick = composerImpl.K()
        if (itemChanged || onIconClick == J0.n_2.a) {
            onIconClick = app.compose4.J_2(agendaItem, 1)
            composerImpl.h0(onIconClick)
        }
        @Suppress("UNCHECKED_CAST")
        val iconAction = onIconClick as () -> Unit
        composerImpl.p(false)
        val iconContent = app.compose4.B_2.a
        y0_2.a(iconAction, buttonModifier, enabled, iconContent, composer, 24576, 8)
        composerImpl.p(true)
        u5_2.a(
            androidx.compose.foundation.layout.a_2.m(modifier, 0.0F, gap, 1),
            V9.c_2.h,
            1f,
            0.0F,
            composer,
            438,
            8
        )
        val footerPolicy = a0_2.a(startArrangement, centerVertically, composer, 48)
        val footerKeyHash = composerImpl.T.hashCode()
        val footerLocals = composerImpl.l()
        val footerModifier = V0.a_2.c(composer, modifier)
        composerImpl.a0()
        if (composerImpl.S) {
            composerImpl.k(constructor)
        } else {
            composerImpl.k0()
        }
        J0.b_2.z(setMeasurePolicy, composer, footerPolicy)
        J0.b_2.z(setLocals, composer, footerLocals)
        if (composerImpl.S || composerImpl.K() != footerKeyHash) {
            W9.o_2.v(footerKeyHash, composerImpl, footerKeyHash, setKeyHash)
        }
        J0.b_2.z(setModifier, composer, footerModifier)
        val icon = J6.b_2.e(2131165501, composer, 6)
        val iconBoxModifier = androidx.compose.foundation.a_2.b(
            androidx.compose.foundation.layout.c_2.m(modifier, 16f),
            c1.t_2.i,
            rectangle
        )
        val accent = V9.c_2.e
        B0_2.b(icon, null, iconBoxModifier, accent, composer, 3504, 0)
        l0.e_2.b(composer, androidx.compose.foundation.layout.c_2.m(modifier, 6f))
        D3_2.a(
            ticketUrl,
            null,
            null,
            0,
            0,
            P_2.a((composerImpl.j(typography) as A3_2).l, accent, 0L, null, null, 0L, 0, 0L, null, null, 16777214),
            0L,
            0L,
            composer,
            6,
            222
        )
        l0.e_2.b(composer, androidx.compose.foundation.layout.c_2.m(modifier, gap))
        val secondaryTag = agendaItem.secondaryTag
        composerImpl.W(-1484509286)
        if (secondaryTag != null) {
            J7_2.a(secondaryTag, R0.d_2.e(-259208148, composer, K_2(agendaItem, 1)), composer, 48)
        }
        composerImpl.p(false)
        // Emitted only as a spacer between the secondary tag and the action box; it holds no
        // content.
        l0.e_2.b(composer, c0_2.a(rowScope, modifier, 1.0F))
        // onAddAgenda is bound to this box's modifier, so the smallGap padding applied afterwards
        // is part of the same chain.
        val actionModifier = androidx.compose.foundation.layout.a_2.k(
            androidx.compose.foundation.a_2.e(
                15,
                onAddAgenda,
                h5_2.a(modifier, (composerImpl.j(L1_2.a) as K1_2).a),
                null,
                false
            ),
            smallGap
        )
        val actionPolicy = l0.o_2.d(V0.d_2.c, false)
        val actionKeyHash = composerImpl.T.hashCode()
        val actionLocals = composerImpl.l()
        val actionNodeModifier = V0.a_2.c(composer, actionModifier)
        composerImpl.a0()
        if (composerImpl.S) {
            composerImpl.k(constructor)
        } else {
            composerImpl.k0()
        }
        J0.b_2.z(setMeasurePolicy, composer, actionPolicy)
        J0.b_2.z(setLocals, composer, actionLocals)
        if (composerImpl.S || composerImpl.K() != actionKeyHash) {
            W9.o_2.v(actionKeyHash, composerImpl, actionKeyHash, setKeyHash)
        }
        J0.b_2.z(setModifier, composer, actionNodeModifier)
        z3_2.b(
            J.g_2.c(composer, 2131821254),
            null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
            P_2.a((composerImpl.j(typography) as A3_2).l, (composerImpl.j(colors) as I_2).g(), 0L, null, null, 0L, 0, 0L, null, null, 16777214),
            composer, 0, 0, 65534
        )
        // These four p(true) calls close, in order, the action box, the footer row, the text
        // column and the outer row. Adding or removing a node needs a matching change here.
        composerImpl.p(true)
        composerImpl.p(true)
        composerImpl.p(true)
        composerImpl.p(true)
    }
}

/**
 * Builds the ticket view: a background header holding the image built from ticketId and, for
 * tickets, the user number. Below it come the user details and a retry button whose click hands
 * ticketId to onRetryClick.
 */
fun TicketComposable(
    context: Context,
    ticketId: String,
    ticketType: TicketType,
    user: UserUiModel,
    onRetryClick: (Any?) -> Unit,
): (J0.o_2, Int) -> Unit = { composer, changed ->
    val centerHorizontally = V0.d_2.s0
    if ((changed and 3) == 2 && (composer as J0.t_2).z()) {
        composer.Q()
    } else {
        val minHeight = M_2.Min
        val modifier = V0.q_2.c
        val intrinsicModifier = androidx.compose.foundation.layout.a_2.g(modifier, minHeight)
        val badge = user.badge
        val topArrangement = l0.k.c
        val start = V0.d_2.r0
        val rootPolicy = l0.t_2.a(topArrangement, start, composer, 0)
        val composerImpl = composer as J0.t_2
        val rootKeyHash = composerImpl.T.hashCode()
        val rootLocals = composerImpl.l()
        val rootModifier = V0.a_2.c(composer, intrinsicModifier)
        val constructor = u1.i_2.b
        composerImpl.a0()
        if (composerImpl.S) {
            composerImpl.k(constructor)
        } else {
            composerImpl.k0()
        }
        val setMeasurePolicy = u1.i_2.f
        J0.b_2.z(setMeasurePolicy, composer, rootPolicy)
        val setLocals = u1.i_2.e
        J0.b_2.z(setLocals, composer, rootLocals)
        val setKeyHash = u1.i_2.i
        if (composerImpl.S || composerImpl.K() != rootKeyHash) {
            W9.o_2.v(rootKeyHash, composerImpl, rootKeyHash, setKeyHash)
        }
        val setModifier = u1.i_2.c
        J0.b_2.z(setModifier, composer, rootModifier)
        val halfWidth = l0.w_2.e(modifier, 0.5F).d(HorizontalAlignElement(centerHorizontally))
        val headerPolicy = l0.o_2.d(V0.d_2.c, false)
        val headerKeyHash = composerImpl.T.hashCode()
        val headerLocals = composerImpl.l()
        val headerModifier = V0.a_2.c(composer, halfWidth)
        composerImpl.a0()
        if (composerImpl.S) {
            composerImpl.k(constructor)
        } else {
            composerImpl.k0()
        }
        J0.b_2.z(setMeasurePolicy, composer, headerPolicy)
        J0.b_2.z(setLocals, composer, headerLocals)
        if (composerImpl.S || composerImpl.K() != headerKeyHash) {
            W9.o_2.v(headerKeyHash, composerImpl, headerKeyHash, setKeyHash)
        }
        J0.b_2.z(setModifier, composer, headerModifier)
        val background = g9.b_2.b(aa.g_2.c(context, 2131165549, composer), composer)
        val backgroundModifier = g5_2.a(
            androidx.compose.foundation.layout.c_2.e(androidx.compose.foundation.layout.c_2.d(modifier, 1.0F), 218f),
            0.2F
        )
        val crop = s1.j_2.j0
        val topCenter = V0.d_2.X
        G7_2.a(background, "bg_image", backgroundModifier, topCenter, crop, 0.0F, null, composer, 28080, 96)
        val fillMax = androidx.compose.foundation.layout.c_2.c
        val qrColumnPolicy = l0.t_2.a(topArrangement, centerHorizontally, composer, 48)
        val qrColumnKeyHash = composerImpl.T.hashCode()
        val qrColumnLocals = composerImpl.l()
        val qrColumnModifier = V0.a_2.c(composer, fillMax)
        composerImpl.a0()
        if (composerImpl.S) {
            composerImpl.k(constructor)
        } else {
            composerImpl.k0()
        }
        J0.b_2.z(setMeasurePolicy, composer, qrColumnPolicy)
        J0.b_2.z(setLocals, composer, qrColumnLocals)
        if (composerImpl.S || composerImpl.K() != qrColumnKeyHash) {
            W9.o_2.v(qrColumnKeyHash, composerImpl, qrColumnKeyHash, setKeyHash)
        }
        J0.b_2.z(setModifier, composer, qrColumnModifier)
        l0.e_2.b(composer, androidx.compose.foundation.layout.c_2.e(modifier, 50f))
        G7_2.a(
            S3.r_2.e(ticketId, composer, 6),
            "qr_image",
            androidx.compose.foundation.layout.c_2.m(modifier, 170f),
            null,
            s1.j_2.Z,
            0.0F,
            null,
            composer,
            25008,
            104
        )
        val stripModifier = androidx.compose.foundation.layout.c_2.d(l0.w_2.e(modifier, 1.0F), 1.0F)
        val white = c1.t_2.f
        val stripBackground = androidx.compose.foundation.a_2.b(stripModifier, white, c1.p_2.a)
        val spacing = 10f
        val stripPadding = androidx.compose.foundation.layout.a_2.o(stripBackground, 0.0F, spacing, 0.0F, 0.0F, 13)
        val stripPolicy = l0.o_2.d(topCenter, false)
        val stripKeyHash = composerImpl.T.hashCode()
        val stripLocals = composerImpl.l()
        val stripNodeModifier = V0.a_2.c(composer, stripPadding)
        composerImpl.a0()
        if (composerImpl.S) {
            composerImpl.k(constructor)
        } else {
            composerImpl.k0()
        }
        J0.b_2.z(setMeasurePolicy, composer, stripPolicy)
        J0.b_2.z(setLocals, composer, stripLocals)
        if (composerImpl.S || composerImpl.K() != stripKeyHash) {
            W9.o_2.v(stripKeyHash, composerImpl, stripKeyHash, setKeyHash)
        }
        J0.b_2.z(setModifier, composer, stripNodeModifier)
        composerImpl.W(-494350304)
        val ticket = TicketType.Ticket
        // The number is shown only for TicketType.Ticket. Other types still emit the strip box,
        // leaving it with no text.
        if (ticketType == ticket) {
            // The number is appended after "#", so a number of 42 shows as "#42".
            val numberText = "#" + user.number
            val numberStyle = P_2.a(
                (composerImpl.j(B3_2.b) as A3_2).j,
                (composerImpl.j(J_2.a) as I_2).h(),
                0L, null, null, 0L, 0, 0L, null, null, 16777214
            )
            z3_2.b(numberText, null, 0L, 0L, null, 0L, Q1.k(3), 0L, 2, false, 1, 0, null, numberStyle, composer, 0, 3120, 54782)
        }
        composerImpl.p(false)
        // Closes, in order, the strip box, the image column and the header box. The spacer and the
        // info column that follow are therefore direct children of the root column.
        composerImpl.p(true)
        composerImpl.p(true)
        composerImpl.p(true)
        val gap = 16f
        l0.e_2.b(composer, androidx.compose.foundation.layout.c_2.e(modifier, gap))
        l0.o_2.a(
            androidx.compose.foundation.a_2.b(
                androidx.compose.foundation.layout.c_2.d(androidx.compose.foundation.layout.c_2.e(modifier, 1f), 1.0F),
                V9.c_2.f,
                Ph.a_2(spacing)
            ),
            composer,
            0
        )
        // The two gaps of 16 around the bar keep it centred between the header and the info
        // column.
        l0.e_2.b(composer, androidx.compose.foundation.layout.c_2.e(modifier, gap))
        val infoModifier = androidx.compose.foundation.layout.a_2.o(
            androidx.compose.foundation.layout.a_2.m(l0.w_2.e(modifier, 0.5F), I8.c_2.b(composer, 2131099824), 0.0F, 2),
            0.0F,
            0.0F,
            0.0F,
            gap,
            7
        )
        val infoPolicy = l0.t_2.a(l0.k.d, start, composer, 6)
        val infoKeyHash = composerImpl.T.hashCode()
        val infoLocals = composerImpl.l()
        val infoNodeModifier = V0.a_2.c(composer, infoModifier)
        composerImpl.a0()
        if (composerImpl.S) {
            composerImpl.k(constructor)
        } else {
            composerImpl.k0()
        }
        J0.b_2.z(setMeasurePolicy, composer, infoPolicy)
        J0.b_2.z(setLocals, composer, infoLocals)
        if (composerImpl.S || composerImpl.K() != infoKeyHash) {
            W9.o_2.v(infoKeyHash, composerImpl, infoKeyHash, setKeyHash)
        }
        J0.b_2.z(setModifier, composer, infoNodeModifier)
        O2_2.a(2131821028, user.name, null, composer, 0, 4)
        val sectionGap = 20f
        l0.e_2.b(composer, androidx.compose.foundation.layout.c_2.e(modifier, sectionGap))
        // Both branches open and close their own W bracket with distinct numbers. The ticket
        // branch shows heading, badge and note; any other type shows heading and description.
        if (ticketType == ticket) {
            composerImpl.W(2138499393)
            val rowModifier = androidx.compose.foundation.layout.c_2.d(modifier, 1.0F)
            val rowPolicy = a0_2.a(l0.k.f, V0.d_2.p0, composer, 54)
            val rowKeyHash = composerImpl.T.hashCode()
            val rowLocals = composerImpl.l()
            val rowNodeModifier = V0.a_2.c(composer, rowModifier)
            composerImpl.a0()
            if (composerImpl.S) {
                composerImpl.k(constructor)
            } else {
                composerImpl.k0()
            }
            J0.b_2.z(setMeasurePolicy, composer, rowPolicy)
            J0.b_2.z(setLocals, composer, rowLocals)
            if (composerImpl.S || composerImpl.K() != rowKeyHash) {
                W9.o_2.v(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
            }
            J0.b_2.z(setModifier, composer, rowNodeModifier)
            val endPadding = androidx.compose.foundation.layout.a_2.o(modifier, 0.0F, 0.0F, 8f, 0.0F, 11)
            val detailsPolicy = l0.t_2.a(topArrangement, start, composer, 0)
            val detailsKeyHash = composerImpl.T.hashCode()
            val detailsLocals = composerImpl.l()
            val detailsModifier = V0.a_2.c(composer, endPadding)
            composerImpl.a0()
            if (composerImpl.S) {
                composerImpl.k(constructor)
            } else {
                composerImpl.k0()
            }
            J0.b_2.z(setMeasurePolicy, composer, detailsPolicy)
            J0.b_2.z(setLocals, composer, detailsLocals)
            if (composerImpl.S || composerImpl.K() != detailsKeyHash) {
                W9.o_2.v(detailsKeyHash, composerImpl, detailsKeyHash, setKeyHash)
            }
            J0.b_2.z(setModifier, composer, detailsModifier)
            val heading = J.g_2.c(composer, 2131821210)
            val headingStyle = P_2.a(I0_2.c(composer).l, I0_2.b(composer).j(), 0L, null, null, 0L, 0, 0L, null, null, 16777214)
            z3_2.b(heading, null, 0L, 0L, null, 0L, Q1.k(5), 0L, 2, false, 1, 0, null, headingStyle, composer, 0, 3120, 54782)
            val smallGap = 4f
            l0.e_2.b(composer, androidx.compose.foundation.layout.c_2.e(modifier, smallGap))
            composerImpl.W(-951290819)
            // Reading length requires a non-null badge. An empty badge emits no badge text at all.
            if (badge.length > 0) {
                val wrapped = androidx.compose.foundation.layout.c_2.s(modifier, null, 3)
                val badgeShape = V9.h.a.c
                val badgeModifier = androidx.compose.foundation.layout.a_2.l(
                    androidx.compose.foundation.a_2.b(wrapped, V9.e_2.a(composer).c, badgeShape),
                    6f,
                    smallGap
                )
                // The badge is passed as the only format argument of string resource 2131821209.
                val badgeText = J.g_2.b(2131821209, arrayOf<Any>(badge), composer)
                val badgeStyle = P_2.a(I0_2.c(composer).i, white, 0L, null, null, 0L, 0, 0L, null, null, 16777214)
                z3_2.b(badgeText, badgeModifier, 0L, 0L, null, 0L, Q1.k(5), 0L, 2, false, 1, 0, null, badgeStyle, composer, 0, 3120, 54780)
            }
            composerImpl.p(false)
            // Closes the details column, so the note below is placed in the row beside it, not
            // under the heading.
            composerImpl.p(true)
            val note = user.note
            composerImpl.W(1445938646)
            // With a null note this row shows only the details column.
            if (note != null) {
                O2_2.a(2131821250, note, J1.u_2.X, composer, 384, 0)
            }
            composerImpl.p(false)
            // Closes the row. The p(false) after it ends the bracket opened for the ticket-only
            // branch.
            composerImpl.p(true)
            composerImpl.p(false)
        } else {
            composerImpl.W(2141264438)
            val heading = J.g_2.c(composer, 2131820700)
            val typography = B3_2.b
            val headingBase = (composerImpl.j(typography) as A3_2).l
            val colors = J_2.a
            val headingStyle = P_2.a(headingBase, (composerImpl.j(colors) as I_2).j(), 0L, null, null, 0L, 0, 0L, null, null, 16777214)
            z3_2.b(heading, null, 0L, 0L, null, 0L, Q1.k(5), 0L, 2, false, 1, 0, null, headingStyle, composer, 0, 3120, 54782)
            val description = user.description
            // A null description still emits the text node, with empty content.
            val descriptionText = description ?: ""
            // 16777210 is 16777214 minus 4. Only bit 2 is cleared, the one difference from the
            // other style calls here, which pass nothing but a base style and a color; this call
            // also sets J1.u_2.Z.
            val descriptionStyle = P_2.a(
                (composerImpl.j(typography) as A3_2).i,
                (composerImpl.j(colors) as I_2).h(),
                0L, J1.u_2.Z, null, 0L, 0, 0L, null, null, 16777210
            )
            z3_2.b(descriptionText, null, 0L, 0L, null, 0L, Q1.k(5), 0L, 2, false, 1, 0, null, descriptionStyle, composer, 0, 3120, 54782)
            composerImpl.p(false)
        }
        l0.e_2.b(composer, androidx.compose.foundation.layout.c_2.e(modifier, sectionGap))
        composerImpl.W(-1633490746)
        // Only onRetryClick is compared here. The stored Ph.c_2 lambda is rebuilt when
        // f(onRetryClick) is true or the slot holds the J0.n_2.a marker, and it keeps the ticketId
        // from the time it was built.
        val callbackChanged = composerImpl.f(onRetryClick)
        var onClick = composerImpl.K()
        if (callbackChanged || onClick == J0.n_2.a) {
            onClick = Ph.c_2(ticketId, onRetryClick)
            composerImpl.h0(onClick)
        }
        @Suppress("UNCHECKED_CAST")
        val action = onClick as () -> Unit
        composerImpl.p(false)
        n0_2.a(2131820696, null, null, false, false, 0L, 0L, action, composer, 0, 126)
        // Closes the info column and then the root column.
        composerImpl.p(true)
        composerImpl.p(true)
    }
}

/**
 * Wraps content and overlay in one box whose positioning callback reports to sizeState.
 */
fun TicketComposable(
    modifier: V0.t_2,
    sizeState: d0_2,
    content: R0.c_2,
    overlay: A0.d_2,
    onAction: () -> Unit,
): (J0.o_2, Int) -> Unit = { composer, changed ->
    val shouldCompose = (changed and 3) != 2
    val forceMask = changed and 1
    val composerImpl = composer as J0.t_2
    if (composerImpl.N(forceMask, shouldCompose)) {
        // No input is compared before reuse. The callback is built only when K() returns the
        // marker, so later compositions keep the one made from the first sizeState.
        var onPositioned = composerImpl.K()
        if (onPositioned == J0.n_2.a) {
            onPositioned = A0.g_2(sizeState, 15)
            composerImpl.h0(onPositioned)
        }
        @Suppress("UNCHECKED_CAST")
        val positionedModifier = androidx.compose.ui.layout.a_2.d(modifier, onPositioned as (Any?) -> Unit)
        val boxPolicy = l0.o_2.d(V0.d_2.c, true)
        val keyHash = composerImpl.T.hashCode()
        val locals = composerImpl.l()
        val materialized = V0.a_2.c(composerImpl, positionedModifier)
        val constructor = u1.i_2.b
        composerImpl.a0()
        if (composerImpl.S) {
            composerImpl.k(constructor)
        } else {
            composerImpl.k0()
        }
        J0.b_2.z(u1.i_2.f, composerImpl, boxPolicy)
        J0.b_2.z(u1.i_2.e, composerImpl, locals)
        val setKeyHash = u1.i_2.i
        if (composerImpl.S || composerImpl.K() != keyHash) {
            W9.o_2.v(keyHash, composerImpl, keyHash, setKeyHash)
        }
        J0.b_2.z(u1.i_2.c, composerImpl, materialized)
        // Content is emitted before the overlay, which makes the overlay the later child of the
        // box. Swapping these calls swaps their child order.
        content.invoke(composerImpl, 0)
        // onAction is handed to the overlay and is not called here.
        overlay.b(onAction, composerImpl, 6)
        composerImpl.p(true)
    } else {
        composerImpl.Q()
    }
}

/**
 * Delegates everything but the skip check to h7_2.c.
 */
fun TicketComposable(
    state: d0_2,
    onPrimary: () -> Unit,
    onSecondary: () -> Unit,
    onPrimaryChange: (Any?) -> Unit,
    onSecondaryChange: (Any?) -> Unit,
): (J0.o_2, Int) -> Unit = { composer, changed ->
    if ((changed and 3) == 2 && (composer as J0.t_2).z()) {
        composer.Q()
    } else {
        h7_2.c(state, onPrimary, onSecondary, onPrimaryChange, onSecondaryChange, composer, 28086)
    }
}
