package app.compose2

import J0.b_2
import J0.o_2
import app.ui.BackHandlerSupport
import kotlin.jvm.internal.Lambda

class ComposeLambdaWrapper(
    private val enabled: Boolean,
    private val onBack: () -> Unit,
    private val mask: Int,
    private val maskPlus: Int
) : Lambda<Unit>(2), (o_2, Int) -> Unit {
    /**
     * Sets the lowest bit of mask before passing it through b_2.C. The incoming changed value is
     * not used.
     */
    override fun invoke(composer: o_2, changed: Int): Unit {
        BackHandlerSupport.BackHandlerEffect(
            enabled = enabled,
            onBack = onBack, composer, b_2.C(mask or 0b1), maskPlus
        )
    }
}
