/*
 * Composes one user row inside a constraint layout: a shadowed background, three clickable icon
 * boxes and two text lines for the name and job title, each positioned through one of six layout
 * references. Each invoke reads the three animated states, so their current values shape the pass.
 * Each constraint block is cached in the composer and rebuilt only when the references it uses
 * change. The switch icon can be wrapped in a one-step tutorial spotlight, and onExit is scheduled
 * when building the constraints changes the scope's helper hash.
 */
package app.flow5

import Ce.ConstraintBlock2
import Ce.ConstraintLambda
import F0.ColorScheme
import F0.ColorsCompanion
import F0.TextComposables
import F1.TextStyle
import Ij.Callback1
import Ij.Callback2
import Ij.NoArgAction
import J0.ComposeState
import J0.Composer
import J0.ComposerEmpty
import J0.ComposerImpl
import J0.ComposerUtils
import J0.MutableState
import J1.FontWeight
import Jc.SingleStepTutorial
import Q1.TextAlign
import V0.Alignment
import V0.ModifierChain
import V0.ModifierCompanion
import app.theme.AppColors
import app.theme.AppTheme
import W9.HashUtils
import Y1.LayoutRefScope
import Y5.LocaleContextUtil
import Y5.SectionTexts
import Y5.withAlpha
import Z5.ClickableVectorIcon
import Z5.TextUnits
import Z5.ValueUtils
import Zh.UserUiModel
import androidx.compose.foundation.background
import androidx.compose.ui.ZIndexElement
import c1.BorderStyle
import c1.ColorValue
import app.animation.AnimationState
import kotlin.jvm.internal.Lambda
import l0.BoxLayout
import l0.LayoutModifiers
import u1.ComposeNodeFactories
import wj.Unit

/**
 * Acts as a two-argument composable body: the first argument is the composer and the second holds
 * change flags. The NoArgAction callbacks become the icon and tutorial click handlers, except
 * onExit, which only runs as a side effect.
 */
