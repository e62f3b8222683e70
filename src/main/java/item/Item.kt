package item

/**
 * A highlight row's item, as NavActionHandler case 9 reads it: the highlights list keys its rows
 * by [id].
 */
class Item(val id: Int)
