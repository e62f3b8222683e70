package app.swipe

import androidx.compose.ui.geometry.Offset

/** The animated offset with its x replaced by [x] and its current y kept. */
fun SwipeHandler.offsetAtX(x: Float): Offset = SwipeHandler.unpackOffset(SwipeHandler.withOffsetX(this, x))
