package app.ui.screen

import androidx.lifecycle.ViewModel

/** The no-connection screen's view model; the screen keeps no state of its own in it. */
class ZenneVikViewModel : ViewModel()
