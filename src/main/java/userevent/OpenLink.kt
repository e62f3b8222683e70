/*
 * Navigation event carrying a link string that stays internal to the module.
 */
package userevent

public data class OpenLink(internal val link: String) : NavigationEvent()
