package app.mapper

import app.model.kind.ExhibitorKind
import app.model.kind.KindBase
import app.model.kind.SessionSpeakersKind
import app.model.kind.UserKind

/**
 * Maps the server's member type ("users", "bravano", "session_speakers") to its kind; any other
 * value has none.
 */
object FilterTypeMapper {
    fun map(type: String?): KindBase? = when (type) {
        UserKind.USER.name -> UserKind.USER
        ExhibitorKind.EXHIBITOR.name -> ExhibitorKind.EXHIBITOR
        SessionSpeakersKind.SESSION_SPEAKERS.name -> SessionSpeakersKind.SESSION_SPEAKERS
        else -> null
    }
}
