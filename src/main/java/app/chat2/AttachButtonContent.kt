package app.chat2

import F0.B0_2
import F0.J_2
import Y5.h5_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.image.result.LambdaDispatcher
import com.selderia.techne_summit.R

fun AttachButtonContent(
    onAttachClick: (Any?) -> Unit
): @Composable c0.t_2.() -> Unit {
    return {
        val buttonShape = s0.f_2.a
        val buttonModifier = h5_2.a(
            androidx.compose.foundation.a_2.b(
                androidx.compose.foundation.layout.c_2.m(V0.q_2.c, 26),
                c1.t_2.i,
                buttonShape
            ),
            buttonShape
        )
        // Keyed on onAttachClick, so recompositions reuse the dispatcher until a different
        // listener is passed.
        val attachButtonClick = remember(onAttachClick) {
            LambdaDispatcher(
                onAttachClick, 8
            )
        }

        B0_2.b(
            J6.b_2.e(
                R.drawable.ic_attachment_icon
            ),
            "show attach button",
            androidx.compose.foundation.layout.a_2.k(
                androidx.compose.foundation.a_2.e(15, attachButtonClick, buttonModifier, null, false),
                4
            ),
            J_2.a.current.h()
        )
    }
}

fun CallbackModifierFactory(
    callback: (Any?) -> Unit
): @Composable V0.t_2.() -> l0.y_2 {
    return {
        // Keyed on callback, so the same instance is returned until a different callback is
        // passed.
        remember(callback) {
            l0.y_2(callback)
        }
    }
}
