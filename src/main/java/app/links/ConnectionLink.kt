package app.links

data class ConnectionLinkUIModel(
    val type: SocialNetworkSpec,
    val url: String,
    val onClick: () -> Unit,
) {

    // Short form of the link for display, e.g. "@name" for Twitter/X profiles
    val handle
        get() = url
            .replace("https://", "", ignoreCase = true)
            .replace("www.", "", ignoreCase = true)
            .replace("twitter.com/", "@", ignoreCase = true)
            .replace("x.com/", "@", ignoreCase = true)
            .replace(".com", "", ignoreCase = true)
            .replace(".net", "", ignoreCase = true)
            .replace("/in/", "/", ignoreCase = true)
}
