/*
 * Holds the remote investors repository and the two local stores that investorsFlow reads and
 * writes.
 */
package app.filters

import app.flow.resume.InvestorsRepository
import app.network.cache.DelegatingAdapter
import app.service.ServiceHolder

class FilterOptionsDependencies(
    val remote: InvestorsRepository,
    val localFilterOption: ServiceHolder,
    val database: DelegatingAdapter
)
