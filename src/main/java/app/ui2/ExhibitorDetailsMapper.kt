/*
 * Maps an exhibitor details data model to ExhibitorDetailsModel by position, reusing
 * DataModelMappers for representatives.
 */
package app.ui2

import app.exhibitor.ExhibitorDetailsModel
import com.selderia.techne_summit.modules.bravano.data.model.ExhibitorDetailsDataModel

object ExhibitorDetailsMapper {
    /**
     * A null id becomes 0 and a null ticketPass becomes "Exhibitor"; exhibitorType, headline and
     * companyName each fill two positions, the eighth is always null, and a null representatives
     * list stays null rather than empty.
     */
    fun toExhibitorDetails(model: ExhibitorDetailsDataModel) = ExhibitorDetailsModel(
        model.id ?: 0,
        model.logo,
        model.companyName,
        model.isFavored,
        model.canChat,
        model.about,
        model.email,
        null,
        model.exhibitorType,
        model.exhibitorId,
        model.exhibitorType,
        model.headline,
        model.headline,
        model.industry,
        model.canMeet,
        model.isMatched,
        model.canMatch,
        model.meetingRequestId,
        model.recommendationScore,
        model.matchmakingStatus,
        model.ticketPass ?: "Exhibitor",
        model.booth,
        model.website,
        model.city,
        model.representatives?.mapTo(ArrayList()) { DataModelMappers.toUser(it) },
        model.linkedInLink,
        model.behanceLink,
        model.facebookLink,
        model.instagramLink,
        model.xLink,
        model.companyName,
    )
}
