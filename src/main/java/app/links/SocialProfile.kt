/*
 * An abstract base that pairs a network spec with editable URL text. It exposes display resources
 * and recomputes a normalised username from the current text on every read.
 */
package app.links

import app.callbacks2.TextFieldState

abstract class SocialProfile(
    val linkType: SocialNetworkSpec,
    val urlState: TextFieldState
) {

    val displayModel = LinkDisplayModel(linkType.titleRes, linkType.subtitleRes, linkType.iconRes)

    // Reduces the entered link to "<network domain><user name>"
    val username: String
        get() {
            var original = urlState.text.value
            val userNameRegExp =
                "^(?:https?:\\/\\/)?(?:www\\.)?(facebook\\.com\\/|linkedin\\.com\\/in\\/|behance\\.net\\/|twitter\\.com\\/|x\\.com\\/|instagram\\.com\\/)(?<=[/])([a-zA-Z0-9_-]+)".toRegex()
            userNameRegExp.find(original)?.let {
                original = it.groupValues[1] + it.groupValues[2]
            }
            original = original.replace("x.com/", "twitter.com/", ignoreCase = true).replace("@", "")
            // Unmatched text only loses its "@" before being prefixed here, and empty text stays
            // empty.
            if (original.isNotEmpty() && !original.startsWith(linkType.domain, ignoreCase = true)) {
                original =
                    linkType.domain + original
            }
            return original
        }
}
