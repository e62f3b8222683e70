package app.user

import com.selderia.techne_summit.modules.home.presentation.HomeActivity

/**
 * The home activity's injector on the activity component: its notification manager (its view
 * model, UserSessionViewModel, comes from the view-model component).
 */
interface UserEntryPoint {
    fun injectHomeActivity(activity: HomeActivity)
}
