package navigation2

/**
 * Leaves the rejection reasons screen with no reason chosen.
 */
data object NavigateBackCancelled : BaseDataSink()
