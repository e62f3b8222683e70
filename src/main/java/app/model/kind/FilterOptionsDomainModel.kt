/*
 * Immutable value of two int ids, a title, three nullable paths and two nullable kinds, compared
 * field by field.
 */
package app.model.kind

data class FilterOptionsDomainModel(
    val id: Int,
    val filterId: Int,
    val title: String?,
    val filterType: KindBase?,
    val listPath: String?,
    val favoritePath: String?,
    val showPath: String?,
    val exhibitorType: EmptyParcelable?,
)
