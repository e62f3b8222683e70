/*
 * Holds the page info and email passed to the success main destination.
 */
package app.navigation.destinations

import app.paging2.PageInfo

internal data class SuccessMainArgs(
  val screenMode: PageInfo,
  val email: String,
) {
  override fun toString(): String = "NavArgs(screenMode=$screenMode, email=$email)"
}
