package color.space

import app.functions.Callback1
import app.ui2.RangeUtils
import kotlin.jvm.internal.Lambda

/**
 * Mode 0 applies [ColorSpaceHost.eotf] to the coerced input; any other mode coerces the
 * result of [ColorSpaceHost.oetf]. Both coerce between the owner's [ColorSpaceHost.min] and
 * [ColorSpaceHost.max].
 */
class ColorSpaceConverter(
    val owner: ColorSpaceHost,
    val mode: Int
) : Lambda<Any?>(1), Callback1 {

    /**
     * The value must be a Number or a ClassCastException is thrown. Mode 0 clamps the input before
     * eotf, so its output is not clamped. Other modes clamp only the oetf result.
     */
    override fun invoke(value: Any?): Any? {
        return when(mode) {
            0 -> {
                val rgb = (value as Number).toDouble()
                owner.eotf.invoke(RangeUtils.coerceIn(
                    rgb,
                    owner.min,
                    owner.max
                ))
            }

            else -> {
                val linear = (value as Number).toDouble()
                RangeUtils.coerceIn(
                    owner.oetf.invoke(linear),
                    owner.min,
                    owner.max
                )
            }
        }
    }
}
