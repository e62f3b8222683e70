package app.result

import app.user.model.User

/** Load states of [UsersResult]. */
const val USERS_LOADED = 3
const val USERS_FAILED = 4

/**
 * One page of users and its load state ([USERS_LOADED], or [USERS_FAILED] with the error and no
 * users).
 */
data class UsersResult(
    val users: List<User>,
    val state: Int,
    val error: Throwable? = null,
)

/** A failed page load. */
fun Throwable.toErrorResult(): UsersResult = UsersResult(emptyList(), USERS_FAILED, this)
