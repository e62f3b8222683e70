/*
 * Bundles nine composable bodies into one Callback3, and caseIndex picks which body invoke runs.
 * The fields first, second and third carry the values that body captured, while the invoke
 * arguments carry a scope or content, the composer and an integer of change flags. Bodies with a
 * change check either compose or call skipGroup, so no slots are touched on a skip. Remembered
 * objects are read with rememberedValue and written back with updateRemembered in a fixed sequence
 * per body. Layout bodies start a node, set its measure policy, locals, key hash and modifier,
 * compose children, then end the group.
 */
package app.agenda.ui

import actions.StateAction
import animation.AnimatedValue
import animation.Animatables
import animation.Easings
import animation.Tween
import app.functions.Callback1
import app.functions.Callback2
import app.functions.Callback3
import app.functions.NoArgAction
import checks.Preconditions
import com.selderia.techne_summit.modules.meeting.presentation.models.MeetingUiModel
import components.Clipping
import components.IconViews
import components.TextButtons
import fonts.Weights
import graphics.Colors
import graphics.Origins
import graphics.ShadowColors
import graphics.Shapes
import handlers.SendHandler
import hints.HintScope
import hints.Hints
import lambdas.ComposableLambdas
import layout.Arrangements
import layout.BoxPolicies
import layout.ColumnPolicies
import layout.InnerPadding
import layout.Spacers
import model.Entry
import navigation.Navigator
import node.NodeSetters
import profile.SectionData
import records.RecordItem
import resources.Images
import runtime.ComposeOps
import runtime.ComposerDefaults
import runtime.ObservableState
import runtime.UiComposer
import runtime.UiComposerImpl
import runtime.ValueState
import screens.ScreenModel
import sections.Cards
import sections.ItemList
import sections.ItemRows
import sections.ScreenScaffold
import sections.SectionHeader
import selection.Selection
import semantics.Semantics
import shapes.ShapeDefaults
import sheet.SheetModel
import text.TextStyling
import theme.Fonts
import theme.Palette
import theme.ShapeHelpers
import ui.Alignments
import ui.BaseModifier
import ui.ModifierMaterializer
import util.NodeHelpers
import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.size
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.dp
import visibility.VisibilityScope

/**
 * Several composable bodies sharing one class; [caseIndex] selects the body that [invoke] runs.
 */
