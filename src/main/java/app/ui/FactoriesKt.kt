/*
 * Builds a Route from a route string, and a FontLoadState pairing a FontFamilyKey for the context
 * with FontOptions whose font weight adjustment is read from the context on API 31 and later and
 * is 0 below it.
 */
package app.ui

import android.content.Context
import android.os.Build
import app.font.Api31Helper
import app.font.FontFamilyKey
import app.font.FontLoadState
import app.font.FontOptions
import app.routes.Route

public fun createRoute(route: String): Route = Route(route)

public fun createConfig(context: Context): FontLoadState {
    val familyKey = FontFamilyKey(context, 0)
    // The font weight adjustment is only read from API 31 on.
    val fontWeightAdjustment = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        Api31Helper.fontWeightAdjustment(context)
    } else {
        0
    }
    val options = FontOptions(fontWeightAdjustment)

    return FontLoadState(familyKey, options)
}
