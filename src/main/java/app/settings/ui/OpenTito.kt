/*
 * ActionState carrying a link string for the OpenTito action.
 */
package app.settings.ui

data class OpenTito(val link: String) : ActionState()
