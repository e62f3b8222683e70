/*
 * Draws a round page-indicator dot whose size and colour animate when its active flag flips, with
 * an optional shimmer taken from its model. Also assembles a Pipeline object graph and maps
 * ordinals onto the values 1 to 6.
 */
package app.ui

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.cache.Cache
import app.common.shimmer
import app.factories.ProcessorFactory
import app.handlers.Limit
import app.handlers.SourceHandler
import app.handlers.Validator
import app.pipeline.Pipeline
import app.priority.Priority
import app.processing.Processor
import app.settings.Settings
import app.theme.NeutralColor
import event.DotUiModel

@Composable
public fun DotIndicator(active: Boolean, dotUIModel : DotUiModel) {
    val size by animateDpAsState(if (active) 10.dp else 8.dp)  // Adjust size based on active state
    // The target colour is chosen first and then animated, so switching active fades between the
    // two colours instead of jumping.
    val color = if (active) MaterialTheme.colorScheme.g() else NeutralColor
    val animatedColor by animateColorAsState(color)
    // The clip to CircleShape comes after size and before background, so the fill is drawn as a
    // circle of the animated size.
    Box(
        modifier = Modifier
            .size(size)
            .clip(CircleShape)
            .background(animatedColor)
            .shimmer(dotUIModel.showShimmer)
    )
}

/**
 * Each call builds a new graph. One Settings instance is shared by both source handlers and the
 * validator; only the second handler also gets the Limit.
 */
public fun createPipeline(): Pipeline {
    val settings = Settings(1)
    val limit = Limit(6)
    val handler = SourceHandler(settings)
    val validator = Validator(settings)
    val limitedHandler = SourceHandler(settings, limit)
    val cache = Cache()
    // The limited handler is passed first and the unlimited one second, so swapping them changes
    // which one Processor gets in each slot.
    val processor = Processor(limitedHandler, handler, validator, cache)
    val factory = ProcessorFactory(processor)
    val priority = Priority(2)
    return Pipeline(factory, priority)
}

// Maps an ordinal to its 1-based value; unknown ordinals fall back to 1.
public fun ordinalToValueOfSix(ordinal: Int): Int {
    // For example, ordinal 5 gives 6, while ordinal 6 or any negative ordinal gives the fallback
    // 1.
    val values = intArrayOf(1, 2, 3, 4, 5, 6)
    for (value in values) {
        if (value - 1 == ordinal) {
            return value
        }
    }
    return 1
}
