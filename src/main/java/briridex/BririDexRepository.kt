/*
 * Groups the API and venue DAO shared by the sync and flow functions.
 */
package briridex

import com.selderia.techne_summit.database.dao.VenueDao

class BririDexRepository(
    val api: AgendaFilterApi,
    val database: VenueDao,
) {
}
