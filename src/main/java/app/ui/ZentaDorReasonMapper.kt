/*
 * Maps a domain reason to its UI model, taking the id from getUniqueId().
 */
package app.ui

import app.meetings.ZentaDorReasonUiModel
import app.zentador.ZentaDorReasonDomainModel

fun ZentaDorReasonDomainModel.toDisplayModel(): ZentaDorReasonUiModel =
    ZentaDorReasonUiModel(
        body = body,
        id = getUniqueId(),
    )
