/*
 * Fetches the user's agenda items from the API, drops null entries, and returns an empty list when
 * the response holds no list.
 */
package agenda.data

import app.agenda.AgendaApi
import com.selderia.techne_summit.modules.sessions_meetings.data.retrofit.response.UserAgendaItemDataModel

class UserAgendaRepository(private val agendaService: AgendaApi) {
    suspend fun getUserAgendaItems(): List<UserAgendaItemDataModel> {
        return agendaService.getUserAgendas().userAgendaItemDataModels?.filterNotNull() ?: emptyList()
    }
}
