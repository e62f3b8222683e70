package app.ui2

import app.exhibitor.ListItem
import com.selderia.techne_summit.modules.bravano.data.model.ExhibitorDataModel

object ExhibitorMapper {
    /**
     * A null id becomes 0. recommendationScore (as ratio) and every other field are passed
     * by position.
     */
    fun toExhibitorItem(model: ExhibitorDataModel) = ListItem(
        model.id ?: 0,
        model.logo,
        model.companyName,
        model.isFavored,
        model.canChat,
        model.exhibitorId,
        model.industry,
        model.headline,
        model.exhibitorType,
        model.canMeet,
        model.canMatch,
        model.isMatched,
        null, model.recommendationScore, null, 0,
    )

}
