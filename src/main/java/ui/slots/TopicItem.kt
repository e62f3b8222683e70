package ui.slots

/** One slot of a paged list: a list item, a placeholder, or a failure with its retry. */
abstract class TopicItem
