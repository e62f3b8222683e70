package ui.adapter

/** The view types of [HeaderItemAdapter]; the ordinal is the view type. */
enum class ScopeOwner {
    HEADER,
    ITEM
}
