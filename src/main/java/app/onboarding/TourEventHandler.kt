/*
 * Turns tour-screen and password-flow events into navigation. A single class serves as a function
 * of Any, and the constructor used fixes which event type each call is cast to. For password
 * events it unwraps the context to find the hosting activity. That activity decides between the
 * main and auth success routes, or between restarting at the splash activity and going to the
 * welcome screen.
 */
package app.onboarding

import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import app.favourites.BaseMviActivity
import app.navigation.destinations.SuccessAuthDestination
import app.navigation.destinations.SuccessMainDestination
import app.paging2.SuccessChangePassword
import app.paging2.SuccessChangeTempPassword
import app.passwords.PasswordEvent
import app.permissions.openUrl
import app.routing.navigateTo
import app.success.SuccessNavOptions
import app.welcome.WelcomeNavOptions
import com.selderia.techne_summit.modules.home.presentation.HomeActivity
import com.selderia.techne_summit.modules.splash.presentation.SplashActivity
import onboarding.ui.TourAction
import com.ramcosta.composedestinations.navigation.DestinationsNavigator as SessionManager2

// mode 0 handles TourAction events, mode 1 handles PasswordEvent events
class TourEventHandler private constructor(
    private val mode: Int,
    private val context: Context,
    private val navigator: SessionManager2
) : (Any) -> Unit {

    /**
     * Context-first argument order selects mode 1; the two public constructors differ only in
     * parameter order.
     */
    constructor(context: Context, navigator: SessionManager2) : this(1, context, navigator)

    /**
     * Navigator-first argument order selects mode 0, so swapping the arguments silently changes
     * which event type is expected.
     */
    constructor(navigator: SessionManager2, context: Context) : this(0, context, navigator)

    override fun invoke(event: Any) {
        if (mode == 0) {
            // The cast throws ClassCastException when an event of the other type arrives, for
            // example a PasswordEvent given to a handler built navigator-first.
            when (event as TourAction) {
                TourAction.Login -> navigator.navigate("welcome_screen", builder = WelcomeNavOptions(4))
                TourAction.Website -> context.openUrl("https://conference.example/2024")
            }
        } else {
            when (event as PasswordEvent) {
                PasswordEvent.Changed -> {
                    // walk up the context wrappers to the hosting activity
                    var current: Context = context
                    var hostActivity: BaseMviActivity? = null
                    // The loop stops at the first BaseMviActivity, or at a context that is not a
                    // ContextWrapper; in the second case hostActivity stays null.
                    while (true) {
                        if (current is BaseMviActivity) {
                            hostActivity = current
                            break
                        }
                        if (current !is ContextWrapper) {
                            break
                        }
                        current = current.baseContext
                    }
                    // The success screen goes through the main destination inside HomeActivity.
                    // Anywhere else, including when no activity was found, it goes through the
                    // auth destination with a temporary-password change.
                    val isHome = hostActivity is HomeActivity
                    if (isHome) {
                        navigator.navigateTo(
                            SuccessMainDestination.buildRoute(
                                SuccessChangePassword(
                                    2131820608,
                                    2131821068,
                                    2131820693,
                                    null,
                                    null,
                                    2131755050
                                ),
                                ""
                            ),
                            options = SuccessNavOptions(15)
                        )
                    } else {
                        navigator.navigateTo(
                            SuccessAuthDestination.buildRoute(
                                SuccessChangeTempPassword(),
                                ""
                            ),
                            options = SuccessNavOptions(16)
                        )
                    }
                }

                PasswordEvent.Finished -> {
                    // The home's main graph has no welcome screen: there the app starts again (the
                    // stored user is gone), as after a logout.
                    val home = generateSequence(context) { (it as? ContextWrapper)?.baseContext }.firstOrNull { it is HomeActivity }
                    // NEW_TASK with CLEAR_TASK clears the current task so the splash activity
                    // starts a fresh one; with no HomeActivity in the chain the handler navigates
                    // to the welcome screen instead.
                    if (home != null) home.startActivity(Intent(home, SplashActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
                    else navigator.navigate("welcome_screen", builder = SuccessNavOptions(13))
                }
            }
        }
    }
}
