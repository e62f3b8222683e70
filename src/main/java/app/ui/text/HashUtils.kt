package app.ui.text

/** Shared small helpers of the merged lambdas. */
object HashUtils {

    /** The exception for a value no branch expects. */
    @JvmStatic
    fun unexpectedValue(value: Any?): Throwable = IllegalStateException("Unexpected value: $value")
}
