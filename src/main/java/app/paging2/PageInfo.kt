package app.paging2

import android.os.Parcelable

/**
 * A success screen's mode: its texts (string resource ids), optional extra text and animation.
 */
abstract class PageInfo : Parcelable {
    abstract val title: Int

    abstract val subTitle: Int?

    abstract val mainButtonText: Int

    abstract val secondaryButtonText: Int?

    abstract val subText: List<Parcelable>?

    abstract val animatedFile: Int?
}
