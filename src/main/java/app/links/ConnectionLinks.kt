package app.links

/** A link of the profile's connection links section (network, url, click). */
typealias ConnectionLink = ConnectionLinkUIModel
