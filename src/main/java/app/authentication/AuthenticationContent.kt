/*
 * Builds the authentication screen's navigation as a composable lambda that takes a Composer and a
 * changed-flags Int, with kind choosing which part runs. Any kind other than 0 is the outer part:
 * it remembers a modal bottom sheet state, a BottomSheetNavigator over that state and a nav
 * controller using the navigator. It then provides the controller through LocalNavController and
 * runs a kind 0 instance inside. Kind 0 reads that controller back, picks a start route once from
 * the activity's lazyDelegate value, and hosts NavGraphs.authGraph with an animated engine, so it
 * depends on the provider the other kind sets up.
 */
@file:OptIn(
    androidx.compose.animation.ExperimentalAnimationApi::class,
    androidx.compose.material.ExperimentalMaterialApi::class,
    com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi::class,
    androidx.compose.runtime.InternalComposeApi::class,
)

package app.authentication

import androidx.compose.animation.core.SpringSpec
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.currentComposer
import androidx.navigation.NavHostController
import androidx.navigation.Navigator
import androidx.navigation.compose.rememberNavController
import app.navigation.LocalNavController
import app.navigation.NavGraphs
import com.ramcosta.composedestinations.DestinationsNavHost
import com.ramcosta.composedestinations.animations.rememberAnimatedNavHostEngine
import com.ramcosta.composedestinations.spec.NavHostEngine
import com.ramcosta.composedestinations.spec.Route
import com.google.accompanist.navigation.material.BottomSheetNavigator
import app.navigation.destinations.PasswordAuthDestination
import app.navigation.destinations.ScreenRoute
import com.selderia.techne_summit.modules.authentication.presentation.AuthenticationActivity

class AuthenticationContent(
    private val activity: AuthenticationActivity,
    private val kind: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val emptySlot = Composer.Empty
        when (kind) {
            0 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                // Nothing changed: let the composer skip this group.
                if ((changed and 3) == 2) {
                    val composerImpl = composer
                    // The skip happens only when the composer also reports skipping; otherwise the
                    // body recomposes even with unchanged inputs.
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return Unit
                    }
                }
                var engine: NavHostEngine? = null
                // The lambda runs at once, so engine is assigned here before the nav host below
                // reads it with !!.
                composableLambdaInstance(-1849434623, true, @Composable { engine = rememberAnimatedNavHostEngine() }).invoke(composer, 0)
                val composerImpl = composer
                val navController = composerImpl.consume(LocalNavController) as NavHostController
                composerImpl.startReplaceGroup(1849434622)
                var remembered = composerImpl.rememberedValue()
                // The start route is computed only on first composition and kept in the slot, so
                // later changes to lazyDelegate do not move it. Example: a SignInScreen value
                // gives ChooseEventAuthScreen, while null or any unmatched value falls back to
                // WelcomeScreen, the same route SignUpScreen gets.
                if (remembered === emptySlot) {
                    val route: Any = when (activity.lazyDelegate.value as EmptyBase?) {
                        SignUpScreen -> ScreenRoute.WelcomeScreen
                        is OpenPasswordScreen -> PasswordAuthDestination
                        is SignInScreen -> ScreenRoute.ChooseEventAuthScreen
                        ForgotPasswordScreen -> ScreenRoute.OnBoardingScreen
                        else -> ScreenRoute.WelcomeScreen
                    }
                    composerImpl.updateRememberedValue(route)
                    remembered = route
                }
                val startRoute = remembered as Route
                composerImpl.endReplaceGroup()
                composableLambdaInstance(-1849434624, true, @Composable {
                    DestinationsNavHost(NavGraphs.authGraph, startRoute = startRoute, engine = engine!!, navController = navController)
                }).invoke(composerImpl, 0)
                return Unit
            }
            else -> {
                val composer = p1 as Composer
                // Nothing changed: let the composer skip this group.
                if (((p2 as Number).toInt() and 3) == 2) {
                    val composerImpl = composer
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return Unit
                    }
                }
                val composerImpl = composer
                composerImpl.startReplaceGroup(-1053217086)
                val animationSpec = SpringSpec<Float>()
                var sheetState: androidx.compose.material.ModalBottomSheetState? = null
                // This call fills sheetState synchronously, which the !! below relies on.
                composableLambdaInstance(-1053217087, true, @Composable { sheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden, animationSpec) }).invoke(composerImpl, 0)
                composerImpl.startReplaceGroup(1428844590)
                var remembered = composerImpl.rememberedValue()
                // The navigator is built once and reused, so it stays bound to the sheet state
                // from the first composition.
                if (remembered === emptySlot) {
                    remembered = BottomSheetNavigator(sheetState!!)
                    composerImpl.updateRememberedValue(remembered)
                }
                val bottomSheetNavigator = remembered as BottomSheetNavigator
                composerImpl.endReplaceGroup()
                // Closes the inner remember group and then the outer group opened before the
                // spring spec; start and end calls must stay paired in this order.
                composerImpl.endReplaceGroup()
                val navigators = arrayOf<Navigator<*>>(bottomSheetNavigator)
                composerImpl.startReplaceGroup(-514773754)
                var navController: NavHostController? = null
                // Passing the bottom sheet navigator lets this controller handle bottom sheet
                // destinations; the spread takes a copy of the array.
                composableLambdaInstance(-514773755, true, @Composable { navController = rememberNavController(*navigators.copyOf()) }).invoke(composerImpl, 0)
                composerImpl.endReplaceGroup()
                composableLambdaInstance(-1211585081, true, @Composable {
                    // The nested kind 0 content consumes LocalNavController, so it must run inside
                    // this provider to receive the controller made above.
                    CompositionLocalProvider(LocalNavController provides navController!!) { AuthenticationContent(activity, 0).invoke(currentComposer, 0) }
                }).invoke(composer, 0)
                return Unit
            }
        }
    }
}
