/*
 * Draws a two-row expandable action list and also forwards two other composable calls, all from
 * one lambda whose switchIndex picks the body. The first constructor fixes switchIndex at 2 and
 * stores the toggle state, interaction source and three click actions. The second constructor
 * reuses the same fields for b_2.b and b_2.d arguments, so the field names do not describe their
 * contents there. Branch 2 emits two clickable rows, each an icon and a label, with a divider line
 * between them. The rows are positioned through references from the source's nested scope, and
 * onToggle fires when the source's revision moves during composition.
 */
package animation

import androidx.compose.animation.b_2
import app.functions.Callback1
import app.functions.Callback2
import app.functions.NoArgAction
import ui.constraints.ConstraintBlock2
import composable.ComposableLambda
import fonts.FontWeight
import gestures.ModifierExtensions
import graphics.ColorBorder
import app.ui.text.HashUtils
import interaction.InteractionSource
import kotlin.jvm.internal.Lambda
import layouts.ArrangementKt
import layouts.ColumnKt
import layouts.RowScopeInstance
import app.agenda.ui.BasicTextField
import app.agenda.ui.ImageKt
import app.flow5.SpreadConstraints
import nodes.ComposeNodeFactories
import resources.IconResources
import runtime.Composer
import runtime.ComposerEmpty
import runtime.ComposerImpl
import runtime.ComposerUtils
import runtime.MutableState
import shapes.ShapeDefaults
import strings.StringResources
import app.data.lambdas.TextStyle
import app.theme.AppTypography
import theme.Palette
import ui.AlignmentDefaults
import ui.Modifier2
import ui.ModifierChain
import ui.ModifierCompanion
import uikit.SizeUnits
import app.ui2.ValueUtils
import app.ui.BoxModifiers
import app.ui.SpacerKt

// Shared body for several lambdas; switchIndex selects which one runs.
class ExpandToggleLambda : Lambda<Any>, Callback2 {
    /**
     * Selects the branch in invoke: 0 calls b_2.b, 1 calls b_2.d, and any other value renders the
     * toggle rows.
     */
    val switchIndex: Int
    /**
     * Holds a MutableState<Unit> for branch 2 or a Modifier2 for branches 0 and 1; invoke casts it
     * according to switchIndex.
     */
    val state: Any
    val source: Any
    val onToggle: Any
    val onFirstRowClick: Any
    /**
     * Typed as Function so it can hold either a NoArgAction row click or a ComposableLambda
     * content block.
     */
    val onClick: Function<*>
    val enabled: Boolean

    constructor(
        state: MutableState<Unit>,
        source: InteractionSource,
        onToggle: NoArgAction,
        onFirstRowClick: NoArgAction,
        onClick: NoArgAction,
        enabled: Boolean,
    ) : super(2) {
        switchIndex = 2
        this.state = state
        this.source = source
        this.onToggle = onToggle
        this.onFirstRowClick = onFirstRowClick
        this.onClick = onClick
        this.enabled = enabled
    }

    // changed is not used: the flags are fixed per branch.
    constructor(
        enabled: Boolean,
        modifier: Modifier2,
        measurePolicy: ContentMeasurePolicy,
        sizeSpec: SizeSpec,
        label: String,
        contentAlignment: ComposableLambda,
        changed: Int,
        switchIndex: Int,
    ) : super(2) {
        this.switchIndex = switchIndex
        this.enabled = enabled
        state = modifier
        source = measurePolicy
        onToggle = sizeSpec
        onFirstRowClick = label
        onClick = contentAlignment
    }

