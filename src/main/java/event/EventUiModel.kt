/*
 * Holds the display data for one event card, with every field optional and defaulting to null, and
 * supplies showShimmer to ShimmerConfig. The button's background colour, text colour and label
 * resource are held in Compose mutable states, so they can be changed in place without building a
 * new model.
 */
package event

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color
import app.city.City
import app.shimmer2.ShimmerConfig
import app.theme.AppColors
import event.access.EventAccessState

/**
 * Each instance creates its own default states, but copy() reuses the existing state objects, so a
 * copy and its source share button colours and label unless new states are passed.
 */
data class EventUiModel(
    val eventId: Int? = null,
    val country: String? = null,
    val dimmedImageUrl: String? = null,
    val dimmedMiniImageUrl: String? = null,
    val endDay: String? = null,
    val isAccessible: Boolean? = null,
    val isOnGoing: Boolean? = null,
    val location: String? = null,
    val mainImageUrl: String? = null,
    val miniImageUrl: String? = null,
    val name: String? = null,
    val startDay: String? = null,
    val titoEventSlug: String? = null,
    val dateRange: String? = null,
    val eventAccessState: EventAccessState? = null,
    val eventType: City? = null,
    val shortName: String? = null,
    val websiteUrl: String? = null,
    val ticketLink: String? = null,
    override val showShimmer: Boolean = false,
    val buttonBackgroundColor: MutableState<Color> = mutableStateOf(
        AppColors.buttonBackground
    ),
    val buttonTextColor: MutableState<Color> = mutableStateOf(
        Color.Unspecified
    ),
    // string resource id of the button label
    val buttonText: MutableState<Int> = mutableStateOf(
        2131820735
    ),
    val onClick: ((Any?) -> Unit)? = null,
) : ShimmerConfig
