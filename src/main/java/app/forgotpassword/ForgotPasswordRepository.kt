package app.forgotpassword

import app.forgotpassword.remote.ForgotPasswordRemoteDataSource

/**
 * Sends forgot-password requests through the remote data source.
 */
class ForgotPasswordRepository(
    private val forgotPasswordRemoteDataSource: ForgotPasswordRemoteDataSource
) {
    suspend fun forgotPassword(email: String) = forgotPasswordRemoteDataSource.forgotPassword(email)
}
