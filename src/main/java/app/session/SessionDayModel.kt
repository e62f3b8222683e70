/*
 * Holds one selectable day entry as an IdentifiedItem and sends it through a Parcel, with
 * writeToParcel writing each property in turn and the CREATOR companion rebuilding it through the
 * Parcel constructor.
 */
package app.session

import android.os.Parcel
import android.os.Parcelable
import app.filter.model.IdentifiedItem

data class SessionDayModel(
    override val id: Int = 0,
    override val title: String = "",
    override var isChecked: Boolean = false,
    override var showShimmer: Boolean = false,
    val date: String? = null,
    var isToday: Boolean = false,
    val isUpcomingDate: Boolean = false
) : IdentifiedItem, Parcelable{

    /**
     * Reads the values back in exactly the order writeToParcel writes them; a null title becomes
     * an empty string, and each Boolean is true only when its int is 1.
     */
    constructor(p: Parcel) : this(
        p.readInt(),
        p.readString() ?: "",
        p.readInt() == 1,
        p.readInt() == 1,
        p.readString(),
        p.readInt() == 1,
        p.readInt() == 1
    )

    /**
     * Each Boolean is written as 1 or 0, so isChecked true goes out as 1 and comes back true,
     * while date may be written as null.
     */
    override fun writeToParcel(p: Parcel, flags: Int) {
        p.writeInt(id)
        p.writeString(title)
        p.writeInt(if (isChecked) 1 else 0)
        p.writeInt(if (showShimmer) 1 else 0)
        p.writeString(date)
        p.writeInt(if (isToday) 1 else 0)
        p.writeInt(if (isUpcomingDate) 1 else 0)
    }

    override fun describeContents() = 0

    override fun toString(): String =
        "SessionDayUIModel(id=$id, title=$title, isChecked=$isChecked, showShimmer=$showShimmer, " +
            "date=$date, isToday=$isToday, isUpcomingDate=$isUpcomingDate)"

    companion object CREATOR : Parcelable.Creator<SessionDayModel> {
        override fun createFromParcel(parcel: Parcel): SessionDayModel {
            return SessionDayModel(parcel)
        }

        override fun newArray(size: Int): Array<SessionDayModel?> {
            return arrayOfNulls(size)
        }
    }
}
