/*
 * Four TicketComposable overloads each return a (Composer, Int) -> Unit that emits Compose UI
 * directly through the Composer: an agenda card, a ticket screen with a QR image and holder
 * details, a box that reports its global position and stacks content under an overlay, and a
 * pass-through to h7_2.c. The first two wrap their body in composableLambdaInstance after a skip
 * check. The third runs the same check inline, and the fourth calls h7_2.c whenever it does not
 * skip. Nodes form a strict stack: each startReusableNode() is matched by a later endNode(), and
 * each conditional part of the UI sits inside its own replace group, so every branch leaves the
 * stack as it found it. Lambdas handed to children are kept in the slot table and rebuilt when a
 * captured input changes or the slot is still empty.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalComposeApi::class, ExperimentalComposeUiApi::class)

package app.flow3

import Z5.D3_2
import Z5.G2_2
import Z5.O2_2
import Z5.w3_2
import Y5.J7_2
import Y5.h7_2
import Y5.n0_2
import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Colors
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LocalColors
import androidx.compose.material.LocalTypography
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.compose4.K_2
import app.ui.ticket.TicketType
import app.user2.UserUiModel
import app.agenda2.AgendaItemUiModel

// Every layout node below is emitted the same way: start the node, then set its
// measure policy, composition locals, composite key hash and modifier.

fun TicketComposable(
    agendaItem: AgendaItemUiModel,
    image: da.b_2,
    drawableRequest: State<*>,
    ticketUrl: String,
    onAddAgenda: () -> Unit,
): (Composer, Int) -> Unit = { composer, changed ->
    if ((changed and 3) == 2 && composer.skipping) {
        // The body is skipped through skipToGroupEnd() only when the low two bits of changed equal 2 and
        // skipping is true. Any other value emits every node below again.
        composer.skipToGroupEnd()
    } else {
        // Library composables are called in source form inside this composable lambda.
        composableLambdaInstance(-1869563107, true, @Composable {
        // The outer row gets 12.dp on every side. The bare Modifier in modifier is the base that
        // every child modifier below is chained from, so no child inherits the outer padding.
        val padding = 12.dp
        val modifier = Modifier
        val paddedModifier = modifier.padding(padding)
        val startArrangement = Arrangement.Start
        // Children of the outer row are laid out left to right and aligned to its top edge.
        val outerRowPolicy = rowMeasurePolicy(startArrangement, Alignment.Top)
        // composerImpl and composer are the same object under two names, so calls on either affect
        // the same slot table and node stack.
        val composerImpl = composer
        val outerRowKeyHash = composerImpl.compoundKeyHash
        val outerRowLocals = composerImpl.currentCompositionLocalMap
        // The key hash, the locals map and the materialized modifier are all read before
        // startReusableNode(), so they describe the position where the new node is about to be
        // opened.
        val outerRowModifier = composer.materialize(paddedModifier)
        val constructor = ComposeUiNode.Constructor
        composerImpl.startReusableNode()
        // inserting is true when this position has no node yet, such as on first composition, so a
        // node is created. Otherwise the existing node is reused and only its properties are
        // updated.
        if (composerImpl.inserting) {
            composerImpl.createNode(constructor)
        } else {
            composerImpl.useNode()
        }
        val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
        // Updater.set applies the value only when inserting or when it differs from the value
        // stored last time. Recomposing with the same policy therefore leaves the node untouched.
        Updater<ComposeUiNode>(composer).set(outerRowPolicy, setMeasurePolicy)
        val setLocals = ComposeUiNode.SetResolvedCompositionLocals
        Updater<ComposeUiNode>(composer).set(outerRowLocals, setLocals)
        val setKeyHash = ComposeUiNode.SetCompositeKeyHash
        // The key hash is written only when inserting is true or rememberedValue() returns a different value, so an
        // unchanged hash causes no write.
        if (composerImpl.inserting || composerImpl.rememberedValue() != outerRowKeyHash) {
            W9.o_2.v(outerRowKeyHash, composerImpl, outerRowKeyHash, setKeyHash)
        }
        val setModifier = ComposeUiNode.SetModifier
        Updater<ComposeUiNode>(composer).set(outerRowModifier, setModifier)
        // With Arrangement.Center, any spare vertical space in the column is split evenly above
        // and below its children, and Alignment.Start keeps them at the left edge.
        val spacedArrangement = Arrangement.Center
        val start = Alignment.Start
        val columnPolicy = columnMeasurePolicy(spacedArrangement, start)
        val columnKeyHash = composerImpl.compoundKeyHash
        val columnLocals = composerImpl.currentCompositionLocalMap
        val columnModifier = composer.materialize(modifier)
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(constructor)
        } else {
            composerImpl.useNode()
        }
        Updater<ComposeUiNode>(composer).set(columnPolicy, setMeasurePolicy)
        Updater<ComposeUiNode>(composer).set(columnLocals, setLocals)
        if (composerImpl.inserting || composerImpl.rememberedValue() != columnKeyHash) {
            W9.o_2.v(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
        }
        Updater<ComposeUiNode>(composer).set(columnModifier, setModifier)
        val title = agendaItem.title
        // A null title still emits a Text node with empty content, so the 4.dp bottom gap under
        // the title stays in the layout.
        val titleText = title ?: ""
        val typography = LocalTypography
        val titleStyle = (composerImpl.consume(typography) as Typography).body2.copy(color = V9.c_2.y)
        val smallGap = 4.dp
        // maxLines = 1 with Ellipsis keeps the title to one line and ends an over-long title with
        // an ellipsis instead of wrapping it. The padded modifier and isLoading both go through
        // G2_2.b before reaching Text.
        Text(
            titleText,
            modifier = G2_2.b(
                modifier.padding(bottom = smallGap),
                agendaItem.isLoading,
                0.0F,
                null,
                14
            ),
            textAlign = TextAlign.Start, overflow = TextOverflow.Ellipsis, maxLines = 1, style = titleStyle
        )
        // The content row fills the column's width, which gives the weighted details column a
        // bounded width to take its share of.
        val fullWidth = modifier.fillMaxWidth(1.0F)
        val centerVertically = Alignment.CenterVertically
        val contentRowPolicy = rowMeasurePolicy(startArrangement, centerVertically)
        val contentRowKeyHash = composerImpl.compoundKeyHash
        val contentRowLocals = composerImpl.currentCompositionLocalMap
        val contentRowModifier = composer.materialize(fullWidth)
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(constructor)
        } else {
            composerImpl.useNode()
        }
        Updater<ComposeUiNode>(composer).set(contentRowPolicy, setMeasurePolicy)
        Updater<ComposeUiNode>(composer).set(contentRowLocals, setLocals)
        if (composerImpl.inserting || composerImpl.rememberedValue() != contentRowKeyHash) {
            W9.o_2.v(contentRowKeyHash, composerImpl, contentRowKeyHash, setKeyHash)
        }
        Updater<ComposeUiNode>(composer).set(contentRowModifier, setModifier)
        // The image is emitted first, so it sits at the start of the content row and is followed
        // by a 10.dp spacer.
        w3_2.a(image, null, null, composer, 0, 6)
        val gap = 10.dp
        Spacer(modifier.width(gap))
        val rowScope = RowScopeInstance
        // weight(1.0F) gives the details column whatever width is left after the unweighted
        // children. For example, in a 300.dp row with a 60.dp image, the 10.dp spacer and the
        // 40.dp button, the column gets 300 - 60 - 10 - 40 = 190.dp.
        val weighted = with(rowScope) { modifier.weight(1.0F) }
        val detailsPolicy = columnMeasurePolicy(spacedArrangement, start)
        val detailsKeyHash = composerImpl.compoundKeyHash
        val detailsLocals = composerImpl.currentCompositionLocalMap
        val detailsModifier = composer.materialize(weighted)
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(constructor)
        } else {
            composerImpl.useNode()
        }
        Updater<ComposeUiNode>(composer).set(detailsPolicy, setMeasurePolicy)
        Updater<ComposeUiNode>(composer).set(detailsLocals, setLocals)
        if (composerImpl.inserting || composerImpl.rememberedValue() != detailsKeyHash) {
            W9.o_2.v(detailsKeyHash, composerImpl, detailsKeyHash, setKeyHash)
        }
        Updater<ComposeUiNode>(composer).set(detailsModifier, setModifier)
        val description = agendaItem.description
        val bodyStyle = (composerImpl.consume(typography) as Typography).body1
        val colors = LocalColors
        // The description uses body1 recoloured with the theme's primary colour from LocalColors,
        // read at composition time.
        val descriptionStyle = bodyStyle.copy(color = (composerImpl.consume(colors) as Colors).primary)
        D3_2.a(
            description,
            modifier.fillMaxWidth(1.0F),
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
        // Each startReplaceGroup(n) here is closed by an endReplaceGroup() even when its branch emits nothing. Keep every
        // pair together and give each its own number.
        composerImpl.startReplaceGroup(114095111)
        if (primaryTag != null) {
            // The tag lambda is remembered under its own key, 109508813, and captures agendaItem
            // through K_2 with 0. The secondary tag below uses K_2 with 1 and a different key, so
            // the two never share a slot.
            J7_2.a(primaryTag, rememberComposableLambda(109508813, true, K_2(agendaItem, 0)), composer, 48)
        }
        composerImpl.endReplaceGroup()
        // Closes the details column. Nodes close in reverse order of opening, so the endNode() after
        // the icon button closes the content row.
        composerImpl.endNode()
        // enabled is true only when isAdded equals false. A true value, or null if the type allows
        // it, disables the icon button.
        val enabled = agendaItem.isAdded == false
        // Clipping comes before size and background, so the rectangular background is drawn inside
        // a 40.dp circle. The 10.dp padding added next leaves 40 - 2 * 10 = 20.dp for the icon
        // content.
        val iconModifier = modifier.clip(CircleShape).size(40.dp)
        val iconBackground = V9.c_2.b
        val rectangle = RectangleShape
        // drawableRequest.value must be a Number, because the cast throws otherwise. Its float
        // value sets the button's opacity, so 0.5 draws it at half strength.
        val buttonModifier = iconModifier.background(iconBackground, rectangle).padding(gap).alpha((drawableRequest.value as Number).toFloat())
        // This replace group holds only the remembered click lambda, so the slot read by
        // rememberedValue() is always the one written by updateRememberedValue() below.
        composerImpl.startReplaceGroup(5004770)
        // A new J_2(agendaItem, 1) is built and stored only when changedInstance(agendaItem) is true or rememberedValue()
        // returned the Composer.Empty marker. Otherwise the stored lambda is reused, still holding the
        // item it was built with.
        val itemChanged = composerImpl.changedInstance(agendaItem)
        var onIconClick = composerImpl.rememberedValue()
        if (itemChanged || onIconClick == Composer.Empty) {
            onIconClick = app.compose4.J_2(agendaItem, 1)
            composerImpl.updateRememberedValue(onIconClick)
        }
        // The stored object is cast back to a no-argument function before it is passed to
        // IconButton as onClick.
        @Suppress("UNCHECKED_CAST")
        val iconAction = onIconClick as () -> Unit
        composerImpl.endReplaceGroup()
        val iconContent = app.compose4.B_2.a
        IconButton(onClick = iconAction, modifier = buttonModifier, enabled = enabled, content = iconContent)
        composerImpl.endNode()
        // The divider adds 21.dp of height: 10.dp above, a 1.dp line in V9.c_2.h and 10.dp below.
        Divider(
            modifier = modifier.padding(vertical = gap),
            color = V9.c_2.h,
            thickness = 1.dp
        )
        val footerPolicy = rowMeasurePolicy(startArrangement, centerVertically)
        val footerKeyHash = composerImpl.compoundKeyHash
        val footerLocals = composerImpl.currentCompositionLocalMap
        val footerModifier = composer.materialize(modifier)
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(constructor)
        } else {
            composerImpl.useNode()
        }
        Updater<ComposeUiNode>(composer).set(footerPolicy, setMeasurePolicy)
        Updater<ComposeUiNode>(composer).set(footerLocals, setLocals)
        if (composerImpl.inserting || composerImpl.rememberedValue() != footerKeyHash) {
            W9.o_2.v(footerKeyHash, composerImpl, footerKeyHash, setKeyHash)
        }
        Updater<ComposeUiNode>(composer).set(footerModifier, setModifier)
        // The footer icon has no content description. It is 16.dp square on a blue rectangle and
        // tinted with the accent colour that the URL text below also uses.
        val icon = painterResource(2131165501)
        val iconBoxModifier = modifier.size(16.dp).background(Color.Blue, rectangle)
        val accent = V9.c_2.e
        Icon(icon, null, iconBoxModifier, accent)
        Spacer(modifier.size(6.dp))
        // ticketUrl is shown in the caption style recoloured with the same accent colour as the
        // icon beside it.
        D3_2.a(
            ticketUrl,
            null,
            null,
            0,
            0,
            (composerImpl.consume(typography) as Typography).caption.copy(color = accent),
            0L,
            0L,
            composer,
            6,
            222
        )
        Spacer(modifier.size(gap))
        val secondaryTag = agendaItem.secondaryTag
        composerImpl.startReplaceGroup(-1484509286)
        if (secondaryTag != null) {
            J7_2.a(secondaryTag, rememberComposableLambda(-259208148, true, K_2(agendaItem, 1)), composer, 48)
        }
        composerImpl.endReplaceGroup()
        // This weighted spacer takes all remaining footer width, so the action box that follows is
        // pushed to the row's end edge.
        Spacer(with(rowScope) { modifier.weight(1.0F) })
        // Clipping comes before clickable, so the touch feedback is confined to the small theme
        // shape. The 4.dp padding comes after clickable, so it falls inside the touch area, and
        // each tap calls onAddAgenda.
        val actionModifier = modifier.clip(MaterialTheme.shapes.small).clickable(onClick = onAddAgenda).padding(smallGap)
        // A TopStart box that does not pass its minimum constraints to its only child, the label
        // text.
        val actionPolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
        val actionKeyHash = composerImpl.compoundKeyHash
        val actionLocals = composerImpl.currentCompositionLocalMap
        val actionNodeModifier = composer.materialize(actionModifier)
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(constructor)
        } else {
            composerImpl.useNode()
        }
        Updater<ComposeUiNode>(composer).set(actionPolicy, setMeasurePolicy)
        Updater<ComposeUiNode>(composer).set(actionLocals, setLocals)
        if (composerImpl.inserting || composerImpl.rememberedValue() != actionKeyHash) {
            W9.o_2.v(actionKeyHash, composerImpl, actionKeyHash, setKeyHash)
        }
        Updater<ComposeUiNode>(composer).set(actionNodeModifier, setModifier)
        // The action label is a string resource in the caption style, recoloured with the theme's
        // onSurface colour.
        Text(
            stringResource(2131821254),
            style = (composerImpl.consume(typography) as Typography).caption.copy(color = (composerImpl.consume(colors) as Colors).onSurface)
        )
        // These four endNode() calls close, in order, the action box, the footer row, the text
        // column and the outer row. Adding or removing a node needs a matching change here.
        composerImpl.endNode()
        composerImpl.endNode()
        composerImpl.endNode()
        composerImpl.endNode()
        }).invoke(composer, 0)
    }
}

/**
 * Returns the ticket screen body. context is used only to load the background image, ticketId
 * feeds both the QR image and the retry callback, and ticketType decides which info branch is
 * composed.
 */
