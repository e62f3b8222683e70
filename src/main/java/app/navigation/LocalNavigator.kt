package app.navigation

/** The nav controller under the name some screens read it by: the same local, provided with it. */
val LocalNavigator = LocalNavController
