/*
 * Holds the image string passed as a navigation argument.
 */
package app.navigation.destinations

internal data class ImageArgs(
  val image: String,
) {
  override fun toString(): String = "NavArgs(image=$image)"
}
