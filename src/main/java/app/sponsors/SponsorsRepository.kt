/*
 * Pairs the remote sponsor source with the local cache that the sponsor sync writes into.
 */
package app.sponsors

import sponsors.SponsorRepository

class SponsorsRepository(val remote: SponsorRepository, val cache: SponsorsLocalSource)
