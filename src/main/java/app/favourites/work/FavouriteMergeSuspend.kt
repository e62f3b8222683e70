/*
 * Holds helpers that merge data into one result: chat messages deduplicated by time, old shared
 * preferences copied into a DataStore preferences object, and exhibitor items bundled with an
 * optional filter option. Preference values keep their type by getting a key of the matching kind.
 */
package app.favourites.work

import androidx.datastore.migrations.SharedPreferencesView
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey
import app.exhibitor.model.ExhibitorDbEntity
import app.chat.model.MessageDomainModel
import app.model.kind.FilterOptionsDomainModel
import investors.model.InvestorFilters

fun mergeMessages(
    current: Result<List<MessageDomainModel>>,
    incoming: List<MessageDomainModel>
): Result<List<MessageDomainModel>> {
    // A failed current Result is rethrown by getOrThrow and returned as a failure.
    return kotlin.runCatching {
        val currentList = current.getOrThrow().toMutableList()

// Incoming messages whose time is not yet in the current list
        val newerMessages = incoming.filter { newMsg ->
            currentList.none { it.messageTime == newMsg.messageTime }
        }

// Append them, then sort the merged list
        return@runCatching currentList.apply { addAll(newerMessages) }.sortedWith(
            NodeComparator(1)
        )
    }
}

fun mergePreferences(
    originalPreferences: SharedPreferencesView,
    preferences: MutablePreferences
): MutablePreferences {
    // Keys already in the DataStore preferences are never overwritten; only keys missing from it
    // are copied.
    val existingKeys = preferences.asMap().keys.map { it.name }
    val keySet = originalPreferences.keySet
    val deviceKeyValues = originalPreferences.prefs.all
        .filter {
            // A null keySet means every stored entry is taken; otherwise only the listed keys are.
            if (keySet != null) {
                it.key in keySet
            } else {
                true
            }
        }
        .mapValues {
            val value = (it.value)
            if (value is Set<*>){
                // Set values are copied into a new set.
                value.toSet()
            }else{
                value
            }
        }
    val unknownKeys = deviceKeyValues.filter { deviceKey ->
        deviceKey.key !in existingKeys
    }
    val mutablePreferences = MutablePreferences(preferences.asMap().toMutableMap(),false)

    // A value whose type matches no branch below, such as a Double, is skipped without error.
    unknownKeys.forEach { key ->
        when (val value = key.value) {
            is String -> {
                mutablePreferences[stringPreferencesKey(key.key)] = value
            }

            is Boolean -> mutablePreferences[booleanPreferencesKey(key.key)] = value
            is Int -> mutablePreferences[intPreferencesKey(key.key)] = value
            is Float -> mutablePreferences[floatPreferencesKey(key.key)] = value
            is Long -> mutablePreferences[longPreferencesKey(key.key)] = value


            is Set<*> -> {
                val serverValue = value as Set<String>
                mutablePreferences[stringSetPreferencesKey(key.key)] = serverValue
            }
        }
    }
    // The merged map is returned in a new MutablePreferences built with the flag true, not in the
    // working copy.
    return MutablePreferences(mutablePreferences.asMap().toMutableMap(),true)
}

fun buildFilterOptions(
    filterOptionEntity: FilterOptionEntity?,
    items: List<ExhibitorDbEntity>
): InvestorFilters {
    return InvestorFilters(
        items,
        filterOptionEntity?.let { entity ->
            FilterOptionsDomainModel(
                entity.id, entity.name, entity.value, FilterTypeMapper.toDomain(entity.type),
                null, null, null, null
            )
        }
    )
}
