/*
 * Groups an event's name, image URL and event URL into one data class that compares by value.
 */
package app.event.ui

data class EventNotRegisteredNavArgs(
    val eventName: String,
    val imageUrl: String,
    val eventUrl: String
)
