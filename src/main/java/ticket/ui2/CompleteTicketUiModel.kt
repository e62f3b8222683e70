/*
 * UI model for a ticket prompt holding a city and two click callbacks. Equality compares the city
 * and both callbacks using their own equals.
 */
package ticket.ui2

data class CompleteTicketUiModel(
    val city: String?,
    val onCloseClicked: () -> Unit,
    val onCompleteTicketClicked: () -> Unit,
)  {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is CompleteTicketUiModel) return false

        if (city != other.city) return false
        // Lambdas generally compare by identity. Two models built with fresh lambdas are therefore
        // unequal even when their cities match.
        if (onCloseClicked != other.onCloseClicked) return false
        if (onCompleteTicketClicked != other.onCompleteTicketClicked) return false

        return true
    }
}
