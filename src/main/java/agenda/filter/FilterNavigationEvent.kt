package agenda.filter

import app.mvi.BaseMviState

/**
 * A one-shot update of the filter options screen: open or close the sheet, go back, or open the
 * results.
 */
abstract class FilterNavigationEvent : BaseMviState
