/*
 * Fills a lazy list scope with agenda content, in one of two modes fixed by the constructor. Mode
 * 0 takes a snapshot list of entries. When that list is non-null and countState holds a positive
 * count, it adds one item per entry rendered by AgendaItemContent; otherwise it adds an
 * empty-state item wired to onAddMore. Mode 1 adds a header, then an optional banner when the
 * ProfileState asks for it, then one item per non-empty section read from the observable values in
 * items, choosing the renderer by section type. Callbacks are stored loosely and cast back per
 * mode.
 */
package app.exhibitor.ui

import callbacks.BoundLambda
import composition.MutableValue
import composition.ObservableValue
import headers.HeaderItem
import keys.IndexedLambda
import lambdas.ComposableLambda
import lazylist.ListScope
import listsections.ListSection
import profile.ProfileState
import sectiondata.GridSection
import sectiondata.NestedListSection
import sectiondata.RowSection
import sectiondata.SectionModel
import sectiondata.SimpleSection
import sections.BannerItem
import sections.SectionItem
import sections.SectionRowItem
import snapshot.SnapshotList

/**
 * Fields typed Any? or Function<*> hold different things per mode; invoke casts them back and
 * throws ClassCastException on a mismatch.
 */
class AgendaListContent : (Any?) -> Any? {
    @JvmField val mode: Int
    @JvmField val countState: MutableValue
    @JvmField val items: List<*>?
    @JvmField val onEdit: Any?
    @JvmField val onItemAction: () -> Any?
    @JvmField val onAddMore: () -> Any?
    @JvmField val onRemove: Function<*>
    @JvmField val onOpenDetails: Function<*>

    constructor(
        onItemAction: () -> Any?,
        onAddMore: () -> Any?,
        onRemove: () -> Any?,
        onOpenDetails: () -> Any?,
        countState: MutableValue,
        onEdit: MutableValue,
        items: List<*>
    ) {
        // Mode 1 stores a MutableValue in onEdit for the header and keeps items as observable
        // section holders.
        mode = 1
        this.countState = countState
        this.items = items
        this.onEdit = onEdit
        this.onItemAction = onItemAction
        this.onAddMore = onAddMore
        this.onRemove = onRemove
        this.onOpenDetails = onOpenDetails
    }

    constructor(
        items: SnapshotList?,
        countState: MutableValue,
        onEdit: (Any?) -> Any?,
        onRemove: (Any?) -> Any?,
        onOpenDetails: (Any?, Any?) -> Any?,
        onItemAction: () -> Any?,
        onAddMore: () -> Any?
    ) {
        // Mode 0 may receive a null list, in which case invoke adds nothing.
        mode = 0
        this.items = items
        this.countState = countState
        this.onEdit = onEdit
        this.onRemove = onRemove
        this.onOpenDetails = onOpenDetails
        this.onItemAction = onItemAction
        this.onAddMore = onAddMore
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Any?): Any? {
        return when (mode) {
            0 -> {
                val list = items as SnapshotList?
                val onEditMeeting = onEdit as (Any?) -> Any?
                val remove = onRemove as (Any?) -> Any?
                val openDetails = onOpenDetails as (Any?, Any?) -> Any?
                val scope = o as ListScope
                // A null list adds no items at all, not even the empty state.
                if (list != null) {
                    // The count comes from countState rather than list.size. For example, a count
                    // of 0 shows the empty state even when the list has elements, while a count of
                    // 3 draws list.size rows.
                    if ((countState.value as Number).toInt() > 0) {
                        val size = list.size
                        // The same list backs both the key lambda and the row content, so both see
                        // the same indices.
                        val keyFactory = IndexedLambda(3, list)
                        val content = AgendaItemContent(list, onEditMeeting, remove, openDetails, onItemAction)
                        scope.items(size, null, keyFactory, ComposableLambda(802480018, content, true))
                    } else {
                        // AgendaComposables mode 0 draws the empty state whose callback is
                        // onAddMore.
                        val emptyContent = AgendaComposables(0, onAddMore)
                        ListScope.itemWithDefaults(scope, null, ComposableLambda(1636810182, emptyContent, true), 3)
                    }
                }
                Unit
            }
            else -> {
                val headerState = onEdit as MutableValue
                val removeAction = onRemove as () -> Any?
                val openAction = onOpenDetails as () -> Any?
                val scope = o as ListScope
                // The header is always added first, before the banner and the sections.
                val header = HeaderItem(headerState, 4)
                ListScope.itemWithDefaults(scope, null, ComposableLambda(1971257624, header, true), 3)
                val state = countState
                // In this mode countState holds a ProfileState, not a count. The banner appears
                // only when that state is non-null and showExtraItem is true.
                val value = state.value as ProfileState?
                if (value != null && value.showExtraItem) {
                    val banner = BannerItem(state, onItemAction, 0)
                    ListScope.itemWithDefaults(scope, null, ComposableLambda(1890205363, banner, true), 3)
                }
                // Each element must be an ObservableValue, and its current value decides which
                // section branch applies.
                for (entry in items as List<ObservableValue>) {
                    val section = entry.value as SectionModel?
                    if (section is NestedListSection) {
                        // shown only when one of the nested lists has entries
                        if (section.items.any { !(it as SnapshotList).isEmpty() }) {
                            // Sections are keyed by System.identityHashCode of the section object
                            // rather than its contents, so a new section instance normally gets a
                            // new key even when it is equal to the old one.
                            val key = System.identityHashCode(section)
                            // SectionItem takes onAddMore for nested sections but removeAction for
                            // list sections, with the variant chosen by its last argument.
                            val content = SectionItem(entry, section, onAddMore, 0)
                            ListScope.itemWithDefaults(scope, key, ComposableLambda(1744885325, content, true), 2)
                        }
                        continue
                    }
                    if (section is ListSection) {
                        if (!section.items.isEmpty()) {
                            val key = System.identityHashCode(section)
                            val content = SectionItem(entry, section, removeAction, 1)
                            ListScope.itemWithDefaults(scope, key, ComposableLambda(-340277628, content, true), 2)
                        }
                        continue
                    }
                    if (section is SimpleSection) {
                        if (!section.items.isEmpty()) {
                            val key = System.identityHashCode(section)
                            // Simple sections bind the holder and openAction through BoundLambda
                            // instead of a section item class.
                            val content = BoundLambda(6, entry, openAction)
                            ListScope.itemWithDefaults(scope, key, ComposableLambda(-2107981819, content, true), 2)
                        }
                        continue
                    }
                    if (section is RowSection) {
                        if (!section.items.isEmpty()) {
                            val key = System.identityHashCode(section)
                            val content = SectionRowItem(entry, section, 0)
                            ListScope.itemWithDefaults(scope, key, ComposableLambda(419281286, content, true), 2)
                        }
                        continue
                    }
                    // Grid sections share SectionRowItem with row sections and are told apart by
                    // mode 1. A section matching none of these five types adds no item.
                    if (section is GridSection) {
                        if (!section.items.isEmpty()) {
                            val key = System.identityHashCode(section)
                            val content = SectionRowItem(entry, section, 1)
                            ListScope.itemWithDefaults(scope, key, ComposableLambda(-1348422905, content, true), 2)
                        }
                    }
                }
                Unit
            }
        }
    }
}
