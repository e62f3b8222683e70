package app.password

import android.os.Parcel
import android.os.Parcelable

enum class PasswordFlow(
    val screenTitle: Int,
    val firstPasswordLabel: Int?,
    val firstPasswordHint: Int?,
    val secondPasswordLabel: Int,
    val secondPasswordHint: Int,
) : Parcelable {
    /**
     * The only flow whose first label and hint are null, so readers of those fields must handle
     * null.
     */
    CREATE_PASSWORD(
        lm.R.string.your_password,
        null,
        null,
        lm.R.string.we_want_to_make_sure_you_entered_the_password_you_intended_to,
        lm.R.string.enter_the_password_again_to_confirm_it,
    ),
    CHANGE_PASSWORD(
        lm.R.string.your_password,
        lm.R.string.please_enter_your_current_password,
        lm.R.string.enter_your_current_password,
        lm.R.string.we_want_to_make_sure_you_entered_the_password_you_intended_to,
        lm.R.string.enter_the_password_again_to_confirm_it,
    ),
    TEMP_PASSWORD(
        lm.R.string.your_password,
        lm.R.string.temporary_password,
        lm.R.string.a_temporary_password_will_be_sent_to_your_email,
        lm.R.string.we_want_to_make_sure_you_entered_the_password_you_intended_to,
        lm.R.string.enter_the_password_again_to_confirm_it,
    ),
    ;

    override fun describeContents(): Int = 0

    /**
     * Only the constant's name is written; createFromParcel restores it with valueOf, so the two
     * must stay paired.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PasswordFlow> =
            object : Parcelable.Creator<PasswordFlow> {
                // Throws if the string is null or no longer names a constant, for example after a
                // rename.
                override fun createFromParcel(source: Parcel): PasswordFlow =
                    PasswordFlow.valueOf(source.readString()!!)

                override fun newArray(size: Int): Array<PasswordFlow?> = arrayOfNulls(size)
            }
    }
}
