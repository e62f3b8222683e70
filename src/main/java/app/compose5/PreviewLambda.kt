/*
 * Exposes composable item-content lambdas that each forward a single UI model to a d_2 function: d
 * for matched users, a for received requests and e for sent requests.
 */
package app.compose5

import androidx.compose.runtime.Composable
import app.swipe.ui.IncomingInterestRequestUIModel
import app.swipe.ui.MatchedUserUIModel
import com.bumptech.glide.d_2

internal val MatchedUserItemContent: @Composable (MatchedUserUIModel) -> Unit = { user ->
    d_2.d(user = user)
}

internal val ReceivedRequestItemContent: @Composable (IncomingInterestRequestUIModel) -> Unit = { request ->
    d_2.a(request = request)
}

internal val SentRequestItemContent: @Composable (IncomingInterestRequestUIModel) -> Unit = { request ->
    d_2.e(request = request)
}
