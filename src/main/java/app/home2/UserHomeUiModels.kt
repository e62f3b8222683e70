package app.home2

import app.session2.ErrorKind
import app.mvi.BaseMviState

/** The header row (recommended exhibitors); showShimmer while placeholders stand. */
data class ListUiModel(val items: List<Any>, val showShimmer: Boolean)

/** The partners row. */
data class DetailUiModel(val items: List<Any>, val showShimmer: Boolean)

/** The investors grid. */
data class GridUiModel(val items: List<Any>, val showShimmer: Boolean)

/** The recommended lists: sessions first (see SessionViewModel.onSessionToggled), then the rest. */
data class PagedUiModel(val items: List<List<Any>>, val showShimmer: Boolean)

/** The speakers row. */
data class SeeMoreUiState(val topics: List<TopicItem>, val showShimmer: Boolean)

/** One speaker of the speakers row. */
data class TopicItem(
    val id: Int,
    val name: String = "",
    val image: String? = null,
    val isLoading: Boolean = false,
    val onClick: () -> Unit,
)

/** A one-shot update without an event: which one, by kind. */
data class ErrorAction(val kind: ErrorKind) : BaseMviState
