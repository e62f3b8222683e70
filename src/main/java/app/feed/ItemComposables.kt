/*
 * Runs one of five composable bodies chosen by variant. It reads the four untyped slots through
 * casts that differ per branch, so a caller must store values whose types fit the chosen branch,
 * or invocation throws ClassCastException. Variants 0, 2 and 3 skip when the changed flags allow
 * it, and otherwise emit header, session card or directory content. Variant 1 always emits a
 * column node with a title row and a remembered list. Any other variant uses the receiver and
 * returns a Modifier, and it is the only branch that returns something other than Unit.
 */
package app.feed

import C0.a_2
import C0.o_2
import F1.O_2
import K1.q_2
import K1.x_2
import Z5.B3_2
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.c_2
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.unit.dp
import app.functions.Callback2
import app.session.SessionUIModel
import app.slots.SlotListContent
import app.ui2.HeaderBar
import app.ui2.SessionCard
import app.ui2.ShimmerLoading
import app.ui2.TitleRowComposables
import app.ui4.StringWrapper
import app.ui4.TitleItemUiModel
import app.util.dimenToDp
import directory.DirectoryDetails
import meeting2.RequestMeetingScreenActions
import t0.S_2
import t0.g0_2
import v1.p0_2

/**
 * first through fourth hold branch-specific arguments in the order each branch casts them back,
 * and variant picks the branch.
 */
