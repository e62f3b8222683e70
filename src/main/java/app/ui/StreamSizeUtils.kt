package app.ui

import android.util.Size
import H.H0_2
import H.J0_2
import H.K0_2
import H.L0_2
import H.N0_2
import H.m_2
import app.meeting.domain.MeetingMemberDomainModel
import com.google.firebase.messaging.FirebaseMessaging
import com.selderia.techne_summit.modules.meeting.data.model.MeetingMemberDataModel
import kotlinx.coroutines.tasks.await

fun createSurfaceConfig(
    type: L0_2,
    size: J0_2,
    streamUseCase: H0_2,
): N0_2 = N0_2(type, size, streamUseCase)

suspend fun fetchFcmToken(): String? =
    runCatching {
        FirebaseMessaging.getInstance().token.await()
    }.getOrNull()

fun toMemberInfo(model: MeetingMemberDataModel): MeetingMemberDomainModel =
    MeetingMemberDomainModel(
        model.id,
        model.name,
        model.title,
        model.image,
    )

fun resolveSurfaceConfig(
    imageFormat: Int,
    size: Size,
    surfaceSizeDefinition: m_2,
    cameraMode: Int,
    configSource: K0_2,
    streamUseCase: H0_2,
): N0_2 {
    val fixedSizes = surfaceSizeDefinition.f
    // Formats missing from the map are treated as PRIV.
    val streamType = N0_2.h[imageFormat] ?: L0_2.PRIV
    // Stays NOT_SUPPORT when no rule below matches.
    var surfaceSize = J0_2.NOT_SUPPORT
    // For example, 4000 x 3000 gives 12,000,000.
    val area = size.height * size.width
    // cameraMode 1 checks only two per-format buckets, and a larger area stays NOT_SUPPORT.
    if (cameraMode == 1) {
        when {
            area <= O.a_2.a(surfaceSizeDefinition.b[imageFormat]) -> surfaceSize = J0_2.S720P_16_9
            area <= O.a_2.a(surfaceSizeDefinition.d[imageFormat]) -> surfaceSize = J0_2.S1440P_4_3
        }
        return createSurfaceConfig(streamType, surfaceSize, streamUseCase)
    }

    if (configSource == K0_2.FEATURE_COMBINATION_TABLE) {
        val fixedSize = fixedSizes[imageFormat]
        // Matches exact sizes, not areas. MAXIMUM applies only to an exact match with the format's
        // fixed size.
        N0_2.f.firstOrNull { size == it.getRelatedFixedSize() }?.let { surfaceSize = it }
        if (surfaceSize == J0_2.NOT_SUPPORT && size == fixedSize) {
            surfaceSize = J0_2.MAXIMUM
        }
        return createSurfaceConfig(streamType, surfaceSize, streamUseCase)
    }

    when {
        // The first match wins, so the order of these checks matters.
        area <= O.a_2.a(surfaceSizeDefinition.a) -> surfaceSize = J0_2.VGA
        area <= O.a_2.a(surfaceSizeDefinition.c) -> surfaceSize = J0_2.PREVIEW
        area <= O.a_2.a(surfaceSizeDefinition.e) -> surfaceSize = J0_2.RECORD
        else -> {
            val fixedSize = fixedSizes[imageFormat]
            val maximumSize = surfaceSizeDefinition.i[imageFormat]
            // cameraMode 2 never gets MAXIMUM here. It can only reach ULTRA_MAXIMUM or stay
            // NOT_SUPPORT.
            if ((fixedSize == null || area <= fixedSize.width * fixedSize.height) && cameraMode != 2) {
                surfaceSize = J0_2.MAXIMUM
            } else if (maximumSize != null && area <= maximumSize.width * maximumSize.height) {
                surfaceSize = J0_2.ULTRA_MAXIMUM
            }
        }
    }
    return createSurfaceConfig(streamType, surfaceSize, streamUseCase)
}
