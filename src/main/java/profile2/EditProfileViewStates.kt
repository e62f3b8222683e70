package profile2

import app.callbacks2.TextFieldState
import J0.b_2
import J0.d0_2
import X9.ViewState

/**
 * The internal constructor limits creation to this module; default arguments are evaluated again
 * for every instance.
 */
public data class EditProfileViewStates internal constructor(
    val list: List<Any>? = emptyList(),
    override val isRefreshing: d0_2<Boolean> = b_2.v(false),
    override val networkError: d0_2<Boolean> = b_2.v(false),
    val user: d0_2<MeetingInfo?> = b_2.v(null),
    val fullName: TextFieldState = TextFieldState(),
    val email: TextFieldState = TextFieldState(),
    val about: TextFieldState = TextFieldState(),
    val profileImage: d0_2<String?> = b_2.v(null)
) : ViewState
