package app.ui

/**
 * Saved-state keys of a destination's result, as compose-destinations 1.x forms them (its internal
 * resultKey / canceledKey): from the class of the destination that sends the result and the result's class.
 */
object NavNames {

    /** The key under which the result value is stored. */
    fun routeName(dotClass: Class<*>, dollarClass: Class<*>): String =
        "compose-destinations@${dotClass.name}@${dollarClass.name}@result"

    /** The key set to true when the destination closes without a result. */
    fun destinationKey(dotClass: Class<*>, dollarClass: Class<*>): String =
        "compose-destinations@${dotClass.name}@${dollarClass.name}@canceled"
}
