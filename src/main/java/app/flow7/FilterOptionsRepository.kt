/*
 * Pairs the remote filter-option source with the local store that refresh writes into and
 * observers read.
 */
package app.flow7

import app.service.ServiceHolder
import continuations.FilterOptionsRemoteSource

class FilterOptionsRepository(
    val remote: FilterOptionsRemoteSource,
    val local: ServiceHolder,
)
