package app.screenlock

/** Why the screen shows an error banner; each kind has its own background. */
enum class ScreenLockError {
    RecordingError,
    SecurityError
}
