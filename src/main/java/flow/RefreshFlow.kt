package flow

import app.favorites2.SyncRepository
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The sync repository's refresh channel: each item whose favourite was toggled, after its stored
 * favourites were synced.
 */
typealias RefreshFlow = MutableSharedFlow<Any>

val SyncRepository.refreshFlow: RefreshFlow
    get() = refreshChannel
