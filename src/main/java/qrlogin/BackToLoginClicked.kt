/*
 * Event holding a QR code string; instances are equal when strings match.
 */
package qrlogin

data class BackToLoginClicked(val qrCode: String) : ScopeOwner()
