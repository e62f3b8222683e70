/*
 * Lays out a status screen inside a ConstraintLayout scope, as a composable body the runtime calls
 * with a Composer and change flags. It places a drawable image, a Lottie animation, a title,
 * either a tag list or a subtitle, an action button and a modal sheet footer, each bound to one of
 * six references from createRefs. Each child's constrainAs block is stored in the composition and
 * rebuilt only when the references or guideline values passed into it change. The blocks are built
 * from earlier references: the animation from the image, the title from the animation, the details
 * from the title, and the button from the footer.
 */
package agenda.ui

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Modifier
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutScope
import app.agenda.ui.AppText
import app.agenda.ui.ColorSchemeLocal
import app.agenda.ui.ElementCallback
import app.agenda.ui.TextStyleLocal
import app.ui.ComposeUtilsKt as SpacingUtils
import app.data.lambdas.TextStyleModel
import app.image.result.LambdaDispatcher
import app.layout.ScaleModes
import app.paging2.PageInfo
import app.res.StringResources
import app.text.font.FontWeights
import app.text.style.TextAlignment
import app.ui.ColorUtils
import app.ui.ComposeUtilsKt
import app.ui.LottieAnimationHelper
import app.ui.ModalSheet
import app.ui.ScreenContentKt
import app.ui.StyledTextUi
import app.ui4.AnnotatedTextModel
import com.selderia.techne_summit.R
import layout.DrawableUtils
import ui.caughtup.dimenToDp
import ui.constraints.GuidelineBounds
import ui.constraints.SpreadConstraint
import ui.drawable.BackButton

/**
 * Every field is a val, so the model and callbacks stay fixed for this instance. onRetry goes to
 * the button, onBack to the sheet, and canRetry runs as a side effect when the layout helpers
 * change.
 */
