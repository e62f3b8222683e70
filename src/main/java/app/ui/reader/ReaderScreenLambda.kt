/*
 * Implements a two-argument composable body selected by the variant fixed at construction; each
 * branch reads the shared state holder and casts its value to a different type. Every branch
 * except 3 checks the change flags, skips to its group end when the composer is skipping, and
 * otherwise emits UI and returns Unit. Branch 3 returns a colour computed inside its own group.
 * The layout branches build row and column nodes by hand: start a node, create or reuse it, set
 * its measure policy, locals, key hash and modifier, emit the children, then end the group. Branch
 * 0 nests a ReaderPanelLambda to draw the title.
 */
package app.ui.reader

import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import app.agenda.ui.ColorValue
import app.agenda.ui.ColorsCompanion
import app.agenda.ui.TextFieldStyles
import app.agenda.ui.TextStyleLocal
import app.compose.GroupEnds
import app.ui.text.HashUtils
import app.data.lambdas.TextStyle
import app.model.ActionRowModel
import ui.image.ImageWithInitialsModel
import app.model.LinkItem
import meeting.ui.model.MeetingMemberUiModel
import app.model.SelectableItem
import app.theme.AppColors
import app.theme.AppFonts
import app.theme.ThemeColors
import app.ui.ActionRows
import app.ui.IconImages
import app.ui.LinkRowLambda
import app.ui.ScreenComponents
import app.ui.SectionTexts
import app.ui2.ImageViews
import app.ui2.TextUnits
import app.ui2.ValueUtils
import dimens.DimenKt
import graphics.ColorUtils
import graphics.TintFilter
import kotlin.jvm.internal.Intrinsics
import lambdas.ComposableLambdas
import layouts.Arrangements
import layouts.ColumnLayout
import layouts.RowLayout
import layouts.Spacers
import modifiers.Alignment
import modifiers.ModifierChain
import modifiers.ModifierCompanion
import nodes.ComposeNodeFactories
import painters.Painters
import runtime.ComposeState
import runtime.Composer
import runtime.ComposerEmpty
import runtime.ComposerImpl
import runtime.ComposerUtils
import strings.StringResources

/**
 * Each branch expects a specific value. Branch 0 expects a MeetingMemberUiModel, 1 an
 * ActionRowModel, 2 a number that is a resource id, 3 a SelectableItem, and the default branch an
 * iterable of LinkItem. Branch 2 and the default branch cast without a null check, so they need a
 * non-null value.
 */
