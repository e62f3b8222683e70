package app.ui

import androidx.compose.foundation.layout.height
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.onboarding2.OnBoardingUIModel

/**
 * One onboarding page's progress bar: white on a half-transparent white track, filled by the
 * page's progress (same drawing as EntityInsertionAdapter.StoryProgressBar).
 */
@Composable
fun CreateProgressBar(modifier: Modifier, l: Long, l2: Long, onBoardingItems: OnBoardingUIModel) {
    LinearProgressIndicator(
        onBoardingItems.progress.value,
        modifier.height(2.dp).clip(MaterialTheme.shapes.small),
        Color.White,
        Color.White.copy(alpha = 0.5f),
    )
}
