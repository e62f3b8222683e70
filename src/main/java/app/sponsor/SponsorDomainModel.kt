/*
 * Holds one sponsor's id with optional image, title, website and rank values.
 */
package app.sponsor

data class SponsorDomainModel(
    val id: Int,
    val image: String?,
    val title: String?,
    val website: String?,
    val rank: Int?
)
