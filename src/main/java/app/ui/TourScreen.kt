/*
 * Draws the tour as a story viewer and a dialog for its errors. TourScreen renders whichever page
 * currentPage holds, and it draws one progress bar for every entry of pages, each bar reading that
 * page's own progress. Paging happens only through the callbacks: taps on the left or right half
 * call onPrevious or onNext, the skip button calls onSkip, and the bottom button calls onStart.
 * isLoading swaps that button for a spinner. TourLoginSheet shows the view model's errorState as a
 * dialog and clears it on OK or dismiss.
 */
package app.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.onboarding.TourViewModel
import app.onboarding2.OnBoardingUIModel
import app.theme.PrimaryColor
import com.selderia.techne_summit.R

/**
 * The tour's pages as stories: one progress bar per page, the shown page's pictures, animation
 * and text. A tap on the right half goes on (onNext), on the left half back (onPrevious); skip
 * dismisses the tour, the button starts the app (onStart).
 */
@Composable
fun TourScreen(
    modifier: Modifier?,
    pages: List<OnBoardingUIModel>,
    currentPage: MutableState<OnBoardingUIModel?>,
    onNext: () -> Unit,
    onStart: () -> Unit,
    onPrevious: () -> Unit,
    onSkip: () -> Unit,
    isLoading: Boolean,
) {
    // The page is read once per composition. When it is null, the bars, the skip button and the
    // bottom button still show, but there is no background image or page content.
    val page = currentPage.value
    // Children are stacked in order: the background image, then the tap halves, then the content
    // column on top.
    Box((modifier ?: Modifier).fillMaxSize()) {
        page?.backgroundImageRes?.let {
            Image(painterResource(it), null, Modifier.fillMaxSize(), contentScale = ContentScale.Crop)
        }
        Row(Modifier.fillMaxSize()) {
            // Each half has weight 1f, so the screen splits evenly: the left half calls onPrevious
            // and the right half calls onNext.
            Box(Modifier.weight(1f).fillMaxSize().clickable(onClick = onPrevious))
            Box(Modifier.weight(1f).fillMaxSize().clickable(onClick = onNext))
        }
        Column(Modifier.fillMaxSize().padding(16.dp)) {
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                pages.forEach {
                    // The progress is given as a lambda, so the bar reads it when it draws. It is
                    // clamped to 0..1: a value of 1.3 shows a full bar and -0.2 an empty one.
                    LinearProgressIndicator(
                        progress = { it.progress.value.coerceIn(0f, 1f) },
                        modifier = Modifier.weight(1f),
                        color = PrimaryColor,
                    )
                }
            }
            // Skip sits at the top end, right under the progress bars.
            TextButton(onClick = onSkip, modifier = Modifier.align(Alignment.End)) {
                Text(stringResource(R.string.tutorial_skip))
            }
            if (page != null) {
                // The foreground image and the three texts each appear only when their resource is
                // non-null. The animation is always drawn.
                page.foregroundImageRes?.let { Image(painterResource(it), null, Modifier.size(64.dp)) }
                // weight(1f) gives the animation whatever height is left after the other children
                // are measured, which keeps the bottom button on screen.
                LottieAnimation(resId = page.lottieFile, modifier = Modifier.fillMaxWidth().weight(1f))
                page.normalText?.let { Text(stringResource(it)) }
                page.highlightedText?.let { Text(stringResource(it), color = PrimaryColor, fontWeight = FontWeight.Bold) }
                page.trailingText?.let { Text(stringResource(it)) }
            }
            Box(Modifier.fillMaxWidth().padding(top = 16.dp), contentAlignment = Alignment.Center) {
                // While loading, the spinner replaces the button, so onStart cannot be tapped
                // again.
                if (isLoading) {
                    CircularProgressIndicator(color = PrimaryColor)
                } else {
                    Button(onClick = onStart, modifier = Modifier.fillMaxWidth()) {
                        Text(stringResource(R.string.tour_get_started))
                    }
                }
            }
        }
    }
}

/** Shows the view model's error message, if any, until it is dismissed. */
@Composable
fun TourLoginSheet(viewModel: TourViewModel) {
    // With no message this returns before the dialog, so nothing is drawn.
    val message = viewModel.errorState.value ?: return
    // Dismissing the dialog and pressing OK both set errorState to null. On the next read, the
    // early return above hides the dialog.
    AlertDialog(
        onDismissRequest = { viewModel.errorState.value = null },
        confirmButton = {
            TextButton(onClick = { viewModel.errorState.value = null }) { Text(stringResource(android.R.string.ok)) }
        },
        text = { Text(message) },
    )
}