class MeetingSectionContent(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val caseIndex: Int
) : Callback3<Any?, Any?, Any?, Any?> {

    /**
     * Builds the hint body. label, action and onDismiss fill first, second and third, and
     * caseIndex is fixed at 5, where invoke calls first to get the label text.
     */
    constructor(
        label: Callback2<*, *, *>,
        action: Callback3<*, *, *, *>,
        onDismiss: NoArgAction<*>
    ) : this(label, action, onDismiss, 5)

    /**
     * Casts the three arguments to the types the chosen case expects, so a mismatched type throws
     * ClassCastException. It works only through side effects on the composer and always returns
     * Unit.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg0: Any?, arg1: Any?, arg2: Any?): Any? {
        when (this.caseIndex) {
            // Composes content inside a box whose alpha animates from 0 and scale from 0.8 through
            // launched effects, with third attached as a semantics label. first is a list whose
            // non-null count sets the delay, and second is the popup state behind the dismiss
            // action.
            0 -> {
                val content = arg0 as Callback2<Any?, Any?, Any?>
                val composer = arg1 as UiComposer
                var flags = (arg2 as Number).toInt()
                val label = third as String
                val popupState = second as PopupState
                // With bits 6 clear, the caller gave no change info for content, so the composer
                // compares it itself. A changed content yields 4 and an unchanged one yields 2, so
                // for example flags 0 becomes 4.
                if ((flags and 6) == 0) {
                    flags = flags or (if ((composer as UiComposerImpl).changed(content)) 4 else 2)
                }
                // changed is false only when the masked bits equal exactly 18: flags 50 gives 0x32
                // and 0x13 = 18, while flags 20 gives 16, so the body runs.
                val changed = (flags and 0x13) != 18
                val forceFlag = flags and 1
                val impl = composer as UiComposerImpl
                // When shouldRun says no, skipGroup leaves every remembered slot below untouched,
                // including the running animations.
                if (impl.shouldRun(forceFlag, changed)) {
                    val items = first as List<*>
                    // Only non-null entries are kept, and only the count of present is used
                    // afterwards.
                    val present = ArrayList<Any>(items.size)
                    val size = items.size
                    for (index in 0 until size) {
                        val item = items[index]
                        if (item != null) {
                            present.add(item)
                        }
                    }
                    // a single entry animates without delay
                    val delay = if (present.size != 1) 75 else 0
                    val fadeEasing = Easings.FADE_EASING
                    // Worked example: items [a, null] leave one present entry, so the delay is 0,
                    // while [] or [a, b] give 75, with a duration of 150 in both cases.
                    val fadeSpec = Tween(150, delay, fadeEasing)
                    // The dismiss action is rebuilt when popupState changes or when the slot still
                    // holds EMPTY on first composition.
                    val stateChanged = impl.changed(null) or impl.changed(popupState)
                    var dismiss = impl.rememberedValue()
                    val empty = ComposerDefaults.EMPTY
                    if (stateChanged || dismiss === empty) {
                        dismiss = StateAction(popupState, 13)
                        impl.updateRemembered(dismiss)
                    }
                    val onDone = dismiss as NoArgAction<*>
                    // The alpha animatable starts at 0 and has no change check, so it is created
                    // once and kept for the life of this group.
                    var alphaHolder = impl.rememberedValue()
                    if (alphaHolder === empty) {
                        alphaHolder = Animatables.create(0.0f)
                        impl.updateRemembered(alphaHolder)
                    }
                    val alpha = alphaHolder as AnimatedValue
                    val key = true
                    // All four checks are joined with a non-short-circuit or, so each comparison
                    // runs on every pass. The fade is rebuilt if any of them reports a change.
                    val fadeChanged = impl.changed(alpha) or impl.changedFlag(true) or
                            impl.changed(fadeSpec) or impl.changedInstance(onDone)
                    var fade = impl.rememberedValue()
                    if (fadeChanged || fade === empty) {
                        fade = FadeEffect(alpha, fadeSpec, onDone, null)
                        impl.updateRemembered(fade)
                    }
                    // fade holds onDone, so the dismiss action built from popupState is handed to
                    // the fade effect.
                    ComposeOps.launchedEffect(fade as Callback2<*, *, *>, impl, key)
                    val alphaState = alpha.state
                    val scaleEasing = Easings.SCALE_EASING
                    val scaleSpec = Tween(150, delay, scaleEasing)
                    var scaleHolder = impl.rememberedValue()
                    if (scaleHolder === empty) {
                        // Scale starts at 0.8 and, like alpha, is created only once.
                        scaleHolder = Animatables.create(0.8f)
                        impl.updateRemembered(scaleHolder)
                    }
                    val scale = scaleHolder as AnimatedValue
                    val scaleChanged = impl.changed(scale) or impl.changedFlag(true) or impl.changed(scaleSpec)
                    var scaleEffect = impl.rememberedValue()
                    if (scaleChanged || scaleEffect === empty) {
                        // Unlike fade, the scale effect gets no completion callback.
                        scaleEffect = ScaleEffect(scale, scaleSpec, null)
                        impl.updateRemembered(scaleEffect)
                    }
                    ComposeOps.launchedEffect(scaleEffect as Callback2<*, *, *>, impl, key)
                    val scaleState = scale.state
                    // Both axes read the same scale state, so the scaling is always uniform.
                    val scaleX = (scaleState.valueState.getValue() as Number).toFloat()
                    val scaleY = (scaleState.valueState.getValue() as Number).toFloat()
                    val alphaValue = (alphaState.valueState.getValue() as Number).toFloat()
                    val origin = Origins.CENTER
                    val shape = Shapes.RECTANGLE
                    val shadow = ShadowColors.DEFAULT
                    // Scale and alpha apply around the center on a rectangle without clipping.
                    val layered = BaseModifier.INSTANCE.graphicsLayer(
                        scaleX = scaleX, scaleY = scaleY, alpha = alphaValue,
                        transformOrigin = origin, shape = shape, clip = false,
                        ambientShadowColor = shadow, spotShadowColor = shadow
                    )
                    // The label semantics are rebuilt when label changes, then attached to the
                    // animated modifier.
                    val semanticsChanged = impl.changedFlag(true) or impl.changedInstance(label) or impl.changed(null)
                    var labelSemantics = impl.rememberedValue()
                    if (semanticsChanged || labelSemantics === empty) {
                        labelSemantics = LabelSemantics(label, 3)
                        impl.updateRemembered(labelSemantics)
                    }
                    val modifier = Semantics.attach(layered, false, labelSemantics as Callback1<*, *>)
                    // Children are stacked at the top start of the box.
                    val policy = BoxPolicies.boxPolicy(Alignments.TOP_START, false)
                    val keyHash = impl.compoundKey.hashCode()
                    val locals = impl.currentLocals()
                    val materialized = ModifierMaterializer.materialize(impl, modifier)
                    val factory = NodeSetters.CONSTRUCTOR
                    // Starts the box node: a new node is created while inserting, otherwise the
                    // existing one is reused. The setters below then fill it in before children
                    // compose.
                    impl.startNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    ComposeOps.setNodeValue(NodeSetters.SET_MEASURE_POLICY, impl, policy)
                    ComposeOps.setNodeValue(NodeSetters.SET_LOCALS, impl, locals)
                    val setKeyHash = NodeSetters.SET_KEY_HASH
                    // The key hash is rewritten only on insertion or when the remembered value
                    // differs from the current compound key hash.
                    if (impl.inserting || impl.rememberedValue() != keyHash) {
                        NodeHelpers.applyKeyHash(keyHash, impl, keyHash, setKeyHash)
                    }
                    ComposeOps.setNodeValue(NodeSetters.SET_MODIFIER, impl, materialized)
                    // content receives only its own change bits, so flags 20 passes 4.
                    content.invoke(impl, flags and 0xe)
                    // Ends the node opened by startNode.
                    impl.endGroup(true)
                } else {
                    impl.skipGroup()
                }
            }

            // Composes a scaffold with the screen shape and plain colors. Its body is a
            // SectionBody built from padding, the screen model and the navigator.
            1 -> {
                val padding = arg0 as InnerPadding
                val composer = arg1 as UiComposer
                val flags = (arg2 as Number).toInt()
                // When flags carry no change info for padding, it is compared by instance, giving
                // 4 if changed and 2 if not.
                val updated = if ((flags and 6) == 0) {
                    flags or (if ((composer as UiComposerImpl).changedInstance(padding)) 4 else 2)
                } else {
                    flags
                }
                // Skips only when the masked bits equal 18 and the composer allows skipping. For
                // example, updated 2 masks to 2, so the scaffold composes.
                if ((updated and 0x13) == 18 && (composer as UiComposerImpl).canSkip()) {
                    composer.skipGroup()
                } else {
                    val shapesLocal = ShapeLocals.LOCAL
                    // Takes the app shapes from the composition local and derives the screen shape
                    // from them.
                    val shape = ShapeHelpers.screenShape((composer as UiComposerImpl).consume(shapesLocal) as AppShapes)
                    val color = Colors.PLAIN
                    // color is passed to two separate color parameters.
                    ScreenScaffold.render(
                        first as SheetModel, null, shape, 0, color, color, 0L,
                        ComposableLambdas.create(
                            1939361505, composer,
                            SectionBody(padding, second as ScreenModel, third as Navigator, 3, false)
                        ),
                        composer, 12807176
                    )
                }
            }

            2 -> {
                // This body has no skip check, so it composes a full-width column each time it is
                // invoked. first holds the meeting state, second the edit action and third the
                // second button's action.
                arg0 as VisibilityScope
                val composer = arg1 as UiComposer
                (arg2 as Number).toInt()
                val root = BaseModifier.INSTANCE
                val fillWidth = root.fillMaxWidth(1.0f)
                val meeting = first as ValueState
                val onEdit = second as NoArgAction<*>
                val onSecondAction = third as NoArgAction<*>
                val policy = ColumnPolicies.columnPolicy(Arrangements.TOP, Alignments.START, composer, 0)
                val impl = composer as UiComposerImpl
                val keyHash = impl.compoundKey.hashCode()
                val locals = impl.currentLocals()
                val materialized = ModifierMaterializer.materialize(composer, fillWidth)
                val factory = NodeSetters.CONSTRUCTOR
                impl.startNode()
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                ComposeOps.setNodeValue(NodeSetters.SET_MEASURE_POLICY, composer, policy)
                ComposeOps.setNodeValue(NodeSetters.SET_LOCALS, composer, locals)
                val setKeyHash = NodeSetters.SET_KEY_HASH
                if (impl.inserting || impl.rememberedValue() != keyHash) {
                    NodeHelpers.applyKeyHash(keyHash, impl, keyHash, setKeyHash)
                }
                ComposeOps.setNodeValue(NodeSetters.SET_MODIFIER, composer, materialized)
                // This group wraps only the conditional edit button and its spacer, so the slots
                // that follow keep the same layout whether the button shows or not.
                impl.startGroup(886318225)
                // A null meeting makes the safe call yield null rather than true, which hides the
                // edit button.
                val value = meeting.getValue() as MeetingUiModel?
                // the edit button is shown only to users allowed to edit
                if (value?.currentUserCanEdit == true) {
                    val editModifier = root.requiredHeight(48f.dp)
                    val buttonStyle = Fonts.DEFAULT.button
                    val colorsLocal = ColorLocals.LOCAL
                    // The edit button is 48 dp high, uses the theme text color with emphasis
                    // weight, and sends clicks to onEdit.
                    TextButtons.button(
                        2131820633, editModifier,
                        TextStyling.restyle(
                            buttonStyle, (impl.consume(colorsLocal) as AppColors).textColor(), 0L,
                            Weights.EMPHASIS, null, 0L, 0, 0L, null, null, 16777210
                        ),
                        false, false, 0L, (impl.consume(colorsLocal) as AppColors).buttonColor(),
                        onEdit, composer, 48, 56
                    )
                    // A 10 dp gap before the second button appears only together with the edit
                    // button.
                    Spacers.spacer(composer, root.size(10f.dp))
                }
                impl.endGroup(false)
                val secondModifier = root.requiredHeight(48f.dp)
                // The second button uses the accent palette color instead of the theme text color.
                val secondStyle = TextStyling.restyle(
                    Fonts.DEFAULT.button, Palette.ACCENT, 0L, Weights.EMPHASIS,
                    null, 0L, 0, 0L, null, null, 16777210
                )
                val colorsLocal = ColorLocals.LOCAL
                TextButtons.button(
                    2131821102, secondModifier, secondStyle, false, false, 0L,
                    (impl.consume(colorsLocal) as AppColors).buttonColor(), onSecondAction, composer, 48, 56
                )
                // Ends the column node.
                impl.endGroup(true)
            }

            // A lazy list item that composes the list from first with the observable state and the
            // current selection value, or with null when there is no selection.
            3 -> {
                arg0 as LazyItemScope
                val composer = arg1 as UiComposer
                val flags = (arg2 as Number).toInt()
                // Skips only when the masked bits equal 16 and skipping is allowed. For example,
                // flags 17 masks to 17, so the list composes.
                if ((flags and 0x11) == 16 && (composer as UiComposerImpl).canSkip()) {
                    composer.skipGroup()
                } else {
                    val list = first as List<*>
                    val state = second as ObservableState
                    val selection = third as Selection?
                    ItemList.render(list, state, selection?.value, composer, 0)
                }
            }

            // Shows a 44 dp round-clipped send icon whose click runs a SendHandler built from both
            // handlers and the state.
            4 -> {
                arg0 as VisibilityScope
                val composer = arg1 as UiComposer
                (arg2 as Number).toInt()
                val sendIcon = Images.load(2131165533, composer, 6)
                val iconModifier = Clipping.clip(
                    BaseModifier.INSTANCE.size(44f.dp),
                    ShapeDefaults.ROUND
                )
                val impl = composer as UiComposerImpl
                impl.startGroup(-1746271574)
                val state = first as ObservableState
                // The checks are joined with a non-short-circuit or, so every changedInstance call
                // runs. The click handler is rebuilt if any of the three values changed, or on
                // first composition.
                val stateChanged = impl.changedInstance(state)
                val primaryHandler = second as Callback1<*, *>
                val primaryChanged = stateChanged or impl.changedInstance(primaryHandler)
                val secondaryHandler = third as Callback1<*, *>
                val handlersChanged = primaryChanged or impl.changedInstance(secondaryHandler)
                var click = impl.rememberedValue()
                if (handlersChanged || click === ComposerDefaults.EMPTY) {
                    click = SendHandler(primaryHandler, secondaryHandler, state, 5)
                    impl.updateRemembered(click)
                }
                val onClick = click as NoArgAction<*>
                impl.endGroup(false)
                IconViews.icon(
                    sendIcon, "send_icon",
                    iconModifier.clickable(onClick = onClick),
                    null, null, impl, 48, 120
                )
            }

            // Shows a hint whose label comes from invoking first as a composable, with the hint
            // action in second and the dismiss callback in third.
            5 -> {
                val scope = arg0 as HintScope
                val composer = arg1 as UiComposer
                var flags = (arg2 as Number).toInt()
                if ((flags and 6) == 0) {
                    flags = flags or (if ((composer as UiComposerImpl).changedInstance(scope)) 4 else 2)
                }
                val changed = (flags and 0x13) != 18
                val forceFlag = flags and 1
                val impl = composer as UiComposerImpl
                if (impl.shouldRun(forceFlag, changed)) {
                    // The label is computed again on each run, so it can differ between
                    // compositions.
                    val label = (first as Callback2<Any?, Any?, Any?>).invoke(impl, 0) as String
                    // A label made only of whitespace fails the precondition before Hints.show is
                    // reached.
                    if (label.isBlank()) {
                        Preconditions.fail("Label must not be blank")
                    }
                    val action = second as Callback3<*, *, *, *>
                    val onDismiss = third as NoArgAction<*>
                    // Moves the scope's change bits up six places and masks them: flags 4 becomes
                    // 4 shl 6 = 256, which 0x380 keeps.
                    Hints.show(label, scope, BaseModifier.INSTANCE, action, onDismiss, impl, (flags shl 6) and 0x380)
                } else {
                    impl.skipGroup()
                }
            }

            // A lazy item that composes a 20 dp top spacer, then a section header built from the
            // content of first and two actions.
            6 -> {
                arg0 as LazyItemScope
                val composer = arg1 as UiComposer
                val flags = (arg2 as Number).toInt()
                if ((flags and 0x11) == 16 && (composer as UiComposerImpl).canSkip()) {
                    composer.skipGroup()
                } else {
                    val spacing = 20f
                    Spacers.spacer(composer, BaseModifier.INSTANCE.height(spacing.dp))
                    SectionHeader.render(
                        null, (first as SectionData).content,
                        second as NoArgAction<*>, third as NoArgAction<*>, composer, 0
                    )
                }
            }

            // A card with no skip check whose body is a SectionBody built from an entry, the
            // meeting and a string.
            7 -> {
                arg0 as VisibilityScope
                val composer = arg1 as UiComposer
                (arg2 as Number).toInt()
                Cards.card(
                    null, 0L, 0L, false, null,
                    ComposableLambdas.create(
                        194988492, composer,
                        SectionBody(first as Entry, second as MeetingUiModel, third as String, 9)
                    ),
                    composer, 196608, 31
                )
            }

            else -> {
                // Any caseIndex outside 0 to 7 lands here and composes a record row with 20 dp
                // horizontal padding and two callbacks.
                arg0 as LazyItemScope
                val composer = arg1 as UiComposer
                val flags = (arg2 as Number).toInt()
                if ((flags and 0x11) == 16 && (composer as UiComposerImpl).canSkip()) {
                    composer.skipGroup()
                } else {
                    val padding = 20f
                    ItemRows.row(
                        BaseModifier.INSTANCE.padding(horizontal = padding.dp),
                        first as RecordItem, 0.0f, second as Callback1<*, *>, third as Callback1<*, *>,
                        composer, 6
                    )
                }
            }
        }
        return Unit
    }
}
