/*
 * Navigation event that opens the chat identified by the string id.
 */
package userevent

public data class OpenChat(val id: String) : NavigationEvent()
