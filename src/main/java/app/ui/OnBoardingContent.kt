/*
 * Lays out onboarding progress bars in a centered, evenly spaced column, and adds two camera
 * helpers: one wraps a resolver into a ListenableFuture and one maps a capture type and mode to a
 * request template number. OnBoardingPage builds the Column and passes its scope to
 * OnBoardingItems, which needs ColumnScope for the weight modifier.
 */
package app.ui

import androidx.camera.camera2.internal.compat.quirk.DeviceQuirks
import androidx.camera.camera2.internal.compat.quirk.PreviewUnderExposureQuirk
import androidx.camera.core.impl.UseCaseConfigFactory
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.concurrent.futures.CallbackToFutureAdapter
import app.onboarding2.OnBoardingUIModel as OnBoardingUiModel
import com.google.common.util.concurrent.ListenableFuture

@Composable
fun ColumnScope.OnBoardingItems(onBoardingUIModels: List<OnBoardingUiModel>) {
    // Every model gets weight 1f, so with four models each bar takes a quarter of the height left
    // after spacing.
    onBoardingUIModels.forEach { onboardingItem  ->
        CreateProgressBar(
            modifier = Modifier.weight(1f),
            0L,
            0L,
            onBoardingItems = onboardingItem
        )
    }
}

@Composable
fun OnBoardingPage(
    modifier: Modifier,
    verticalSpace: Float = 8.dp.value,
    onBoardingUIModels: List<OnBoardingUiModel>
){
    // verticalSpace is a plain Float: the default 8.dp.value is 8f, which becomes 8.dp again here
    // as the gap between bars.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(verticalSpace.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        OnBoardingItems(onBoardingUIModels)
    }
}

// Hands the resolver a completer; an exception thrown by the resolver fails the future.
fun <T> futureOf(resolver: CallbackToFutureAdapter.Resolver<T>): ListenableFuture<T> =
    CallbackToFutureAdapter.getFuture(resolver)

// Picks the camera request template for a use case type and capture mode.
fun captureTemplateType(captureType: UseCaseConfigFactory.CaptureType, captureMode: Int): Int =
    when (captureType) {
        // Mode 2 yields template 5, and any other mode yields 1.
        UseCaseConfigFactory.CaptureType.IMAGE_CAPTURE -> if (captureMode == 2) 5 else 1
        // Video uses 1 when the device reports the preview under-exposure quirk, otherwise 3;
        // other capture types fall to 1.
        UseCaseConfigFactory.CaptureType.VIDEO_CAPTURE ->
            if (DeviceQuirks.get(PreviewUnderExposureQuirk::class.java) != null) 1 else 3
        else -> 1
    }
