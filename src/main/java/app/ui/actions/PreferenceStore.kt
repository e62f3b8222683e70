package app.ui.actions

/** The stored session speakers (techne_speakers_table, favorites_techne_speakers_table). */
typealias PreferenceStore = com.selderia.techne_summit.database.dao.SpeakerDao
