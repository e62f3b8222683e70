/*
 * Compose building blocks for a matching dialog: a gated dialog window with a message and a
 * primary button, a centered result header that names the matched player, and two overlapping
 * avatars for the paired players. ShowMatchingDialog reads two State holders and renders
 * MatchingDialogContent only when the flag is true and a model is present, sending dismiss and
 * button clicks to the model's callbacks. Two non-UI helpers close a SendChannel and set whether
 * the window decor fits system windows, choosing an API path by SDK level.
 */
package app.matching

import android.os.Build
import android.view.Window
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.core.view.WindowCompat
import app.compose6.PreviewContent
import kotlinx.coroutines.channels.SendChannel
import components.DialogWindow
import components.PrimaryButton
import components.withShape
import matching.MatchingDialogUIModel
import meeting.ui.model.MeetingMemberUiModel
import ui.image.ImageWithInitialsModel
import widgets.AvatarImage
import widgets.Text

/**
 * Holds no fields, and every function takes all of its inputs as parameters, so nothing carries
 * over between calls.
 */
object MatchingDialogComposables {

    @Composable
    fun MatchingDialogContent(modifier: Modifier, matchingDialogUiModel: MatchingDialogUIModel) {
        Column(
            modifier = modifier
                .withShape(MaterialTheme.shapes.medium)
                .background(MaterialTheme.colors.secondary)
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp),
        ) {
            // message is a string resource id resolved in the current locale, and a maxLines of
            // Int.MAX_VALUE lets a long message wrap completely instead of being cut off.
            Text(
                text = stringResource(matchingDialogUiModel.message),
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                maxLines = Int.MAX_VALUE,
                style = MaterialTheme.typography.body2.copy(color = MaterialTheme.colors.onBackground),
            )

            PrimaryButton(
                text = matchingDialogUiModel.buttonText,
                onClick = matchingDialogUiModel.onButtonClicked,
            )
        }
    }

    @Composable
    fun ShowMatchingDialog(
        modifier: Modifier = Modifier,
        matchingDialogUIModel: State<MatchingDialogUIModel?>,
        showMatchingDialog: State<Boolean>,
    ) {
        // Both states are read during composition, so a change to either the flag or the model
        // triggers recomposition; a true flag with a null model shows nothing.
        if (showMatchingDialog.value) {
            matchingDialogUIModel.value?.let { model ->
                DialogWindow(
                    onDismissRequest = model.onDismissClicked
                ) {
                    MatchingDialogContent(modifier, model)
                }
            }
        }
    }

    @Composable
    fun MatchingResultText(
        modifier: Modifier,
        player: MeetingMemberUiModel?
    ) {
        Column(
            modifier = modifier,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = stringResource(R.string.matching_dialog_title),
                style = MaterialTheme.typography.subtitle1
            )

            Spacer(Modifier.height(4.dp))

            Text(
                text = stringResource(R.string.matching_dialog_subtitle),
                style = MaterialTheme.typography.body1.copy(color = MaterialTheme.colors.onBackground),
            )

            // A null player passes an empty name as the format argument, so the string still
            // renders with the name left blank.
            Text(
                text = stringResource(R.string.matching_result_title, player?.name.orEmpty()),
                style = MaterialTheme.typography.body1.copy(color = MaterialTheme.colors.onBackground, fontWeight = FontWeight.Medium),
            )

        }
    }

    @Composable
    fun PlayerInfoFields(
        modifier: Modifier = Modifier,
        yourPlayer: MeetingMemberUiModel?,
        otherPlayer: MeetingMemberUiModel?
    ) {
        // The fixed 149dp width holds two 80dp avatars pinned to opposite edges, so they overlap
        // by 11dp (80 + 80 - 149).
        Box(modifier = modifier.width(149.dp)) {
            // Keyed on the player, so the image model is rebuilt only when that player changes;
            // alignment is also applied through the modifier passed to AvatarImage below.
            val yourPlayerImage = remember(yourPlayer) {
                ImageWithInitialsModel(
                    name = yourPlayer?.name.orEmpty(),
                    userImage = yourPlayer?.image.orEmpty(),
                    profileSize = 80.dp,
                    profileCornerRadius = 2.dp,
                    theme = PreviewContent.DARK,
                    modifier = Modifier.align(Alignment.CenterEnd)
                )
            }

            val otherPlayerImage = remember(otherPlayer) {
                ImageWithInitialsModel(
                    name = otherPlayer?.name.orEmpty(),
                    userImage = otherPlayer?.image.orEmpty(),
                    profileSize = 80.dp,
                    profileCornerRadius = 2.dp,
                    theme = PreviewContent.LIGHT,
                    modifier = Modifier.align(Alignment.CenterStart)
                )
            }

            // Box draws its children in order, so this avatar is drawn first and sits underneath
            // wherever the two overlap.
            AvatarImage(yourPlayerImage, Modifier.align(Alignment.CenterEnd))

            // Drawn last, so the other player's avatar covers yours within the 11dp overlap.
            AvatarImage(otherPlayerImage, Modifier.align(Alignment.CenterStart))
        }
    }

    /**
     * Closes with no cause, so the channel ends normally: receivers still get any buffered
     * elements and then see completion, while later sends fail.
     */
    fun clear(target: SendChannel<*>) {
        target.close(null)
    }

    /**
     * Uses the platform call on API 35 and above, WindowCompat on API 30 to 34, and raw
     * systemUiVisibility flags below 30.
     */
    fun setDecorFitsSystemWindows(window: Window, decorFitsSystemWindows: Boolean) {
        val sdkInt = Build.VERSION.SDK_INT
        if (sdkInt >= 35) {
            window.setDecorFitsSystemWindows(decorFitsSystemWindows)
            return
        }
        if (sdkInt >= 30) {
            WindowCompat.setDecorFitsSystemWindows(window, decorFitsSystemWindows)
            return
        }
        val decorView = window.decorView
        // Below API 30, fitting clears the three layout flags and not fitting sets them, and all
        // other visibility bits are kept; for example, bits 0x704 with fits set to true become
        // 0x004.
        val systemUiVisibility = decorView.systemUiVisibility
        // 0x700 = layout-stable, layout-hide-navigation and layout-fullscreen flags
        decorView.systemUiVisibility =
            if (decorFitsSystemWindows) systemUiVisibility and 0x700.inv() else systemUiVisibility or 0x700
    }
}
