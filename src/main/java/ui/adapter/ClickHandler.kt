/*
 * Handles clicks in one of two modes, fixed by which constructor builds it. In list mode, the
 * holder's adapter position is read at click time and compared with the adapter's header count. It
 * then reports either a header click or an item click, with the position counted from the first
 * item. In error mode, a click hides root and plays the activity's slideUp animation on errorText.
 * Only the fields set by the chosen constructor are initialised; the rest stay unset.
 */
package ui.adapter

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.selderia.techne_summit.modules.zennevik.presentation.ZenneVikActivity

class ClickHandler : View.OnClickListener {
    private val type: Int
    private lateinit var dashboardInfoAdapter: HeaderItemAdapter
    private lateinit var viewHolder: ItemViewHolder
    private lateinit var listener: ItemClickListener
    private lateinit var errorText: TextView
    private lateinit var root: FrameLayout
    private lateinit var activity: ZenneVikActivity

    constructor(
        viewHolder: ItemViewHolder,
        dashboardInfoAdapter: HeaderItemAdapter,
        listener: ItemClickListener
    ) {
        this.type = 0
        this.viewHolder = viewHolder
        this.dashboardInfoAdapter = dashboardInfoAdapter
        this.listener = listener
    }

    constructor(
        root: FrameLayout,
        errorText: TextView,
        activity: ZenneVikActivity
    ) {
        this.type = 1
        this.root = root
        this.errorText = errorText
        this.activity = activity
    }

    /**
     * Example with 2 headers: position 1 calls onHeaderClicked, and position 5 passes items[3]
     * with position 3. A negative position, such as NO_POSITION (-1) for a detached holder,
     * matches neither branch and does nothing.
     */
    override fun onClick(view: View) {
        when (this.type) {
            0 -> {
                val headerCount = this.dashboardInfoAdapter.headerCount
                if (viewHolder.bindingAdapterPosition >= headerCount) {
                    val item = dashboardInfoAdapter.getItem(viewHolder.bindingAdapterPosition)
                    val position = viewHolder.bindingAdapterPosition - headerCount
                    listener.onItemClicked(position, item)
                } else if (viewHolder.bindingAdapterPosition >= 0 && viewHolder.bindingAdapterPosition < headerCount) {
                    listener.onHeaderClicked()
                }
            }

            else -> {
                root.visibility = View.GONE
                errorText.startAnimation(activity.slideUp)
            }
        }
    }
}
