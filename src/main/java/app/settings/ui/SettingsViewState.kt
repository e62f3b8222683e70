/*
 * Holds settings screen state in Compose snapshot holders, so writes to the flags, user or item
 * lists recompose readers.
 */
package app.settings.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.tutorial.model.UserModel
import app.mvi.ViewState
import settings.SettingsItemModel as SettingsItem

/**
 * list may be null, unlike the two mutable snapshot item lists.
 */
data class SettingsViewState(
    val list: List<SettingsItem>? = emptyList(),
    override val isRefreshing: MutableState<Boolean> = mutableStateOf(false),
    override val networkError: MutableState<Boolean> = mutableStateOf(false),
    val user: MutableState<UserModel?> = mutableStateOf(null),
    val settingsItems: SnapshotStateList<SettingsItem> = SnapshotStateList(),
    val subSettingsItems: SnapshotStateList<SettingsItem> = SnapshotStateList(),
) : ViewState
