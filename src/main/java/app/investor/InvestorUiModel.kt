package app.investor

/**
 * One investor of the home screen's investors grid. Only the id is needed, so a placeholder is
 * InvestorUiModel(index).
 */
data class InvestorUiModel(
    val id: Int,
    val image: String = "",
    val name: String = "",
    val designation: String = "",
    val country: String? = null,
    val company: String = "",
    val isFavourite: Boolean = false,
    val onClicked: ((Any?) -> Any?)? = null,
    val canMatch: Boolean? = null,
    val canMeet: Boolean? = null,
    val meetingRequestId: Int? = null,
)
