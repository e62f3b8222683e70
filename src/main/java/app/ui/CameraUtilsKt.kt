/*
 * Collects unrelated helpers that share no state and need no call order. The first is a Compose
 * container that clips its top corners, paints a dark background and hosts ForecastCardContent.
 * The second checks whether a camera lists the backward-compatible capability, turning camera
 * access failures into InitializationException. The third is an extension that maps a
 * MeetingMemberDomainModel to an InterestRequestEntity.
 */
package app.ui

import androidx.camera.camera2.internal.CameraUnavailableExceptionHelper
import androidx.camera.camera2.internal.compat.CameraAccessExceptionCompat
import androidx.camera.camera2.internal.compat.CameraManagerCompat
import androidx.camera.core.InitializationException
import android.hardware.camera2.CameraCharacteristics
import android.os.Build
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import ui.constraints.ForecastCardContent
import data.meeting.InterestRequestEntity
import app.meeting.domain.MeetingMemberDomainModel

@Composable
fun CameraOverlay(
    modifier: Modifier,
    onStart: () -> Unit,
    onEnd: () -> Unit,
    backgroundColor: Color = Color.Black.copy(alpha = 0.95f),
    cornerRadius: Dp = 24.dp,
    padding: Dp = 20.dp,
) {
    // Only the top two corners are rounded; the bottom corners stay square.
    val roundedCornerShape = RoundedCornerShape(topStart = cornerRadius, topEnd = cornerRadius)

    // Clip comes before background, so the fill follows the rounded outline. The caller's modifier
    // is appended last, after the built-in horizontal padding.
    ConstraintLayout(
        modifier = Modifier
            .clip(roundedCornerShape)
            .background(backgroundColor, RectangleShape)
            .padding(horizontal = padding)
            .then(modifier)
    ) {
        // The same padding value is forwarded to ForecastCardContent along with both callbacks.
        ForecastCardContent(onStart, padding, onEnd)
    }
}

@Throws(InitializationException::class)
fun isBackwardCompatible(cameraId: String, cameraManager: CameraManagerCompat): Boolean {
    // Under Robolectric every camera counts as backward compatible, so the characteristics lookup
    // is never reached.
    if (Build.FINGERPRINT == "robolectric") {
        return true // skip for unit tests
    }
    val capabilities: IntArray?
    try {
        // A missing capabilities key yields null, which the nullable cast lets through.
        capabilities = cameraManager.getCameraCharacteristicsCompat(cameraId).get(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES) as IntArray?
    } catch (e: CameraAccessExceptionCompat) {
        // Access failures are rethrown as InitializationException, the only exception this
        // function declares.
        throw InitializationException(CameraUnavailableExceptionHelper.createFrom(e))
    }
    // A null capability array, or one without the backward-compatible flag, falls through to
    // false.
    if (capabilities != null) {
        for (capability in capabilities) {
            if (capability == CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES_BACKWARD_COMPATIBLE) {
                return true
            }
        }
    }
    return false
}

/**
 * Maps a [MeetingMemberDomainModel] to an [InterestRequestEntity].
 */
fun MeetingMemberDomainModel.toModel(): InterestRequestEntity {
    // Reading requester once into a local means its id and its entity below both come from the
    // same value.
    val requester = requester
    val requesterEntity = requester?.toMeetingMemberEntity()
    val addresseeEntity = addressee?.toMeetingMemberEntity()
    // A missing id becomes -1 and a missing state falls back to an empty string. Requester and
    // addressee entities stay null when absent.
    return InterestRequestEntity(
        id ?: -1,
        requester?.id,
        state?.value ?: "",
        requesterEntity,
        addresseeEntity,
        accepted,
    )
}
