package tutorial

/** Where a tutorial's tooltip points: no anchor arrow, or an arrow pointing down at the target. */
sealed class TooltipShape

object NoAnchor : TooltipShape()

object TooltipArrowDown : TooltipShape()
