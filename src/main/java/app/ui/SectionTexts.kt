/*
 * Builds the tutorial spotlight modifier: withSpotlight attaches a composed element made from
 * NavItemsContent when a tutorial is given, and spotlightOf is the single-step entry point that
 * supplies its external-events state.
 */
package app.ui

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import app.canvas.NavItemsContent
import tutorial.NoExternalEvent
import tutorial.SingleStepTutorial
import tutorial.Tutorial

/**
 * With a null tutorial the receiver is returned unchanged; otherwise isSpotlightActive is the only
 * key, so it alone decides when two such modifiers differ.
 */
@OptIn(ExperimentalComposeUiApi::class)
fun Modifier.withSpotlight(
    isSpotlightActive: Boolean,
    externalEvents: State<Any>,
    key: String?,
    tutorial: Tutorial?
): Modifier = if (tutorial == null) this else this.composed(
    fullyQualifiedName = "spotlight",
    key1 = isSpotlightActive,
    // The target registers its step with the activity's tutorial view model (NavItemsContent).
    factory = { with(NavItemsContent(0, key.orEmpty(), isSpotlightActive, tutorial, externalEvents)) { invoke() } }
)
fun spotlightOf(
    active: Boolean,
    key: String?,
    tutorial: SingleStepTutorial?
): Modifier {
    // The events state starts as NoExternalEvent and nothing here changes it.
    return Modifier.withSpotlight(
        isSpotlightActive = active,
        externalEvents = mutableStateOf(NoExternalEvent),
        key = key,
        tutorial = tutorial
    )
}
