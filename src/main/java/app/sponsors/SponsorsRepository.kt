package app.sponsors

import session.SessionManager2
import sponsors.SponsorRepository

/**
 * Pairs the network source with the session cache holding appState.
 */
class SponsorsRepository(val remote: SponsorRepository, val cache: SessionManager2)
