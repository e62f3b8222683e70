/*
 * Rebuilds objects from a parcel for one of two kinds fixed at construction. Kind 0 yields the
 * Recommendations singleton, and any other kind delegates to ParcelImpl's own creator.
 */
package matching

import android.os.Parcel
import android.os.Parcelable

import androidx.versionedparcelable.ParcelImpl

// Creator shared by Recommendations (kind 0) and ParcelImpl (any other kind)
class ParcelCreatorImpl(val kind: Int) : Parcelable.Creator<Any> {
  override public fun createFromParcel(source: Parcel): Any {
    return when(kind)
    {
      0 -> {
            // Reads and discards the leading int so the parcel position moves past it; the
            // singleton is returned whatever that value is.
            source.readInt()
            Recommendations
        }
      else -> {
      ParcelImpl.CREATOR.createFromParcel(source)
      }
    }
  }
  @Suppress("UNCHECKED_CAST")
  override public fun newArray(size: Int): Array<Any?>
  {
    return when(kind){
      0-> {
        arrayOfNulls<Recommendations>(size) as Array<Any?>
      }
      else -> {
        arrayOfNulls<ParcelImpl>(size) as Array<Any?>
      }
    }

  }
}
