package app.showinterest.model

/** An interest request as the server left it after a show of interest: its id and status. */
data class InterestRequestState(val id: Int?, val status: String?)
