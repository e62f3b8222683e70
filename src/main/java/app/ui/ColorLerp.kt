package app.ui

import app.ui.text.HashUtils

/**
 * blendColors' interpolation of one channel: (end - start) * fraction + base, where the callers pass
 * the start value as base.
 */
fun HashUtils.lerp(end: Float, start: Float, fraction: Float, base: Float): Float = (end - start) * fraction + base