    override fun invoke(p1: Any, p2: Any): Any {
        val changed: Int
        when (switchIndex) {
            0 -> {
                // The flag constants are fixed per branch and differ between b_2.b and b_2.d; they
                // still pass through updateChangedFlags.
                changed = 1572871
                b_2.b(
                    enabled, state as Modifier2, source as ContentMeasurePolicy, onToggle as SizeSpec,
                    onFirstRowClick as String, onClick as ComposableLambda, p1 as Composer,
                    ComposerUtils.updateChangedFlags(changed),
                )
                return Unit
            }
            1 -> {
                changed = 1600519
                b_2.d(
                    enabled, state as Modifier2, source as ContentMeasurePolicy, onToggle as SizeSpec,
                    onFirstRowClick as String, onClick as ComposableLambda, p1 as Composer,
                    ComposerUtils.updateChangedFlags(changed),
                )
                return Unit
            }
            else -> {
                val c = p1 as Composer
                val intValue = (p2 as Number).toInt()
                val source = this.source as InteractionSource
                // Skips only when the low two bits of the changed value equal 2 and the composer
                // reports skipping. For example, 6 and 3 gives 2, which can skip, while 7 and 3
                // gives 3, which always recomposes.
                if ((intValue and 3) == 2) {
                    val composer = c as ComposerImpl
                    if (composer.isSkipping()) {
                        composer.skipToGroupEnd()
                        return Unit
                    }
                }
                (state as MutableState<Unit>).value = Unit
                // The revision is captured before reset, so the check after both rows can tell
                // whether composing them changed it.
                val hash = source.revision
                source.reset()
                val composer = c as ComposerImpl
                composer.startReplaceGroup(1248329934)
                // All three references come from one nested scope, in the order first row, second
                // row, divider; the links below attach each modifier to its reference.
                val first = source.nested().scope as InteractionSource
                val firstRef = first.newReference()
                val secondRef = first.newReference()
                val dividerRef = first.newReference()
                // The constraint block depends on dividerRef. It is rebuilt when composer.changed
                // reports a new dividerRef or when the slot still holds EMPTY; otherwise the
                // remembered instance is reused.
                composer.startReplaceGroup(5004770)
                val invalid = composer.changed(dividerRef)
                var current = composer.rememberedValue()
                val empty = ComposerEmpty.EMPTY
                if (invalid || current == empty) {
                    current = ConstraintBlock2(dividerRef, 9)
                    composer.updateRememberedValue(current)
                }
                val cast = current as Callback1
                composer.end(false)
                val co = ModifierCompanion.INSTANCE
                val composed = InteractionSource.link(co, firstRef, cast)
                // Tapping the first row runs onFirstRowClick; the clickable modifier then goes
                // through a_2.l with 12f and 10f.
                val nonLambda = ModifierExtensions.clickable(composed, onFirstRowClick as NoArgAction, false, 15)
                val c2 = androidx.compose.foundation.layout.a_2.l(nonLambda, 12f, 10f)
                val centerVertically = AlignmentDefaults.centerVertically
                val arrangement = ArrangementKt.DEFAULT
                val columnMeasureBlocks = ColumnKt.measurePolicy(arrangement, centerVertically, composer, 48)
                // The compound key hash is folded to an Int with Long.hashCode and later stored on
                // the node.
                val j2 = composer.compoundKeyHash
                val hashCode = java.lang.Long.hashCode(j2)
                val q2 = composer.currentLocalMap()
                val c3 = ModifierChain.materialize(composer, c2)
                val d2 = ComposeNodeFactories.factory
                // A node is created from the factory only while inserting; on recomposition the
                // existing node is reused. After that, the measure policy, locals, hash and
                // modifier are set in that order.
                composer.startNode()
                if (composer.inserting) {
                    composer.createNode(d2)
                } else {
                    composer.useNode()
                }
                ComposerUtils.update(ComposeNodeFactories.setMeasurePolicy, composer, columnMeasureBlocks)
                ComposerUtils.update(ComposeNodeFactories.setLocals, composer, q2)
                val f1 = ComposeNodeFactories.setHash
                // The hash setter runs only when inserting or when the remembered value differs
                // from hashCode, so an unchanged key does no work here.
                if (composer.inserting || composer.rememberedValue() != hashCode) {
                    HashUtils.updateHash(hashCode, composer, hashCode, f1)
                }
                ComposerUtils.update(ComposeNodeFactories.setModifier, composer, c3)
                // The icon container is a 40f box from c_2.m, clipped to the default shape, given
                // the icon background and border shape. It is wrapped by ValueUtils.conditional
                // with enabled and then passed to a_2.m.
                val paddedBox = androidx.compose.foundation.layout.a_2.m(
                    ValueUtils.conditional(
                        androidx.compose.foundation.a_2.b(
                            BoxModifiers.clip(androidx.compose.foundation.layout.c_2.m(co, 40f), ShapeDefaults.DEFAULT),
                            Palette.iconBackground,
                            ColorBorder.shape
                        ),
                        enabled, 0.0f, null, 14
                    ), 0.0f, 10f, 1
                )
                val image11 = IconResources.painter(2131165524, composer, 6)
                ImageKt.image(image11, "icon", paddedBox, Palette.iconTint, composer, 3120, 0)
                val c4 = RowScopeInstance.INSTANCE
                // Weight 1.0 lets the label take the row width left over after the icon.
                val flex = RowScopeInstance.weight(
                    c4,
                    androidx.compose.foundation.layout.a_2.o(co, 10f, 0.0f, 0.0f, 0.0f, 14),
                    1.0f
                )
                val currentValue = ValueUtils.conditional(flex, enabled, 0.0f, null, 14)
                val pairPad = StringResources.get(composer, 2131821281)
                val typography = AppTypography.typography
                // The label copies the body typography with the text color, 14sp and the LABEL
                // weight; both labels pass the same final argument, written once in hex and once
                // in decimal.
                val style = TextStyle.copyWith(
                    typography.body,
                    Palette.text,
                    SizeUnits.sp(14),
                    FontWeight.LABEL,
                    null,
                    0L, 0, 0L, null, null, 0xfffff8
                )
                BasicTextField.render(
                    pairPad, currentValue, 0L, 0L, null, 0L, null, 0L,
                    0, false, 0, 0, null, style, composer, 0, 0, 65532
                )
                // Closes the first row's node.
                composer.end(true)
                val dividerColor = Palette.divider
                val dividerModifier = androidx.compose.foundation.layout.c_2.p(co, 1f)
                // SpreadConstraints is remembered without a key, so the same INSTANCE is kept for
                // the life of this group.
                composer.startReplaceGroup(1849434622)
                var spread = composer.rememberedValue()
                if (spread == empty) {
                    spread = SpreadConstraints.INSTANCE
                    composer.updateRememberedValue(spread)
                }
                val spreadBlock = spread as Callback1
                composer.end(false)
                // The divider is linked to dividerRef, the same reference that both rows'
                // constraint blocks are built from.
                SpacerKt.line(
                    InteractionSource.link(dividerModifier, dividerRef, spreadBlock),
                    dividerColor,
                    1f,
                    0f,
                    composer,
                    432,
                    8
                )
                // Uses the same remember pattern and group key 5004770 as the first row, but with
                // argument 10 instead of 9, and is still keyed only on dividerRef.
                composer.startReplaceGroup(5004770)
                val invalid2 = composer.changed(dividerRef)
                val current2 = composer.rememberedValue()
                val cast2 = if (invalid2 || current2 == empty) {
                    val newBlock2 = ConstraintBlock2(dividerRef, 10)
                    composer.updateRememberedValue(newBlock2)
                    newBlock2 as Callback1
                } else current2 as Callback1
                composer.end(false)
                // The second row links to secondRef and runs onClick when tapped.
                val composed2 = InteractionSource.link(co, secondRef, cast2)
                val nonLambda2 = androidx.compose.foundation.layout.a_2.l(
                    ModifierExtensions.clickable(composed2, onClick as NoArgAction, false, 15),
                    12f,
                    10f
                )
                val column2 = ColumnKt.measurePolicy(arrangement, centerVertically, composer, 48)
                val k2 = composer.compoundKeyHash
                val hashCode2 = java.lang.Long.hashCode(k2)
                val q3 = composer.currentLocalMap()
                val c4b = ModifierChain.materialize(composer, nonLambda2)
                composer.startNode()
                if (composer.inserting) {
                    composer.createNode(d2)
                } else {
                    composer.useNode()
                }
                ComposerUtils.update(ComposeNodeFactories.setMeasurePolicy, composer, column2)
                ComposerUtils.update(ComposeNodeFactories.setLocals, composer, q3)
                // Reuses the hash setter f1 and the node factory d2 that were read for the first
                // row.
                if (composer.inserting || composer.rememberedValue() != hashCode2) {
                    HashUtils.updateHash(hashCode2, composer, hashCode2, f1)
                }
                ComposerUtils.update(ComposeNodeFactories.setModifier, composer, c4b)
                // Unlike the first icon, conditional here wraps the clipped box before the
                // background is applied. It also receives BoxModifiers.clip(co,
                // ShapeDefaults.DEFAULT) and 10 as its last two arguments.
                val paddedBox2 = androidx.compose.foundation.layout.a_2.m(
                    androidx.compose.foundation.a_2.b(
                        ValueUtils.conditional(
                            BoxModifiers.clip(androidx.compose.foundation.layout.c_2.m(co, 40f), ShapeDefaults.DEFAULT),
                            enabled,
                            0.0f,
                            BoxModifiers.clip(co, ShapeDefaults.DEFAULT),
                            10
                        ),
                        Palette.iconBackground,
                        ColorBorder.shape
                    ),
                    0.0f,
                    10f,
                    1
                )
                val image12 = IconResources.painter(2131165529, composer, 6)
                ImageKt.image(image12, "icon", paddedBox2, Palette.iconTint, composer, 3120, 0)
                val flex2 = RowScopeInstance.weight(
                    c4,
                    androidx.compose.foundation.layout.a_2.o(co, 10f, 0.0f, 0.0f, 0.0f, 14),
                    1.0f
                )
                val currentValue2 = ValueUtils.conditional(flex2, enabled, 0.0f, null, 14)
                val collapsePad = StringResources.get(composer, 2131821119)
                val style2 = TextStyle.copyWith(
                    typography.body, Palette.text, SizeUnits.sp(14),
                    FontWeight.LABEL, null, 0L, 0, 0L, null, null, 16777208
                )
                BasicTextField.render(
                    collapsePad, currentValue2, 0L, 0L, null, 0L, null, 0L,
                    0, false, 0, 0, null, style2, composer, 0, 0, 65532
                )
                // This end(true) closes the second row's node; the end(false) after it closes the
                // replace group opened with key 1248329934.
                composer.end(true)
                composer.end(false)
                // If composing the rows changed the source's revision, onToggle is handed to
                // ComposerUtils.sideEffect instead of being called directly.
                if (source.revision != hash) {
                    val action = onToggle as NoArgAction
                    ComposerUtils.sideEffect(action, composer)
                }
                return Unit
            }
        }
    }
}
