/*
 * Navigation event that carries the sessions filter for the results screen.
 */
package agenda.filter

import app.filter.model.SessionsFilterUIModel

data class OpenFilterOptionsResultsScreen(val filter: SessionsFilterUIModel) :
    FilterNavigationEvent()
