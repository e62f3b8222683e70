/*
 * Composes one list row inside a constraint layout, for a session model in mode 0 or for an agenda
 * item model in any other mode. Both paths follow the same order. They first skip if the composer
 * allows it. They then save the shared ConstraintScope's helper hash and reset the scope, create
 * eight layout references, and chain the date, venue and footer references. Next they emit the
 * title, subtitle, photo strip, divider, index button, date label, venue row and footer, each
 * pinned by a remembered constraints block. Last, a changed helper hash passes onDismiss to
 * Effects.sideEffect.
 */
package app.compose4

import app.R
import app.actions.ItemClickAction
import app.agenda.ui.Composer
import app.agenda.ui.ComposerCompanion
import app.agenda.ui.ComposerImpl
import app.agenda.ui.Effects
import app.agenda.ui.MutableState
import app.agenda2.AgendaItemUiModel
import app.colors.AppColors
import app.composable.ComposableLambdas
import app.constraint.ConstraintScope
import app.constraint.LayoutReference
import app.constraints.OneRefConstraints
import app.constraints.TwoRefConstraints
import app.data.lambdas.TextStyle
import app.dimens.DimenResources
import app.font.FontWeights
import app.functions.Callback1
import app.functions.Callback2
import app.functions.NoArgAction
import app.icons.IndexBadgeContent
import app.layoutblocks.ThreeRefConstraints
import app.material.ColorSet
import app.material.ColorSetLocal
import app.material.IconButtons
import app.material.ShapeSet
import app.material.ShapeSetLocal
import app.material.Texts
import app.material.TypeStyles
import app.material.TypeStylesLocal
import app.modifier.EmptyModifier
import app.rows.VenueRowContent
import app.session.SessionUIModel
import app.shapes.RoundShapes
import app.shimmer2.ShimmerConfig
import app.strings.StringResources
import app.text.TextAlignment
import app.ui.ClipModifiers
import app.ui.Dividers
import app.ui.OptionalContent
import app.ui.PhotoStripComposables
import app.ui2.IconLabels
import app.ui2.ShimmerModifiers
import kotlin.jvm.internal.Lambda

/**
 * Holds what one row needs: the shared constraint scope, the row model in itemData, callbacks, the
 * row's index and count, delayMillis, and mode, which picks the type itemData is cast to. As a
 * Callback2 it takes a composer and an integer of change flags.
 */
