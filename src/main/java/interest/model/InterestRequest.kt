package interest.model

/** A show of interest in a member. */
typealias InterestRequest = app.showinterest.model.NodeWrapper
