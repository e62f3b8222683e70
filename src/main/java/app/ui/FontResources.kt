/*
 * Wraps a resource id and weight in a FontResource with freshly built FontVariationSettings.
 */
package app.ui

import app.font.FontResource
import app.font.FontVariationSettings
import app.font.FontWeightSpec

fun fontResource(resId: Int, weight: FontWeightSpec): FontResource =
    FontResource(resId, weight, FontVariationSettings())