class ItemContentLambda(
    val visibleState: MutableState<Unit>,
    val modifierScope: ConstraintScope,
    val onDismiss: NoArgAction,
    val itemData: ShimmerConfig,
    val isLast: Boolean,
    val onAction: Callback1,
    val onClick: NoArgAction,
    val index: Int,
    val count: Int,
    val delayMillis: Long,
    val mode: Int
) : Lambda<Any>(2), Callback2 {
    /**
     * Mode 0 casts itemData to SessionUIModel, and any other value casts it to AgendaItemUiModel,
     * so a model of the other type fails with a ClassCastException. The second argument may be any
     * Number and is narrowed to Int.
     */
    override fun invoke(anyArg: Any, anyArg2: Any): Any {
        when (mode) {
            0 -> sessionItem(anyArg as Composer, (anyArg2 as Number).toInt())
            else -> agendaItem(anyArg as Composer, (anyArg2 as Number).toInt())
        }
        return Unit
    }

    /**
     * Renders a session row. The addedToSchedule flag is passed to every shimmer and icon label
     * call, and it hides the footer when true.
     */
    private fun sessionItem(item: Composer, changed: Int) {
        val data = this.itemData as SessionUIModel
        val empty = ComposerCompanion.empty
        // Skipping is only considered when the low two bits of changed equal 2. For example,
        // changed = 6 gives 6 and 3 = 2, so the composer is asked whether it is skipping, while
        // changed = 3 or 1 always runs the body.
        if ((changed and 3) == 2) {
            val skippingComposer = item as ComposerImpl
            if (skippingComposer.isSkipping()) {
                skippingComposer.skipToGroupEnd()
                return
            }
        }

        // Written on every pass that is not skipped, before any reference or child is created.
        this.visibleState.value = Unit
        val scope = this.modifierScope
        // The helper hash is captured before reset() so it can be compared after every child has
        // been constrained.
        val previousHelpersHash = scope.helpersHashCode
        scope.reset()
        val composer = item as ComposerImpl
        composer.startGroup(-594608815)

        // One reference per child of the constrained row
        val refScope = scope.createRefs().scope as ConstraintScope
        val titleRef = refScope.createRef()
        val subtitleRef = refScope.createRef()
        val dividerRef = refScope.createRef()
        val photosRef = refScope.createRef()
        val venueRef = refScope.createRef()
        val dateRef = refScope.createRef()
        val footerRef = refScope.createRef()
        val buttonRef = refScope.createRef()
        // The chain is declared before any child, so the date, venue and footer references are
        // linked even in passes where the venue label below is not composed.
        scope.createChain(arrayOf<LayoutReference>(dateRef, venueRef, footerRef))

        var title = data.title
        val addedToSchedule = data.addedToSchedule
        val venue = data.venue
        composer.startGroup(-434816003)
        // A null title falls back to a string resource. The lookup sits in its own group, which is
        // opened and closed whether or not the title is null.
        if (title == null) {
            title = StringResources.get(composer, R.string.untitled)
        }
        composer.endGroup(false)

        val typeStylesLocal = TypeStylesLocal.local
        val style = TextStyle.copyWith((composer.consume(typeStylesLocal) as TypeStyles).titleStyle, AppColors.titleColor, 0L, null, null, 0L, 0, 0L, null, null, 16777214)
        composer.startGroup(-1633490746)
        // Every constraints block follows this pattern: it is rebuilt only when a reference it is
        // given reports a change, or when the slot still holds the empty marker on first
        // composition; otherwise the stored instance is reused. Stored values are read back in
        // call order, so adding, removing or reordering these blocks changes which value each one
        // gets.
        val titleChanged = composer.changed(buttonRef) or composer.changed(subtitleRef)
        var titleBlock = composer.rememberedValue()
        if (titleChanged || titleBlock === empty) {
            titleBlock = TwoRefConstraints(buttonRef, subtitleRef, 13)
            composer.updateRememberedValue(titleBlock)
        }
        val titleConstraints = titleBlock as Callback1
        composer.endGroup(false)
        val modifierRoot = EmptyModifier.instance
        // The title uses the title style recoloured with AppColors.titleColor and passes 0.0f to
        // the shimmer. The subtitle passes 0.75f and the button passes 1.0f with the same flag.
        Texts.text(title, ShimmerModifiers.shimmer(ConstraintScope.constrainAs(modifierRoot, titleRef, titleConstraints), addedToSchedule, 0.0f, null, 14), 0L, 0L, null, 0L, TextAlignment(5), 0L, 2,
            false, 1, 0, null, style, composer, 0, 3120, 54780)

        val subtitle = data.subtitle
        val subtitleStyle = TextStyle.copyWith((composer.consume(typeStylesLocal) as TypeStyles).bodyStyle, AppColors.subtitleColor, 0L, FontWeights.subtitle, null, 0L, 0, 0L, null, null, 16777210)
        composer.startGroup(-1746271574)
        // The subtitle is the only child whose block depends on three references, so it is built
        // with ThreeRefConstraints.
        val subtitleChanged = composer.changed(titleRef) or composer.changed(buttonRef) or composer.changed(photosRef)
        var subtitleBlock = composer.rememberedValue()
        if (subtitleChanged || subtitleBlock === empty) {
            subtitleBlock = ThreeRefConstraints(titleRef, buttonRef, photosRef, 3)
            composer.updateRememberedValue(subtitleBlock)
        }
        val subtitleConstraints = subtitleBlock as Callback1
        composer.endGroup(false)
        Texts.text(subtitle, ShimmerModifiers.shimmer(ConstraintScope.constrainAs(modifierRoot, subtitleRef, subtitleConstraints), addedToSchedule, 0.75f, null, 12), 0L, 0L, null, 0L, TextAlignment(5), 0L, 2,
            false, 2, 0, null, subtitleStyle, composer, 0, 3120, 54780)

        composer.startGroup(-1633490746)
        val photosChanged = composer.changed(subtitleRef) or composer.changed(dividerRef)
        var photosBlock = composer.rememberedValue()
        if (photosChanged || photosBlock === empty) {
            photosBlock = TwoRefConstraints(subtitleRef, dividerRef, 15)
            composer.updateRememberedValue(photosBlock)
        }
        val photosConstraints = photosBlock as Callback1
        composer.endGroup(false)
        // The photo strip reads addedToSchedule from data directly, which is the same property
        // held in the local copy.
        PhotoStripComposables.photoStrip(ConstraintScope.constrainAs(modifierRoot, photosRef, photosConstraints), data.profilePictures, data.addedToSchedule, false, composer, 3072)

        val dividerColor = (composer.consume(ColorSetLocal.local) as ColorSet).dividerColor()
        val thickness = 1f
        composer.startGroup(5004770)
        val dividerChanged = composer.changed(photosRef)
        var dividerBlock = composer.rememberedValue()
        if (dividerChanged || dividerBlock === empty) {
            dividerBlock = OneRefConstraints(photosRef, 17)
            composer.updateRememberedValue(dividerBlock)
        }
        val dividerConstraints = dividerBlock as Callback1
        composer.endGroup(false)
        Dividers.divider(ConstraintScope.constrainAs(modifierRoot, dividerRef, dividerConstraints), dividerColor, thickness, 0.0f, composer, 384, 8)

        // The index button is disabled only for the last row: isLast = true gives buttonEnabled =
        // false.
        val buttonEnabled = !this.isLast
        val buttonModifier = ShimmerModifiers.shimmer(androidx.compose.foundation.layout.c_2.m(ClipModifiers.clip(modifierRoot, RoundShapes.circle), 40f), addedToSchedule, 1.0f,
            null, 12)
        composer.startGroup(5004770)
        val buttonChanged = composer.changed(dividerRef)
        var buttonBlock = composer.rememberedValue()
        if (buttonChanged || buttonBlock === empty) {
            buttonBlock = OneRefConstraints(dividerRef, 18)
            composer.updateRememberedValue(buttonBlock)
        }
        val buttonConstraints = buttonBlock as Callback1
        composer.endGroup(false)
        val constrainedButton = ConstraintScope.constrainAs(buttonModifier, buttonRef, buttonConstraints)
        composer.startGroup(-1633490746)
        // The click action is remembered against onAction and data. A new callback or a changed
        // model yields a new ItemClickAction, while an unchanged pair keeps the stored one.
        val actionChanged = composer.changed(onAction) or composer.changed(data)
        var clickBlock = composer.rememberedValue()
        if (actionChanged || clickBlock === empty) {
            clickBlock = ItemClickAction(onAction, data, 3)
            composer.updateRememberedValue(clickBlock)
        }
        val buttonClick = clickBlock as NoArgAction
        composer.endGroup(false)
        // The badge content receives this row's index and is kept through
        // ComposableLambdas.remember under its own fixed key.
        IconButtons.iconButton(buttonClick, constrainedButton, buttonEnabled, ComposableLambdas.remember(-701043588, composer, IndexBadgeContent(this.index, 6)), composer, 24576, 8)

        val dateTime = data.dateTime
        val dateModifier = androidx.compose.foundation.layout.a_2.o(androidx.compose.foundation.layout.a_2.m(modifierRoot,
            0.0f, DimenResources.get(composer, 2131100737), 1), 0.0f, 0.0f, DimenResources.get(composer, 2131100737), 0.0f, 11)
        composer.startGroup(-1633490746)
        // The date label is tied to the venue and divider references, and venueRef is used here
        // even when no venue label is composed.
        val dateChanged = composer.changed(venueRef) or composer.changed(dividerRef)
        var dateBlock = composer.rememberedValue()
        if (dateChanged || dateBlock === empty) {
            dateBlock = TwoRefConstraints(venueRef, dividerRef, 16)
            composer.updateRememberedValue(dateBlock)
        }
        val dateConstraints = dateBlock as Callback1
        composer.endGroup(false)
        IconLabels.iconLabel(ConstraintScope.constrainAs(dateModifier, dateRef, dateConstraints), dateTime, 2131165436, data.addedToSchedule, composer, 0)

        composer.startGroup(-434678632)
        // The venue label is composed when the session is added to the schedule or the venue has
        // text. For example, addedToSchedule = false with a null or empty venue skips it, while
        // any non-empty venue shows it.
        if (addedToSchedule || venue != null && venue.length != 0) {
            // A null venue only reaches this line when addedToSchedule is true, and it is then
            // shown as an empty label.
            val venueText = if (venue == null) "" else venue
            val venueModifier = androidx.compose.foundation.layout.a_2.o(modifierRoot, 0.0f, 0.0f, DimenResources.get(composer, 2131100737),
                0.0f, 11)
            composer.startGroup(-1633490746)
            val venueChanged = composer.changed(dateRef) or composer.changed(footerRef)
            var venueBlock = composer.rememberedValue()
            if (venueChanged || venueBlock === empty) {
                venueBlock = TwoRefConstraints(dateRef, footerRef, 17)
                composer.updateRememberedValue(venueBlock)
            }
            val venueConstraints = venueBlock as Callback1
            composer.endGroup(false)
            IconLabels.iconLabel(ConstraintScope.constrainAs(venueModifier, venueRef, venueConstraints), venueText, 2131165494, data.addedToSchedule, composer, 0)
        }
        composer.endGroup(false)

        // The footer is visible only while the session is not added to the schedule. The footer
        // modifier carries the footer reference and the shape from ShapeSetLocal, and onClick is
        // passed in the call below.
        val footerVisible = !addedToSchedule
        composer.startGroup(-1633490746)
        val footerChanged = composer.changed(dividerRef) or composer.changed(venueRef)
        var footerBlock = composer.rememberedValue()
        if (footerChanged || footerBlock === empty) {
            footerBlock = TwoRefConstraints(dividerRef, venueRef, 14)
            composer.updateRememberedValue(footerBlock)
        }
        val footerConstraints = footerBlock as Callback1
        composer.endGroup(false)
        val footerModifier = ClipModifiers.clip(ConstraintScope.constrainAs(modifierRoot, footerRef, footerConstraints), (composer.consume(ShapeSetLocal.local) as ShapeSet).shape)
        // FooterContent receives the row count and delayMillis, with its last argument set to 0
        // here and to 1 in agendaItem.
        androidx.compose.animation.b_2.c(footerVisible,
            androidx.compose.foundation.layout.a_2.k(androidx.compose.foundation.a_2.e(15, onClick, footerModifier,
                null, false), 4f), null, null, null, ComposableLambdas.remember(-6778688, composer, FooterContent(this.count, delayMillis, 0)), composer,
            196608, 28)
        // Closes the group opened right after scope.reset(), so it must pair with that startGroup
        // before the helper hash is compared.
        composer.endGroup(false)

        // Notify when the constraint helpers changed during this pass
        if (scope.helpersHashCode != previousHelpersHash) {
            // onDismiss reaches Effects.sideEffect only when the hash differs from the value saved
            // before reset(); an unchanged hash passes nothing.
            Effects.sideEffect(onDismiss, composer)
        }
    }

    /**
     * Renders an agenda row with the same references, chain and remember pattern as sessionItem,
     * with some differences. Here hasEnded drives the shimmer, labels and footer, the subtitle
     * slot shows the venue, and the venue row is built by VenueRowContent.
     */
    private fun agendaItem(item: Composer, changed: Int) {
        val data = this.itemData as AgendaItemUiModel
        val empty = ComposerCompanion.empty
        if ((changed and 3) == 2) {
            val skippingComposer = item as ComposerImpl
            if (skippingComposer.isSkipping()) {
                skippingComposer.skipToGroupEnd()
                return
            }
        }

        this.visibleState.value = Unit
        val scope = this.modifierScope
        val previousHelpersHash = scope.helpersHashCode
        scope.reset()
        val composer = item as ComposerImpl
        composer.startGroup(-1707957058)

        // One reference per child of the constrained row
        val refScope = scope.createRefs().scope as ConstraintScope
        val titleRef = refScope.createRef()
        val subtitleRef = refScope.createRef()
        val dividerRef = refScope.createRef()
        val photosRef = refScope.createRef()
        val venueRef = refScope.createRef()
        val dateRef = refScope.createRef()
        val footerRef = refScope.createRef()
        val buttonRef = refScope.createRef()
        scope.createChain(arrayOf<LayoutReference>(dateRef, venueRef, footerRef))

        // The agenda title comes from name, while data.title is used further down only as the
        // value handed to showIfNotEmpty with the venue row.
        var title = data.name
        val hasEnded = data.hasEnded
        composer.startGroup(-2133298404)
        if (title == null) {
            title = StringResources.get(composer, R.string.untitled)
        }
        composer.endGroup(false)

        val typeStylesLocal = TypeStylesLocal.local
        val style = TextStyle.copyWith((composer.consume(typeStylesLocal) as TypeStyles).titleStyle, AppColors.titleColor, 0L, null, null, 0L, 0, 0L, null, null, 16777214)
        composer.startGroup(-1633490746)
        val titleChanged = composer.changed(buttonRef) or composer.changed(subtitleRef)
        var titleBlock = composer.rememberedValue()
        if (titleChanged || titleBlock === empty) {
            titleBlock = TwoRefConstraints(buttonRef, subtitleRef, 18)
            composer.updateRememberedValue(titleBlock)
        }
        val titleConstraints = titleBlock as Callback1
        composer.endGroup(false)
        val modifierRoot = EmptyModifier.instance
        Texts.text(title, ShimmerModifiers.shimmer(ConstraintScope.constrainAs(modifierRoot, titleRef, titleConstraints), hasEnded, 0.0f, null, 14), 0L, 0L, null, 0L, TextAlignment(5), 0L, 2,
            false, 1, 0, null, style, composer, 0, 3120, 54780)

        // A null venue becomes an empty subtitle here, whereas sessionItem fills the subtitle slot
        // from data.subtitle.
        val venue = data.venue
        val venueText = if (venue == null) "" else venue
        val subtitleStyle = TextStyle.copyWith((composer.consume(typeStylesLocal) as TypeStyles).bodyStyle, AppColors.subtitleColor, 0L, FontWeights.subtitle, null, 0L, 0, 0L, null, null, 16777210)
        composer.startGroup(-1746271574)
        val subtitleChanged = composer.changed(titleRef) or composer.changed(buttonRef) or composer.changed(photosRef)
        var subtitleBlock = composer.rememberedValue()
        if (subtitleChanged || subtitleBlock === empty) {
            subtitleBlock = ThreeRefConstraints(titleRef, buttonRef, photosRef, 4)
            composer.updateRememberedValue(subtitleBlock)
        }
        val subtitleConstraints = subtitleBlock as Callback1
        composer.endGroup(false)
        Texts.text(venueText, ShimmerModifiers.shimmer(ConstraintScope.constrainAs(modifierRoot, subtitleRef, subtitleConstraints), hasEnded, 0.75f, null, 12), 0L, 0L, null, 0L, TextAlignment(5), 0L, 2,
            false, 2, 0, null, subtitleStyle, composer, 0, 3120, 54780)

        composer.startGroup(-1633490746)
        val photosChanged = composer.changed(subtitleRef) or composer.changed(dividerRef)
        var photosBlock = composer.rememberedValue()
        if (photosChanged || photosBlock === empty) {
            photosBlock = TwoRefConstraints(subtitleRef, dividerRef, 20)
            composer.updateRememberedValue(photosBlock)
        }
        val photosConstraints = photosBlock as Callback1
        composer.endGroup(false)
        val photosModifier = ConstraintScope.constrainAs(modifierRoot, photosRef, photosConstraints)
        val pictures = data.profilePictures
        // Null profilePictures are replaced by an empty list before reaching the photo strip.
        PhotoStripComposables.photoStrip(photosModifier, if (pictures == null) emptyList() else pictures, data.hasEnded, false, composer, 3072)

        val dividerColor = (composer.consume(ColorSetLocal.local) as ColorSet).dividerColor()
        val thickness = 1f
        composer.startGroup(5004770)
        val dividerChanged = composer.changed(photosRef)
        var dividerBlock = composer.rememberedValue()
        if (dividerChanged || dividerBlock === empty) {
            dividerBlock = OneRefConstraints(photosRef, 22)
            composer.updateRememberedValue(dividerBlock)
        }
        val dividerConstraints = dividerBlock as Callback1
        composer.endGroup(false)
        Dividers.divider(ConstraintScope.constrainAs(modifierRoot, dividerRef, dividerConstraints), dividerColor, thickness, 0.0f, composer, 384, 8)

        val buttonEnabled = !this.isLast
        val buttonModifier = ShimmerModifiers.shimmer(androidx.compose.foundation.layout.c_2.m(ClipModifiers.clip(modifierRoot, RoundShapes.circle), 40f), hasEnded, 1.0f,
            null, 12)
        composer.startGroup(5004770)
        val buttonChanged = composer.changed(dividerRef)
        var buttonBlock = composer.rememberedValue()
        if (buttonChanged || buttonBlock === empty) {
            buttonBlock = OneRefConstraints(dividerRef, 23)
            composer.updateRememberedValue(buttonBlock)
        }
        val buttonConstraints = buttonBlock as Callback1
        composer.endGroup(false)
        val constrainedButton = ConstraintScope.constrainAs(buttonModifier, buttonRef, buttonConstraints)
        composer.startGroup(-1633490746)
        // The model is checked with changedInstance here. The click action is still rebuilt only
        // when onAction or the model reports a change.
        val actionChanged = composer.changed(onAction) or composer.changedInstance(data)
        var clickBlock = composer.rememberedValue()
        if (actionChanged || clickBlock === empty) {
            clickBlock = ItemClickAction(onAction, data, 4)
            composer.updateRememberedValue(clickBlock)
        }
        val buttonClick = clickBlock as NoArgAction
        composer.endGroup(false)
        IconButtons.iconButton(buttonClick, constrainedButton, buttonEnabled, ComposableLambdas.remember(-1084597290, composer, IndexBadgeContent(this.index, 8)), composer, 24576, 8)

        val dateTime = data.dateTime
        val dateModifier = androidx.compose.foundation.layout.a_2.o(androidx.compose.foundation.layout.a_2.m(modifierRoot,
            0.0f, DimenResources.get(composer, 2131100737), 1), 0.0f, 0.0f, DimenResources.get(composer, 2131100737), 0.0f, 11)
        composer.startGroup(-1633490746)
        val dateChanged = composer.changed(venueRef) or composer.changed(dividerRef)
        var dateBlock = composer.rememberedValue()
        if (dateChanged || dateBlock === empty) {
            dateBlock = TwoRefConstraints(venueRef, dividerRef, 21)
            composer.updateRememberedValue(dateBlock)
        }
        val dateConstraints = dateBlock as Callback1
        composer.endGroup(false)
        IconLabels.iconLabel(ConstraintScope.constrainAs(dateModifier, dateRef, dateConstraints), dateTime, 2131165436, data.hasEnded, composer, 0)

        // The venue row receives the model, the shared scope and the venue, date and footer
        // references, so it constrains itself inside this layout and joins the chain made above.
        OptionalContent.showIfNotEmpty(data.title, ComposableLambdas.remember(-473175387, composer, VenueRowContent(data, scope, venueRef, dateRef, footerRef, 1)), composer, 48)

        // The footer shows only while the item has not ended: hasEnded = true gives footerVisible
        // = false.
        val footerVisible = !hasEnded
        composer.startGroup(-1633490746)
        val footerChanged = composer.changed(dividerRef) or composer.changed(venueRef)
        var footerBlock = composer.rememberedValue()
        if (footerChanged || footerBlock === empty) {
            footerBlock = TwoRefConstraints(dividerRef, venueRef, 19)
            composer.updateRememberedValue(footerBlock)
        }
        val footerConstraints = footerBlock as Callback1
        composer.endGroup(false)
        val footerModifier = ClipModifiers.clip(ConstraintScope.constrainAs(modifierRoot, footerRef, footerConstraints), (composer.consume(ShapeSetLocal.local) as ShapeSet).shape)
        androidx.compose.animation.b_2.c(footerVisible,
            androidx.compose.foundation.layout.a_2.k(androidx.compose.foundation.a_2.e(15, onClick, footerModifier,
                null, false), 4f), null, null, null, ComposableLambdas.remember(1332224786, composer, FooterContent(this.count, delayMillis, 1)), composer,
            196608, 28)
        composer.endGroup(false)

        // Notify when the constraint helpers changed during this pass
        if (scope.helpersHashCode != previousHelpersHash) {
            // This is the same check as in sessionItem, made against the hash saved before this
            // method's own reset().
            Effects.sideEffect(onDismiss, composer)
        }
    }
}
