/*
 * Navigation destination for request details with a required integer requestId path segment. Its
 * content builds a resultRecipient keyed to RejectionReasonsScreenDestination, so that a
 * RejectionReasonsResult sent back from that screen reaches RequestDetailsScreen. invoke and
 * buildRoute turn the id into the route path.
 */
package app.navigation.destinations

import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavDeepLink
import android.os.Bundle
import app.bundle.BundleValueType
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.scope.DestinationScope
import app.rejection.RejectionReasonsResult
import app.requests.RequestDetailNavArgs
import app.screens.RequestDetailsScreen
import com.ramcosta.composedestinations.scope.resultRecipient
import app.ui2.NavigationUtils.buildNavArgument

object RequestDetailsScreenDestination : NavDestination<RequestDetailNavArgs> {

    override val route = "request_details_screen/{requestId}"

    override val baseRoute = "request_details_screen"

    override val arguments: List<NamedNavArgument>
        get() = listOf(
            buildNavArgument({ (it as NavArgumentBuilder).type = BundleValueType.integerValue }, "requestId")
        )

    override val deepLinks: List<NavDeepLink>
        get() = emptyList()

    override val style: DestinationStyle
        get() = DestinationStyle.Default

    @Composable
    override fun DestinationScope<RequestDetailNavArgs>.Content() {
        // Receives the RejectionReasonsResult sent by RejectionReasonsScreenDestination's
        // resultBackNavigator.
        val recipient = resultRecipient<RejectionReasonsScreenDestination, RejectionReasonsResult>()
        RequestDetailsScreen(null, recipient)
    }

    override fun argsFrom(bs: Bundle?): RequestDetailNavArgs {
        // Reads the key directly from the Bundle with a safe cast. A missing key, a null bundle or
        // a non-Int value all reach the throw.
        val requestId: Int = bs?.get("requestId") as? Int
            ?: throw RuntimeException("'requestId' argument is mandatory, but was not present!")
        return RequestDetailNavArgs(requestId)
    }

    override fun invoke(navArgs: RequestDetailNavArgs): Direction = buildRoute(navArgs.requestId)

    /**
     * For example, requestId 7 gives "request_details_screen/7".
     */
    fun buildRoute(requestId: Int): Direction {
        val encodedRequestId = requestId.toString() ?: "%02null%03"
        return Direction("$baseRoute/$encodedRequestId")
    }
}
