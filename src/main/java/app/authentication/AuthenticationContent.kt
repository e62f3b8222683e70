package app.authentication

import F0.e1_2
import J0.n_2
import J0.o_2
import J0.t_2
import Z5.X3_2
import Z5.r4_2
import Z5.s3_2
import app.errors.LocalNavController
import app.navigation.NavGraphs
import app.navigation.destinations.Destination
import app.navigation.destinations.PasswordAuthDestination
import app.navigation.destinations.ScreenRoute
import com.selderia.techne_summit.modules.authentication.presentation.AuthenticationActivity
import app.animation.X_2
import k3.Q_2

/**
 * Two composable bodies share this class. Kind 0 draws the nav host, and any other kind builds the
 * bottom-sheet navigator and wraps kind 0.
 */
class AuthenticationContent(
    private val activity: AuthenticationActivity,
    private val kind: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val emptySlot = n_2.a
        when (kind) {
            0 -> {
                val composer = p1 as o_2
                val changed = (p2 as Number).toInt()
                // Nothing changed: let the composer skip this group.
                if ((changed and 3) == 2) {
                    val composerImpl = composer as t_2
                    if (composerImpl.z()) {
                        composerImpl.Q()
                        return Unit
                    }
                }
                val engine = r4_2.c(composer)
                val composerImpl = composer as t_2
                val navController = composerImpl.j(LocalNavController) as k3.D_2
                composerImpl.W(1849434622)
                var remembered = composerImpl.K()
                // The start route is picked once and remembered, so recomposition never changes
                // the graph's start even if the screen mode value later differs.
                if (remembered === emptySlot) {
                    // A null or unmatched screen mode falls back to the welcome screen, the same
                    // as SignUpScreen.
                    val route: Any = when (activity.lazyDelegate.value as EmptyBase?) {
                        SignUpScreen -> ScreenRoute.welcomeScreen
                        is OpenPasswordScreen -> PasswordAuthDestination.instance
                        is SignInScreen -> ScreenRoute.chooseEventAuthScreen
                        ForgotPasswordScreen -> ScreenRoute.onBoardingScreen
                        else -> ScreenRoute.welcomeScreen
                    }
                    composerImpl.h0(route)
                    remembered = route
                }
                val startRoute = remembered as Destination
                composerImpl.p(false)
                X3_2.a(NavGraphs.root, null, startRoute, engine, navController, null, null, composerImpl, 0, 98)
                return Unit
            }
            else -> {
                val composer = p1 as o_2
                // Nothing changed: let the composer skip this group.
                if (((p2 as Number).toInt() and 3) == 2) {
                    val composerImpl = composer as t_2
                    if (composerImpl.z()) {
                        composerImpl.Q()
                        return Unit
                    }
                }
                val composerImpl = composer as t_2
                composerImpl.X(-1053217086)
                val animationSpec = X_2(null, 7)
                // The sheet starts hidden.
                val sheetState = androidx.compose.material.a_2.c(e1_2.Hidden, animationSpec, composerImpl, 70, 12)
                composerImpl.X(1428844590)
                var remembered = composerImpl.K()
                // Remembering keeps one navigator bound to this sheet state across recompositions.
                if (remembered === emptySlot) {
                    remembered = h5.h(sheetState)
                    composerImpl.h0(remembered)
                }
                val bottomSheetNavigator = remembered as h5.h
                composerImpl.p(false)
                composerImpl.p(false)
                val navigators = arrayOf<Q_2>(bottomSheetNavigator)
                composerImpl.X(-514773754)
                val navController = s3_2.d(navigators.copyOf(), composerImpl)
                composerImpl.p(false)
                // The controller is provided through LocalNavController before kind 0 runs,
                // because kind 0 reads it from there.
                J0.b_2.a(LocalNavController.a(navController), R0.d_2.e(-1211585080, composer, AuthenticationContent(activity, 0)), composer, 56)
                return Unit
            }
        }
    }
}
