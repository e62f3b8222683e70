package app.qrlogin

import qrlogin.ScopeOwner

/** A personal code was asked for, but the scanned text is not a contact. */
object ScanFailed : ScopeOwner()
