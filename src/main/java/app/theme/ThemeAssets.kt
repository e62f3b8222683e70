/** Drawables supplied by the theme ([ThemeAssets], read with [appAssets]). */
package app.theme

import androidx.annotation.DrawableRes

/**
 * Drawable resource ids the theme supplies: the empty-state [illustration] and the header
 * [profileBackground]. An id of 0 means the drawable is not there yet.
 */
class ThemeAssets(
    @DrawableRes val illustration: Int,
    @DrawableRes val profileBackground: Int,
)

/** No drawables exist in res/ for these yet, so both ids are 0 until they are added. */
private val DefaultAssets = ThemeAssets(illustration = 0, profileBackground = 0)

/** Returns the drawables of the app theme. */
fun appAssets(): ThemeAssets = DefaultAssets
