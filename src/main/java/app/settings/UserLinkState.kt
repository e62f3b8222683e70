package app.settings

import app.links.SocialProfile

/** A link field of the connection-links screen: the network and its text field. */
typealias UserLinkState = SocialProfile
