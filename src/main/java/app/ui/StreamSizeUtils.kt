/*
 * Maps a requested output stream, given as an image format and a size, to a CameraX SurfaceConfig
 * by choosing a ConfigSize class. It also holds two small helpers: a suspending FCM token fetch
 * and a data-to-domain meeting member mapping. resolveSurfaceConfig picks one of three
 * classification paths from cameraMode and configSource. Every path ends in createSurfaceConfig
 * with the format's config type and the caller's stream use case.
 */
package app.ui

import android.util.Size
import androidx.camera.core.impl.StreamUseCase
import androidx.camera.core.impl.SurfaceConfig
import androidx.camera.core.impl.SurfaceConfig.ConfigSize
import androidx.camera.core.impl.SurfaceConfig.ConfigSource
import androidx.camera.core.impl.SurfaceConfig.ConfigType
import androidx.camera.core.impl.SurfaceSizeDefinition
import androidx.camera.core.internal.utils.SizeUtil
import app.meeting.domain.MeetingMemberDomainModel
import com.google.firebase.messaging.FirebaseMessaging
import com.selderia.techne_summit.modules.meeting.data.model.MeetingMemberDataModel
import kotlinx.coroutines.tasks.await

/**
 * This is the single point where resolveSurfaceConfig builds its result; each return path passes
 * through here with the size class it chose.
 */
fun createSurfaceConfig(
    type: ConfigType,
    size: ConfigSize,
    streamUseCase: StreamUseCase,
): SurfaceConfig = SurfaceConfig.create(type, size, streamUseCase)

/**
 * Any throwable from getting or awaiting the token becomes null instead of propagating, so callers
 * must read null as no token being available.
 */
suspend fun fetchFcmToken(): String? =
    runCatching {
        FirebaseMessaging.getInstance().token.await()
    }.getOrNull()

/**
 * The arguments are positional, so their order must match the domain model's constructor
 * parameters: id, name, title, image.
 */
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
    surfaceSizeDefinition: SurfaceSizeDefinition,
    cameraMode: Int,
    configSource: ConfigSource,
    streamUseCase: StreamUseCase,
): SurfaceConfig {
    // Looked up by image format in the feature-combination and area-based paths; a format absent
    // from the map yields null there.
    val fixedSizes = surfaceSizeDefinition.maximumSizeMap
    // Formats missing from the library's format map are treated as PRIV.
    val streamType = SurfaceConfig.getConfigType(imageFormat)
    // Stays NOT_SUPPORT when no branch below matches, and is then still returned inside a config
    // rather than raised as an error.
    var surfaceSize = ConfigSize.NOT_SUPPORT
    // Classification compares pixel counts, not dimensions, so 1920x1080 and 1440x1440 (both
    // 2073600 pixels) always land in the same class.
    val area = size.height * size.width
    // In this mode only two classes are possible, checked smallest first; the !! makes a format
    // missing from either size map throw.
    if (cameraMode == 1) {
        when {
            area <= SizeUtil.getArea(surfaceSizeDefinition.s720pSizeMap[imageFormat]!!) -> surfaceSize = ConfigSize.S720P_16_9
            area <= SizeUtil.getArea(surfaceSizeDefinition.s1440pSizeMap[imageFormat]!!) -> surfaceSize = ConfigSize.S1440P_4_3
        }
        return createSurfaceConfig(streamType, surfaceSize, streamUseCase)
    }

    if (configSource == ConfigSource.FEATURE_COMBINATION_TABLE) {
        // May be null, and then the MAXIMUM fallback below cannot match, because the requested
        // size is never null.
        val fixedSize = fixedSizes[imageFormat]
        // Matches exact sizes, not areas. MAXIMUM applies only to an exact match with the format's
        // fixed size.
        // The sizes the feature combination query supports, in the library's order.
        arrayOf(
            ConfigSize.S720P_16_9,
            ConfigSize.S1080P_4_3,
            ConfigSize.S1080P_16_9,
            ConfigSize.S1440P_16_9,
            ConfigSize.UHD,
            ConfigSize.X_VGA,
        ).firstOrNull { size == it.relatedFixedSize }?.let { surfaceSize = it }
        // Only reached when none of the listed classes had a related fixed size equal to the
        // request.
        if (surfaceSize == ConfigSize.NOT_SUPPORT && size == fixedSize) {
            surfaceSize = ConfigSize.MAXIMUM
        }
        return createSurfaceConfig(streamType, surfaceSize, streamUseCase)
    }

    when {
        // Bounds are checked in increasing order, so the first bound the area fits under wins; an
        // area no larger than analysisSize's is VGA even though it also fits the preview bound.
        area <= SizeUtil.getArea(surfaceSizeDefinition.analysisSize) -> surfaceSize = ConfigSize.VGA
        area <= SizeUtil.getArea(surfaceSizeDefinition.previewSize) -> surfaceSize = ConfigSize.PREVIEW
        area <= SizeUtil.getArea(surfaceSizeDefinition.recordSize) -> surfaceSize = ConfigSize.RECORD
        else -> {
            val fixedSize = fixedSizes[imageFormat]
            val maximumSize = surfaceSizeDefinition.ultraMaximumSizeMap[imageFormat]
            // MAXIMUM applies when the format has no fixed maximum or the area fits it, unless
            // cameraMode is 2; otherwise ULTRA_MAXIMUM applies if the area fits the format's ultra
            // maximum, and if neither holds the size stays NOT_SUPPORT.
            if ((fixedSize == null || area <= fixedSize.width * fixedSize.height) && cameraMode != 2) {
                surfaceSize = ConfigSize.MAXIMUM
            } else if (maximumSize != null && area <= maximumSize.width * maximumSize.height) {
                surfaceSize = ConfigSize.ULTRA_MAXIMUM
            }
        }
    }
    return createSurfaceConfig(streamType, surfaceSize, streamUseCase)
}
