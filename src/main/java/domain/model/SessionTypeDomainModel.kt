/*
 * Holds a session type's numeric id with a title that may be null.
 */
package domain.model

data class SessionTypeDomainModel(val id : Int, val title : String?)
