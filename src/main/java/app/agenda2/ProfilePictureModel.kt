package app.agenda2

/** A picture of an agenda item's participants: its URL, as the user agenda stores it. */
typealias ProfilePictureModel = String
