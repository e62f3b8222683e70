/*
 * Holds a chat user's display data and converts it to and from an Android Parcel, and both
 * directions must use one field order: id, three strings, type, devices, then showShimmer.
 */
package app.thread.model

import android.os.Parcel
import android.os.Parcelable
import app.model.kind.KindBase
import app.meeting.MeetingTimeSlotEntry

data class UserChatUIModel(
    val id: Long,
    val name: String? = null,
    val image: String? = null,
    val locale: String? = null,
    val type: KindBase?,
    val devices: HashMap<String, String?>? = null,
    val showShimmer: Boolean = false
): MeetingTimeSlotEntry, Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(name)
        dest.writeString(image)
        dest.writeString(locale)
        dest.writeValue(type)
        // A leading 0/1 flag keeps null apart from empty: an empty map writes 1 and then size 0,
        // and it reads back as an empty map, not null.
        if (devices == null){
            dest.writeInt(0)
        }
        else {
            dest.writeInt(1)
            dest.writeInt(devices.size)
            devices.forEach {
                dest.writeString(it.key)
                dest.writeString(it.value)
            }
        }
        // The boolean is stored as an int, and any nonzero value reads back as true.
        dest.writeInt(if (showShimmer) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserChatUIModel> {
        override fun createFromParcel(parcel: Parcel): UserChatUIModel {
            return UserChatUIModel(
                parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readValue(KindBase::class.java.classLoader) as KindBase?,
                if (parcel.readInt() == 0) null else HashMap<String, String?>().apply {
                    repeat(parcel.readInt()) {
                        put(parcel.readString()!!, parcel.readString())
                    }
                },
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<UserChatUIModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun getUniqueId(): Int = throw NullPointerException()

}
