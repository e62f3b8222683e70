package app.session

/** A session's speaker (see app.mappers.toSpeaker for its slots). */
typealias SpeakerInfo = app.schedule.MeetingRecord
