/*
 * Chooses which screen fills the match area from the current match state. AnimatedStateContent is
 * built once with every input both screens need, and its invoke is then called with a state value.
 * A state equal to Recommendations renders BravanoSessionsContent, and a state equal to
 * MatchMaking renders SpotlightContent. Any other state emits nothing. sharedState is the only
 * input passed to both screens.
 */
package app.ui.placeholder

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import matching.MatchMaking
import app.matching.MatchState
import matching.Recommendations
import app.paging4.PagingController
import app.ui.bravano.BravanoSessionsContent
import app.util.SpotlightContent

/**
 * Fourteen of the properties feed only the recommendations branch and twelve feed only the
 * match-making branch, with sharedState counted in both. A new input must be added here and also
 * at the matching call below.
 */
class AnimatedStateContent(
    val recommendationsState: State<*>,
    val firstListState: LazyListState,
    val secondListState: LazyListState,
    val thirdListState: LazyListState,
    val firstPagingController: PagingController,
    val secondPagingController: PagingController,
    val thirdPagingController: PagingController,
    val sharedState: State<*>,
    val secondRecommendationsState: State<*>,
    val thirdRecommendationsState: State<*>,
    val firstRecommendationsAction: () -> Unit,
    val secondRecommendationsAction: () -> Unit,
    val thirdRecommendationsAction: () -> Unit,
    val recommendationsMutableState: MutableState<*>,
    val matchMakingFlag: Boolean,
    val firstMatchMakingState: State<*>,
    val secondMatchMakingState: State<*>,
    val thirdMatchMakingState: State<*>,
    val matchMakingMutableState: MutableState<*>,
    val firstMatchMakingAction: () -> Unit,
    val secondMatchMakingAction: () -> Unit,
    val thirdMatchMakingAction: () -> Unit,
    val fourthMatchMakingAction: () -> Unit,
    val fifthMatchMakingAction: () -> Unit,
    val sixthMatchMakingAction: () -> Unit,
) {
    @Composable
    operator fun invoke(animatedContentScope: AnimatedContentScope, state: MatchState) {
        // The branches compare state by equality against the imported Recommendations and
        // MatchMaking objects. Because when is used as a statement here, a value equal to neither
        // object composes no content.
        when (state) {
            // Arguments are positional, so their order must follow BravanoSessionsContent's
            // parameter list. Reordering properties of the same type, such as the three list
            // states or the three actions, would still compile but would wire them wrongly.
            Recommendations -> BravanoSessionsContent(
                Modifier.fillMaxSize(),
                recommendationsState,
                firstListState,
                secondListState,
                thirdListState,
                firstPagingController,
                secondPagingController,
                thirdPagingController,
                sharedState,
                secondRecommendationsState,
                thirdRecommendationsState,
                firstRecommendationsAction,
                secondRecommendationsAction,
                thirdRecommendationsAction,
                recommendationsMutableState
            )
            // sharedState goes in fourth, between the second and third match-making states. That
            // slot follows SpotlightContent's parameter order, not the order of the properties
            // above.
            MatchMaking -> SpotlightContent(
                Modifier.fillMaxSize(),
                matchMakingFlag,
                firstMatchMakingState,
                secondMatchMakingState,
                sharedState,
                thirdMatchMakingState,
                matchMakingMutableState,
                firstMatchMakingAction,
                secondMatchMakingAction,
                thirdMatchMakingAction,
                fourthMatchMakingAction,
                fifthMatchMakingAction,
                sixthMatchMakingAction
            )
        }
    }
}
