/*
 * Holds one sponsor's id, image, title, website and rank, each of which may be null.
 */
package sponsor

data class SponsorDBEntity(
    val id: Int?,
    val image: String?,
    val title: String?,
    val website: String?,
    val rank: Int?,
)
