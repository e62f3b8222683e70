/*
 * Builds composable UI blocks for the agenda screens. One MeetingComposeLambda instance stores an
 * integer kind and up to three captured values, and its invoke(composer, flags) switches on kind
 * to emit a single block into the composer. Each branch casts the captured values to the types it
 * expects, uses the low bits of the flags to decide whether it may skip, and otherwise emits
 * layout nodes, remembered callbacks and calls into shared components. Remembered values are
 * cached in the composer's slots and rebuilt only when their inputs change, so the sequence of
 * remember, changed and group calls must stay the same on every pass. Each node opened with
 * startReusableNode is closed by end(true) after its children, innermost first.
 */
package app.agenda.ui

import assets.Assets
import callbacks.Callback0
import app.functions.Callback1
import app.functions.Callback2
import app.functions.Callback3
import com.selderia.techne_summit.modules.meeting.presentation.models.MeetingUiModel
import components.ActionRows
import components.Avatars
import components.DialogButtons
import components.FormattedTexts
import app.ui2.IconButtons
import components.ImageViews
import components.Labels
import components.LazyLists
import concurrency.TaskScope
import content.IndexedLambda
import content.SharedLambda
import core.UnitValue
import drawables.PainterResources
import filters.FilterListLambda
import geometry.Size
import graphics.Color
import graphics.Shapes
import lambdas.ComposableLambda
import lambdas.ComposableLambdas
import layout.Arrangements
import layout.BoxLayout
import layout.ColumnLayout
import layout.FixedPadding
import layout.Padding
import layout.RowLayout
import layout.RowScopeImpl
import layout.Spacers
import listcontent.ListContentLambda
import listing.ListSource
import lists.ListState
import loading.ImageLoader
import measure.SubcomposeLayouts
import meetingactions.MeetingActionLambda
import node.UiNodeOps
import pages.PageContentLambda
import pages.PagerConfig
import paging.PageState
import platform.InspectorInfos
import profile.ProfileImage
import requests.ImageRequest
import resources.Dimensions
import roomcontent.RoomLabelContent
import runtime.Composables
import runtime.Composer
import runtime.ComposerDefaults
import runtime.ComposerImpl
import runtime.MutableValue
import runtime.ReadableState
import runtime.ValueState
import sizing.SizeLambda
import slots.SlotLambda
import snapshots.StateList
import snapshots.StateListIterator
import strings.StringResources
import support.KeyHashes
import tabitems.TabItem
import tabs.PositionLambda
import app.data.lambdas.TextStyle
import theme.Palette
import ui.Alignments
import ui.EmptyModifier
import ui.Modifier
import ui.ModifierMaterializer
import widgets.Clipping
import widgets.Dividers
import widgets.NullableContent
import widgets.Pagers
import java.util.Arrays
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.dp

/**
 * Composable content shared by several screens; [kind] selects which block is emitted,
 * and [first], [second] and [third] carry that block's captured values.
 */
