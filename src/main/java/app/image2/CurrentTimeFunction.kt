/*
 * Exposes wall-clock milliseconds as a function value, so code taking a time source can be handed
 * System.currentTimeMillis.
 */
package app.image2

object CurrentTimeFunction {
    val CURRENT_TIME: () -> Long = System::currentTimeMillis
}
