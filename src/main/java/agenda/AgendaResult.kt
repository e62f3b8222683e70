package agenda

import app.mvi.NavigationMarker

/** An event of the filter results screen (BririDexViewModel.handleEvent takes its kinds). */
abstract class AgendaResult : NavigationMarker
