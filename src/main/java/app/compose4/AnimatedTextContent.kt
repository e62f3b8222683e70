package app.compose4

import F0.A3_2
import F0.B3_2
import F0.z3_2
import F1.P_2

class AnimatedTextContent(val textRes: Int,
                          val textColor: Long,
                          val type: Int): (c0.t_2, J0.o_2, Int) -> Unit
{
    override fun invoke(scope: c0.t_2, composer: J0.o_2, changed: Int)
    {
        val text = J.g_2.c(composer, textRes)
        // Only the colour comes from textColor. The rest of the style is the l entry of the B3_2.b
        // value.
        z3_2.b(text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
            P_2.a(((composer as J0.t_2).j(B3_2.b) as A3_2).l, textColor, 0L, null, null, 0L, 0, 0L, null, null, 16777214),
            composer, 0, 0, 65534)
    }
}
