/*
 * A UiEvent carrying one url, compared by that url.
 */
package app.home2

data class ItemSponsorClicked(
    val url: String
): UiEvent()
