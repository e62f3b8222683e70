package app.schedule

/** A session speaker's details (the speaker profile and the speaker details use case). */
typealias SpeakerDetails = SpeakerDetailsDomainModel
