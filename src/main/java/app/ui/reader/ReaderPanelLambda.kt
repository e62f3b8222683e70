/*
 * Implements a three-argument composable body whose output depends on the integer variant fixed at
 * construction, with every branch reading the same shared state holder. Each call gets a receiver,
 * the composer and a change-flag number. Every branch first tests those flags, and if the composer
 * is skipping it jumps to the end of its group; otherwise it emits its UI and returns Unit.
 * Branches 0 and 1 show the member title with a shimmer, 2 puts a ReaderScreenLambda inside a
 * titled card, 3 shows a label, a spacer and a resource section, 4 shows text, and any other
 * variant shows a divider above a state card.
 */
package app.ui.reader

import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import app.agenda.ui.ColorValue
import app.agenda.ui.ColorsCompanion
import app.agenda.ui.TextFieldStyles
import app.agenda.ui.TextStyleLocal
import app.data.lambdas.TextStyle
import meeting.ui.model.MeetingMemberUiModel
import app.model.TextHolder
import app.ui.Dividers
import app.ui.ResourceSections
import app.ui.SectionTexts
import app.ui.TextBlocks
import app.ui.TitledCards
import app.ui2.StateCards
import app.ui2.ValueUtils
import dimens.DimenKt
import lambdas.ComposableLambdas
import layouts.Spacers
import modifiers.ModifierCompanion
import runtime.ComposeState
import runtime.Composer
import runtime.ComposerImpl
import strings.StringResources

/**
 * The state value must match the branch. Branches 0 and 1 expect a MeetingMemberUiModel or null,
 * and branch 4 expects a TextHolder or null. Any other non-null type fails at the cast with a
 * ClassCastException.
 */
class ReaderPanelLambda(val state: ComposeState<*>, val variant: Int) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(receiver: Any?, composerArg: Any?, changedArg: Any?): Any? {
        when (variant) {
            0 -> {
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                // The body is skipped only when the flags masked with 17 equal 16 and the composer
                // is in skipping mode. In every other case the whole branch is emitted again.
                if ((changed and 17) == 16 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // A null state value gives a null title here and, further down, a shimmer flag
                    // of false, so the text is still drawn and no placeholder is shown.
                    val value = state.value as MeetingMemberUiModel?
                    val title = value?.title
                    val composerImpl = composer as ComposerImpl
                    // The body style is read from the ambient text styles and recoloured with the
                    // secondary text colour from the ambient colours. Both are read through
                    // consume.
                    val style = TextStyle.copy(
                        (composerImpl.consume(TextStyleLocal.key) as TextFieldStyles).bodyStyle,
                        (composerImpl.consume(ColorsCompanion.key) as ColorValue).secondaryTextColor(),
                        0L, null, null, 0L, 0, 0L, null, null, 16777214
                    )
                    val modifier = ModifierCompanion.instance
                    val fullWidth = SizeKt.fillMaxWidth(modifier, 1.0f)
                    // The full-width modifier, the flag and a half-width modifier are all passed
                    // to shimmer. A missing model counts as no shimmer.
                    val value1 = state.value as MeetingMemberUiModel?
                    SectionTexts.ShowSectionText(
                        title,
                        ValueUtils.shimmer(
                            fullWidth,
                            value1?.showShimmer ?: false,
                            0.0f,
                            SizeKt.fillMaxWidth(modifier, 0.5f),
                            10
                        ),
                        null, 0, 0, style, 0L, 0L, composer, 0, 220
                    )
                }
                return Unit
            }
            // This branch is identical to branch 0: it reads the title and the shimmer flag from
            // the same state and draws them with the same style and modifiers.
            1 -> {
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                if ((changed and 17) == 16 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val value = state.value as MeetingMemberUiModel?
                    val title = value?.title
                    val composerImpl = composer as ComposerImpl
                    val style = TextStyle.copy(
                        (composerImpl.consume(TextStyleLocal.key) as TextFieldStyles).bodyStyle,
                        (composerImpl.consume(ColorsCompanion.key) as ColorValue).secondaryTextColor(),
                        0L, null, null, 0L, 0, 0L, null, null, 16777214
                    )
                    val modifier = ModifierCompanion.instance
                    val fullWidth = SizeKt.fillMaxWidth(modifier, 1.0f)
                    val value1 = state.value as MeetingMemberUiModel?
                    SectionTexts.ShowSectionText(
                        title,
                        ValueUtils.shimmer(
                            fullWidth,
                            value1?.showShimmer ?: false,
                            0.0f,
                            SizeKt.fillMaxWidth(modifier, 0.5f),
                            10
                        ),
                        null, 0, 0, style, 0L, 0L, composer, 0, 220
                    )
                }
                return Unit
            }
            2 -> {
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                if ((changed and 17) == 16 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The card body is a ReaderScreenLambda with variant 1 on the same state, so
                    // it draws an action row. The state must therefore hold an ActionRowModel or
                    // null.
                    TitledCards.TitledCard(
                        null,
                        2131821214,
                        ComposableLambdas.lambda(386940829, composer, ReaderScreenLambda(state, 1)),
                        composer,
                        384
                    )
                }
                return Unit
            }
            3 -> {
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                if ((changed and 17) == 16 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The label text is looked up by resource id through the composer. It is drawn
                    // in the body style, recoloured with the label text colour.
                    val text = StringResources.get(composer, 2131821056)
                    val composerImpl = composer as ComposerImpl
                    val style = TextStyle.copy(
                        (composerImpl.consume(TextStyleLocal.key) as TextFieldStyles).bodyStyle,
                        (composerImpl.consume(ColorsCompanion.key) as ColorValue).labelTextColor(),
                        0L, null, null, 0L, 0, 0L, null, null, 16777214
                    )
                    val modifier = ModifierCompanion.instance
                    // Unlike the title branches, this text has a line limit of Int.MAX_VALUE and 4
                    // of top padding.
                    SectionTexts.ShowSectionText(
                        text,
                        PaddingKt.padding(modifier, 0.0f, 4f, 0.0f, 0.0f, 13),
                        null, 0, Int.MAX_VALUE, style, 0L, 0L, composer, 24624, 204
                    )
                    // A spacer 10 high separates the label from the resource section. The section
                    // receives the state holder itself rather than its current value.
                    Spacers.spacer(composer, SizeKt.height(modifier, 10f))
                    ResourceSections.ResourceSection(2131821106, state, composer, 0)
                }
                return Unit
            }
            4 -> {
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                if ((changed and 17) == 16 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val value = state.value as TextHolder?
                    val text: String? = if (value != null) {
                        value.text
                    } else {
                        null
                    }
                    TextBlocks.TextBlock(text ?: "", composer, 0)
                }
                return Unit
            }
            else -> {
                // Handles every variant outside 0 to 4, including negative values.
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                if ((changed and 17) == 16 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = ModifierCompanion.instance
                    // The divider is emitted first and the state card below it. The card's
                    // modifier applies horizontal padding from a dimension resource before
                    // fillMaxWidth, so the card is inset by that padding on both sides.
                    Dividers.Divider(2131100711, composer, modifier, composer)
                    StateCards.StateCard(
                        SizeKt.fillMaxWidth(
                            PaddingKt.padding(modifier, DimenKt.dimenToDp(composer, 2131099824), 0.0f, 2),
                            1.0f
                        ),
                        state,
                        composer,
                        0
                    )
                }
                return Unit
            }
        }
    }
}
