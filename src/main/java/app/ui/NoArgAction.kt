package app.ui

/** A click or submit callback of the compose screens in this package. */
typealias NoArgAction = () -> Unit
