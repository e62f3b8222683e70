package agenda

import J0.d0_2
import J0.l0_2
import T0.p_2
import app.filter.model.SessionsFilterUIModel
import viewstate.ViewState

data class FilterResultsViewState(
    override val isRefreshing: d0_2<Boolean> = J0.b_2.v(false),
    override val networkError: d0_2<Boolean> = J0.b_2.v(false),
    val resultSessions: p_2<String>? = p_2(),
    val filter: l0_2<SessionsFilterUIModel>? = J0.b_2.v(SessionsFilterUIModel(null, null, null, null, null, null)),
    val isMyAgenda: d0_2<Boolean> = J0.b_2.v(false)
): ViewState
