/*
 * Base RecyclerView adapter that reserves the first headerCount positions for headers and maps
 * every later position onto the items list. Subclasses create view holders per ScopeOwner type.
 * Headers are never bound, and items are bound through getItem. A holder created while
 * itemClickListener is set gets a ClickHandler that reads positions back through this adapter.
 * updateItems replaces the list and notifies either a diff or a full refresh.
 */
package ui.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import androidx.recyclerview.widget.RecyclerView
import diff.ListDiffCallback

abstract class HeaderItemAdapter(val headerCount: Int) :
    RecyclerView.Adapter<ItemViewHolder>() {
    val items = ArrayList<Any>()
    var itemClickListener: ItemClickListener? = null

    override fun getItemViewType(position: Int): Int {
        return if (position < headerCount) ScopeOwner.HEADER.ordinal else ScopeOwner.ITEM.ordinal
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val type = if (position < headerCount) ScopeOwner.HEADER else ScopeOwner.ITEM
        when (type) {
            ScopeOwner.HEADER -> {}
            ScopeOwner.ITEM -> holder.bind(getItem(position))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val viewHolder = createViewHolder(
            parent,
            ScopeOwner.values()[viewType]
        )
        // The listener is read only when a holder is created, so setting it later leaves existing
        // holders without a click handler.
        itemClickListener?.let { listener ->
            viewHolder.itemView.setOnClickListener(ClickHandler(viewHolder, this, listener))
        }
        return viewHolder
    }

    abstract fun createViewHolder(parent: ViewGroup, type: ScopeOwner): ItemViewHolder

    override fun onViewRecycled(holder: ItemViewHolder) {
        holder.unbind()
    }

    override fun getItemCount(): Int {
        return this.items.size + headerCount
    }

    /**
     * With 2 headers, position 3 reads items[1]. A header position gives a negative index, which
     * ArrayList rejects with an exception.
     */
    fun getItem(position: Int): Any {
        return items[position - headerCount]
    }

    /**
     * Update the items in the adapter
     *
     * @param items         the new items to replace the old ones
     * @param detectMoves   dispatch the calculated changes instead of refreshing the whole list
     */
    fun updateItems(items: List<Any>, detectMoves: Boolean) {
        // The diff must be computed before the old list is cleared, because ListDiffCallback
        // compares against this.items.
        val result = DiffUtil.calculateDiff(ListDiffCallback(this.items, items))
        this.items.clear()
        this.items.addAll(items)
        if (detectMoves) {
            // The diff counts items only, so each position is moved past the headers.
            result.dispatchUpdatesTo(object : ListUpdateCallback {
                override fun onInserted(position: Int, count: Int) = notifyItemRangeInserted(position + headerCount, count)
                override fun onRemoved(position: Int, count: Int) = notifyItemRangeRemoved(position + headerCount, count)
                override fun onMoved(fromPosition: Int, toPosition: Int) = notifyItemMoved(fromPosition + headerCount, toPosition + headerCount)
                override fun onChanged(position: Int, count: Int, payload: Any?) = notifyItemRangeChanged(position + headerCount, count, payload)
            })
        } else {
            notifyDataSetChanged()
        }
    }
}
