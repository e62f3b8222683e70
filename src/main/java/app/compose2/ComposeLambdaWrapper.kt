@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.compose2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.updateChangedFlags
import app.ui.BackHandlerSupport
import kotlin.jvm.internal.Lambda

class ComposeLambdaWrapper(
    private val enabled: Boolean,
    private val onBack: () -> Unit,
    private val mask: Int,
    private val maskPlus: Int
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    /**
     * Sets the lowest bit of mask before passing it through updateChangedFlags. The incoming changed value is
     * not used.
     */
    override fun invoke(composer: Composer, changed: Int): Unit {
        composableLambdaInstance(0, true, @Composable { BackHandlerSupport.BackHandlerEffect(
            enabled = enabled,
            onBack = onBack) }).invoke(composer, updateChangedFlags(mask or 0b1)
        )
    }
}
