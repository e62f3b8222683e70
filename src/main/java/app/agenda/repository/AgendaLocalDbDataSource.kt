package app.agenda.repository

import app.agenda.RecommendedSessionDao

/** The agenda's stored rows the repository reads and writes itself: the recommended sessions (recommended_session_table). */
class AgendaLocalDbDataSource(val sessionsDao: RecommendedSessionDao)
