package app.home2

import app.session2.ErrorKind
import app.mvi.BaseMviState

/** The header row (recommended exhibitors); showShimmer while placeholders stand. */
data class ListUiModel(val items: List<Any>, val showShimmer: Boolean)

/** The partners row. */
data class DetailUiModel(val items: List<Any>, val showShimmer: Boolean)

/** The investors grid (contentMapCoroutine's names): [emo] while placeholders stand. */
data class GridUiModel(val investors: List<Any>, val emo: Boolean)

/** The recommended lists: sessions first (see SessionViewModel.onSessionToggled), then the rest. */
data class PagedUiModel(val items: List<List<Any>>, val showShimmer: Boolean)

/**
 * The speakers row (loadItemsCoroutine's member rows, or placeholders while showShimmer); the recommended
 * sessions as SeeMoreSection takes them, [items] being the rows under the name it reads.
 */
data class SeeMoreUiState(val topics: List<Any>, val showShimmer: Boolean) {
    val items: List<Any> get() = topics
}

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
