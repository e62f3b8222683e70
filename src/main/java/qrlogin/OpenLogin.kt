/*
 * QR code action holding a code string, equal when strings match.
 */
package qrlogin

data class OpenLogin(val qrCode: String) : QrCodeAction()