class MeetingComposeLambda private constructor(
    val kind: Int,
    val first: Any?,
    val second: Any?,
    val third: Any?,
) : Callback2 {
    /**
     * Builds a kind 1 instance. The content lambda goes into first, the callback into second and
     * the measure callback into third, which is the order in which branch 1 casts them back before
     * building its SlotLambda.
     */
    constructor(
        lambda: ComposableLambda,
        callback: Callback2,
        measureCallback: Callback3,
    ) : this(1, lambda, callback, measureCallback)

    // Captured values arrive in the order second, third, first.
    constructor(
        second: Any?,
        third: Any?,
        first: Any?,
        kind: Int,
    ) : this(kind, first, second, third)

    // Captured values arrive in the order third, second, first.
    constructor(
        third: Any?,
        second: Any?,
        first: Any?,
        kind: Int,
        flag: Boolean,
    ) : this(kind, first, second, third)

    /**
     * Runs the block selected by kind. p1 must be the Composer and p2 a Number whose low bits
     * carry the caller's flags, and every branch returns UnitValue.INSTANCE. If the captured
     * values are not of the types a branch casts them to, the cast throws ClassCastException, so
     * each constructor call must pair its kind with matching values. Kinds 0 through 11 have their
     * own branch, and any other value, negatives included, goes to the else branch.
     */
    override fun invoke(
        p1: Any?,
        p2: Any?,
    ): Any {
        val emptyModifier = EmptyModifier.INSTANCE
        // rememberedValue() returns this sentinel while a slot holds nothing yet. Every remember
        // step below compares against it with ===, so a slot counts as empty only when it holds
        // this exact instance.
        val empty = ComposerDefaults.EMPTY
        val unit = UnitValue.INSTANCE
        // Read once into locals so that each branch casts fixed values rather than reading the
        // fields again.
        val firstValue = first
        val secondValue = second
        val thirdValue = third
        // Each branch is self-contained and returns unit at its end, so control never passes from
        // one branch to another.
        when (kind) {
            // Provides a content color to padded content. The color is read from the ValueState in
            // second, and the padding and content come from third and first.
            0 -> {
                val composer = p1 as Composer
                // The flags arrive as a boxed Number. In this branch only the two lowest bits take
                // part in the skip decision.
                val intValue = (p2 as Number).toInt()
                // shouldRun is false only when the two low bits equal 2. For example, flags of 2
                // give 2 and 3 = 2, so shouldRun is false, while flags of 0, 1 or 3 give 0, 1 or 3
                // and shouldRun is true.
                val shouldRun =
                    (intValue and 3) != 2
                val composerImpl = composer as ComposerImpl
                // shouldExecute receives the lowest flag bit and shouldRun. When it returns false,
                // skipToGroupEnd skips the whole group, and nothing inside the branch is read or
                // emitted on that pass.
                if (composerImpl.shouldExecute(
                        intValue and 1,
                        shouldRun,
                    )
                ) {
                    // The color is unboxed from the ValueState on every run and boxed again for
                    // the local. The content is a remembered PaddedContentLambda that applies the
                    // Padding from third around the ComposableLambda from first.
                    Composables.provideLocal(
                        ContentColorLocals.LOCAL_CONTENT_COLOR.provides(
                            Color.box(((secondValue as ValueState).value as Color).value),
                        ),
                        ComposableLambdas.remember(
                            -869936862,
                            composerImpl,
                            PaddedContentLambda(thirdValue as Padding, firstValue as ComposableLambda, 1),
                        ),
                        composerImpl,
                        56,
                    )
                } else {
                    // Reached when shouldExecute declines. Skipping to the group end keeps the
                    // composer's position in step with what the previous pass recorded.
                    composerImpl.skipToGroupEnd()
                }
                return unit
            }

            // Lays out the content lambda from first through a subcompose layout. The callback
            // from second and the measure callback from third go into the remembered measuring
            // content.
            1 -> {
                val composer = p1 as Composer
                val intValue = (p2 as Number).toInt()
                val measureCallback = thirdValue as Callback3
                val callback = secondValue as Callback2
                val lambda = firstValue as ComposableLambda
                val shouldRun =
                    (intValue and 3) != 2
                val composerImpl = composer as ComposerImpl
                if (composerImpl.shouldExecute(
                        intValue and 1,
                        shouldRun,
                    )
                ) {
                    // The subcompose layout always spans the full available width, because 1.0f is
                    // the fraction of width it takes.
                    val fullWidth =
                        emptyModifier.fillMaxWidth(1.0f)
                    // The non-short-circuit or makes all three changed() calls run on every pass,
                    // so later composer calls always read their slots in the same order. If any
                    // one of the three differs from the last pass, the cached SlotLambda is
                    // treated as stale.
                    val invalid = composerImpl.changed(lambda) or composerImpl.changed(callback) or composerImpl.changed(measureCallback)
                    var remembered = composerImpl.rememberedValue()
                    // A new SlotLambda is built on the first pass, when the slot is empty, or
                    // after an input changes. It is then stored so that the next unchanged pass
                    // reuses the same instance.
                    if (invalid || remembered === empty) {
                        remembered =
                            SlotLambda(
                                lambda,
                                callback,
                                measureCallback,
                                2,
                            )
                        composerImpl.updateRememberedValue(remembered)
                    }
                    // The remembered SlotLambda becomes the measuring content of the subcompose
                    // layout. Because it is reused while its inputs are unchanged, the layout
                    // receives the same instance across passes.
                    SubcomposeLayouts.subcomposeLayout(
                        fullWidth,
                        remembered as Callback2,
                        composerImpl,
                        6,
                        0,
                    )
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return unit
            }

            // Wraps the content from first in a box node tagged with the layout id border. An
            // outline built from the Size in second and the FixedPadding in third is drawn behind
            // that box.
            2 -> {
                val composer = p1 as Composer
                val intValue = (p2 as Number).toInt()
                val shouldRun =
                    (intValue and 3) != 2
                val composerImpl = composer as ComposerImpl
                if (composerImpl.shouldExecute(
                        intValue and 1,
                        shouldRun,
                    )
                ) {
                    // layoutId attaches the tag border to the box, so a parent layout can find
                    // this child by that id.
                    val borderModifier =
                        emptyModifier.layoutId("border")
                    // Takes the raw packedValue of the Size held in the ValueState. The state is
                    // read on every run of this branch.
                    val sizeValue = ((secondValue as ValueState).value as Size).packedValue
                    val padding = thirdValue as FixedPadding
                    val borderWidth = BorderDefaults.WIDTH
                    // OutlineDrawLambda receives the packed size and the padding. drawBehind runs
                    // it before the box's children draw, so the outline lies beneath the content.
                    val drawModifier =
                        borderModifier.drawBehind(OutlineDrawLambda(
                                1,
                                sizeValue,
                                padding,
                            ))
                    val lambda = firstValue as ComposableLambda
                    // Box measure policy with the default box alignment. Its second argument is
                    // true here and in the else branch, and false for the clickable box in branch
                    // 9.
                    val measurePolicy =
                        BoxLayout.measurePolicy(
                            Alignments.boxAlignment,
                            true,
                        )
                    // Long.hashCode folds the 64-bit composite key hash into an int by xoring its
                    // high and low halves. For example, 0x100000002 becomes 1 xor 2 = 3. The
                    // result is compared with the remembered value further down.
                    val hashCode = java.lang.Long.hashCode(composerImpl.compositeKeyHash)
                    val localMap = composerImpl.currentLocalMap()
                    // The draw modifier is materialized against this composer before the node
                    // opens, so SET_MODIFIER can hand the finished modifier to the node.
                    val materialized = ModifierMaterializer.materialize(composerImpl, drawModifier)
                    val factory = UiNodeOps.FACTORY
                    // Opens the node group. While the composer is inserting, a fresh node is made
                    // from the factory; on later passes the existing node is reused. Every node
                    // opened this way must be closed with end(true) after its children.
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory)
                    } else {
                        composerImpl.useNode()
                    }
                    // Node properties are set in a fixed order: measure policy, local map, key
                    // hash and modifier. The other node-building branches repeat this same order.
                    Composables.setNodeValue(
                        UiNodeOps.SET_MEASURE_POLICY,
                        composerImpl,
                        measurePolicy,
                    )
                    Composables.setNodeValue(
                        UiNodeOps.SET_LOCAL_MAP,
                        composerImpl,
                        localMap,
                    )
                    val setKeyHash = UiNodeOps.SET_KEY_HASH
                    // The key hash is applied only when the node is new or the remembered value
                    // differs from the current hash, so an unchanged node is not updated again.
                    // The same hash is passed as both the first and the third argument.
                    if (composerImpl.inserting || composerImpl.rememberedValue() != hashCode
                    ) {
                        KeyHashes.applyKeyHash(
                            hashCode,
                            composerImpl,
                            hashCode,
                            setKeyHash,
                        )
                    }
                    Composables.setNodeValue(
                        UiNodeOps.SET_MODIFIER,
                        composerImpl,
                        materialized,
                    )
                    // The child content gets its own replace group, which end(false) closes.
                    // end(true) then closes the box node itself.
                    composerImpl.startReplaceGroup(235288868)
                    // The content lambda is invoked with 0 as its flags value.
                    lambda.invoke(composerImpl, Integer.valueOf(0))
                    composerImpl.end(false)
                    composerImpl.end(true)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return unit
            }

            // Shows an image for the ImageRequest in first, loaded through the ImageLoader in
            // second and inset by the Padding in third.
            3 -> {
                val composer = p1 as Composer
                val intValue = (p2 as Number).toInt()
                // third is cast before the skip check, so a value of the wrong type throws even on
                // a pass that would otherwise skip.
                val padding = thirdValue as Padding
                // Unlike branches 0, 1, 2, 4 and else, this branch consults the composer only when
                // the low bits equal 2, and then skips only if isSkipping() is true. In every
                // other case the image is emitted.
                if ((intValue and 3) == 2) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.isSkipping()) {
                        composerImpl.skipToGroupEnd()
                        return unit
                    }
                }
                // Starts from the Padding applied to the empty modifier and adds a composed
                // element that SharedLambda builds from that same Padding. InspectorInfos.NONE
                // attaches no inspector information.
                val imageModifier =
                    ModifierMaterializer.composed(
                        emptyModifier.padding(padding),
                        InspectorInfos.NONE,
                        SharedLambda(padding, 4),
                    )
                val asset = Assets.DEFAULT
                // The asset from Assets.DEFAULT fills the first argument and its source fills the
                // third. The loader and the request follow them in that order.
                ImageViews.image(
                    asset,
                    imageModifier,
                    asset.source,
                    secondValue as ImageLoader,
                    firstValue as ImageRequest,
                    null,
                    null,
                    composer,
                    0,
                    96,
                )
                return unit
            }

            // Renders formatted text. second and third are the two strings passed to
            // FormattedTexts.text, and first is the array of extra arguments.
            4 -> {
                val composer = p1 as Composer
                val intValue = (p2 as Number).toInt()
                val shouldRun =
                    (intValue and 3) != 2
                val composerImpl = composer as ComposerImpl
                if (composerImpl.shouldExecute(
                        intValue and 1,
                        shouldRun,
                    )
                ) {
                    FormattedTexts.text(
                        secondValue as String,
                        thirdValue as String,
                        composerImpl,
                        Arrays.copyOf(
                            firstValue as Array<Any?>,
                            (firstValue as Array<Any?>).size,
                        ),
                    )
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return unit
            }

            // Emits dialog buttons. The String in second comes first, followed by the Callback0
            // values from third and from first, in that order.
            5 -> {
                val composer = p1 as Composer
                if ((
                        (p2 as Number).toInt() and 3
                    ) == 2
                ) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.isSkipping()) {
                        composerImpl.skipToGroupEnd()
                        return unit
                    }
                }
                DialogButtons.buttons(
                    secondValue as String,
                    thirdValue as Callback0,
                    firstValue as Callback0,
                    composer,
                    438,
                )
                return unit
            }

            // Shows a lazy list driven by the ListState in second. Its item content is built from
            // the StateList in first and the ListSource in third.
            6 -> {
                val composer = p1 as Composer
                val intValue = (p2 as Number).toInt()
                // The ListSource cast happens before the skip check, so a mismatched value throws
                // even on a skipped pass.
                val listSource = thirdValue as ListSource
                if ((intValue and 3) == 2) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.isSkipping()) {
                        composerImpl.skipToGroupEnd()
                        return unit
                    }
                }
                // The 8 spacing is used twice: for the gap between items and as the first and
                // third values of the content padding.
                val spacing = 8f
                val arrangement = Arrangements.spacedBy(spacing)
                // This dimension is read through the composer during composition and fills the
                // second and fourth padding values.
                val resourcePadding = Dimensions.dimension(composer, 2131100709)
                val padding =
                    FixedPadding(
                        spacing,
                        resourcePadding,
                        spacing,
                        resourcePadding,
                    )
                val listState = secondValue as ListState
                val composerImpl = composer as ComposerImpl
                // The item content is remembered inside a replace group, and end(false) closes
                // that group right after the cached value is read.
                composerImpl.startReplaceGroup(-1633490746)
                // changedInstance compares only the ListSource instance. The StateList captured
                // alongside it stays the one present when the lambda was last built.
                val invalid = composerImpl.changedInstance(listSource)
                val stateList = firstValue as StateList
                var remembered = composerImpl.rememberedValue()
                if (invalid || remembered === empty) {
                    remembered =
                        ListContentLambda(
                            25,
                            stateList,
                            listSource,
                        )
                    composerImpl.updateRememberedValue(remembered)
                }
                val listContent = remembered as Callback1
                composerImpl.end(false)
                // No modifier is passed. The list receives the ListState, the padding, the 8
                // spacing arrangement and the remembered item builder.
                LazyLists.list(
                    null,
                    listState,
                    padding,
                    true,
                    arrangement,
                    null,
                    null,
                    false,
                    null,
                    listContent,
                    composerImpl,
                    27648,
                    481,
                )
                return unit
            }

            // Hosts a pager that fills the whole space. The page count comes from the PagerConfig
            // in second and the state from the ListState in third, and the MutableValue in first
            // is shared by the size callback and the page content.
            7 -> {
                val composer = p1 as Composer
                val intValue = (p2 as Number).toInt()
                // The holder is cast before the skip check, so a mismatched value throws even on a
                // skipped pass.
                val positionHolder = firstValue as MutableValue
                if ((intValue and 3) == 2) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.isSkipping()) {
                        composerImpl.skipToGroupEnd()
                        return unit
                    }
                }
                val fillMaxSize = androidx.compose.ui.Modifier.fillMaxSize()
                val composerImpl = composer as ComposerImpl
                composerImpl.startReplaceGroup(5004770)
                var remembered = composerImpl.rememberedValue()
                // The PositionLambda is built only once, when the slot is empty, and is not
                // rebuilt afterwards. It keeps the MutableValue captured on that first pass.
                if (remembered === empty) {
                    remembered =
                        PositionLambda(
                            positionHolder,
                            2,
                        )
                    composerImpl.updateRememberedValue(remembered)
                }
                val onPositioned = remembered as Callback1
                composerImpl.end(false)
                val pagerModifier =
                    fillMaxSize.onSizeChanged(onPositioned)
                val pages =
                    (secondValue as PagerConfig).pages
                val zero = 0f
                // All four padding values are 0, and the same zero is passed as the float argument
                // that follows the padding.
                val padding =
                    FixedPadding(
                        zero,
                        zero,
                        zero,
                        zero,
                    )
                // The page content is a remembered PageContentLambda over the same MutableValue,
                // so the size callback and every page share one holder.
                Pagers.pager(
                    pages,
                    ComposableLambdas.remember(-60008303, composerImpl, PageContentLambda(positionHolder, 0)),
                    true,
                    pagerModifier,
                    padding,
                    zero,
                    null,
                    thirdValue as ListState,
                    composerImpl,
                    224688,
                    64,
                )
                return unit
            }

            // Emits a row of actions. Its three Callback0 values are passed in the order second,
            // third, first.
            8 -> {
                val composer = p1 as Composer
                if ((
                        (p2 as Number).toInt() and 3
                    ) == 2
                ) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.isSkipping()) {
                        composerImpl.skipToGroupEnd()
                        return unit
                    }
                }
                ActionRows.actions(
                    secondValue as Callback0,
                    thirdValue as Callback0,
                    firstValue as Callback0,
                    composer,
                    438,
                )
                return unit
            }

            // Builds a meeting card from nested nodes. An outer padded row holds a column. That
            // column holds a header row (avatar, issuer details and two icon buttons), then a
            // divider, then an info row (the text from first, the room description and a clickable
            // box of text).
            9 -> {
                val composer = p1 as Composer
                if ((
                        (p2 as Number).toInt() and 3
                    ) == 2
                ) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.isSkipping()) {
                        composerImpl.skipToGroupEnd()
                        return unit
                    }
                }
                val paddedModifier =
                    emptyModifier.padding(12.dp)
                // The ProfileImage in second feeds the avatar. The MeetingUiModel in third
                // supplies the issuer, the room and the action lambdas, and the String in first is
                // the info row's text.
                val profileImage = secondValue as ProfileImage
                val model = thirdValue as MeetingUiModel
                val infoText = firstValue as String
                val horizontalStart = Arrangements.horizontalStart
                val rowAlignment = Alignments.rowAlignment
                // Each row or column policy is computed before its node opens, because the node
                // properties are set right after the node is created or reused.
                val rowPolicy =
                    RowLayout.measurePolicy(
                        horizontalStart,
                        rowAlignment,
                        composer,
                        0,
                    )
                val composerImpl = composer as ComposerImpl
                val hashCode = java.lang.Long.hashCode(composerImpl.compositeKeyHash)
                val localMap = composerImpl.currentLocalMap()
                val rowModifier =
                    ModifierMaterializer.materialize(
                        composer,
                        paddedModifier,
                    )
                // This one factory instance is used for all seven nodes of the card.
                val factory = UiNodeOps.FACTORY
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(factory)
                } else {
                    composerImpl.useNode()
                }
                // The setter keys are looked up once here and reused for every node below.
                val setMeasurePolicy = UiNodeOps.SET_MEASURE_POLICY
                Composables.setNodeValue(
                    setMeasurePolicy,
                    composer,
                    rowPolicy,
                )
                val setLocalMap = UiNodeOps.SET_LOCAL_MAP
                Composables.setNodeValue(
                    setLocalMap,
                    composer,
                    localMap,
                )
                val setKeyHash = UiNodeOps.SET_KEY_HASH
                if (composerImpl.inserting || composerImpl.rememberedValue() != hashCode
                ) {
                    KeyHashes.applyKeyHash(
                        hashCode,
                        composerImpl,
                        hashCode,
                        setKeyHash,
                    )
                }
                val setModifier = UiNodeOps.SET_MODIFIER
                Composables.setNodeValue(
                    setModifier,
                    composer,
                    rowModifier,
                )
                val verticalTop = Arrangements.verticalTop
                val columnAlignment = Alignments.columnAlignment
                val columnPolicy =
                    ColumnLayout.measurePolicy(
                        verticalTop,
                        columnAlignment,
                        composer,
                        6,
                    )
                // The key hash and local map are read again after the parent node opened, because
                // the composer's position has moved into that node.
                val hashCode1 = java.lang.Long.hashCode(composerImpl.compositeKeyHash)
                val localMap1 = composerImpl.currentLocalMap()
                val columnModifier =
                    ModifierMaterializer.materialize(
                        composer,
                        emptyModifier,
                    )
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(factory)
                } else {
                    composerImpl.useNode()
                }
                Composables.setNodeValue(
                    setMeasurePolicy,
                    composer,
                    columnPolicy,
                )
                Composables.setNodeValue(
                    setLocalMap,
                    composer,
                    localMap1,
                )
                if (composerImpl.inserting || composerImpl.rememberedValue() != hashCode1
                ) {
                    KeyHashes.applyKeyHash(
                        hashCode1,
                        composerImpl,
                        hashCode1,
                        setKeyHash,
                    )
                }
                Composables.setNodeValue(
                    setModifier,
                    composer,
                    columnModifier,
                )
                val fullWidth =
                    emptyModifier.fillMaxWidth(1.0f)
                val rowItemAlignment = Alignments.rowItemAlignment
                // The header row fills the width and aligns its items with rowItemAlignment,
                // whereas the outer row uses rowAlignment.
                val headerRowPolicy =
                    RowLayout.measurePolicy(
                        horizontalStart,
                        rowItemAlignment,
                        composer,
                        48,
                    )
                val hashCode2 = java.lang.Long.hashCode(composerImpl.compositeKeyHash)
                val localMap2 = composerImpl.currentLocalMap()
                val headerModifier =
                    ModifierMaterializer.materialize(
                        composer,
                        fullWidth,
                    )
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(factory)
                } else {
                    composerImpl.useNode()
                }
                Composables.setNodeValue(
                    setMeasurePolicy,
                    composer,
                    headerRowPolicy,
                )
                Composables.setNodeValue(
                    setLocalMap,
                    composer,
                    localMap2,
                )
                if (composerImpl.inserting || composerImpl.rememberedValue() != hashCode2
                ) {
                    KeyHashes.applyKeyHash(
                        hashCode2,
                        composerImpl,
                        hashCode2,
                        setKeyHash,
                    )
                }
                Composables.setNodeValue(
                    setModifier,
                    composer,
                    headerModifier,
                )
                // The avatar is followed by a fixed 10 dp gap before the details column.
                Avatars.avatar(
                    profileImage,
                    null,
                    null,
                    composer,
                    0,
                    6,
                )
                val gap = 10f
                Spacers.spacer(
                    composer,
                    emptyModifier.width(gap.dp),
                )
                val rowScope = RowScopeImpl.INSTANCE
                // Weight 1 gives the details column whatever width the avatar, the gap and the
                // action row leave free in the header row.
                val weighted =
                    RowScopeImpl.weight(
                        rowScope,
                        emptyModifier,
                        1.0f,
                    )
                val detailsPolicy =
                    ColumnLayout.measurePolicy(
                        verticalTop,
                        columnAlignment,
                        composer,
                        6,
                    )
                val hashCode3 = java.lang.Long.hashCode(composerImpl.compositeKeyHash)
                val localMap3 = composerImpl.currentLocalMap()
                val detailsModifier =
                    ModifierMaterializer.materialize(
                        composer,
                        weighted,
                    )
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(factory)
                } else {
                    composerImpl.useNode()
                }
                Composables.setNodeValue(
                    setMeasurePolicy,
                    composer,
                    detailsPolicy,
                )
                Composables.setNodeValue(
                    setLocalMap,
                    composer,
                    localMap3,
                )
                if (composerImpl.inserting || composerImpl.rememberedValue() != hashCode3
                ) {
                    KeyHashes.applyKeyHash(
                        hashCode3,
                        composerImpl,
                        hashCode3,
                        setKeyHash,
                    )
                }
                Composables.setNodeValue(
                    setModifier,
                    composer,
                    detailsModifier,
                )
                // meetingIssuer may be null. In that case issuerName is null and the null is
                // passed to Labels.label as it is.
                val meetingIssuer = model.meetingIssuer
                val issuerName = meetingIssuer?.name
                val typographyLocal = TypographyLocals.LOCAL_TYPOGRAPHY
                val localsComposer = composer as ComposerImpl
                // The title style comes from the typography local and is copied with the theme's
                // text color; every other override is left empty.
                val titleStyle = (
                    localsComposer.consume(
                        typographyLocal,
                    ) as Typography
                ).titleStyle
                val colorsLocal = ColorLocals.LOCAL_COLORS
                val issuerStyle =
                    TextStyle.copy(
                        titleStyle,
                        (
                            localsComposer.consume(
                                colorsLocal,
                            ) as AppColors
                        ).textColor(),
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        0L,
                        null,
                        null,
                        16777214,
                    )
                Labels.label(
                    issuerName,
                    emptyModifier.fillMaxWidth(1.0f),
                    null,
                    0,
                    0,
                    issuerStyle,
                    0L,
                    0L,
                    composer,
                    48,
                    220,
                )
                val meetingIssuer1 = model.meetingIssuer
                // NullableContent.show receives the issuer's title, which is null when either the
                // issuer or its title is missing. It also receives content that SharedLambda
                // builds over the whole model, remembered.
                NullableContent.show(
                    meetingIssuer1?.title,
                    ComposableLambdas.remember(-652440243, composer, SharedLambda(model, 3)),
                    composer,
                    48,
                )
                // Closes the details column. The actions row that follows is its sibling inside
                // the header row.
                composerImpl.end(true)
                val wideSpacing = 16f
                // The action buttons sit 16 dp apart. The same value of 16 later sets the size of
                // the info icon.
                val actionsPolicy =
                    RowLayout.measurePolicy(
                        Arrangements.spacedBy(wideSpacing),
                        rowAlignment,
                        composer,
                        6,
                    )
                val hashCode4 = java.lang.Long.hashCode(composerImpl.compositeKeyHash)
                val localMap4 = composerImpl.currentLocalMap()
                val actionsModifier =
                    ModifierMaterializer.materialize(
                        composer,
                        emptyModifier,
                    )
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(factory)
                } else {
                    composerImpl.useNode()
                }
                Composables.setNodeValue(
                    setMeasurePolicy,
                    composer,
                    actionsPolicy,
                )
                Composables.setNodeValue(
                    setLocalMap,
                    composer,
                    localMap4,
                )
                if (composerImpl.inserting || composerImpl.rememberedValue() != hashCode4
                ) {
                    KeyHashes.applyKeyHash(
                        hashCode4,
                        composerImpl,
                        hashCode4,
                        setKeyHash,
                    )
                }
                Composables.setNodeValue(
                    setModifier,
                    composer,
                    actionsModifier,
                )
                val highlightColor = Palette.highlight
                val buttonBackground = Palette.buttonBackground
                // highlight wraps the palette value in a Color and tints only the first button.
                // The second button gets null in that position.
                val highlight =
                    Color(highlightColor)
                // Each click handler is remembered in its own replace group and rebuilt only when
                // the model instance changes. The three MeetingActionLambda values differ only in
                // the integer passed with the model: 2 and 3 here, and 4 for the clickable box.
                composerImpl.startReplaceGroup(5004770)
                val invalid = composerImpl.changedInstance(model)
                var firstAction = composerImpl.rememberedValue()
                if (invalid || firstAction === empty) {
                    firstAction =
                        MeetingActionLambda(
                            model,
                            2,
                        )
                    composerImpl.updateRememberedValue(firstAction)
                }
                val onFirstAction = firstAction as Callback0
                composerImpl.end(false)
                IconButtons.iconButton(
                    null,
                    buttonBackground,
                    2131165459,
                    highlight,
                    false,
                    onFirstAction,
                    composer,
                    3120,
                    17,
                )
                composerImpl.startReplaceGroup(5004770)
                val invalidSecond = composerImpl.changedInstance(model)
                var secondAction = composerImpl.rememberedValue()
                if (invalidSecond || secondAction === empty) {
                    secondAction =
                        MeetingActionLambda(
                            model,
                            3,
                        )
                    composerImpl.updateRememberedValue(secondAction)
                }
                val onSecondAction = secondAction as Callback0
                composerImpl.end(false)
                IconButtons.iconButton(
                    null,
                    buttonBackground,
                    2131165546,
                    null,
                    false,
                    onSecondAction,
                    composer,
                    48,
                    25,
                )
                // The first end(true) closes the actions row and the second closes the header row,
                // which returns emission to the column for the divider.
                composerImpl.end(true)
                composerImpl.end(true)
                // The divider has 10 dp of vertical padding, the same gap used by the spacers.
                Dividers.divider(
                    emptyModifier.padding(vertical = gap.dp),
                    Palette.divider,
                    1,
                    0.0f,
                    composer,
                    438,
                    8,
                )
                // The info row holds, in order: an icon, a 6 dp spacer, the info text, a 10 dp
                // spacer, the room content, the room description label, a weighted spacer and the
                // clickable box.
                val infoPolicy =
                    RowLayout.measurePolicy(
                        horizontalStart,
                        rowItemAlignment,
                        composer,
                        48,
                    )
                val hashCode5 = java.lang.Long.hashCode(composerImpl.compositeKeyHash)
                val localMap5 = composerImpl.currentLocalMap()
                val infoModifier =
                    ModifierMaterializer.materialize(
                        composer,
                        emptyModifier,
                    )
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(factory)
                } else {
                    composerImpl.useNode()
                }
                Composables.setNodeValue(
                    setMeasurePolicy,
                    composer,
                    infoPolicy,
                )
                Composables.setNodeValue(
                    setLocalMap,
                    composer,
                    localMap5,
                )
                if (composerImpl.inserting || composerImpl.rememberedValue() != hashCode5
                ) {
                    KeyHashes.applyKeyHash(
                        hashCode5,
                        composerImpl,
                        hashCode5,
                        setKeyHash,
                    )
                }
                Composables.setNodeValue(
                    setModifier,
                    composer,
                    infoModifier,
                )
                val iconPainter =
                    PainterResources.painter(
                        2131165501,
                        composer,
                        6,
                    )
                // Makes a 16 dp icon with Color.ICON_BACKGROUND filled behind it in
                // Shapes.DEFAULT. Because size comes before background, the fill covers exactly
                // the 16 dp square.
                val iconModifier =
                    emptyModifier.size(wideSpacing.dp).background(
                        Color.ICON_BACKGROUND,
                        Shapes.DEFAULT,
                    )
                val secondaryText = Palette.secondaryText
                IconViews.icon(
                    iconPainter,
                    null,
                    iconModifier,
                    secondaryText,
                    composer,
                    3504,
                    0,
                )
                Spacers.spacer(
                    composer,
                    emptyModifier.size(6.dp),
                )
                // The info text uses the body style recoloured with the palette's secondaryText,
                // the same color given to the icon.
                Labels.label(
                    infoText,
                    null,
                    null,
                    0,
                    0,
                    TextStyle.copy(
                        (
                            localsComposer.consume(
                                typographyLocal,
                            ) as Typography
                        ).bodyStyle,
                        secondaryText,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        0L,
                        null,
                        null,
                        16777214,
                    ),
                    0L,
                    0L,
                    composer,
                    6,
                    222,
                )
                Spacers.spacer(
                    composer,
                    emptyModifier.size(gap.dp),
                )
                // model.meetingRoom is read twice: once for NullableContent with
                // RoomLabelContent.CONTENT and once for the label. A null room gives null in both
                // places.
                val meetingRoom = model.meetingRoom
                NullableContent.show(
                    meetingRoom?.description,
                    RoomLabelContent.CONTENT,
                    composer,
                    48,
                )
                val meetingRoom1 = model.meetingRoom
                Labels.label(
                    meetingRoom1?.description,
                    null,
                    null,
                    0,
                    0,
                    TextStyle.copy(
                        (
                            localsComposer.consume(
                                typographyLocal,
                            ) as Typography
                        ).bodyStyle,
                        secondaryText,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        0L,
                        null,
                        null,
                        16777214,
                    ),
                    0L,
                    0L,
                    composer,
                    0,
                    222,
                )
                // A weight 1 spacer takes all the remaining width in the info row, which pushes
                // the clickable box to the row's end.
                Spacers.spacer(
                    composer,
                    RowScopeImpl.weight(
                        rowScope,
                        emptyModifier,
                        1.0f,
                    ),
                )
                // The box is clipped to the small shape from the shape local before clickable is
                // added, so the click indication stays within that shape. The 4 dp padding comes
                // after clickable and therefore lies inside the click area.
                val clipped =
                    Clipping.clip(
                        emptyModifier,
                        (
                            localsComposer.consume(
                                ShapeLocals.LOCAL_SHAPES,
                            ) as AppShapes
                        ).small,
                    )
                composerImpl.startReplaceGroup(5004770)
                val invalidThird = composerImpl.changedInstance(model)
                var thirdAction = composerImpl.rememberedValue()
                if (invalidThird || thirdAction === empty) {
                    thirdAction =
                        MeetingActionLambda(
                            model,
                            4,
                        )
                    composerImpl.updateRememberedValue(thirdAction)
                }
                val onButtonClick = thirdAction as Callback0
                composerImpl.end(false)
                val buttonModifier =
                    clipped.clickable(onClick = onButtonClick).padding(4.dp)
                // Box policy with the default box alignment and false as its second argument,
                // unlike the true used in branch 2 and the else branch.
                val boxPolicy =
                    BoxLayout.measurePolicy(
                        Alignments.boxAlignment,
                        false,
                    )
                val hashCode6 = java.lang.Long.hashCode(composerImpl.compositeKeyHash)
                val localMap6 = composerImpl.currentLocalMap()
                val boxModifier =
                    ModifierMaterializer.materialize(
                        composer,
                        buttonModifier,
                    )
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(factory)
                } else {
                    composerImpl.useNode()
                }
                Composables.setNodeValue(
                    setMeasurePolicy,
                    composer,
                    boxPolicy,
                )
                Composables.setNodeValue(
                    setLocalMap,
                    composer,
                    localMap6,
                )
                if (composerImpl.inserting || composerImpl.rememberedValue() != hashCode6
                ) {
                    KeyHashes.applyKeyHash(
                        hashCode6,
                        composerImpl,
                        hashCode6,
                        setKeyHash,
                    )
                }
                Composables.setNodeValue(
                    setModifier,
                    composer,
                    boxModifier,
                )
                // The text is a string resource drawn in the body style, recoloured with the
                // accent color. The other arguments are zeros, nulls and false.
                Texts.text(
                    StringResources.string(composer, 2131821254),
                    null,
                    0L,
                    0L,
                    null,
                    0L,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    TextStyle.copy(
                        (
                            localsComposer.consume(
                                typographyLocal,
                            ) as Typography
                        ).bodyStyle,
                        (
                            localsComposer.consume(
                                colorsLocal,
                            ) as AppColors
                        ).accentColor(),
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        0L,
                        null,
                        null,
                        16777214,
                    ),
                    composer,
                    0,
                    0,
                    65534,
                )
                // These four end(true) calls close, innermost first, the box, the info row, the
                // column and the outer row. Together with the three earlier closes, they match the
                // seven startReusableNode calls.
                composerImpl.end(true)
                composerImpl.end(true)
                composerImpl.end(true)
                composerImpl.end(true)
                return unit
            }

            // Emits one selectable item for each element of the StateList in second. The PageState
            // in first feeds each item's Boolean and click handler, and the TaskScope in third
            // feeds the click handler.
            10 -> {
                val composer = p1 as Composer
                if ((
                        (p2 as Number).toInt() and 3
                    ) == 2
                ) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.isSkipping()) {
                        composerImpl.skipToGroupEnd()
                        return unit
                    }
                }
                val stateList = secondValue as StateList
                val scope = thirdValue as TaskScope
                val pageState = firstValue as PageState
                // Walks the list with its own iterator. index counts the elements visited so far,
                // starting at 0.
                val iterator = stateList.listIterator()
                var index = 0
                while (true) {
                    val stateIterator = iterator as StateListIterator
                    if (!stateIterator.hasNext()) {
                        break
                    }
                    val element = stateIterator.next()
                    val nextIndex = index + 1
                    // Guards against the counter wrapping past Int.MAX_VALUE. After that many
                    // elements, index + 1 turns negative (2147483647 + 1 = -2147483648), and the
                    // next element throws ArithmeticException instead of using a negative index.
                    if (index < 0) {
                        throw ArithmeticException("Index overflow has happened.")
                    }
                    val tabItem = element as TabItem
                    val composerImpl = composer as ComposerImpl
                    // Every element opens a replace group with the same key and closes it with
                    // end(false) before its item is emitted. This keeps each element's cached
                    // state in a group of its own.
                    composerImpl.startReplaceGroup(1849434622)
                    var rememberedState = composerImpl.rememberedValue()
                    // The derived Boolean state is created only when the slot is empty, over the
                    // index and PageState of that first pass. It is not rebuilt when either of
                    // them changes.
                    if (rememberedState === empty) {
                        rememberedState =
                            Composables.derivedStateOf(
                                IndexedLambda(
                                    index,
                                    3,
                                    pageState,
                                ),
                            )
                        composerImpl.updateRememberedValue(rememberedState)
                    }
                    val selectedState = rememberedState as ReadableState
                    composerImpl.end(false)
                    // The derived state's value is read here, during composition, once per
                    // element, and becomes the item's first argument.
                    val booleanValue = selectedState.value as Boolean
                    val colorsLocal = ColorLocals.LOCAL_COLORS
                    // Both colors come from the same colors local: accentColor and inactiveColor
                    // are passed to the item after its content.
                    val selectedColor =
                        (
                            composerImpl.consume(
                                colorsLocal,
                            ) as AppColors
                        ).accentColor()
                    val unselectedColor =
                        (
                            composerImpl.consume(
                                colorsLocal,
                            ) as AppColors
                        ).inactiveColor()
                    composerImpl.startReplaceGroup(-1746271574)
                    // The click handler is rebuilt when the scope instance, the PageState or the
                    // index differs from the last pass. The non-short-circuit or makes all three
                    // checks run, which keeps the slot order fixed.
                    val invalid =
                        composerImpl.changedInstance(scope) or
                            composerImpl.changed(pageState) or
                            composerImpl.changedInt(index)
                    var rememberedClick = composerImpl.rememberedValue()
                    if (invalid || rememberedClick === empty) {
                        // d_2 builds the handler from the index, the scope and the PageState, and
                        // the result is cast to Callback0 below.
                        rememberedClick =
                            okhttp3.internal.http2.d_2(
                                index,
                                scope,
                                pageState,
                            )
                        composerImpl.updateRememberedValue(rememberedClick)
                    }
                    val onSelect = rememberedClick as Callback0
                    composerImpl.end(false)
                    // The item content is a remembered TabContentLambda over the TabItem and the
                    // derived state, so it holds the same state that supplies the item's Boolean.
                    SelectableItems.item(
                        booleanValue,
                        onSelect,
                        null,
                        false,
                        ComposableLambdas.remember(
                            59034225,
                            composerImpl,
                            TabContentLambda(
                                18,
                                tabItem,
                                selectedState,
                            ),
                        ),
                        selectedColor,
                        unselectedColor,
                        composerImpl,
                        24576,
                        108,
                    )
                    index = nextIndex
                }
                return unit
            }

            // Shows a full-size lazy list whose items FilterListLambda builds from the three
            // ReadableState values. The spacing comes from a dimension read during composition.
            11 -> {
                val composer = p1 as Composer
                val intValue = (p2 as Number).toInt()
                // All three casts run before the skip check, so a mismatched value throws even on
                // a pass that would otherwise skip.
                val firstState = firstValue as ReadableState
                val thirdState = thirdValue as ReadableState
                val secondState = secondValue as ReadableState
                if ((intValue and 3) == 2) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.isSkipping()) {
                        composerImpl.skipToGroupEnd()
                        return unit
                    }
                }
                val fillMaxSize = androidx.compose.ui.Modifier.fillMaxSize()
                val horizontalStart = Arrangements.horizontalStart
                val arrangement =
                    Arrangements.spacedBy(
                        Dimensions.dimension(
                            composer,
                            2131100711,
                        ),
                    )
                val composerImpl = composer as ComposerImpl
                composerImpl.startReplaceGroup(-1746271574)
                // A change in any of the three states rebuilds FilterListLambda. They are handed
                // to it in the order third, second, first.
                val invalid = composerImpl.changed(secondState) or composerImpl.changed(thirdState) or composerImpl.changed(firstState)
                var remembered = composerImpl.rememberedValue()
                if (invalid || remembered === empty) {
                    remembered =
                        FilterListLambda(
                            thirdState,
                            secondState,
                            firstState,
                            1,
                        )
                    composerImpl.updateRememberedValue(remembered)
                }
                val listContent = remembered as Callback1
                composerImpl.end(false)
                // No ListState and no content padding are given. The list receives only the
                // full-size modifier, the arrangement and the remembered item builder.
                LazyLists.list(
                    fillMaxSize,
                    null,
                    null,
                    false,
                    arrangement,
                    null,
                    null,
                    false,
                    null,
                    listContent,
                    composerImpl,
                    6,
                    494,
                )
                return unit
            }

            else -> {
                // Handles every kind outside 0 to 11. It emits a box over the Modifier in third,
                // whose position callback is a SizeLambda holding the ValueState from second, and
                // the box hosts the content from first.
                val composer = p1 as Composer
                val intValue = (p2 as Number).toInt()
                val shouldRun =
                    (intValue and 3) != 2
                val skipFlag = intValue and 1
                val composerImpl = composer as ComposerImpl
                if (composerImpl.shouldExecute(
                        skipFlag,
                        shouldRun,
                    )
                ) {
                    val baseModifier = thirdValue as Modifier
                    val sizeState = secondValue as ValueState
                    var remembered = composerImpl.rememberedValue()
                    // SizeLambda is created once, when the slot is empty, and then reused. The
                    // ValueState it holds is the one present on that first pass.
                    if (remembered === empty) {
                        remembered =
                            SizeLambda(
                                sizeState,
                                14,
                            )
                        composerImpl.updateRememberedValue(remembered)
                    }
                    val sizedModifier =
                        baseModifier.onGloballyPositioned(remembered as Callback1)
                    val lambda = firstValue as ComposableLambda
                    val measurePolicy =
                        BoxLayout.measurePolicy(
                            Alignments.boxAlignment,
                            true,
                        )
                    val hashCode = java.lang.Long.hashCode(composerImpl.compositeKeyHash)
                    val localMap = composerImpl.currentLocalMap()
                    val materialized = ModifierMaterializer.materialize(composerImpl, sizedModifier)
                    val factory = UiNodeOps.FACTORY
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory)
                    } else {
                        composerImpl.useNode()
                    }
                    Composables.setNodeValue(
                        UiNodeOps.SET_MEASURE_POLICY,
                        composerImpl,
                        measurePolicy,
                    )
                    Composables.setNodeValue(
                        UiNodeOps.SET_LOCAL_MAP,
                        composerImpl,
                        localMap,
                    )
                    val setKeyHash = UiNodeOps.SET_KEY_HASH
                    if (composerImpl.inserting || composerImpl.rememberedValue() != hashCode
                    ) {
                        KeyHashes.applyKeyHash(
                            hashCode,
                            composerImpl,
                            hashCode,
                            setKeyHash,
                        )
                    }
                    Composables.setNodeValue(
                        UiNodeOps.SET_MODIFIER,
                        composerImpl,
                        materialized,
                    )
                    // Here the content runs directly inside the node, without the replace group
                    // that branch 2 puts around it, so the end(true) right after it closes the
                    // box.
                    lambda.invoke(composerImpl, Integer.valueOf(0))
                    composerImpl.end(true)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return unit
            }
        }
    }
}
