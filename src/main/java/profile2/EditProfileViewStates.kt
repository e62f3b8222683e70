/*
 * Bundles the edit-profile screen's state: an optional list, refresh and network-error flags, the
 * loaded user, three text fields and the profile image string.
 */
package profile2

import app.callbacks2.TextFieldState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.mvi.ViewState
import app.user2.UserUiModel

/**
 * Each default creates a fresh holder per instance; the generated equals and copy work on these
 * holder objects, not on snapshots of their values.
 */
public data class EditProfileViewStates internal constructor(
    val list: List<Any>? = emptyList(),
    override val isRefreshing: MutableState<Boolean> = mutableStateOf(false),
    override val networkError: MutableState<Boolean> = mutableStateOf(false),
    val user: MutableState<UserUiModel?> = mutableStateOf(null),
    val fullName: TextFieldState = TextFieldState(),
    val email: TextFieldState = TextFieldState(),
    val about: TextFieldState = TextFieldState(),
    val profileImage: MutableState<String?> = mutableStateOf(null)
) : ViewState
