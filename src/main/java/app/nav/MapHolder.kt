/*
 * Wraps a map with untyped keys and values in one field.
 */
package app.nav

class MapHolder(@JvmField val entries: Map<Any?, Any?>)
