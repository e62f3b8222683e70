/*
 * Holds a blur radius, 10 by default, and during composition passes it with an image bitmap and
 * painter to rememberBlurPainter, returning the resulting painter.
 */
package com.skydoves.landscapist.transformation.blur

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.painter.Painter

data class BlurTransformationPlugin(
  val radius: Int = 10
) {

  @Composable
  fun compose(imageBitmap: ImageBitmap, painter: Painter): Painter {
    return rememberBlurPainter(
      imagePainter = painter,
      imageBitmap = imageBitmap,
      radius = radius
    )
  }
}
