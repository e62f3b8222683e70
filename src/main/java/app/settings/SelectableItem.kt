package app.settings

/** An update the favourites view models' update flows emit (see selection.SelectableItem). */
typealias SelectableItem = selection.SelectableItem
