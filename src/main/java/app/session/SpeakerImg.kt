package app.session

/** A speaker's image url as a session row shows it. */
typealias SpeakerImg = String
