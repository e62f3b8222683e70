/*
 * Pairs a venue's numeric id with a name that cannot be null.
 */
package domain.model

data class VenueDomainModel(val id : Int, val name : String)
