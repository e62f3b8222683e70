package app.navigation.destinations

/** The scan_qr_screen_main route's argument: whether the code to scan is a personal (contact) code. */
internal data class ScanQrMainArgs(
  val isScanningAPersonalCode: Boolean,
)
