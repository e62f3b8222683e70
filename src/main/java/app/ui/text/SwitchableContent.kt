package app.ui.text

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle

class SwitchableContent private constructor(
    @JvmField val kind: Int,
    @JvmField val index: Int,
    @JvmField val content: Any?
) : Function3<Any?, Composer, Int, Unit> {

    /**
     * Kind 0: the style becomes content, and the kind-0 branch casts it back to TextStyle.
     */
    constructor(index: Int, style: TextStyle) : this(0, index, style)

    /**
     * kind is stored unchanged; any value other than 0 or 1 takes the image branch.
     */
    constructor(content: Function<*>, index: Int, kind: Int) : this(kind, index, content)

    override fun invoke(p1: Any?, p2: Composer, p3: Int) {
        when (kind) {
            0 -> {
                // Button label: the string resource at index, drawn with the given style
                p1 as RowScope
                // Masking with 0x11 keeps bits 0x10 and 0x01; equality with 16 needs 0x10 set and
                // 0x01 clear, e.g. p3 = 0x10 matches, 0x11 does not.
                if ((p3 and 0x11) == 16 && p2.skipping) {
                    p2.skipToGroupEnd()
                } else {
                    // Text and stringResource are composables, so they run inside a composable lambda.
                    composableLambdaInstance(-1224400530, true, @Composable {
                        Text(stringResource(index), style = content as TextStyle)
                    }).invoke(p2, 0)
                }
            }
            1 -> {
                // Lazy list item: forwards the item scope and index to the stored composable lambda
                val itemScope = p1 as LazyItemScope?
                var changed = p3
                // When neither bit 2 nor bit 4 is set, exactly one is added: 4 if changed(itemScope)
                // returns true, else 2.
                if ((changed and 6) == 0) {
                    changed = changed or if (p2.changed(itemScope)) 4 else 2
                }
                // 0x13 keeps bits 0x10, 0x02 and 0x01; the result is 18 only with 0x10 and 0x02
                // set and 0x01 clear.
                val shouldRun = (changed and 0x13) != 18
                val composer = p2
                // shouldExecute (runtime 1.8+) is written as its 1.7.6 equivalent.
                if (shouldRun || !composer.skipping) {
                    (content as ComposableLambda).invoke(itemScope, index, composer, changed and 0xe)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                // Image at index on the given modifier, only when a click action is present
                val modifier = p1 as Modifier
                var changed = p3
                if ((changed and 6) == 0) {
                    changed = changed or if (p2.changed(modifier)) 4 else 2
                }
                if ((changed and 0x13) == 18 && p2.skipping) {
                    p2.skipToGroupEnd()
                } else {
                    // With a null action nothing is drawn in this branch.
                    val onClick = content as (() -> Unit)?
                    if (onClick != null) {
                        // Shifting left by 3 moves bits 0x0e into 0x70, e.g. changed = 4 gives 32.
                        com.bumptech.glide.d_2.f(index, modifier, 0.0f, 0L, 0L, 0L, null, false, 0L, 0L, onClick, p2,
                            (changed shl 3) and 0x70, 0, 1020)
                    }
                }
            }
        }
    }
}
