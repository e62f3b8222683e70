/*
 * An EventBase subtype carrying one url, compared by value as a data class.
 */
package ui.events

data class OpenLink(val url: String): EventBase()
