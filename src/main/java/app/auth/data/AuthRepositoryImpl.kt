/*
 * Implements AuthRepository over the application and the Retrofit AuthApi, adding no members.
 */
package app.auth.data

import android.app.Application
import app.auth.api.AuthApi
import app.auth.domain.AuthRepository

class AuthRepositoryImpl(
    private val application: Application,
    private val authApi: AuthApi,
) : AuthRepository