fun TicketComposable(
    context: Context,
    ticketId: String,
    ticketType: TicketType,
    user: UserUiModel,
    onRetryClick: (Any?) -> Unit,
): (Composer, Int) -> Unit = { composer, changed ->
    val centerHorizontally = Alignment.CenterHorizontally
    if ((changed and 3) == 2 && composer.skipping) {
        // Skipping needs the low two bits of changed to equal 2. For example, 6 and 3 gives 2, so
        // the whole body can be skipped, while 7 and 3 gives 3 and forces it to run again.
        composer.skipToGroupEnd()
    } else {
        // Library composables are called in source form inside this composable lambda.
        composableLambdaInstance(-1869563106, true, @Composable {
        // IntrinsicSize.Min fixes the root column's height to its children's minimum intrinsic
        // height. The weighted children then split what is left: with a 600.dp height and 33.dp
        // taken by the spacers and line, the header box and the info column get 283.5.dp each.
        val minHeight = IntrinsicSize.Min
        val modifier = Modifier
        val intrinsicModifier = modifier.height(minHeight)
        // badge is read once before any node opens and used only in the Ticket branch, where its
        // length decides whether the badge text appears.
        val badge = user.badge
        val topArrangement = Arrangement.Top
        val start = Alignment.Start
        val rootPolicy = columnMeasurePolicy(topArrangement, start)
        val composerImpl = composer
        val rootKeyHash = composerImpl.compoundKeyHash
        val rootLocals = composerImpl.currentCompositionLocalMap
        val rootModifier = composer.materialize(intrinsicModifier)
        val constructor = ComposeUiNode.Constructor
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(constructor)
        } else {
            composerImpl.useNode()
        }
        val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
        Updater<ComposeUiNode>(composer).set(rootPolicy, setMeasurePolicy)
        val setLocals = ComposeUiNode.SetResolvedCompositionLocals
        Updater<ComposeUiNode>(composer).set(rootLocals, setLocals)
        val setKeyHash = ComposeUiNode.SetCompositeKeyHash
        if (composerImpl.inserting || composerImpl.rememberedValue() != rootKeyHash) {
            W9.o_2.v(rootKeyHash, composerImpl, rootKeyHash, setKeyHash)
        }
        val setModifier = ComposeUiNode.SetModifier
        Updater<ComposeUiNode>(composer).set(rootModifier, setModifier)
        // The header box takes half the weighted height, and HorizontalAlignElement centers it
        // horizontally even though the root column aligns its children to Start.
        val halfWidth = with(ColumnScopeInstance) { modifier.weight(0.5F) }.then(HorizontalAlignElement(centerHorizontally))
        val headerPolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
        val headerKeyHash = composerImpl.compoundKeyHash
        val headerLocals = composerImpl.currentCompositionLocalMap
        val headerModifier = composer.materialize(halfWidth)
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(constructor)
        } else {
            composerImpl.useNode()
        }
        Updater<ComposeUiNode>(composer).set(headerPolicy, setMeasurePolicy)
        Updater<ComposeUiNode>(composer).set(headerLocals, setLocals)
        if (composerImpl.inserting || composerImpl.rememberedValue() != headerKeyHash) {
            W9.o_2.v(headerKeyHash, composerImpl, headerKeyHash, setKeyHash)
        }
        Updater<ComposeUiNode>(composer).set(headerModifier, setModifier)
        // The background painter comes from a drawable loaded with context. It is drawn across the
        // full width, 218.dp tall, at 20% opacity and cropped around its top center.
        val background = g9.b_2.b(aa.g_2.c(context, 2131165549, composer), composer)
        val backgroundModifier = modifier.fillMaxWidth(1.0F).height(218.dp).alpha(0.2F)
        val crop = ContentScale.Crop
        val topCenter = Alignment.TopCenter
        Image(background, "bg_image", backgroundModifier, topCenter, crop)
        // The box stacks its children in emission order, so this full-size column is drawn over
        // the background image.
        val fillMax = Modifier.fillMaxSize()
        val qrColumnPolicy = columnMeasurePolicy(topArrangement, centerHorizontally)
        val qrColumnKeyHash = composerImpl.compoundKeyHash
        val qrColumnLocals = composerImpl.currentCompositionLocalMap
        val qrColumnModifier = composer.materialize(fillMax)
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(constructor)
        } else {
            composerImpl.useNode()
        }
        Updater<ComposeUiNode>(composer).set(qrColumnPolicy, setMeasurePolicy)
        Updater<ComposeUiNode>(composer).set(qrColumnLocals, setLocals)
        if (composerImpl.inserting || composerImpl.rememberedValue() != qrColumnKeyHash) {
            W9.o_2.v(qrColumnKeyHash, composerImpl, qrColumnKeyHash, setKeyHash)
        }
        Updater<ComposeUiNode>(composer).set(qrColumnModifier, setModifier)
        // The 50.dp spacer plus the 170.dp QR image put the image's bottom edge at 220.dp, just
        // past the 218.dp background.
        Spacer(modifier.height(50.dp))
        // The painter from S3.r_2.e is built from ticketId, and ContentScale.Fit keeps its aspect
        // ratio inside the 170.dp square.
        Image(
            S3.r_2.e(ticketId, composer, 6),
            "qr_image",
            modifier.size(170.dp),
            contentScale = ContentScale.Fit
        )
        // The strip takes weight 1 inside the QR column, so it gets all height left below the
        // first 220.dp. A 283.5.dp header leaves it 63.5.dp.
        val stripModifier = (with(ColumnScopeInstance) { modifier.weight(1.0F) }).fillMaxWidth(1.0F)
        val white = Color.White
        val stripBackground = stripModifier.background(white, RectangleShape)
        val spacing = 10.dp
        // Top padding is added after the white background, so the 10.dp gap above the number is
        // white as well.
        val stripPadding = stripBackground.padding(top = spacing)
        val stripPolicy = maybeCachedBoxMeasurePolicy(topCenter, false)
        val stripKeyHash = composerImpl.compoundKeyHash
        val stripLocals = composerImpl.currentCompositionLocalMap
        val stripNodeModifier = composer.materialize(stripPadding)
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(constructor)
        } else {
            composerImpl.useNode()
        }
        Updater<ComposeUiNode>(composer).set(stripPolicy, setMeasurePolicy)
        Updater<ComposeUiNode>(composer).set(stripLocals, setLocals)
        if (composerImpl.inserting || composerImpl.rememberedValue() != stripKeyHash) {
            W9.o_2.v(stripKeyHash, composerImpl, stripKeyHash, setKeyHash)
        }
        Updater<ComposeUiNode>(composer).set(stripNodeModifier, setModifier)
        composerImpl.startReplaceGroup(-494350304)
        val ticket = TicketType.Ticket
        // The holder number appears only for the Ticket type. The surrounding replace group keeps
        // the slots aligned when the type changes between compositions.
        if (ticketType == ticket) {
            // For a number of 42 the text is "#42", centered and cut to one line.
            val numberText = "#" + user.number
            val numberStyle = (composerImpl.consume(LocalTypography) as Typography).body2.copy(
                color = (composerImpl.consume(LocalColors) as Colors).primary
            )
            Text(numberText, textAlign = TextAlign.Center, overflow = TextOverflow.Ellipsis, maxLines = 1, style = numberStyle)
        }
        composerImpl.endReplaceGroup()
        // These three calls close the strip box, then the QR column, then the header box.
        composerImpl.endNode()
        composerImpl.endNode()
        composerImpl.endNode()
        val gap = 16.dp
        Spacer(modifier.height(gap))
        // A 1.dp full-width line filled with V9.c_2.f in shape Ph.a_2(spacing). With the 16.dp
        // spacers on each side it takes 33.dp of the root column.
        Box(
            modifier.height(1.dp).fillMaxWidth(1.0F).background(V9.c_2.f, Ph.a_2(spacing))
        )
        Spacer(modifier.height(gap))
        // The info column takes the other half of the weighted height. Arrangement.Bottom, set on
        // its policy below, pushes its children to the bottom edge, above the 16.dp bottom
        // padding.
        val infoModifier = with(ColumnScopeInstance) { modifier.weight(0.5F) }
            .padding(horizontal = I8.c_2.b(composer, 2131099824))
            .padding(bottom = gap)
        val infoPolicy = columnMeasurePolicy(Arrangement.Bottom, start)
        val infoKeyHash = composerImpl.compoundKeyHash
        val infoLocals = composerImpl.currentCompositionLocalMap
        val infoNodeModifier = composer.materialize(infoModifier)
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(constructor)
        } else {
            composerImpl.useNode()
        }
        Updater<ComposeUiNode>(composer).set(infoPolicy, setMeasurePolicy)
        Updater<ComposeUiNode>(composer).set(infoLocals, setLocals)
        if (composerImpl.inserting || composerImpl.rememberedValue() != infoKeyHash) {
            W9.o_2.v(infoKeyHash, composerImpl, infoKeyHash, setKeyHash)
        }
        Updater<ComposeUiNode>(composer).set(infoNodeModifier, setModifier)
        O2_2.a(2131821028, user.name, null, composer, 0, 4)
        val sectionGap = 20.dp
        Spacer(modifier.height(sectionGap))
        // Both branches open and close their own replace-group bracket with distinct numbers. The ticket
        // branch shows heading, badge and note; any other type shows heading and description.
        if (ticketType == ticket) {
            composerImpl.startReplaceGroup(2138499393)
            val rowModifier = modifier.fillMaxWidth(1.0F)
            // SpaceEvenly puts equal gaps before, between and after the details column and the
            // note in this full-width row.
            val rowPolicy = rowMeasurePolicy(Arrangement.SpaceEvenly, Alignment.CenterVertically)
            val rowKeyHash = composerImpl.compoundKeyHash
            val rowLocals = composerImpl.currentCompositionLocalMap
            val rowNodeModifier = composer.materialize(rowModifier)
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor)
            } else {
                composerImpl.useNode()
            }
            Updater<ComposeUiNode>(composer).set(rowPolicy, setMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(rowLocals, setLocals)
            if (composerImpl.inserting || composerImpl.rememberedValue() != rowKeyHash) {
                W9.o_2.v(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(rowNodeModifier, setModifier)
            val endPadding = modifier.padding(end = 8.dp)
            val detailsPolicy = columnMeasurePolicy(topArrangement, start)
            val detailsKeyHash = composerImpl.compoundKeyHash
            val detailsLocals = composerImpl.currentCompositionLocalMap
            val detailsModifier = composer.materialize(endPadding)
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor)
            } else {
                composerImpl.useNode()
            }
            Updater<ComposeUiNode>(composer).set(detailsPolicy, setMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(detailsLocals, setLocals)
            if (composerImpl.inserting || composerImpl.rememberedValue() != detailsKeyHash) {
                W9.o_2.v(detailsKeyHash, composerImpl, detailsKeyHash, setKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(detailsModifier, setModifier)
            val heading = stringResource(2131821210)
            val headingStyle = MaterialTheme.typography.caption.copy(color = MaterialTheme.colors.secondary)
            Text(heading, textAlign = TextAlign.Start, overflow = TextOverflow.Ellipsis, maxLines = 1, style = headingStyle)
            val smallGap = 4.dp
            Spacer(modifier.height(smallGap))
            composerImpl.startReplaceGroup(-951290819)
            // An empty badge emits nothing, but the replace group around this check is still
            // opened and closed.
            if (badge.length > 0) {
                val wrapped = modifier.wrapContentSize()
                val badgeShape = V9.h.a.c
                // The badge wraps its text and fills a V9.e_2 colour in shape V9.h.a.c. The 6.dp
                // horizontal and 4.dp vertical padding come after the background, so they sit
                // inside the coloured area.
                val badgeModifier = wrapped.background(V9.e_2.a(composer).c, badgeShape).padding(6.dp, smallGap)
                // badge is passed as the only format argument of the string resource.
                val badgeText = stringResource(2131821209, *arrayOf<Any>(badge))
                val badgeStyle = MaterialTheme.typography.body1.copy(color = white)
                Text(badgeText, modifier = badgeModifier, textAlign = TextAlign.Start, overflow = TextOverflow.Ellipsis, maxLines = 1, style = badgeStyle)
            }
            composerImpl.endReplaceGroup()
            // Closes the details column, so the note that follows becomes the row's second child.
            composerImpl.endNode()
            val note = user.note
            composerImpl.startReplaceGroup(1445938646)
            // A null note emits nothing, so the row then holds only the details column, placed by
            // SpaceEvenly.
            if (note != null) {
                O2_2.a(2131821250, note, J1.u_2.X, composer, 384, 0)
            }
            composerImpl.endReplaceGroup()
            // Closes the row. The endReplaceGroup() after it ends the bracket opened for the ticket-only
            // branch.
            composerImpl.endNode()
            composerImpl.endReplaceGroup()
        } else {
            composerImpl.startReplaceGroup(2141264438)
            // Every type other than TicketType.Ticket takes this branch, which shows a heading and
            // the holder's description with no row node.
            val heading = stringResource(2131820700)
            val typography = LocalTypography
            val headingBase = (composerImpl.consume(typography) as Typography).caption
            val colors = LocalColors
            val headingStyle = headingBase.copy(color = (composerImpl.consume(colors) as Colors).secondary)
            Text(heading, textAlign = TextAlign.Start, overflow = TextOverflow.Ellipsis, maxLines = 1, style = headingStyle)
            val description = user.description
            // A null description is shown as empty one-line text, so the heading keeps its place.
            val descriptionText = description ?: ""
            // The copy mask 16777210 is 16777214 minus 4. Only bit 2 (fontWeight) is cleared, the one difference from the
            // other style calls here, which pass nothing but a base style and a color; this call
            // also sets J1.u_2.Z.
            val descriptionStyle = (composerImpl.consume(typography) as Typography).body1.copy(
                color = (composerImpl.consume(colors) as Colors).primary,
                fontWeight = J1.u_2.Z
            )
            Text(descriptionText, textAlign = TextAlign.Start, overflow = TextOverflow.Ellipsis, maxLines = 1, style = descriptionStyle)
            composerImpl.endReplaceGroup()
        }
        Spacer(modifier.height(sectionGap))
        composerImpl.startReplaceGroup(-1633490746)
        // onRetryClick and ticketId are compared here. The stored Ph.c_2 lambda is rebuilt when
        // either changed(...) is true or the slot holds the Composer.Empty marker, and it keeps the ticketId
        // from the time it was built.
        val callbackChanged = composerImpl.changed(onRetryClick) or composerImpl.changed(ticketId)
        var onClick = composerImpl.rememberedValue()
        if (callbackChanged || onClick == Composer.Empty) {
            onClick = Ph.c_2(ticketId, onRetryClick)
            composerImpl.updateRememberedValue(onClick)
        }
        @Suppress("UNCHECKED_CAST")
        val action = onClick as () -> Unit
        composerImpl.endReplaceGroup()
        // The remembered action is the only lambda handed to n0_2.a, together with a string
        // resource id.
        n0_2.a(2131820696, null, null, false, false, 0L, 0L, action, composer, 0, 126)
        // Closes the info column, then the root column, which ends the stack opened at the top of
        // this body.
        composerImpl.endNode()
        composerImpl.endNode()
        }).invoke(composer, 0)
    }
}

