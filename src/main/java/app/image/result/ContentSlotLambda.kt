/*
 * Stores up to five untyped captured values plus a kind tag. When invoked with one argument, it
 * casts those values back to their types and renders one of four composable bodies: an image
 * content slot that publishes layout constraints, a constrained caption label, a feed row
 * dispatcher, or a text-field decoration row. The secondary constructors fix the kind and move
 * their parameters into the slot positions that invoke reads, so each value's position matters. A
 * mismatched kind or argument type fails with a ClassCastException when invoked.
 */
package app.image.result

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.IntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutScope
import components.ErrorRetry
import components.ItemDivider
import components.PlaceholderText
import details.ItemDetails
import feed.BottomMarker
import feed.DividerItem
import feed.EntryItem
import feed.ErrorItem
import feed.FeedItem
import feed.FooterItem
import feed.HiddenGroupItem
import feed.HiddenItem
import feed.SpacerItem
import feed.TopMarker
import widgets.IconLabel

/** Composable slot content shared by several screens; [kind] selects which content is rendered. */
class ContentSlotLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val fifth: Any?,
    val kind: Int,
) {
    /**
     * Builds kind 3, which the else branch handles; trailingIcon goes to second and
     * contentAlignment to fourth, matching the casts there rather than the parameter order.
     */
    constructor(
        leadingIcon: (@Composable () -> Unit)?,
        contentAlignment: Alignment,
        trailingIcon: (@Composable () -> Unit)?,
        placeholder: Int?,
        text: MutableState<String>,
    ) : this(leadingIcon, trailingIcon, placeholder, contentAlignment, text, 3)

    /**
     * Builds kind 2; spacerContent becomes first and entryContent becomes second, so swapping them
     * here would swap spacer and entry rendering.
     */
    constructor(
        entryContent: @Composable (Any?) -> Unit,
        spacerContent: @Composable (Modifier) -> Unit,
        footerContent: @Composable () -> Unit,
        onRetry: () -> Unit,
        headerHeight: IntState,
    ) : this(spacerContent, entryContent, footerContent, onRetry, headerHeight, 2)

    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke(arg: Any?) {
        // Any kind other than 0, 1 or 2 reaches the else branch, which expects the text-field slot
        // layout.
        when (kind) {
            0 -> {
                val scope = arg as BoxWithConstraintsScope
                // The content lambda receives a scope that delegates BoxScope to this box and also
                // carries the painter, alignment and content scale held in the remaining slots.
                val resolver = first as ConstraintsSizeResolver
                // Publish the current constraints so the image size can be resolved from them.
                resolver.constraints.value = scope.constraints
                (second as @Composable (SubcomposeImageScope) -> Unit)(
                    SubcomposeImageScope(
                        scope,
                        third as ImagePainter,
                        fourth as Alignment,
                        fifth as ContentScale,
                    )
                )
            }
            1 -> {
                val trailingRef = fifth as ConstrainedLayoutReference
                val anchorRef = fourth as ConstrainedLayoutReference
                val model = first as ItemDetails
                // A missing caption renders as an empty label rather than skipping the IconLabel.
                val caption = model.caption ?: ""
                val layoutScope = second as ConstraintLayoutScope
                val endPadding = dimensionResource(2131100737)
                val modifier = Modifier.padding(end = endPadding)
                val ref = third as ConstrainedLayoutReference
                // Keyed on both references, so the constraint lambda is rebuilt only when either
                // reference changes, giving constrainAs the same block across recompositions.
                val constrainBlock = remember<ConstrainScope.() -> Unit>(anchorRef, trailingRef) {
                    {
                        // Places the label below the anchor and ends it at the trailing element's
                        // start, with the end padding keeping a gap before that element.
                        top.linkTo(anchorRef.bottom)
                        end.linkTo(trailingRef.start)
                    }
                }
                IconLabel(
                    with(layoutScope) { modifier.constrainAs(ref, constrainBlock) },
                    caption,
                    2131165494,
                    model.captionStyle,
                )
            }
            2 -> {
                // Marker and hidden items emit nothing, so they take no space in the list.
                when (val item = arg as FeedItem) {
                    is EntryItem -> (second as @Composable (Any?) -> Unit)(item.entry.payload)
                    SpacerItem -> {
                        val density = LocalDensity.current
                        // The header height is held in pixels and converted with the current
                        // density; for example, 300 px at density 2 gives 150 dp.
                        val height = with(density) { (fifth as IntState).intValue.toDp() }
                        (first as @Composable (Modifier) -> Unit)(Modifier.height(height))
                    }
                    DividerItem -> ItemDivider(0L)
                    is FooterItem -> (third as @Composable () -> Unit)()
                    is HiddenItem -> {}
                    is HiddenGroupItem -> {}
                    TopMarker -> {}
                    // The retry callback is the onRetry passed to the second constructor.
                    ErrorItem -> ErrorRetry(onRetry = fourth as () -> Unit)
                    BottomMarker -> {}
                }
            }
            else -> {
                val innerTextField = arg as @Composable () -> Unit
                val leadingIcon = first as (@Composable () -> Unit)?
                val contentAlignment = fourth as Alignment
                val trailingIcon = second as (@Composable () -> Unit)?
                val placeholder = third as Int?
                val text = fifth as MutableState<String>
                // Gives the field 8 dp of padding and 8 dp gaps; the middle box takes all width
                // left after the optional icons through weight 1.
                Row(
                    modifier = Modifier.padding(8.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    leadingIcon?.invoke()
                    Box(Modifier.weight(1f), contentAlignment = contentAlignment) {
                        // The placeholder is only shown while nothing has been typed.
                        if (text.value.isEmpty()) {
                            PlaceholderText(placeholder)
                        }
                        // Drawn after the placeholder so the text field sits above it inside the
                        // Box.
                        innerTextField()
                    }
                    trailingIcon?.invoke()
                }
            }
        }
    }
}
