/*
 * Holds a day's optional id, its name and an optional date, and toString labels dayId as id.
 */
package app.model4

data class SessionDayDomainModel(
    val dayId: Int?,
    val name: String,
    val date: String?
) {

    override fun toString(): String {
        return "SessionDayDomainModel(id=" + dayId + ", name=" + name + ", date=" + date + ")"
    }
}