/**
 * Returns a box that reports its layout through a callback built from sizeState, and that places
 * content first and overlay second, with onAction handed to overlay.
 */
fun TicketComposable(
    modifier: Modifier,
    sizeState: MutableState<*>,
    content: ComposableLambda,
    overlay: A0.d_2,
    onAction: () -> Unit,
): (Composer, Int) -> Unit = { composer, changed ->
    val shouldCompose = (changed and 3) != 2
    val forceMask = changed and 1
    val composerImpl = composer
    if (shouldCompose || !composerImpl.skipping) {
        // sizeState is compared before reuse. The callback is rebuilt when sizeState changed or
        // rememberedValue() returns the marker.
        val sizeStateChanged = composerImpl.changed(sizeState)
        // This slot sits directly in the function's group, with no replace group around it, so it
        // stays aligned only because this read always comes first after the skip check.
        var onPositioned = composerImpl.rememberedValue()
        if (sizeStateChanged || onPositioned == Composer.Empty) {
            onPositioned = A0.g_2(sizeState, 15)
            composerImpl.updateRememberedValue(onPositioned)
        }
        // onGloballyPositioned calls the stored callback with this box's LayoutCoordinates after
        // layout, whenever its global position may have changed. The cast requires the remembered
        // object to accept LayoutCoordinates.
        @Suppress("UNCHECKED_CAST")
        val positionedModifier = modifier.onGloballyPositioned(onPositioned as (LayoutCoordinates) -> Unit)
        // The true argument passes the box's minimum constraints down, so content and overlay are
        // each measured at least as large as the box's minimum size.
        val boxPolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, true)
        val keyHash = composerImpl.compoundKeyHash
        val locals = composerImpl.currentCompositionLocalMap
        val materialized = composerImpl.materialize(positionedModifier)
        val constructor = ComposeUiNode.Constructor
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(constructor)
        } else {
            composerImpl.useNode()
        }
        Updater<ComposeUiNode>(composerImpl).set(boxPolicy, ComposeUiNode.SetMeasurePolicy)
        Updater<ComposeUiNode>(composerImpl).set(locals, ComposeUiNode.SetResolvedCompositionLocals)
        val setKeyHash = ComposeUiNode.SetCompositeKeyHash
        if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
            W9.o_2.v(keyHash, composerImpl, keyHash, setKeyHash)
        }
        Updater<ComposeUiNode>(composerImpl).set(materialized, ComposeUiNode.SetModifier)
        // content is emitted before overlay, so in the box's stacking order overlay is drawn on
        // top of it.
        content.invoke(composerImpl, 0)
        overlay.b(onAction, composerImpl, 6)
        // The single endNode() closes the box, the only node this function opens.
        composerImpl.endNode()
    } else {
        // Reached only when the low two bits of changed equal 2 and the composer reports skipping,
        // which mirrors the check in the other overloads.
        composerImpl.skipToGroupEnd()
    }
}

/**
 * Returns a composable that adds no nodes of its own and forwards all five arguments to h7_2.c.
 */
fun TicketComposable(
    state: MutableState<*>,
    onPrimary: () -> Unit,
    onSecondary: () -> Unit,
    onPrimaryChange: (Any?) -> Unit,
    onSecondaryChange: (Any?) -> Unit,
): (Composer, Int) -> Unit = { composer, changed ->
    if ((changed and 3) == 2 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        // The arguments reach h7_2.c in declaration order, followed by composer and the constant
        // 28086.
        h7_2.c(state, onPrimary, onSecondary, onPrimaryChange, onSecondaryChange, composer, 28086)
    }
}
