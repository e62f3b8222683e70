/*
 * Authentication use case built on an AuthRepository; it declares no members.
 */
package app.auth.usecase

import app.auth.domain.AuthRepository

class AuthUseCase(private val authRepository: AuthRepository)
