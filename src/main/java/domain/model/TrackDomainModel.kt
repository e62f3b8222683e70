/*
 * Pairs a track's numeric id with a name that may be null.
 */
package domain.model

data class TrackDomainModel(val id : Int, val name : String?)
