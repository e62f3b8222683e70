package app.ui

import androidx.compose.foundation.Canvas
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.DrawScope

/** The spotlight overlay's drawing (StoryViewer): [onDraw] (SelectionOverlayDrawer) over [modifier]'s area. */
@Composable
fun HighlightCanvas(modifier: Modifier, onDraw: (DrawScope) -> Any) = Canvas(modifier) { onDraw(this) }
