package app.links

/**
 * What a link field shows: the network's title, its hint and its icon (resource ids).
 */
data class LinkDisplayModel(
    val label: Int,
    val placeholder: Int,
    val icon: Int,
)
