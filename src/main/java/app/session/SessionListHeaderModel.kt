/*
 * Session list header whose unique id is its identity hash, so equal copies get different ids.
 */
package app.session

data class SessionListHeaderModel(
    override val sessionTime: String,
    val stamp: String
): SessionBaseUiModel {
    override fun getUniqueId() = System.identityHashCode(this)
}
