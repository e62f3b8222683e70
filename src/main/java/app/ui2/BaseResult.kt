package app.ui2

/** Member-less base for results handed back to the UI (AuthenticationResult). */
abstract class BaseResult
