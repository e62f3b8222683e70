package app.entries

/**
 * What DatabaseActionLambda's kind 10 runs on: a count of entries ([size], -1 when unset) and the
 * call made once per entry index.
 */
interface EntryValue<T> {
    val size: Int

    fun accept(index: Int): T
}
