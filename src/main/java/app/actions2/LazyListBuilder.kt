/*
 * Adds items to the LazyListScope it receives, in a fixed order. First come two section items,
 * both drawn by SectionItemRenderer. Next come an optional list section and an optional snapshot
 * section, then a reader panel, then a last item built from DefaultChipStyleHolder.DEFAULT_STYLE.
 * Both optional sections share the same onItemClick callback, and the method returns Unit.
 */
package app.actions2

import lambdas.ComposableLambda
import lazy.LazyListScope
import lists.ListSectionContent
import app.ui.reader.ReaderPanelLambda
import runtime.State
import snapshots.ItemSnapshot

class LazyListBuilder(
    val second: List<*>?,
    val third: ItemSnapshot?,
    val banner: State<*>,
    val error: State<*>,
    val loading: () -> Unit,
    val first: State<*>,
    val fourth: State<*>,
    val onItemChecked: () -> Unit,
    val onItemClick: (Any?) -> Unit,
    val onItemUnchecked: State<*>,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        // The argument must be a LazyListScope; anything else throws ClassCastException before any
        // item is added.
        val bundle = p1 as LazyListScope
        LazyListScope.item(
            bundle,
            2131821222,
            ComposableLambda(181869105, SectionItemRenderer(0, banner, loading, error), true),
            2
        )
        LazyListScope.item(
            bundle,
            2131821251,
            ComposableLambda(1564037658, SectionItemRenderer(1, first, onItemChecked, fourth), true),
            2
        )
        val list = second
        val onItemClick = this.onItemClick
        // With second null the list section is left out and the later items keep their relative
        // order.
        if (list != null) {
            LazyListScope.item(
                bundle,
                2131821142,
                ComposableLambda(1216965988, ListSectionContent(3, list, onItemClick), true),
                2
            )
        }
        val container = third
        // The snapshot section is added only when third is non-null, using the same
        // ListSectionContent renderer as the list section but with kind 4.
        if (container != null) {
            LazyListScope.item(
                bundle,
                2131820681,
                ComposableLambda(524987604, ListSectionContent(4, container, onItemClick), true),
                2
            )
        }
        LazyListScope.item(
            bundle,
            2131821214,
            ComposableLambda(271968249, ReaderPanelLambda(onItemUnchecked, 2), true),
            2
        )
        LazyListScope.item(
            bundle,
            null,
            DefaultChipStyleHolder.DEFAULT_STYLE,
            3
        )
        return Unit
    }
}
