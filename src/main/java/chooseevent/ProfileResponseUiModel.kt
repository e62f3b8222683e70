package chooseevent

/** The signed-in user as the choose-event screen needs it; a null ticket state is unknown. */
data class ProfileResponseUiModel(
    val id: Int,
    val userName: String?,
    val isTicketCompleted: Boolean?,
)
