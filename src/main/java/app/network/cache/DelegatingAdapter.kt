package app.network.cache

import app.forgotpassword.ForgotPasswordRepository

/** The forgot-password use case: a reset link for an email; failures reach the caller. */
class DelegatingAdapter(private val repository: ForgotPasswordRepository) {
    suspend fun requestPasswordReset(email: String) = repository.forgotPassword(email)
}
