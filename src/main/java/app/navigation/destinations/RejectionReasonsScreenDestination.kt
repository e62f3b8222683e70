/*
 * Navigation destination for the rejection reasons screen. It takes a required integer meetingId
 * as a path segment and sends a RejectionReasonsResult back to the screen that opened it.
 * RequestDetailsScreenDestination listens for that result.
 */
package app.navigation.destinations

import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavDeepLink
import android.os.Bundle
import app.bundle.BundleValueType
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.scope.DestinationScope
import app.rejection.RejectionReasonsNavArgs
import app.rejection.RejectionReasonsResult
import com.ramcosta.composedestinations.scope.resultBackNavigator
import com.ramcosta.composedestinations.spec.Direction
import app.ui.ViewModelContent
import app.ui2.NavigationUtils.buildNavArgument

object RejectionReasonsScreenDestination : NavDestination<RejectionReasonsNavArgs> {

    override val route = "rejection_reasons_screen/{meetingId}"

    override val baseRoute = "rejection_reasons_screen"

    override val arguments: List<NamedNavArgument>
        get() = listOf(
            buildNavArgument({ (it as NavArgumentBuilder).type = BundleValueType.integerValue }, "meetingId")
        )

    override val deepLinks: List<NavDeepLink>
        get() = emptyList()

    override val style: DestinationStyle = DestinationStyle.Default

    @Composable
    override fun DestinationScope<RejectionReasonsNavArgs>.Content() {
        // The result type here must match the one that RequestDetailsScreenDestination's
        // resultRecipient expects, or the result will not be delivered.
        val resultNavigator = resultBackNavigator<RejectionReasonsResult>()
        ViewModelContent(resultNavigator, null)
    }

    override fun argsFrom(bs: Bundle?): RejectionReasonsNavArgs {
        // A null bundle and a missing value both become null after the cast, which leads to the
        // throw.
        val meetingId: Int = bs?.let { BundleValueType.integerValue[it, "meetingId"] } as Int?
            ?: throw RuntimeException("'meetingId' argument is mandatory, but was not present!")
        return RejectionReasonsNavArgs(meetingId)
    }

    /**
     * meetingId goes in as a path segment, for example 42 gives "rejection_reasons_screen/42".
     */
    override fun invoke(navArgs: RejectionReasonsNavArgs): Direction = Direction("$baseRoute/${navArgs.meetingId}")
}
