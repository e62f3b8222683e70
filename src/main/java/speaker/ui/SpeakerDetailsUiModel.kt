package speaker.ui

/** A session speaker as the member profile shows it. */
typealias SpeakerDetailsUiModel = SpeakerDetailsUIModel
