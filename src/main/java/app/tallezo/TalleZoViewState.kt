/*
 * Holds the screen's Compose state: refresh and error flags, the loaded user, one SocialProfile
 * per network and the flags derived from them. linksList defaults to the five profiles in
 * LinkedIn, Behance, Facebook, Instagram, X order. Each derived flag wraps a LinkChangeCheck with
 * a fixed index and recomputes when the text, validity or user states it reads change.
 */
package app.tallezo

import app.mvi.ViewState
import app.links.BehanceNetwork
import app.links.FacebookNetwork
import app.links.InstagramNetwork
import app.links.LinkedInNetwork
import app.links.SocialProfile
import app.links.XNetwork
import app.user2.UserUiModel
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf

data class TalleZoViewState(
    val list: List<Any>? = emptyList(),
    override val isRefreshing: MutableState<Boolean> = mutableStateOf(false),
    override val networkError:  MutableState<Boolean> = mutableStateOf(false),

    val user: MutableState<UserUiModel?> = mutableStateOf(null),

    val linkedIn: SocialProfile = LinkedInNetwork.INSTANCE,
    val behance:  SocialProfile = BehanceNetwork.INSTANCE,
    val facebook: SocialProfile = FacebookNetwork.INSTANCE,
    val instagram: SocialProfile = InstagramNetwork.INSTANCE,
    val x:        SocialProfile = XNetwork.INSTANCE,

    val linksList: List<SocialProfile> =
        listOf(linkedIn, behance, facebook, instagram, x),
): ViewState {
    /**
     * Index 0 compares the LinkedIn text with the user's stored link, treating a null user or null
     * link as empty, so a null user with empty text gives false.
     */
    val linkedInChanged = derivedStateOf(LinkChangeCheck(this, 0))
    val behanceChanged  = derivedStateOf(LinkChangeCheck(this, 1))
    val facebookChanged = derivedStateOf(LinkChangeCheck(this, 2))
    val instagramChanged = derivedStateOf(LinkChangeCheck(this, 3))
    val xChanged        = derivedStateOf(LinkChangeCheck(this, 4))
    val allChanged      = derivedStateOf(LinkChangeCheck(this, 5))

    /**
     * Reads the five change flags plus allChanged, so an edited Behance link that fails validation
     * keeps this false even though behanceChanged is true.
     */
    val canSubmit       = derivedStateOf(LinkChangeCheck(this, 6))
}
