/*
 * An agenda result carrying a sessions filter, which may be null.
 */
package agenda

import app.filter.model.SessionsFilterUIModel

data class ShowScreenResult(val sessionsFilter:SessionsFilterUIModel?): AgendaResult()
