package app.chat3

import app.mvi.NavigationMarker

/** An event a member row sends its view model (a tap, a chat or favourite tap, the action row). */
abstract class NodeWrapper : NavigationMarker
