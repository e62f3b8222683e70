package app.imagepicker.wiring

import android.icu.text.DateFormat
import android.icu.text.DisplayContext
import android.icu.util.TimeZone
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.media.model.MediaItem2
import com.google.android.material.datepicker.i_2
import com.google.android.material.datepicker.l
import com.google.android.material.datepicker.p_2
import com.google.android.material.datepicker.t_2
import gun0912.tedimagepicker.TedImagePickerActivity
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Kind is set only through the two constructors: RecyclerView with an activity gives 0, i_2 with
 * p_2 gives 1.
 */
internal class PickerScrollHandler private constructor(
    private val kind: Int,
    private val owner: Any,
    private val target: Any
) : RecyclerView.OnScrollListener() {
    internal constructor(owner: RecyclerView, target: TedImagePickerActivity) :
            this(0, owner, target)

    internal constructor(target: i_2, owner: p_2) : this(1, owner, target)

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        when (kind) {
            0 -> {
                val layoutManager = (owner as RecyclerView).layoutManager
                if (layoutManager is LinearLayoutManager) (target as TedImagePickerActivity).run {
                    val firstPosition = layoutManager.findFirstCompletelyVisibleItemPosition()

                    // Both position 0 and the -1 for no visible child skip the update, so the
                    // bubble text is not changed at the top.
                    if (firstPosition > 0) {
                        val item = mediaAdapter.getItem(firstPosition) as MediaItem2
                        val formatter = SimpleDateFormat(builder.dateFormatPattern, Locale.getDefault())
                        // dateAddedSeconds is in seconds; 1,000 s becomes 1,000,000 ms for Date.
                        val date = Date(TimeUnit.SECONDS.toMillis(item.dateAddedSeconds))
                        binding.contentBinding.fastScroller.setBubbleText(formatter.format(date))
                    }
                }
            }
            else -> (owner as p_2).run {
                val m = target as i_2
                // Leftward scrolls take the first visible position, with -1 when nothing is found;
                // all other scrolls use the last visible position.
                val firstPosition = if (dx < 0) {
                    (m.g1.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                }
                else (m.g1.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                // Calendar.add carries into the year, e.g. a November base with position 3 gives
                // February of the next year.
                val month = l(
                    t_2.a(d.c.c).apply {
                        add(Calendar.MONTH, firstPosition)
                    }
                )
                m.c1 = month
                // A second copy pinned to day 1 is used only for the title text.
                val monthStart = t_2.a(
                    t_2.a(d.c.c).apply {
                        add(Calendar.MONTH, firstPosition)
                        set(Calendar.DAY_OF_MONTH, 1)
                    }
                )
                // month and year title in UTC, capitalized for standalone use
                val titleFormat = DateFormat.getInstanceForSkeleton("yMMMM", Locale.getDefault())
                titleFormat.timeZone = TimeZone.getTimeZone("UTC")
                titleFormat.setContext(DisplayContext.CAPITALIZATION_FOR_STANDALONE)
                m.l1.text = titleFormat.format(Date(monthStart.timeInMillis))
                m.P(d.c.d(month))
            }
        }
    }
}
