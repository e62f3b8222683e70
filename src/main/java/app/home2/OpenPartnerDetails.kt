/*
 * A NavigationEvent carrying one url, compared by that url.
 */
package app.home2

data class OpenPartnerDetails(
    val url: String
): NavigationEvent()
