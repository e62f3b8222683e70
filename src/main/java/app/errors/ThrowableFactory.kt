package app.errors

/**
 * The error of a lambda class's dispatch when its index has no case.
 */
object ThrowableFactory {
    @JvmStatic
    fun create(value: Any?): Throwable = IllegalArgumentException("No case for argument $value")
}
