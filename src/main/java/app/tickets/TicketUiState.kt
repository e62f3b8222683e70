package app.tickets

/** The home screen's view state (the home view model's secondary state). */
typealias TicketUiState = app.home.HomeActivityViewState
