/*
 * An AppException data class whose toString prints UserCantAccess(message=…).
 */
package app.error

data class UserCantAccessException(
    override val message: String,
) : AppException(message) {

    override fun toString(): String = "UserCantAccess(message=$message)"
}