class AgendaContentComposable(
    val paddingState: MutableState<Unit>,
    val constraintState: ConstraintLayoutScope,
    val canRetry: () -> Unit,
    val context: Context,
    val uiModel: PageInfo,
    val spaceLarge: Float,
    val onRetry: () -> Unit,
    val onBack: () -> Unit,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        // Only the lowest two bits of changed are tested. The value 2 together with
        // composer.skipping means nothing changed, so the whole body is skipped and the last
        // output is kept. For example, changed = 6 gives 6 and 3 = 2 and skips while skipping is
        // true, but changed = 1 never skips.
        val changedBits = changed and 3
        if (changedBits == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        paddingState.value = Unit
        // The hash is read before reset so that a different value at the end of the pass shows the
        // helpers were built differently this time.
        val previousHelpersHashCode = constraintState.helpersHashCode
        // Clears what the previous pass recorded in the scope, so the createRefs call below starts
        // from a fresh set.
        constraintState.reset()
        // This group wraps every child and closes just before the hash check. Every
        // startReplaceGroup below needs its matching endReplaceGroup on every branch.
        composer.startReplaceGroup(-1744457221)
        // The six references are handed out in this order. Each child below is bound to exactly
        // one of them, and the details reference is shared by tags and subtitle.
        val (animationRef, titleRef, detailsRef, buttonRef, footerRef, imageRef) = constraintState.createRefs()
        // Both values come from the same dimension resource. They key every cached block below, so
        // a change to either one rebuilds those blocks.
        val firstGuideline = constraintState.e(dimenToDp(composer, R.dimen.alpha_disabled_exoskeleton_card))
        val secondGuideline = constraintState.d(dimenToDp(composer, R.dimen.alpha_disabled_exoskeleton_card))

        val painter = DrawableUtils.rememberPainter(BackButton(context, R.drawable.baseline_x_24, composer), composer)
        val imageScale = ScaleModes.image
        composer.startReplaceGroup(1849434622)
        var imageBlock = composer.rememberedValue()
        // This block has no keys, so it is stored once and reused on every later pass. That is
        // enough because ANCHORED is a shared instance that links only to the parent.
        if (imageBlock === Composer.Empty) {
            imageBlock = ConstraintBlock.ANCHORED
            composer.updateRememberedValue(imageBlock)
        }

        val imageConstraints = imageBlock as (ConstrainScope) -> Unit
        composer.endReplaceGroup()
        StyledTextUi.StyledText(
            painter,
            "",
            with(constraintState) { Modifier.constrainAs(imageRef, imageConstraints) },
            null,
            imageScale,
            0f,
            null,
            composer,
            24624,
            104,
        )

        // Uses the bundled error animation when the model supplies none.
        val animationRes = uiModel.animationRes ?: R.raw.error_animation
        val animationScale = ScaleModes.animation
        val animationModifier = androidx.compose.foundation.layout.c_2.m(Modifier, 160f)
        composer.startReplaceGroup(-1746271574)
        // The non-short-circuit or makes every changed call run on every pass, so each key keeps
        // its slot even after an earlier key has already changed. If no key changed, the block
        // stored on an earlier pass is reused and the modifier stays stable.
        val animationChanged = composer.changed(imageRef) or composer.changed(firstGuideline) or composer.changed(secondGuideline)
        var animationBlock = composer.rememberedValue()
        if (animationChanged || animationBlock === Composer.Empty) {
            animationBlock = SpreadConstraint(imageRef, firstGuideline, secondGuideline, 2)
            composer.updateRememberedValue(animationBlock)
        }

        val animationConstraints = animationBlock as (ConstrainScope) -> Unit
        composer.endReplaceGroup()
        LottieAnimationHelper.Animation(
            animationRes,
            0f,
            animationScale,
            with(constraintState) { animationModifier.constrainAs(animationRef, animationConstraints) },
            composer,
            384,
            2,
        )

        val title = StringResources.get(composer, uiModel.titleRes)
        val titleStyle = TextStyleModel.copy(
            composer.consume(TextStyleLocal.localTypography).titleStyle,
            0L,
            0L,
            FontWeights.TITLE,
            null,
            0L,
            0,
            0L,
            null,
            null,
            16777211,
        )
        val titleColor = composer.consume(ColorSchemeLocal.localColors).titleColor()
        composer.startReplaceGroup(-1746271574)
        // Keyed on the animation reference because the title block is built from it. If none of
        // the three values changed, the cached block from the last pass is kept.
        val titleChanged = composer.changed(firstGuideline) or composer.changed(secondGuideline) or composer.changed(animationRef)
        var titleBlock = composer.rememberedValue()
        if (titleChanged || titleBlock === Composer.Empty) {
            titleBlock = SpreadConstraint(firstGuideline, secondGuideline, animationRef, 3)
            composer.updateRememberedValue(titleBlock)
        }

        val titleConstraints = titleBlock as (ConstrainScope) -> Unit
        composer.endReplaceGroup()
        AppText.Label(
            title,
            with(constraintState) { Modifier.constrainAs(titleRef, titleConstraints) },
            titleColor,
            0L,
            null,
            0L,
            TextAlignment(3),
            0L,
            0,
            false,
            0,
            0,
            null,
            titleStyle,
            composer,
            0,
            0,
            65016,
        )

        // The tags are shown when present, otherwise the optional subtitle.
        val tags = uiModel.tags
        composer.startReplaceGroup(1744899656)
        val tagsShown: Unit?
        if (tags == null) {
            tagsShown = null
        } else {
            val tagsPadding = androidx.compose.foundation.layout.a_2.m(Modifier, 40f, 0f, 2)
            composer.startReplaceGroup(-1746271574)
            val tagsChanged = composer.changed(firstGuideline) or composer.changed(secondGuideline) or composer.changed(titleRef)
            var tagsBlock = composer.rememberedValue()
            if (tagsChanged || tagsBlock === Composer.Empty) {
                tagsBlock = SpreadConstraint(firstGuideline, secondGuideline, titleRef, 4)
                composer.updateRememberedValue(tagsBlock)
            }

            val tagsConstraints = tagsBlock as (ConstrainScope) -> Unit
            composer.endReplaceGroup()
            // Tags take the details reference that the subtitle would otherwise use, so at most
            // one of them is bound there in a pass.
            val tagsModifier = with(constraintState) { tagsPadding.constrainAs(detailsRef, tagsConstraints) }
            // The capacity is the list size when tags is a Collection, and 10 otherwise. For three
            // tags, the list starts with room for exactly three.
            val destination = ArrayList<AnnotatedTextModel>(if (tags is Collection<*>) tags.size else 10)

            // Each tag becomes one model with its label, its detail and two callbacks wrapping the
            // same element, and input order is kept.
            for (element in tags) {
                destination.add(
                    AnnotatedTextModel(
                        element.label,
                        ElementCallback(element, 5),
                        element.detail,
                        LambdaDispatcher(element, 21),
                        null,
                    ),
                )
            }

            // An empty tag list still takes this branch, so an empty but non-null list also hides
            // the subtitle.
            ScreenContentKt.TagList(destination, tagsModifier, Int.MAX_VALUE, 3, composer, 24960)
            // Setting this marker is what tells the next group to skip the subtitle.
            tagsShown = Unit
        }
        composer.endReplaceGroup()

        composer.startReplaceGroup(1744899693)
        // Reached only when the model has no tags. If subtitleRes is also null, nothing is bound
        // to the details reference in this pass.
        if (tagsShown == null) {
            val subtitleRes = uiModel.subtitleRes
            composer.startReplaceGroup(1744920143)
            if (subtitleRes != null) {
                // The stored subtitle id is converted to Int before the string lookup.
                val subtitle = StringResources.get(composer, subtitleRes.toInt())
                val subtitleStyle = TextStyleModel.copy(
                    composer.consume(TextStyleLocal.localTypography).bodyStyle,
                    0L,
                    0L,
                    FontWeights.SUBTITLE,
                    null,
                    0L,
                    0,
                    0L,
                    null,
                    null,
                    16777211,
                )
                val subtitleColor = SpacingUtils.subtitleColor
                composer.startReplaceGroup(-1746271574)
                // The keys match the tags block, since both are built from the title reference and
                // the two guideline values.
                val subtitleChanged = composer.changed(firstGuideline) or composer.changed(secondGuideline) or composer.changed(titleRef)
                var subtitleBlock = composer.rememberedValue()
                if (subtitleChanged || subtitleBlock === Composer.Empty) {
                    subtitleBlock = SpreadConstraint(firstGuideline, secondGuideline, titleRef, 5)
                    composer.updateRememberedValue(subtitleBlock)
                }

                val subtitleConstraints = subtitleBlock as (ConstrainScope) -> Unit
                composer.endReplaceGroup()
                AppText.Label(
                    subtitle,
                    with(constraintState) { Modifier.constrainAs(detailsRef, subtitleConstraints) },
                    subtitleColor,
                    0L,
                    null,
                    0L,
                    TextAlignment(3),
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    subtitleStyle,
                    composer,
                    384,
                    0,
                    65016,
                )
            }
            composer.endReplaceGroup()
        }
        composer.endReplaceGroup()

        // Uses the sessions retry string when the model gives no button text.
        val buttonTextRes = uiModel.buttonTextRes ?: R.string.sessions_retry
        val buttonModifier = ComposeUtilsKt.withSize(Modifier, spaceLarge)
        composer.startReplaceGroup(-1746271574)
        // The button block is built from the footer reference, which already exists from
        // createRefs even though the footer is bound only further down.
        val buttonChanged = composer.changed(footerRef) or composer.changed(firstGuideline) or composer.changed(secondGuideline)
        var buttonBlock = composer.rememberedValue()
        if (buttonChanged || buttonBlock === Composer.Empty) {
            buttonBlock = SpreadConstraint(footerRef, firstGuideline, secondGuideline, 6)
            composer.updateRememberedValue(buttonBlock)
        }

        val buttonConstraints = buttonBlock as (ConstrainScope) -> Unit
        composer.endReplaceGroup()
        ColorUtils.DidNotReceiveEmailContent(
            buttonTextRes,
            with(constraintState) { buttonModifier.constrainAs(buttonRef, buttonConstraints) },
            onRetry,
            composer,
            0,
        )

        composer.startReplaceGroup(-1633490746)
        // Only the two guideline values key this block because it is built from no other child.
        val footerChanged = composer.changed(firstGuideline) or composer.changed(secondGuideline)
        var footerBlock = composer.rememberedValue()
        if (footerChanged || footerBlock === Composer.Empty) {
            footerBlock = GuidelineBounds(firstGuideline, secondGuideline, 1)
            composer.updateRememberedValue(footerBlock)
        }

        val footerConstraints = footerBlock as (ConstrainScope) -> Unit
        composer.endReplaceGroup()
        // The sheet receives the whole model and onBack, and its position comes from the footer
        // reference.
        ModalSheet.ShowModalSheet(
            uiModel,
            with(constraintState) { Modifier.constrainAs(footerRef, footerConstraints) },
            onBack,
            composer,
            0,
        )
        // Closes the group opened before createRefs, which keeps the outer group balanced.
        composer.endReplaceGroup()

        // Notify when the layout helpers changed during this pass.
        if (constraintState.helpersHashCode != previousHelpersHashCode) {
            // SideEffect runs canRetry after this composition is applied, not during it. When the
            // hash is unchanged, nothing is scheduled.
            SideEffect(canRetry, composer)
        }
    }
}