class SwitchItemComposable(
    @JvmField val pendingState: MutableState<Unit>,
    @JvmField val contentScope: LayoutRefScope,
    @JvmField val onExit: NoArgAction,
    heightState: AnimationState<Float>,
    @JvmField val itemData: UserUiModel,
    tintState: AnimationState<ColorValue>,
    backgroundState: AnimationState<ColorValue>,
    @JvmField val onActionClick: NoArgAction,
    @JvmField val showSwitchTutorial: Boolean,
    @JvmField val onSkipSwitchTutorial: NoArgAction,
    @JvmField val onSwitchEvents: NoArgAction,
    @JvmField val onSecondaryClick: NoArgAction,
) : Lambda<Any>(2), Callback2 {

    /**
     * Animated float read on each pass and applied through withAlpha to the background and to both
     * text lines.
     */
    @JvmField
    val heightState: ComposeState<Float> = heightState

    /**
     * Animated color used as the tint of all three icons, except on the switch icon while the
     * tutorial is showing.
     */
    @JvmField
    val tintState: ComposeState<ColorValue> = tintState

    /**
     * Animated color passed as the fourth argument of every icon call below.
     */
    @JvmField
    val backgroundState: ComposeState<ColorValue> = backgroundState

    override fun invoke(p1: Any, p2: Any): Any {
        val composer = p1 as Composer
        // The low two bits of the flags decide skipping. For example, 2 with a skipping composer
        // jumps to the group end, while 3 or 0 always composes.
        val intValue = (p2 as Number).toInt()
        val item = itemData
        val isLoading = item.showShimmer
        // Skips recomposition when the composer allows it
        if ((intValue and 3) != 2 || !(composer as ComposerImpl).skipping) {
            // Written at the start of every composed pass, before any layout work.
            pendingState.value = Unit
            val scope = contentScope
            // The helper hash is captured before reset, so the end of the pass can tell whether
            // building the constraints changed it.
            val restartGroup = scope.helpersHashCode
            scope.reset()
            val impl = composer as ComposerImpl
            impl.startReplaceGroup(-1563087268)
            // References are used as follows: background as opacityTag, action box as lifecycle,
            // switch box as roleTag, secondary box as nameTag, name text as primaryTag and role
            // text as secondaryTag.
            val refs = scope.createRefs().layoutScope as LayoutRefScope
            val lifecycle = refs.createRef()
            val nameTag = refs.createRef()
            val roleTag = refs.createRef()
            val opacityTag = refs.createRef()
            val primaryTag = refs.createRef()
            val secondaryTag = refs.createRef()
            // The height animation's value doubles as the background's alpha here.
            val contentAlpha = heightState.value.toFloat()
            val modifier = ModifierCompanion

            // Background behind the content
            val baseNeutral = LocaleContextUtil.shadow(withAlpha(modifier, contentAlpha), 16, null, 30).background(
                (impl.consume(ColorsCompanion.localColors) as ColorScheme).background(),
                BorderStyle.RECTANGLE,
            )
            // The block is rebuilt only when lifecycle changed or nothing is stored yet (the empty
            // marker). Otherwise the cached instance is reused, so the constraint lambda keeps its
            // identity across passes.
            impl.startReplaceGroup(5004770)
            val backgroundChanged = impl.changed(lifecycle)
            var backgroundBlock = impl.rememberedValue()
            val empty = ComposerEmpty.marker
            if (backgroundChanged || backgroundBlock === empty) {
                backgroundBlock = ConstraintBlock2(lifecycle, 11)
                impl.updateRememberedValue(backgroundBlock)
            }
            val backgroundConstraints = backgroundBlock as Callback1
            // Closes the replace group that wraps the remember step. Every later block uses the
            // same open, remember and end(false) sequence.
            impl.end(false)
            // The background is constrained as opacityTag using a block built from lifecycle, so
            // it depends on the action box's reference.
            BoxLayout.box(LayoutRefScope.constrainAs(baseNeutral, opacityTag, backgroundConstraints), impl, 0)

            // Box holding the action icon
            impl.startReplaceGroup(5004770)
            val opacityChanged = impl.changed(opacityTag)
            var actionBlock = impl.rememberedValue()
            if (opacityChanged || actionBlock === empty) {
                actionBlock = ConstraintBlock2(opacityTag, 12)
                impl.updateRememberedValue(actionBlock)
            }
            val actionConstraints = actionBlock as Callback1
            impl.end(false)
            // The action icon box is placed as lifecycle, constrained from opacityTag, and wraps
            // its content.
            val column = LayoutModifiers.wrapContent(LayoutRefScope.constrainAs(modifier, lifecycle, actionConstraints))
            val center = Alignment.center
            val row0 = BoxLayout.measurePolicy(center, false)
            val phase0 = impl.compositeKeyHash.hashCode()
            val rowScope0 = impl.currentCompositionLocalMap
            val mod0 = ModifierChain.materialize(impl, column)
            val nodeFactory = ComposeNodeFactories.nodeFactory
            // Inline box emission: reuse or create the layout node, then set the measure policy,
            // composition locals, composite key hash and modifier, in that order.
            impl.startReusableNode()
            if (impl.inserting) impl.createNode(nodeFactory) else impl.useNode()
            val setMeasurePolicy = ComposeNodeFactories.setMeasurePolicy
            ComposerUtils.setNodeProperty(setMeasurePolicy, impl, row0)
            val setLocals = ComposeNodeFactories.setCompositionLocals
            ComposerUtils.setNodeProperty(setLocals, impl, rowScope0)
            val setKeyHash = ComposeNodeFactories.setCompositeKeyHash
            // The key hash is written only when inserting or when the stored value differs, so
            // recomposition skips a redundant update.
            if (impl.inserting || impl.rememberedValue() != phase0) {
                HashUtils.updateCompositeKeyHash(phase0, impl, phase0, setKeyHash)
            }
            val setModifier = ComposeNodeFactories.setModifier
            ComposerUtils.setNodeProperty(setModifier, impl, mod0)

            val textColor = tintState.value.value
            // Action icon with no spotlight, tinted from tintState, with clicks going to
            // onActionClick.
            ClickableVectorIcon(null, textColor, 2131165432, backgroundState.value, false, onActionClick, impl, 0, 17)
            // end(true) closes the node opened by startReusableNode.
            impl.end(true)

            // Toggle icon box, drawn above the others
            val zIndex = ZIndexElement(1.0f)
            impl.startReplaceGroup(-1633490746)
            // Keyed on both lifecycle and nameTag, because the switch box's block is built from
            // both.
            val toggleChanged = impl.changed(lifecycle) or impl.changed(nameTag)
            var toggleBlock = impl.rememberedValue()
            if (toggleChanged || toggleBlock === empty) {
                toggleBlock = ConstraintLambda(lifecycle, nameTag, 10)
                impl.updateRememberedValue(toggleBlock)
            }
            val toggleConstraints = toggleBlock as Callback1
            impl.end(false)
            // The switch box is placed as roleTag, and its zIndex of 1 puts it above siblings that
            // keep the default.
            val secondaryRow = LayoutModifiers.wrapContent(LayoutRefScope.constrainAs(zIndex, roleTag, toggleConstraints))
            val row1 = BoxLayout.measurePolicy(center, false)
            val phase1 = impl.compositeKeyHash.hashCode()
            val rowScope1 = impl.currentCompositionLocalMap
            val mod1 = ModifierChain.materialize(impl, secondaryRow)
            impl.startReusableNode()
            if (impl.inserting) impl.createNode(nodeFactory) else impl.useNode()
            ComposerUtils.setNodeProperty(setMeasurePolicy, impl, row1)
            ComposerUtils.setNodeProperty(setLocals, impl, rowScope1)
            if (impl.inserting || impl.rememberedValue() != phase1) {
                HashUtils.updateCompositeKeyHash(phase1, impl, phase1, setKeyHash)
            }
            ComposerUtils.setNodeProperty(setModifier, impl, mod1)

            // onSkipSwitchTutorial and onSwitchEvents are each passed twice, in alternating order.
            val switchTutorial = SingleStepTutorial(
                2131821274,
                2131821175,
                2131820771,
                2131821224,
                onSkipSwitchTutorial,
                onSwitchEvents,
                onSkipSwitchTutorial,
                onSwitchEvents,
                244,
            )
            // Spotlight tied to the "switchEvent" key while the switch tutorial shows.
            val iconSpotlight = SectionTexts.spotlightOf(showSwitchTutorial, "switchEvent", switchTutorial)
            // While the tutorial shows, the highlight color overrides the animated tint.
            val toggleTint = if (showSwitchTutorial) AppColors.highlight else tintState.value.value
            // Unlike the action icon, which gets backgroundState.value directly, the switch icon
            // gets a new ColorValue wrapping the inner value.
            val baseSize = backgroundState.value.value
            val toggleSize = ColorValue(baseSize)
            // Clicks go to onSwitchEvents, the same action handed to the tutorial. When
            // showSwitchTutorial is false, the spotlight comes from spotlightOf called with false.
            ClickableVectorIcon(iconSpotlight, toggleTint, 2131165542, toggleSize, false, onSwitchEvents, impl, 0, 16)
            impl.end(true)

            // Box holding the secondary icon
            impl.startReplaceGroup(5004770)
            val secondaryChanged = impl.changed(lifecycle)
            var secondaryBlock = impl.rememberedValue()
            if (secondaryChanged || secondaryBlock === empty) {
                secondaryBlock = ConstraintBlock2(lifecycle, 13)
                impl.updateRememberedValue(secondaryBlock)
            }
            val secondaryConstraints = secondaryBlock as Callback1
            impl.end(false)
            // The secondary icon box is placed as nameTag, constrained from lifecycle alone.
            val loadingRow = LayoutModifiers.wrapContent(LayoutRefScope.constrainAs(modifier, nameTag, secondaryConstraints))
            val row2 = BoxLayout.measurePolicy(center, false)
            val phase2 = impl.compositeKeyHash.hashCode()
            val rowScope2 = impl.currentCompositionLocalMap
            val mod2 = ModifierChain.materialize(impl, loadingRow)
            impl.startReusableNode()
            if (impl.inserting) impl.createNode(nodeFactory) else impl.useNode()
            ComposerUtils.setNodeProperty(setMeasurePolicy, impl, row2)
            ComposerUtils.setNodeProperty(setLocals, impl, rowScope2)
            if (impl.inserting || impl.rememberedValue() != phase2) {
                HashUtils.updateCompositeKeyHash(phase2, impl, phase2, setKeyHash)
            }
            ComposerUtils.setNodeProperty(setModifier, impl, mod2)

            val sizes0 = tintState.value.value
            val tintColor = backgroundState.value.value
            // Same tint and color sources as the action icon, but clicks go to onSecondaryClick.
            ClickableVectorIcon(null, sizes0, 2131165535, ColorValue(tintColor), false, onSecondaryClick, impl, 0, 17)
            impl.end(true)

            // Name text
            val name = item.userName
            // Shimmers while item.showShimmer is true. The name passes 0.2f as the third argument,
            // while the role passes 0.4f.
            val shimmerName = ValueUtils.shimmer(withAlpha(modifier, heightState.value.toFloat()), isLoading, 0.2f, null, 12)
            impl.startReplaceGroup(-1633490746)
            val nameChanged = impl.changed(lifecycle) or impl.changed(roleTag)
            var nameBlock = impl.rememberedValue()
            if (nameChanged || nameBlock === empty) {
                nameBlock = ConstraintLambda(lifecycle, roleTag, 11)
                impl.updateRememberedValue(nameBlock)
            }
            val nameConstraints = nameBlock as Callback1
            impl.end(false)
            // The name text is placed as primaryTag, constrained from lifecycle and roleTag.
            val nameRow = LayoutModifiers.wrapContent(LayoutRefScope.constrainAs(shimmerName, primaryTag, nameConstraints))
            val typography = AppTheme.typography
            val nameStyle = typography.body
            // The body style is overridden with the primary text color, 16 sp and bold. The role
            // style keeps the body color and uses 12 sp medium.
            val nameStyleResolved = TextStyle.copy(
                nameStyle, AppColors.textPrimary, TextUnits.sp(16), FontWeight.bold,
                null, 0L, 0, 0L, null, null, 16777208,
            )
            TextComposables.text(
                name, nameRow, 0L, 0L, null, 0L, TextAlign(5), 0L, 2, false, 1, 0, null,
                nameStyleResolved, impl, 0, 3120, 54780,
            )

            // Role text
            val shimmerRole = ValueUtils.shimmer(
                withAlpha(modifier, heightState.value.toFloat()), isLoading, 0.4f, null, 12,
            )
            impl.startReplaceGroup(5004770)
            val roleChanged = impl.changed(primaryTag)
            var roleBlock = impl.rememberedValue()
            if (roleChanged || roleBlock === empty) {
                roleBlock = ConstraintBlock2(primaryTag, 14)
                impl.updateRememberedValue(roleBlock)
            }
            val roleConstraints = roleBlock as Callback1
            impl.end(false)
            // The role text is placed as secondaryTag, constrained only from primaryTag, so its
            // position depends on the name text's reference.
            val roleRow = LayoutRefScope.constrainAs(shimmerRole, secondaryTag, roleConstraints)
            val part = item.jobTitle
            // A null job title becomes an empty string, so the text call always receives a value.
            val roleText = if (part != null) part else ""
            val roleStyle = typography.body
            val roleStyleResolved = TextStyle.copy(
                roleStyle, 0L, TextUnits.sp(12), FontWeight.medium,
                null, 0L, 0, 0L, null, null, 16777209,
            )
            TextComposables.text(
                roleText, roleRow, 0L, 0L, null, 0L, TextAlign(5), 0L, 2, false, 1, 0, null,
                roleStyleResolved, impl, 0, 3120, 54780,
            )
            // Closes the outer replace group opened before the references were created.
            impl.end(false)

            // If building the constraints changed the helper hash, onExit is registered as a side
            // effect, which runs after this composition is applied.
            if (scope.helpersHashCode != restartGroup) {
                ComposerUtils.sideEffect(onExit, impl)
            }
        } else {
            (composer as ComposerImpl).skipToGroupEnd()
        }
        return Unit
    }
}
