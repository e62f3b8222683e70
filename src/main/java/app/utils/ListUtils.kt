package app.utils

import app.items.ItemCollector
import app.ui.addNonNullItem

/** Queues [item] on [items] for the screen's observer; a null item is dropped. */
fun addNonNullItem(items: ItemCollector, item: Any?) = items.addNonNullItem(item)
