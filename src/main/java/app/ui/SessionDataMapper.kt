package app.ui

import app.model4.BaseEventModel
import com.selderia.techne_summit.modules.sessions.data.model.SessionDataModel
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager

/**
 * A GeneratedComponent holder is cast directly, and Class.cast throws ClassCastException on a type mismatch.
 * A GeneratedComponentManager holder is unwrapped through generatedComponent() and checked again, recursing until some other kind
 * turns up. Any other holder throws IllegalStateException.
 */
fun <T> castComponent(componentHolder: Any, type: Class<T>): T {
    return when (componentHolder) {
        is GeneratedComponent -> {
            type.cast(componentHolder)
        }
        is GeneratedComponentManager<*> -> {
            castComponent(componentHolder.generatedComponent(), type)
        }
        else -> {
            throw IllegalStateException("Given component holder ${componentHolder.javaClass} does not implement ${GeneratedComponent::class.java} or ${GeneratedComponentManager::class.java}")
        }
    }
}

fun SessionDataModel.toSessionUiModel(): BaseEventModel {
    // A missing id maps to 0.
    val id = getId() ?: 0
    val title = getName()
    val speakerImages = getSpeakersImages()

    val type = getEventSubtype()
    val isSelected = isInMyAgenda()
    val day = getVenue()
    val date = getEventStart()
    val startTime = getEventStart()
    getAbout()
    val endTime = getHasEnded()
    val place = getUrl()
    val isRestricted = isRestricted()

    val resourcesId = getVenueId()
    val roomIdType = getEventTypeId()
    val roomIdName = getEventSubtypeId()

    return BaseEventModel(
        id = id,
        title = title,
        speakerImages = speakerImages,
        type = type,
        addedToSchedule = isSelected,
        day = day,
        date = date,
        resourcesId = resourcesId,
        place = place,
        startTime = startTime,
        endTime = endTime,
        isRestricted = isRestricted,
        timeZone = null,
        roomIdType = roomIdType,
        roomIdName = roomIdName
    )
}


/**
 * Ensures that [index] specifies a valid *element* (an item present in the list) for a
 * list or string of size [size].
 *
 * @param index an element index in the range `[0..size)`.
 *
 * @throws IndexOutOfBoundsException if [index] is less than zero or greater than or equal
 * to [size].
 * @throws IllegalArgumentException if [index] is not negative and [size] is negative.
 */
fun checkElementIndex(index: Int, size: Int) {
    // Valid indexes run from 0 until size. With size 3, indexes 0..2 pass, while -1 and 3 throw.
    if (index < 0 || index >= size) {
        throw IndexOutOfBoundsException(badElementIndex(index, size))
    }
}

/**
 * Returns the bad element index message.
 * @param index the bad index value itself.
 * @param size the length of the expecting list.
 */
private fun badElementIndex(index: Int, size: Int): String {
    // A negative index is reported before size is checked, so it never raises the negative-size
    // IllegalArgumentException.
    if (index < 0) {
        return Strings.lenientFormat("%s (%s) must not be negative", "index", index)
    } else {
        require(size >= 0) { "negative size: $size" }
        return Strings.lenientFormat("%s (%s) must be less than size (%s)", "index", index, size)
    }
}

/**
 * Returns the bad position index message.
 * @param desc the name of the index used in the message
 * @param index the index, which is either negative or greater than [size]
 * @param size the actual size of the list
 */
fun badPositionIndex(desc: String, index: Int, size: Int): String {
    if (index < 0) {
        return Strings.lenientFormat("%s (%s) must not be negative", desc, index)
    } else {
        require(size >= 0) { "negative size: $size" }
        return Strings.lenientFormat("%s (%s) must not be greater than size (%s)", desc, index, size)
    }
}

/**
 * The message comes first and is built before the check runs. A false expression throws
 * IllegalStateException carrying it.
 */
fun checkState(errorMessage: String, expression: Boolean) {
    check(expression) { errorMessage }
}

fun checkPositionIndexes(start: Int, end: Int, size: Int) {
    // The indexes are valid when 0 <= start <= end <= size, so an empty range (start == end) and
    // end == size both pass. The message names the start first, then the end, then their order.
    // For example, start 2, end 1, size 5 reports that end 1 is less than start 2.
    if (start < 0 || end < start || end > size) {
        throw IndexOutOfBoundsException(
            if (start < 0 || start > size) badPositionIndex(
                "start index",
                start,
                size
            ) else if (end < 0 || end > size) badPositionIndex(
                "end index",
                end,
                size
            ) else Strings.lenientFormat(
                "end index (%s) must not be less than start index (%s)",
                end,
                start
            )
        )
    }
}
