/*
 * Holds one reason's optional text and id; a null id makes getUniqueId return the instance's
 * identity hash.
 */
package app.zentador

data class ZentaDorReasonDomainModel(
    val body: String?,
    val id: Int?
) : RejectionReasonModel {
    override fun getUniqueId(): Int = id ?: System.identityHashCode(this)
}
