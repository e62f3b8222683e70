package app.session2

import app.ui2.DataModelMappers

/**
 * The speakers section's "see more" target: the directory's filter options (GET filter_options), of
 * which selectedIndexCoroutine keeps the session speakers' filter id. loadItemsCoroutine (not in the
 * build: its meeting cards don't fit the speakers row) collected the options' stream into it; the
 * build keeps no stream of the options, so they are read once.
 */
internal suspend fun SessionViewModel.loadSpeakersFilter() =
    selectedIndexCoroutine(settingsStore.remote.fetchFilterOptions().map(DataModelMappers::toFilterOption), this)
