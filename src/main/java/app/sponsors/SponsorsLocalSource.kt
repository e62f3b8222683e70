package app.sponsors

/**
 * The local side of the sponsors repository: appState is the sponsors table's DAO
 * (app.meeting6.MeetingViewModelState, TechneDataBase.sponsorDao()), which the sync job and the
 * observer cast it to.
 */
class SponsorsLocalSource(val appState: Any?)
