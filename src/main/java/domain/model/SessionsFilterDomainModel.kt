/*
 * Bundles session filter criteria: tracks, venues, session types, days and an hour range, all
 * nullable.
 */
package domain.model

data class SessionsFilterDomainModel (
     val tracks : List<TrackDomainModel>? ,
     val venues : List<VenueDomainModel>? ,
     val sessionTypes : List<SessionTypeDomainModel>? ,
     val days : List<Int>? ,
     val startHour: Int? ,
    val endHour: Int? ,
)
