package ui.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A row of [HeaderItemAdapter]: items are bound to it, and unbound when it is recycled. */
abstract class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    open fun bind(item: Any) {}

    open fun unbind() {}
}
