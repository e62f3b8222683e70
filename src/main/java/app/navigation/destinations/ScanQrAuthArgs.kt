package app.navigation.destinations

/** The scan_qr_screen_auth route's argument: whether the code to scan is a personal (contact) code. */
internal data class ScanQrAuthArgs(
  val isScanningAPersonalCode: Boolean,
)
