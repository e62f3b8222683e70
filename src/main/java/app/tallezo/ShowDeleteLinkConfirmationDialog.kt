/*
 * Data class extending ContentDelegate that holds one SocialNetworkSpec, compared by value.
 */
package app.tallezo

import app.links.SocialNetworkSpec

data class ShowDeleteLinkConfirmationDialog(
    val type: SocialNetworkSpec,
) : ContentDelegate()
