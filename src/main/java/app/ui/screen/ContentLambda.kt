/*
 * Puts three composable bodies behind one function that takes a Composer and change flags, and
 * kind chooses which body runs. Kind 0 draws a clipped, full-width, padded row on the surface
 * color holding z6_2.a, a spacer and primary-colored text from the content lambda. Kinds 1 and 2
 * map a global item index to an interval of a lazy list or lazy grid, then call that interval's
 * item body with the offset inside it. Both constructors fill the same three fields, and invoke
 * returns Unit on every branch.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(ExperimentalFoundationApi::class)

package app.ui.screen

import Y5.z6_2
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListInterval
import androidx.compose.foundation.lazy.LazyListIntervalContent
import androidx.compose.foundation.lazy.LazyListItemProviderImpl
import androidx.compose.foundation.lazy.grid.LazyGridInterval
import androidx.compose.foundation.lazy.grid.LazyGridIntervalContent
import androidx.compose.foundation.lazy.grid.LazyGridItemProviderImpl
import androidx.compose.foundation.lazy.grid.LazyGridItemScopeImpl
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp

class ContentLambda : (Any?, Any?) -> Any? {
    // 0: icon and text row; 1 and 2: item content looked up by index.
    val kind: Int

    /**
     * For kind 0 this is passed to z6_2.a as is; for kinds 1 and 2 it is a position counted across
     * all intervals.
     */
    val index: Int
    /**
     * Holds a text lambda for kind 0 and an item provider otherwise; invoke casts it by kind, so a
     * mismatched pairing throws ClassCastException.
     */
    val content: Any?

    constructor(index: Int, content: () -> Any?) {
        // The text-row form always uses kind 0.
        this.kind = 0
        this.index = index
        this.content = content
    }

    /**
     * The kind must match the provider: 1 needs a LazyListItemProviderImpl, and any other value
     * needs a LazyGridItemProviderImpl.
     */
    constructor(content: LazyLayoutItemProvider, index: Int, kind: Int) {
        this.kind = kind
        this.content = content
        this.index = index
    }

    override fun invoke(composer: Any?, changed: Any?): Any? {
        when (kind) {
            0 -> {
                val ui = composer as Composer
                // When the low two bits of changed equal 2 and skipping is allowed, only
                // skipToGroupEnd runs and nothing else in this branch happens.
                if (((changed as Number).toInt() and 3) == 2 && ui.skipping) {
                    // For example, flags 6 give 6 and 3 = 2, so this path is taken while the
                    // composer is skipping.
                    ui.skipToGroupEnd()
                } else {
                    // Library composables are called in source form inside this composable lambda.
                    composableLambdaInstance(-1869563105, true, @Composable {
                    val shape = MaterialTheme.shapes.small
                    val modifier = Modifier
                    val filled = modifier.clip(shape).fillMaxWidth(1.0f)
                    val rowModifier = filled.background(MaterialTheme.colors.surface, RectangleShape).padding(20.dp)
                    val verticalAlignment = Alignment.CenterVertically
                    val arrangement = Arrangement.Center
                    // The lambda runs on each composition of the row and must return a String, or
                    // the cast below throws.
                    val textProvider = content as () -> Any?
                    Row(rowModifier, arrangement, verticalAlignment) {
                    z6_2.a(modifier, index, null, null, ui, 6, 12)
                    Spacer(modifier.padding(start = 8.dp))
                    val text = textProvider.invoke() as String
                    Text(text, style = MaterialTheme.typography.body2.copy(color = MaterialTheme.colors.primary))
                    }
                    }).invoke(ui, 0)
                }
            }
            1 -> {
                val ui = composer as Composer
                val flags = (changed as Number).toInt()
                // Flags 6 give false here, so the item is composed only if the composer is not
                // skipping; flags 0 or 1 always compose.
                val shouldCompose = (flags and 3) != 2
                val forced = flags and 1
                val impl = ui
                // shouldExecute (runtime 1.8+) is written as its 1.7.6 equivalent.
                if (shouldCompose || !impl.skipping) {
                    val provider = content as LazyListItemProviderImpl
                    // intervalContent is private in the provider, so it is read reflectively.
                    val intervalContent = LazyListItemProviderImpl::class.java.getDeclaredField("intervalContent")
                        .apply { isAccessible = true }.get(provider) as LazyListIntervalContent
                    val intervals = intervalContent.intervals
                    // intervals[index] returns the interval that contains index; with intervals
                    // starting at 0 and 5, index 7 gives the second interval, and local is 7 - 5 =
                    // 2.
                    val interval = intervals[index]
                    val local = index - interval.startIndex
                    // The item body is called in compiled form, with the composer passed explicitly.
                    ((interval.value as LazyListInterval).item as Function4<Any?, Int, Composer, Int, Unit>).invoke(provider.itemScope, local, impl, 0)
                } else {
                    impl.skipToGroupEnd()
                }
            }
            else -> {
                val ui = composer as Composer
                val flags = (changed as Number).toInt()
                val shouldCompose = (flags and 3) != 2
                val forced = flags and 1
                val impl = ui
                if (shouldCompose || !impl.skipping) {
                    // This is the same offset lookup as kind 1, but the intervals come from the
                    // grid's interval content and the item body from LazyGridInterval.item.
                    val intervalContent = LazyGridItemProviderImpl::class.java.getDeclaredField("intervalContent")
                        .apply { isAccessible = true }.get(content as LazyGridItemProviderImpl) as LazyGridIntervalContent
                    val intervals = intervalContent.intervals
                    val interval = intervals[index]
                    val local = index - interval.startIndex
                    val item = (interval.value as LazyGridInterval).item as Function4<Any?, Int, Composer, Int, Unit>
                    // The grid passes the LazyGridItemScopeImpl object as scope, while the list
                    // passes provider.itemScope.
                    item.invoke(LazyGridItemScopeImpl, local, impl, 0)
                } else {
                    impl.skipToGroupEnd()
                }
            }
        }

        return Unit
    }
}
