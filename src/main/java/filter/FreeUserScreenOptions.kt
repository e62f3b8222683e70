package filter

/** The mode a filter option's screen opens in (FilterOptionsUIModel.screenMode); none is set yet. */
interface FreeUserScreenOptions
