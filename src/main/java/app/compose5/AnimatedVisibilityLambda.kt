/*
 * Builds composable card content for an interest request in an AnimatedVisibilityScope. It passes
 * d_2.c the modifier, the shimmer flag, the user's name, image URL and job title (each null when
 * the user is null), an open callback and an action slot. The two builders differ only in that
 * slot: a cancel button, or accept and decline buttons.
 */
package app.compose5

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.swipe.ui.IncomingInterestRequestUIModel
import com.bumptech.glide.d_2

internal fun sentRequestCard(
    modifier: Modifier,
    request: IncomingInterestRequestUIModel,
): @Composable AnimatedVisibilityScope.() -> Unit = {
    val user = request.user
    d_2.c(
        modifier,
        request.showShimmer,
        user?.name,
        user?.imageUrl,
        user?.jobTitle,
        { request.onOpen() },
        cancelRequestAction(request),
    )
}

internal fun receivedRequestCard(
    modifier: Modifier,
    request: IncomingInterestRequestUIModel,
): @Composable AnimatedVisibilityScope.() -> Unit = {
    val user = request.user
    d_2.c(
        modifier,
        request.showShimmer,
        user?.name,
        user?.imageUrl,
        user?.jobTitle,
        { request.onOpen() },
        respondRequestActions(request),
    )
}
