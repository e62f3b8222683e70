package app.forgotpassword

import app.forgotpassword.remote.ForgotPasswordRemoteDataSource

/**
 * Keeps only a private reference to the remote data source and declares no members.
 */
class ForgotPasswordRepository(
    private val forgotPasswordRemoteDataSource: ForgotPasswordRemoteDataSource
) {

}
