package tutorial

/**
 * Where a tutorial's tooltip points (the shape types of app.tutorial.shape.InAppTutorialShape): no
 * anchor arrow, an arrow pointing down at the target (the tooltip above it), or an arrow pointing up
 * at it (the tooltip below it).
 */
sealed class TooltipShape

object NoAnchor : TooltipShape()

object TooltipArrowDown : TooltipShape()

object TooltipArrowUp : TooltipShape()
