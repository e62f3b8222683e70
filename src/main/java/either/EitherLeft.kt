/*
 * Holds the Left side of an Either; two instances are equal when their values are equal, null
 * included.
 */
package either

class EitherLeft(
    val value: Any?
) : Either() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EitherLeft) return false
        if (value != other.value) return false
        return true
    }

    override fun hashCode(): Int {
        return value?.hashCode() ?: 0
    }

    override fun toString(): String = "Either.Left($value)"
}
