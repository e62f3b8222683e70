package showinterest.repository

import interest.network.InterestApi

/** The interest requests' server side: [service] is the interest requests API. */
class InterestRequestsRepository(val service: InterestApi)
