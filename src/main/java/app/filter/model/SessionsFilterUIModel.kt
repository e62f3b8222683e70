/*
 * Bundles the session filter choices into one parcelable value; every field is nullable, so any
 * criterion may be left unset.
 */
package app.filter.model

import android.os.Parcelable
import app.session.SessionDayModel
import kotlinx.parcelize.Parcelize

@Parcelize
data class SessionsFilterUIModel(
    val tracks: List<TrackUiModel>?,
    val venues: List<VenueUiModel>?,
    val sessionTypes: List<SessionTypeUiModel>?,
    val days: List<SessionDayModel>?,
    val startHour: Int?,
    val endHour: Int?,
) : Parcelable
