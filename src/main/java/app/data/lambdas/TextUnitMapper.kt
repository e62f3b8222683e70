/*
 * Maps false to an unspecified ColorValue and any other input, cast to Int, to a ColorValue from
 * BorderStyle.colorFromInt.
 */
package app.data.lambdas

import app.functions.Callback1
import graphics.BorderStyle
import graphics.ColorValue

object TextUnitMapper : Callback1 {
    override fun invoke(p1: Any?): Any {
        return if (p1 == false) {
            ColorValue(ColorValue.Unspecified)
        } else {
            ColorValue(BorderStyle.colorFromInt(p1 as Int))
        }
    }
}
