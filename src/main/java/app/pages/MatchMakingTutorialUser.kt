/*
 * Describes a tutorial card by drawable and string resource ids, with a blockedDirection Side that
 * defaults to None and a swipe handler attached after construction. A fixed list of six cards
 * seeds the swipeable pool in Toast2.
 */
package app.pages

import app.swipe.Side
import app.swipe.SwipeHandler
import com.selderia.techne_summit.R

data class MatchMakingTutorialUser(
    val image: Int,
    val title: Int,
    val name: Int,
    val blockedDirection: Side = Side.None
) {

    companion object {
        /**
         * Six cards, where the first three resource triples appear twice, and only the last two
         * set blockedDirection, Right then Left.
         */
        val items = listOf(MatchMakingTutorialUser(image = (R.drawable.ic_agenda), title = (R.string.logo_text), name = (R.string.creating_your_profile)), MatchMakingTutorialUser(image = (R.drawable.ic_add_to_home_screen), title = (R.string.logo_text), name = (R.string.personal_details)), MatchMakingTutorialUser(image = (R.drawable.ic_account_info), title = (R.string.match_making_and_event_planning), name = (R.string.profile_details)), MatchMakingTutorialUser(image = (R.drawable.ic_agenda), title = (R.string.logo_text), name = (R.string.creating_your_profile)), MatchMakingTutorialUser(image = (R.drawable.ic_add_to_home_screen), title = (R.string.logo_text), name = (R.string.personal_details), blockedDirection = (Side.Right)), MatchMakingTutorialUser(image = (R.drawable.ic_account_info), title = (R.string.match_making_and_event_planning), name = (R.string.profile_details), blockedDirection = (Side.Left)))
    }

    /**
     * It is declared outside the constructor, so equals and copy ignore it. It must be assigned
     * before dismissToast calls launchSwipe on it, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var state: SwipeHandler

}
