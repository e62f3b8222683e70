package app.canvas

import tutorial.TooltipArrowDown
import tutorial.TooltipArrowUp
import tutorial.TooltipShape

/**
 * Where the spotlight tooltip's arrow is (ShowShapePicker), by [kind]: 0 whether [shapeType] points
 * up from the tooltip's top, any other whether it points down from its bottom.
 */
class ShapeStateProducer(private val shapeType: TooltipShape, private val kind: Int) : () -> Boolean {

    override fun invoke(): Boolean = if (kind == 0) shapeType == TooltipArrowUp else shapeType == TooltipArrowDown
}
