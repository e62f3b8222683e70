package app.login

import android.os.Parcel
import android.os.Parcelable

// screenTitle and subTitle are string resource ids
enum class LoginScreenMode(
  val screenTitle: Int,
  val subTitle: Int,
) : Parcelable {
  LOGIN(
    screenTitle = 2131820830,
    subTitle = 2131820711
  ),
  TEMP_PASSWORD(
    screenTitle = 2131820719,
    subTitle = 2131820716
  );

  /** The login button's text resource id. */
  val buttonText: Int get() = if (this == LOGIN) 2131820828 else 2131820709

  override fun describeContents(): Int = 0

  /**
   * Only the constant name is written. Renaming a constant breaks parcels already written, since
   * the creator reads it back with valueOf.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(name)
  }

  companion object {
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val CREATOR: Parcelable.Creator<LoginScreenMode> =
      // LoginParcelCreator's case 0 (that shared creator reaches many other screens' models)
      object : Parcelable.Creator<LoginScreenMode> {
        override fun createFromParcel(parcel: Parcel) = LoginScreenMode.valueOf(parcel.readString()!!)
        override fun newArray(size: Int) = arrayOfNulls<LoginScreenMode>(size)
      }
  }
}
