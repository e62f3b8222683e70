package app.ui2

import androidx.navigation.NavHostController
import app.mvi.BaseMviState

/** A one-shot update asking the screen to navigate: [navigate] runs on its nav controller. */
class NavigationRequest(val navigate: (NavHostController) -> Unit) : BaseMviState
