/*
 * A UiEvent carrying one url, compared by that url.
 */
package app.home2

data class ItemPartnerClicked(
    val url: String
): UiEvent()
