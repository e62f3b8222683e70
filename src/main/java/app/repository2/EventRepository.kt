/*
 * Wraps the favorites API. Its paged fetches turn a missing list in the response into an empty
 * one. Its single-item calls return the model carried by the toggle response.
 */
package app.repository2

import com.selderia.techne_summit.modules.bravano.data.model.ExhibitorDataModel
import com.selderia.techne_summit.modules.session_speakers.data.model.SpeakerDataModel
import com.selderia.techne_summit.modules.user.data.model.UserDataModel
import favorites.api.FavoritesApi

class EventRepository(private val service: FavoritesApi) {
    /**
     * The nulls fill API parameters this repository never sets.
     */
    suspend fun fetchBravano(page: Int, perPage: Int) = 
        service.getFavoriteBravano(null, page, perPage, null).bravano.orEmpty()
    suspend fun fetchSessionSpeakers(page: Int, perPage: Int) = 
        service.getFavoriteSessionSpeakers(page, perPage, null).sessionSpeakers.orEmpty()
    /**
     * followed is passed as the API's first argument, ahead of the paging values.
     */
    suspend fun fetchUsers(page: Int, perPage: Int, followed: Int) = service.getFavoriteUsers(followed, page, perPage, null).users.orEmpty()
    /**
     * This calls the toggle endpoint, so each call flips the exhibitor's favorite state. It yields
     * null when the response has no exhibitor.
     */
    suspend fun fetchExhibitor(id: Int): ExhibitorDataModel? =
        service.toggleExhibitorFavorite(id).exhibitor
    suspend fun fetchSessionSpeaker(id: Int): SpeakerDataModel? =
        service.toggleSessionSpeakerFavorite(id).sessionSpeaker
    suspend fun fetchUser(id: Int): UserDataModel? =
        service.toggleUserFavorite(id).user

}
