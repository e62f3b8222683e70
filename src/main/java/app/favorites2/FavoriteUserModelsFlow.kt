package app.favorites2

import app.directory.model.DirectoryTechneUserDBEntity
import app.tutorial.model.UserModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits each list of favorites_networks_techne_users rows of [flow] as users (was SelectorFlow
 * kind 15, which collects through ListMapper kind 0; its isEnabled() is the entity's toUserModel()).
 */
class FavoriteUserModelsFlow(val flow: Flow<Any?>) : Flow<List<UserModel>> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<List<UserModel>>) {
        flow.collect { value ->
                collector.emit(
                    (value as List<DirectoryTechneUserDBEntity>).map { it.toUserModel() }
                )
        }
    }
}
