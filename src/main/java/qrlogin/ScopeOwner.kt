package qrlogin

import app.mvi.NavigationMarker

/** An event the QR scan screen sends its view model (AddContact, BackToLoginClicked, ScanFailed). */
abstract class ScopeOwner : NavigationMarker
