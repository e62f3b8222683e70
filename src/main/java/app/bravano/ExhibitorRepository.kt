/*
 * Wraps the Bravano API for exhibitors with one lookup by id and two paged list calls. For the
 * list calls, a null list in the service response becomes an empty list, so those callers get an
 * empty list instead of null.
 */
package app.bravano

import com.selderia.techne_summit.modules.bravano.data.model.ExhibitorDataModel
import bravano.api.BravanoApi

class ExhibitorRepository(private val service: BravanoApi) {

    suspend fun getExhibitor2(id: Int): ExhibitorDataModel? {
        val response = service.getExhibitorById(id)
        return response.exhibitor
    }

    suspend fun searchBravano(
        page: Int,
        pageSize: Int,
        query: String?
    ): List<ExhibitorDataModel> {
        // A null query is sent to the service as an empty string.
        val response = service.searchBravano(query ?: "", page, pageSize)
        return response.bravano ?: emptyList()
    }
    suspend fun listBravano(
        page: Int,
        pageSize: Int
    ):List<ExhibitorDataModel> {
        val result = service.getRecommendedBravano(page,pageSize)
        return result.bravano ?: emptyList()
    }

}
