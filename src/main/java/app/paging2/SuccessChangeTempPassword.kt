/*
 * Describes the success page shown after a temporary password is changed, and moves it through an
 * Android Parcel. Every field has a default, so SuccessChangeTempPassword() is already a complete
 * page with no secondary button and no sub text. The Parcel constructor must read fields in
 * exactly the order writeToParcel writes them, with a 0/1 presence flag before each nullable
 * value.
 */
package app.paging2

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.RawRes
import androidx.annotation.StringRes
import com.selderia.techne_summit.R
import app.ui4.SerializableAnnotatedTextModel

data class SuccessChangeTempPassword(
    @StringRes override val title: Int = R.string.change_temp_password_success_title,
    @StringRes override val subTitle: Int = R.string.send_notifications_success_subtitle,
    @StringRes override val mainButtonText: Int = R.string.text_login,
    @StringRes override val secondaryButtonText: Int? = null,
    override val subText: List<SerializableAnnotatedTextModel>? = null,
    @RawRes override val animatedFile: Int? = R.raw.general_success_2,
) : PageInfo() {

    // Nullable values are preceded by a presence flag (0 = null, 1 = present)
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt().let {
            // Reads exactly the count read just before, building each item with
            // SerializableAnnotatedTextModel's CREATOR so that it mirrors the forEach in
            // writeToParcel.
            mutableListOf<SerializableAnnotatedTextModel>().apply {
                repeat(it) { _ ->
                    add(SerializableAnnotatedTextModel.CREATOR.createFromParcel(parcel))
                }
            }
        },
        if (parcel.readInt() == 0) null else parcel.readInt()
    )

    /**
     * With all defaults this writes seven ints: the three ids, then 0 for secondaryButtonText, 0
     * for subText, and 1 followed by animatedFile.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(title)
        dest.writeInt(subTitle)
        dest.writeInt(mainButtonText)
        if (secondaryButtonText == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(secondaryButtonText)
        }
        if (subText == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(subText.size)
            subText.forEach { it.writeToParcel(dest, flags) }
        }
        if (animatedFile == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(animatedFile)
        }
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<SuccessChangeTempPassword> {
        override fun createFromParcel(parcel: Parcel) =
            SuccessChangeTempPassword(parcel)

        override fun newArray(size: Int) =
            arrayOfNulls<SuccessChangeTempPassword?>(size)
    }
}
