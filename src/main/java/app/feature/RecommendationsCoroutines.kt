package app.feature

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import app.swipe.Side
import app.swipe.SwipeHandler
import java.net.UnknownHostException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import matching.RecommendedUserUIModel

// The coroutines the recommendations view model launches, on the jobs and lambdas beside it

/** Swipe right: show interest; an accepted interest queues the match dialog. */
suspend fun ShowDialogCoroutine(owner: SessionsViewModel, item: RecommendedUserUIModel) =
    ShowDialogLambda(owner, item).run()

/** The chat icon: the member's chat thread id, opened by one-shot update 11. */
suspend fun InitiateSessionCoroutine(owner: SessionsViewModel, uniqueId: Int) =
    coroutineScope { owner.loadTitleJob(uniqueId, this) }

/** Reload by mode: matchmaking cards, or the three recommendation lists. */
suspend fun ReloadSessionsCoroutine(owner: SessionsViewModel) =
    coroutineScope { owner.dispatchOnceJob(this) }

/** New suggestions from the server, then a reload with the refresh indicator on. */
suspend fun RefreshRecommendationsCoroutine(owner: SessionsViewModel) =
    coroutineScope { owner.awaitAndFinishJob(this) }

/** The user's ticket link message. */
suspend fun GetUserCoroutine(owner: SessionsViewModel) =
    ShowMessageLambda(owner).run()

/** The matchmaking tutorial from its start. */
suspend fun SetStateCoroutine(owner: SessionsViewModel) =
    ResetStateLambda(owner).run()

/** Whether the matchmaking tutorial is to be shown. */
suspend fun FetchSpeakersCoroutine(owner: SessionsViewModel) =
    coroutineScope { owner.toggleLoadingFlagJob(this) }

/** The matchmaking tutorial closed and stored as seen. */
suspend fun HideIfIdleCoroutine(owner: SessionsViewModel) =
    HideLoadingLambda(owner).run()

// InitCoroutine's steps, called in a coroutine with the view model as argument

suspend fun CoroutineScope.loadModeLambda(owner: SessionsViewModel) = LoadModeLambda(owner).run()

suspend fun CoroutineScope.collectUntilErrorJob(owner: SessionsViewModel) = owner.collectUntilErrorJob(this)

suspend fun CoroutineScope.collectUntilErrorTwoJob(owner: SessionsViewModel) = owner.collectUntilErrorTwoJob(this)

suspend fun CoroutineScope.collectUntilErrorThreeJob(owner: SessionsViewModel) = owner.collectUntilErrorThreeJob(this)

suspend fun CoroutineScope.toggleLoadingFlagJob(owner: SessionsViewModel) = owner.toggleLoadingFlagJob(this)

/** Offline (no Wi-Fi, cellular or Ethernet network) fails with UnknownHostException. */
suspend fun CoroutineScope.networkCheckCoroutine(owner: SessionsViewModel) {
    val connectivity = owner.application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val capabilities = connectivity.getNetworkCapabilities(connectivity.activeNetwork)
    val online = capabilities?.let {
        it.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
            it.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
            it.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
    } ?: false
    if (!online) throw UnknownHostException()
}

/** A card whose swipe failed goes back to its place ([Side.None]). */
suspend fun SwipeHandler.setSide(side: Side) = animateSwipe(side)

suspend fun CoroutineScope.awaitFlowLambda(owner: SessionsViewModel) = AwaitFlowLambda(owner).run()
