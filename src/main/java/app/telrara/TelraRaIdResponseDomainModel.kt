/*
 * Holds a response's email, registration flag, user and link, and each of them may be null.
 */
package app.telrara

import app.tutorial.model.UserModel

data class TelraRaIdResponseDomainModel(
    val email: String?,
    val isRegistrationCompleted: Boolean?,
    val user: UserModel?,
    val link: String?
)
