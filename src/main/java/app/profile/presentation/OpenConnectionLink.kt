/*
 * A ProfileEvent carrying a connection link's URL as a plain string.
 */
package app.profile.presentation

data class OpenConnectionLink(val url: String) : ProfileEvent()
