/*
 * Data class extending ContentBase that holds one SocialNetworkSpec, compared by value.
 */
package app.tallezo

import app.links.SocialNetworkSpec

data class RemoveLinkClicked(
    val type: SocialNetworkSpec,
) : ContentBase()
