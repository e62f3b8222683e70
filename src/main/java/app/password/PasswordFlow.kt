/*
 * Enumerates the password screen variants, each holding string resource IDs for a title, an
 * optional first field label and hint, and a second field label and hint. It is parceled by its
 * constant name alone and restored with valueOf.
 */
package app.password

import android.os.Parcel
import android.os.Parcelable
import com.selderia.techne_summit.R

enum class PasswordFlow(
    val screenTitle: Int,
    val firstPasswordLabel: Int?,
    val firstPasswordHint: Int?,
    val secondPasswordLabel: Int,
    val secondPasswordHint: Int,
) : Parcelable {
    /**
     * The only variant whose first label and first hint are null.
     */
    CREATE_PASSWORD(
        R.string.your_password,
        null,
        null,
        R.string.we_want_to_make_sure_you_entered_the_password_you_intended_to,
        R.string.enter_the_password_again_to_confirm_it,
    ),
    CHANGE_PASSWORD(
        R.string.your_password,
        R.string.please_enter_your_current_password,
        R.string.enter_your_current_password,
        R.string.we_want_to_make_sure_you_entered_the_password_you_intended_to,
        R.string.enter_the_password_again_to_confirm_it,
    ),
    TEMP_PASSWORD(
        R.string.your_password,
        R.string.temporary_password,
        R.string.a_temporary_password_will_be_sent_to_your_email,
        R.string.we_want_to_make_sure_you_entered_the_password_you_intended_to,
        R.string.enter_the_password_again_to_confirm_it,
    ),
    ;

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Only the name is written, and createFromParcel reads that one string back.
        dest.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PasswordFlow> =
            object : Parcelable.Creator<PasswordFlow> {
                // A null string throws NullPointerException at !!, and a name that matches no
                // constant makes valueOf throw IllegalArgumentException.
                override fun createFromParcel(source: Parcel): PasswordFlow =
                    PasswordFlow.valueOf(source.readString()!!)

                override fun newArray(size: Int): Array<PasswordFlow?> = arrayOfNulls(size)
            }
    }
}
