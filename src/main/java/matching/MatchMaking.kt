/*
 * A stateless singleton scope owner that can be written into Android parcels.
 */
package matching

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data object MatchMaking : ScopeOwner, Parcelable
