/*
 * Carries the one thread id that the chat details destination reads and builds routes from.
 */
package app.navigation.destinations

data class NavArgs(
    val threadId: String,
)