class ItemComposables(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val variant: Int
) : (Any?, Any?, Any?) -> Any? {

    /**
     * Builds a variant 1 instance with visible in first and onClick in second, which is the order
     * branch 1 casts them back; swapping them here would break that branch at runtime.
     */
    constructor(
        onClick: () -> Unit,
        visible: MutableState<Boolean>,
        selection: MutableState<*>,
        slots: MutableState<*>
    ) : this(visible, onClick, selection, slots, 1)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(receiver: Any?, composerArg: Any?, changedArg: Any?): Any? {
        when (variant) {
            0 -> {
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                // When bit 0 of changed is clear, bit 4 is set and the composer is skipping, the
                // previous output is kept. For example, changed = 16 skips, while 17 or 0
                // recompose.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else if ((first as MutableState<Boolean>).value) {
                    // Each branch opens a replace group under its own key, so switching between
                    // shimmer and header replaces the slots instead of reusing one branch's state
                    // for the other.
                    composer.startReplaceGroup(-958216585)
                    ShimmerLoading(composer, 0)
                    Spacer(c_2.e(Modifier, 20.dp), composer)
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(-958061337)
                    val callback = second as Callback2
                    val headerState = third as State<*>
                    val actions = fourth as RequestMeetingScreenActions?
                    HeaderBar(callback, headerState, actions?.header, composer, 0)
                    composer.endReplaceGroup()
                }
                return Unit
            }
            1 -> {
                val composer = composerArg as Composer
                val onClick = second as () -> Unit
                val visible = first as MutableState<Boolean>
                val selection = third as MutableState<*>
                val slots = fourth as MutableState<*>
                // There is no skip check in this branch, so the whole column body runs on every
                // invocation.
                val measurePolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
                val localMap = composer.currentCompositionLocalMap
                val materialized = composer.materializeModifier(Modifier)
                val factory = ComposeUiNode.Constructor
                // Column layout node holding the title and the list
                composer.startReusableNode()
                // A node is created only on first insertion; on later passes useNode enters the
                // existing node, and the updater calls below push only values that differ from the
                // stored ones.
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                val updater = Updater<ComposeUiNode>(composer)
                updater.set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                updater.set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                updater.set(compositeKeyHash, ComposeUiNode.SetCompositeKeyHash)
                updater.set(materialized, ComposeUiNode.SetModifier)
                val verticalSpace = 20.dp
                Spacer(c_2.e(Modifier, verticalSpace), composer)
                // visible.value is read here as well, so toggling visibility recomposes the title
                // with the new flag.
                TitleRowComposables(
                    TitleItemUiModel(StringWrapper(2131820746, null, null), 0L, 0L, onClick, visible.value, 341),
                    composer,
                    0
                )
                val gap = 10.dp
                val arrangement = Arrangement.spacedBy(gap)
                // With gap 10.dp and verticalSpace 20.dp, the list gets 10.dp left and right,
                // 20.dp top and bottom, and 10.dp between items.
                val contentPadding = PaddingValues(gap, verticalSpace, gap, verticalSpace)
                composer.startReplaceGroup(-1746271574)
                // The non-short-circuit or makes every changed call run and record its argument,
                // which keeps slot positions stable. The list content is rebuilt only when one of
                // the three state objects differs from the last pass.
                val invalid = composer.changed(selection) or composer.changed(slots) or composer.changed(visible)
                var content = composer.rememberedValue()
                if (invalid || content == Composer.Empty) {
                    content = SlotListContent(selection, slots, visible, 0)
                    composer.updateRememberedValue(content)
                }
                composer.endReplaceGroup()
                B3_2.d(
                    c_2.c, null, contentPadding, arrangement, null, null, false, null,
                    content as (LazyListScope) -> Unit, composer, 24966, 490
                )
                // Closes the node opened by startReusableNode; everything emitted since then
                // becomes its children.
                composer.endNode()
                return Unit
            }
            2 -> {
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val horizontalSpace = 20.dp
                    SessionCard(
                        Modifier.padding(horizontal = horizontalSpace),
                        first as SessionUIModel,
                        0f,
                        second as Function1<*, *>,
                        third as () -> Unit,
                        fourth as Function1<*, *>,
                        composer,
                        6
                    )
                }
                return Unit
            }
            3 -> {
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                // details is cast before the skip check, so a wrong type fails even when the body
                // would be skipped.
                val details = second as DirectoryDetails
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The same dimension resource sets both the side and the top padding, so
                    // changing that resource moves both.
                    val horizontalSpace = dimenToDp(composer, 2131099824)
                    val modifier = Modifier
                        .padding(horizontal = horizontalSpace)
                        .padding(top = dimenToDp(composer, 2131099824))
                    // A null value in first, or a value that is not selected, gives selected =
                    // false.
                    val value = (first as MutableState<*>).value as DirectoryDetails?
                    val selected = value?.isSelected() ?: false
                    val hasAttendees = details.hasAttendees()
                    val showShimmer = details.showShimmer
                    com.bumptech.glide.c_2.a(
                        modifier,
                        selected,
                        third as () -> Unit,
                        fourth as () -> Unit,
                        hasAttendees,
                        showShimmer,
                        composer,
                        0
                    )
                }
                return Unit
            }
            else -> {
                // The receiver is the Modifier being extended, and the return value is the
                // Modifier the caller applies.
                val modifier = receiver as Modifier
                val composer = composerArg as Composer
                val state = second as S_2
                val brush = first as Brush
                val value = third as x_2
                val selection = value.b
                composer.startReplaceGroup(-84507373)
                // The value is read from the composition local p0_2.w. The o_2 instance below is
                // recreated only when that value changes and is otherwise kept across
                // recompositions.
                val blinkEnabled = composer.consume(p0_2.w)
                val blinkChanged = composer.changed(blinkEnabled)
                var rememberedAnimation = composer.rememberedValue()
                if (blinkChanged || rememberedAnimation == Composer.Empty) {
                    rememberedAnimation = o_2(blinkEnabled)
                    composer.updateRememberedValue(rememberedAnimation)
                }
                val animation = rememberedAnimation as o_2
                // Only a SolidColor holding Color.Unspecified counts as no brush.
                // SolidColor(Color.Unspecified) gives false, while SolidColor(Color.Black) or any
                // non-SolidColor brush gives true.
                val isBrushSpecified = !(brush is SolidColor && brush.value == Color.Unspecified)
                val result: Modifier
                // The cursor is only drawn while the window and the field are focused and the selection is collapsed
                if (composer.consume(LocalWindowInfo).isWindowFocused && state.b() && O_2.c(selection) && isBrushSpecified) {
                    composer.startReplaceGroup(-707487962)
                    val text = value.a
                    val range = O_2(selection)
                    val effectChanged = composer.changedInstance(animation)
                    var effect = composer.rememberedValue()
                    if (effectChanged || effect == Composer.Empty) {
                        effect = g0_2(animation, null)
                        composer.updateRememberedValue(effect)
                    }
                    // The effect restarts when the text or the O_2 built from the selection
                    // changes, and the g0_2 block is recreated only for a new animation instance.
                    LaunchedEffect(text, range, effect as Function2<*, *, *>, composer)
                    // Again, or makes every changed call run. A new brush, animation, offset
                    // mapping, value or state rebuilds the draw lambda.
                    val drawChanged = composer.changedInstance(animation) or
                        composer.changedInstance(fourth as q_2) or
                        composer.changed(value) or
                        composer.changedInstance(state)
                    val invalid = composer.changed(brush) or drawChanged
                    val offsetMapping = fourth as q_2
                    val cursorBrush = first as Brush
                    var draw = composer.rememberedValue()
                    if (invalid || draw == Composer.Empty) {
                        draw = a_2(animation, offsetMapping, value, state, cursorBrush)
                        composer.updateRememberedValue(draw)
                    }
                    result = androidx.compose.ui.draw.a_2.c(modifier, draw as Function1<*, *>)
                    composer.endReplaceGroup()
                } else {
                    // The empty group under its own key keeps the slot structure in step with the
                    // drawing branch, so toggling between the two replaces the groups cleanly.
                    composer.startReplaceGroup(-705473241)
                    composer.endReplaceGroup()
                    result = Modifier
                }
                // Closes the outer group opened before the composition-local read, which both
                // branches reach before returning.
                composer.endReplaceGroup()
                return result
            }
        }
    }
}
