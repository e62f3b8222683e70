package selection

/**
 * An update the favourites view models' update flows emit (a session from the agenda repository's
 * event channel, an exhibitor, speaker or user from the sync repository's refresh channel); each
 * view model's onSelected picks the kinds it shows.
 */
typealias SelectableItem = Any
