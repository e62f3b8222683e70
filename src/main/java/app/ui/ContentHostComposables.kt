/*
 * Makes sure content runs inside a content host, then draws a titled section header.
 * ResolveContentHost checks which of the two host locals, state and controller, are already
 * provided and supplies only the missing ones. ProvideStateContent creates both, with a controller
 * that reads the active host from a remembered state also given to ContentHostLayout.
 * TitledSectionHeader lays two titles over a darkened image, with loading placeholders while
 * isExited is true.
 */
@file:JvmName("ProfileComposablesKt")

package app.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel

// Moved out of ProfileComposables.kt: the scan screens there build without these host-local
// providers and the section header.

// Supplies whichever host locals are still missing before showing the content.
@Composable
fun ResolveContentHost(modifier: Modifier, content: @Composable () -> Unit) {
    // A local counts as present when it is non-null; the four branches cover every combination.
    val hasHostState = LocalContentHostState.current != null
    val hasHostController = LocalContentHostController.current != null
    if (hasHostState && hasHostController) {
        // Both present: nothing is provided again, and the content gets the box's minimum size.
        Box(modifier = modifier, contentAlignment = Alignment.Center, propagateMinConstraints = true) {
            content()
        }
    } else if (hasHostState) {
        // Only the state is present, so only the controller is supplied.
        ProvideContentHostController(modifier, content)
    } else if (hasHostController) {
        ProvideContentHostState(modifier, content)
    } else {
        // Neither is present, so both are created here.
        ProvideStateContent(modifier, content)
    }
}


@Composable
fun ProvideStateContent(modifier: Modifier, content: @Composable () -> Unit) {
    val activeHost = remember { mutableStateOf<Any?>(null) }
    // Remembered once, so the controller gets a stable lambda that reads the current active host
    // on each call.
    val activeHostProvider: () -> Any? = remember { { activeHost.value } }
    val hostState = rememberContentHostState(ContentHostDefaults.Default)
    val hostController = rememberContentHostController(activeHostProvider)
    // Both locals are provided together, so the content finds a state and controller created side
    // by side.
    CompositionLocalProvider(
        LocalContentHostController provides hostController,
        LocalContentHostState provides hostState,
    ) {
        ContentHostLayout(modifier, activeHost, content, hostState, activeHostProvider)
    }
}

@Composable
fun TitledSectionHeader(modifier: Modifier, itemModifier: Modifier,mainTitle: String?, title: String,isExited: Boolean) {
    val ctx = LocalContext.current
    Box(modifier = modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        // Keyed on isExited: while true the title gets a full-width 50 dp placeholder with 0.6 as
        // its second argument; otherwise itemModifier as is.
        val titleModifier = remember(isExited) {
            if (isExited) {
                itemModifier.then(Modifier.fillMaxWidth().height(50.dp).loadingPlaceholder(true, 0.6f))
            } else {
                itemModifier
            }
        }
        // Background layer: the image is cropped to fill on black, and the gradient stays clear
        // down to the middle, then darkens to black at the bottom, keeping the titles readable.
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            Image(
                painter = rememberDrawablePainter(rememberDrawable(ctx, R.drawable.ic_set_play)),
                contentDescription = null,
                modifier = Modifier.fillMaxSize().background(Color.Black),
                contentScale = ContentScale.Crop,
            )
            Box(modifier = Modifier.fillMaxSize().background(Brush.verticalGradient(listOf(Color.Transparent, Color.Transparent, Color.Black))))
        }
        // Declared after the background, so the titles sit on top, pinned to bottom start.
        Column(modifier = Modifier.padding(start = dimensionResource(2131099824)).align(Alignment.BottomStart).fillMaxWidth()) {
            // Falls back to a string resource when mainTitle is null; its placeholder follows
            // isExited directly.
            Text(
                text = mainTitle ?: stringResource(R.string.text_example_v10),
                modifier = itemModifier.loadingPlaceholder(isExited, 0.2f),
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.titleSmall.copy(color = AppColors.secondaryText),
            )
            Spacer(modifier = Modifier.height(dimensionResource(2131100709)))
            // Up to two lines, then an ellipsis; 28 sp bold replaces displayMedium's own size and
            // weight.
            Text(
                text = title,
                modifier = titleModifier,
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = MaterialTheme.typography.displayMedium.copy(
                    color = MaterialTheme.colorScheme.onBackground,
                    fontSize = 28.sp,
                    fontWeight = FontWeight.Bold,
                ),
            )
        }
    }
}