class ReaderScreenLambda(val state: ComposeState<*>, val variant: Int) : (Any?, Any?) -> Any? {

    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        when (variant) {
            0 -> {
                val composer = composerArg as Composer
                // The body is skipped only when the flags masked with 3 equal 2 and the composer
                // is in skipping mode.
                if (((changedArg as Number).toInt() and 3) == 2 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val value = state.value as MeetingMemberUiModel?
                    val imageUrl = value?.image
                    val value1 = state.value as MeetingMemberUiModel?
                    val shimmerFlag: Boolean? = value1?.let {
                        it.showShimmer
                    }
                    val composerImpl = composer as ComposerImpl
                    // The remember logic sits in its own group, which gives the cached avatar
                    // model a fixed slot. That way rememberedValue reads back what
                    // updateRememberedValue stored on the previous pass.
                    composerImpl.startGroup(-1633490746)
                    // The non-short-circuit or makes every changed call run on every pass. With ||
                    // a true first result would skip the later calls, and those keys would not be
                    // compared or recorded.
                    val inputsChanged = composerImpl.changed(imageUrl) or composerImpl.changed(shimmerFlag) or
                        composerImpl.changed(value?.name)
                    var remembered = composerImpl.rememberedValue()
                    // Rebuild the avatar model only when its inputs change.
                    if (inputsChanged || remembered == ComposerEmpty.marker) {
                        // The image URL, shimmer flag and name are keys, so the text style is
                        // captured at build time and stays as it was until one of the keys
                        // changes.
                        val value2 = state.value as MeetingMemberUiModel?
                        var name: String? = value2?.name
                        // A missing model or a missing name becomes an empty string, so the
                        // initials model never gets a null name.
                        if (name == null) {
                            name = ""
                        }
                        val value3 = state.value as MeetingMemberUiModel?
                        val image = value3?.image
                        // The avatar size is fixed at 50, and its initials use the avatar font in
                        // the on-accent colour at 16 sp.
                        val size = 50.0f
                        val textStyle = TextStyle.copy(
                            AppFonts.instance.avatarStyle, AppColors.onAccent, TextUnits.sp(16),
                            null, null, 0L, 0, 0L, null, null, 16777212
                        )
                        val value4 = state.value as MeetingMemberUiModel?
                        val showShimmer = value4?.showShimmer ?: false
                        val model = ImageWithInitialsModel(
                            name, image, size, showShimmer, 0.0f, null, null, textStyle, 0L, null, null, 3952
                        )
                        // The model is stored before it is used, so later passes with unchanged
                        // keys reuse this same instance.
                        composerImpl.updateRememberedValue(model)
                        remembered = model
                    }
                    val avatarModel = remembered as ImageWithInitialsModel
                    composerImpl.endGroup(false)
                    val rowFlags = 48
                    val verticalAlignment = Alignment.centerVertically
                    // The row padding comes from a dimension resource, converted to dp through the
                    // composer.
                    val sectionPadding = DimenKt.dimenToDp(composerImpl, 2131099825)
                    val modifier = ModifierCompanion.instance
                    val paddedModifier = PaddingKt.padding(modifier, sectionPadding)
                    // The row arranges its children from the start and centres them vertically, so
                    // the 50 avatar and the text column line up by their middles.
                    val rowPolicy = RowLayout.measurePolicy(Arrangements.start, verticalAlignment, composerImpl, rowFlags)
                    val rowKeyHash = composerImpl.compositeKeyHash.hashCode()
                    val rowLocalScope = composerImpl.currentCompositionLocalScope()
                    val rowModifier = ModifierChain.materialize(composerImpl, paddedModifier)
                    val nodeFactory = ComposeNodeFactories.create
                    // On insertion a new layout node is created from the factory; otherwise the
                    // node already at this position is reused.
                    composerImpl.startNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    val setMeasurePolicy = ComposeNodeFactories.setMeasurePolicy
                    ComposerUtils.set(setMeasurePolicy, composerImpl, rowPolicy)
                    val setLocals = ComposeNodeFactories.setLocals
                    ComposerUtils.set(setLocals, composerImpl, rowLocalScope)
                    val setKeyHash = ComposeNodeFactories.setKeyHash
                    // The key hash is applied when the node is new or when the remembered value
                    // differs from the current hash; otherwise the stored hash is left as it is.
                    if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), rowKeyHash)) {
                        HashUtils.applyKeyHash(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
                    }
                    val setModifier = ComposeNodeFactories.setModifier
                    ComposerUtils.set(setModifier, composerImpl, rowModifier)
                    // The avatar is the first child of the row. A spacer 10 wide follows it, and
                    // then the text column.
                    ImageViews.ImageView2(avatarModel, null, null, composerImpl, 0, 6)
                    Spacers.spacer(composerImpl, SizeKt.width(modifier, 10f))
                    // The column stacks its children from the top with start alignment. Its node
                    // goes through the same create-or-reuse and setter sequence as the row.
                    val columnPolicy = ColumnLayout.measurePolicy(Arrangements.top, Alignment.start, composerImpl, 0)
                    val columnKeyHash = composerImpl.compositeKeyHash.hashCode()
                    val columnLocalScope = composerImpl.currentCompositionLocalScope()
                    val columnModifier = ModifierChain.materialize(composerImpl, modifier)
                    composerImpl.startNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    ComposerUtils.set(setMeasurePolicy, composerImpl, columnPolicy)
                    ComposerUtils.set(setLocals, composerImpl, columnLocalScope)
                    // The same key-hash rule as for the row applies here, checked against the
                    // column's own hash.
                    if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), columnKeyHash)) {
                        HashUtils.applyKeyHash(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
                    }
                    ComposerUtils.set(setModifier, composerImpl, columnModifier)
                    val value5 = state.value as MeetingMemberUiModel?
                    val name = value5?.name
                    val combinedTextStyle = TextStyle.copy(
                        (composerImpl.consume(TextStyleLocal.key) as TextFieldStyles).bodyStyle,
                        (composerImpl.consume(ColorsCompanion.key) as ColorValue).primaryTextColor(),
                        0L, null, null, 0L, 0, 0L, null, null, 16777214
                    )
                    val fullWidth = SizeKt.fillMaxWidth(modifier, 1.0f)
                    val value6 = state.value as MeetingMemberUiModel?
                    val showShimmer = value6?.showShimmer ?: false
                    val shimmerModifier = SizeKt.fillMaxWidth(modifier, 0.8f)
                    // The name is drawn in the primary text colour. Its shimmer uses a 0.8 width
                    // modifier, wider than the 0.5 one used for the title in ReaderPanelLambda.
                    SectionTexts.ShowSectionText(
                        name,
                        ValueUtils.shimmer(fullWidth, showShimmer, 0.0f, shimmerModifier, 10),
                        null, 0, 0, combinedTextStyle, 0L, 0L, composerImpl, 0, 220
                    )
                    // The content is a ReaderPanelLambda with variant 0 on the same state, which
                    // draws the title in the secondary colour with its own shimmer.
                    val value7 = state.value as MeetingMemberUiModel?
                    ScreenComponents.SectionTitle(
                        value7?.title,
                        ComposableLambdas.lambda(1978854383, composerImpl, ReaderPanelLambda(state, 0)),
                        composerImpl,
                        48
                    )
                    // These two calls close the column node and then the row node, in the reverse
                    // of the order they were started. Removing one would leave the composer's
                    // group stack unbalanced.
                    composerImpl.endGroup(true)
                    composerImpl.endGroup(true)
                }
                return Unit
            }
            1 -> {
                val composer = composerArg as Composer
                if (((changedArg as Number).toInt() and 3) == 2 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // A null model emits nothing inside this group.
                    val value = state.value as ActionRowModel?
                    if (value != null) {
                        val primaryAction = value.primaryAction
                        val secondaryAction = value.secondaryAction
                        ActionRows.ActionRow(value.label, primaryAction, secondaryAction, true, value.detail, composer, 3072)
                    }
                }
                return Unit
            }
            2 -> {
                val composer = composerArg as Composer
                if (((changedArg as Number).toInt() and 3) == 2 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The state value is a drawable resource id held as a number. It is turned
                    // into a painter and drawn with a TintFilter built from the app icon tint.
                    val painter = Painters.fromResource((state.value as Number).toInt(), composer, 0)
                    val tint = AppColors.iconTint
                    IconImages.IconImage(painter, "icon", null, null, null, 0.0f, TintFilter(5, tint), composer, 48, 60)
                }
                return Unit
            }
            3 -> {
                // This branch never checks the change flags and never skips. It always computes a
                // colour and returns it, opening its own group so the theme lookup sits at a fixed
                // slot.
                val composerImpl = composerArg as ComposerImpl
                composerImpl.startGroup(108960201)
                val value = state.value as SelectableItem?
                return GroupEnds.endGroupReturning(
                    composerImpl,
                    false,
                    if (value != null && value.selected) {
                        ColorUtils.withAlpha(ThemeColors.current(composerImpl).primary, 0.1f, 14)
                    } else {
                        AppColors.transparent
                    }
                )
            }
            else -> {
                val composer = composerArg as Composer
                if (((changedArg as Number).toInt() and 3) == 2 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The outer column has 12 padding on every side and 16 spacing between its two
                    // children, the heading and the link row.
                    val padding = 12f
                    val modifier = ModifierCompanion.instance
                    val paddedModifier = PaddingKt.padding(modifier, padding)
                    val columnPolicy = ColumnLayout.measurePolicy(Arrangements.spacedBy(16f), Alignment.start, composer, 6)
                    val composerImpl = composer as ComposerImpl
                    val columnKeyHash = composerImpl.compositeKeyHash.hashCode()
                    val columnLocalScope = composerImpl.currentCompositionLocalScope()
                    val columnModifier = ModifierChain.materialize(composer, paddedModifier)
                    val nodeFactory = ComposeNodeFactories.create
                    composerImpl.startNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    val setMeasurePolicy = ComposeNodeFactories.setMeasurePolicy
                    ComposerUtils.set(setMeasurePolicy, composer, columnPolicy)
                    val setLocals = ComposeNodeFactories.setLocals
                    ComposerUtils.set(setLocals, composer, columnLocalScope)
                    val setKeyHash = ComposeNodeFactories.setKeyHash
                    if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), columnKeyHash)) {
                        HashUtils.applyKeyHash(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
                    }
                    val setModifier = ComposeNodeFactories.setModifier
                    ComposerUtils.set(setModifier, composer, columnModifier)
                    // The heading text comes from a string resource and is drawn in the title
                    // style with the label colour.
                    val heading = StringResources.get(composer, 2131820676)
                    SectionTexts.ShowSectionText(
                        heading, null, null, 0, 0,
                        TextStyle.copy(
                            (composerImpl.consume(TextStyleLocal.key) as TextFieldStyles).titleStyle,
                            (composerImpl.consume(ColorsCompanion.key) as ColorValue).labelTextColor(),
                            0L, null, null, 0L, 0, 0L, null, null, 16777214
                        ),
                        0L, 0L, composer, 0, 222
                    )
                    // The link row fills the width, has 4 of bottom padding, and places its links
                    // 20 apart, aligned to the top.
                    val rowModifierSpec = PaddingKt.padding(SizeKt.fillMaxWidth(modifier, 1.0f), 0.0f, 0.0f, 0.0f, 4f, 7)
                    val rowPolicy = RowLayout.measurePolicy(Arrangements.spacedBy(20f), Alignment.top, composer, 6)
                    val rowKeyHash = composerImpl.compositeKeyHash.hashCode()
                    val rowLocalScope = composerImpl.currentCompositionLocalScope()
                    val rowModifier = ModifierChain.materialize(composer, rowModifierSpec)
                    composerImpl.startNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    ComposerUtils.set(setMeasurePolicy, composer, rowPolicy)
                    ComposerUtils.set(setLocals, composer, rowLocalScope)
                    if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), rowKeyHash)) {
                        HashUtils.applyKeyHash(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
                    }
                    ComposerUtils.set(setModifier, composer, rowModifier)
                    // The loop runs in its own group so the number of items can differ between
                    // passes. An empty iterable emits no titles.
                    composerImpl.startGroup(-1446256745)
                    @Suppress("UNCHECKED_CAST")
                    for (item in state.value as Iterable<LinkItem>) {
                        // Each link becomes a section title with its label as the text, and its
                        // content comes from a LinkRowLambda with variant 1 bound to that item.
                        ScreenComponents.SectionTitle(
                            item.label,
                            ComposableLambdas.lambda(-101182222, composer, LinkRowLambda(item, 1)),
                            composer,
                            48
                        )
                    }
                    // These calls close the loop group first, then the row node, and finally the
                    // column node.
                    composerImpl.endGroup(false)
                    composerImpl.endGroup(true)
                    composerImpl.endGroup(true)
                }
                return Unit
            }
        }
    }
}
