/*
 * Loads one session's details from the repository and writes them into the view model's screen
 * state: the details model, a speaker item list, and info items for start time and venue. Content
 * loading is shown before the fetch, and loading is hidden only after all writes. Each write goes
 * through the nullable state(), so nothing is stored when the state is absent. The view model
 * launches this job from loadSessionDetails.
 */
package app.navigation2

import app.actions.ItemAction
import app.info.InfoItemModel
import app.mappers.toDetailsModel
import app.mappers.about
import app.mappers.company
import app.mappers.id
import app.mappers.imageUrl
import app.mappers.jobTitle
import app.mappers.speakers
import app.people.SpeakerItem
import app.theme.AppColors
import kotlinx.coroutines.CoroutineScope

/** Loads the session details and fills the details, speakers and info items of the screen state. */
class LoadSessionDetailsJob(
    val viewModel: SessionDetailViewModel,
    val sessionId: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.showContentLoading()
        val result = viewModel.sessionDetailsUseCase.repo.getSessionDetails(sessionId)

        viewModel.state()?.details?.value = result.toDetailsModel()

        // If the result has no speakers, the speakers value is set to null, not to an empty list.
        viewModel.state()?.speakers?.value = result.speakers?.map { speaker ->
            val company = speaker.company
            // The company is appended only when it is non-null and non-empty. For example, job
            // title "Engineer" with company "Acme" gives "Engineer - Acme", while an empty company
            // gives just "Engineer".
            val subtitle = if (company != null && company.length > 0) {
                "${speaker.jobTitle} - ${speaker.company}"
            } else {
                speaker.jobTitle
            }
            SpeakerItem(
                speaker.id,
                speaker.about,
                speaker.name ?: "",
                speaker.imageUrl,
                subtitle,
                false,
                false,
                false,
                null,
                null,
                SessionDetailCallback(viewModel),
                null,
                ItemAction(5, viewModel, speaker),
                speaker.company,
            )
        }

        // The details are mapped again here to read the schedule flag, start time and venue for
        // the info rows.
        val details = result.toDetailsModel()
        val added = details.addedToSchedule
        val infoItems = ArrayList<InfoItemModel>()
        // The icon and color reflect whether the session is in the schedule
        infoItems.add(
            InfoItemModel(
                if (added) 2131165437 else 2131165436,
                2131821212,
                details.eventStart,
                if (added) AppColors.highlight else AppColors.regular,
            )
        )
        // The venue row is added only for a non-empty venue, so the list holds either one or two
        // items.
        if (!details.venue.isNullOrEmpty()) {
            infoItems.add(InfoItemModel(2131165494, 2131820825, details.venue))
        }
        viewModel.state()?.infoItems?.value = infoItems

        viewModel.hideLoading()
    }
}
