/*
 * Builds two small Compose pieces and a flash-availability check, and they share no state.
 * ScreenBadge hands its three lambdas to TopBarContent inside a ConstraintLayout. DotIndicator
 * draws one round dot per list entry and lights the selected one only when no placeholder is
 * shown. hasFlash reads the flash key from the camera characteristics and answers false if the key
 * is missing or reading it throws BufferUnderflowException. The two false cases are logged
 * differently, depending on whether a matching quirk is registered.
 */
package app.ui

import android.hardware.camera2.CameraCharacteristics
import android.os.Build
import androidx.camera.camera2.internal.compat.quirk.FlashAvailabilityBufferUnderflowQuirk
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import app.effects2.TopBarContent
import camera.CameraCharacteristicsWrapper
import camera.CharacteristicsSource
import camera.quirk.QuirkRegistry
import java.nio.BufferUnderflowException

@Composable
fun ScreenBadge(
    screen: () -> Unit,
    selected: () -> Boolean,
    showBadge: () -> Boolean
) {
    ConstraintLayout {
        // The lambdas go in the order selected, showBadge, screen, which differs from this
        // function's own parameter order, so keep them matched to TopBarContent's parameters by
        // position.
        TopBarContent(
            selected,
            showBadge,
            screen
        )
    }
}

/**
 * Only the size of list is used, never its elements. A null list draws nothing at all, while an
 * empty list draws an empty row.
 */
@Composable
fun DotIndicator(
    modifier: Modifier,
    selectedDotIndex: State<Int>,
    list: List<Any>?,
    isShowPlaceholder: State<Boolean>
) {
    if (list != null) {
        Box(
            modifier = modifier.wrapContentSize(),
            contentAlignment = Alignment.Center
        ) {
            LazyRow(
                contentPadding = PaddingValues(horizontal = 10.dp),
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // With 5 entries, selectedDotIndex 2 and no placeholder, the third dot is white
                // and the rest are gray. A placeholder or an out-of-range index leaves every dot
                // gray.
                items(list.size) { index ->
                    val isSelected = !isShowPlaceholder.value && index == selectedDotIndex.value
                    // RoundedCornerShape(50) rounds each corner by 50 percent, so the 10dp square
                    // becomes a circle.
                    Spacer(
                        modifier = Modifier
                            .size(10.dp)
                            .clip(
                                shape = RoundedCornerShape(
                                    50
                                )
                            )
                            .background(if (isSelected) Color.White else Color.Gray)
                    )
                }
            }
        }
    }
}

/**
 * Only BufferUnderflowException is caught, so any other exception, such as a failed cast, reaches
 * the caller.
 */
fun CameraCharacteristicsWrapper.hasFlash(): Boolean {
    try {
        // The cast to Boolean? lets a missing key come through as null instead of failing, and the
        // null check below handles that case.
        val available = (this.characteristics as CharacteristicsSource).get(CameraCharacteristics.FLASH_INFO_AVAILABLE) as Boolean?

        if (available == null) {
            ComposeLogUtils.logWarning(
                "FlashAvailability",
                "Characteristics did not contain key FLASH_INFO_AVAILABLE. Flash is not available."
            )
        }

        return available ?: false
    } catch (e: BufferUnderflowException) {
        // A registered quirk means this failure is expected, so it gets only a debug log.
        // Otherwise the error is logged together with the throwable.
        if (QuirkRegistry.quirks.get(FlashAvailabilityBufferUnderflowQuirk::class.java) != null) {
            ComposeLogUtils.logDebug(
                "FlashAvailability",
                String.format(
                    "Device is known to throw an exception while checking flash availability. Flash is not available. [Manufacturer: %s, Model: %s, API Level: %d].",
                    Build.MANUFACTURER,
                    Build.MODEL,
                    Build.VERSION.SDK_INT
                )
            )
        } else {
            ComposeLogUtils.logErrorThrowable(
                "FlashAvailability", String.format(
                    "Exception thrown while checking for flash availability on device not known to throw exceptions during this check. Please file an issue at https://issuetracker.google.com/issues/new?component=618491&template=1257717 with this error message [Manufacturer: %s, Model: %s, API Level: %d].\nFlash is not available.",
                    Build.MANUFACTURER,
                    Build.MODEL,
                    Build.VERSION.SDK_INT
                ), e
            )
        }

        // Both logging branches report that no flash is available.
        return false
    }
}
