package app.filter.model

import app.session.SessionUIModel

data class SessionUiModel(
    val data: SessionUIModel
) : FilterValue() {
    init {
        // The string form of the id is computed but not kept.
        data.id.toString()
    }

    /**
     * Replaces the generated toString, so output is labelled Session, not SessionUiModel.
     */
    override fun toString(): String {
        return "Session(data=$data)"
    }
}
