/*
 * A StyleBase subtype carrying one url, compared by value as a data class.
 */
package ui.events

data class VisitTechneClicked(val url: String): StyleBase()
