/*
 * Carries a single EmptyBase mode value as a BaseResult subtype.
 */
package auth

import app.authentication.EmptyBase
import app.ui2.BaseResult

data class AuthenticationResult(
    val mode: EmptyBase
) : BaseResult()
