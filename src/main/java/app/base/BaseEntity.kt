package app.base

/**
 * An entity identified by a unique id, with an optional name.
 */
interface BaseEntity {
    val uniqueId: Int
    val name: String?
}
