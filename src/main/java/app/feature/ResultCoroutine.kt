/*
 * Skips the swiped user; on failure resets the card's side to None and rethrows.
 */
package app.feature

import matching.RecommendedUserUIModel
import app.swipe.Side

suspend fun ResultCoroutine(owner: SessionsViewModel, item: RecommendedUserUIModel){
    owner.favouritesStore.skipUser(item.uniqueId).onFailure {
        item.state.setSide(Side.None)
        throw it;
    }
 }
