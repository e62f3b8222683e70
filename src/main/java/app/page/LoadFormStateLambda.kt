/*
 * Reloads the member profile. It shows a shimmer placeholder, clears the info list, runs
 * LoadMemberCoroutine and waits for it, then launches a second coroutine that decides whether the
 * matchmaking views show. The wait orders the two jobs, so the visibility check reads the member
 * model only after the load job has finished. The state writes are skipped when loadingState is
 * null, but both coroutines are still launched.
 */
package app.page

import androidx.compose.runtime.snapshots.SnapshotStateList
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import app.session.SessionUIModel
import speaker.ui.SpeakerDetailsUiModel

class LoadFormStateLambda(val viewModel: TicketViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.loadingState?.userUIModel?.let { liveData ->
            // Five placeholder sessions are shown while the profile loads.
            val sessions = SnapshotStateList<SessionUIModel>()
            repeat(5) { index ->
                sessions.add(
                    SessionUIModel(
                        id = index,
                        speakersImages = emptyList(),
                        showShimmer = true,
                        toggleAddToSchedule = null,
                        onClick = null
                    )
                )
            }
            // Replaces the shown member with a placeholder model carrying the shimmer sessions, so
            // a refresh starts from the loading view rather than from the old member.
            liveData.value = SpeakerDetailsUiModel(
                true, 0, null, null, null, null, "", null, null, false, false, {}, { _, _ -> }, false,
                null, null, null, null, null, null, null, {}, {}, {},
                null, null, null, null, null, null, sessions, null, null, null, null, null
            )
        }
        // Cleared so entries from an earlier load are not shown during the reload.
        viewModel.loadingState?.infoList?.clear()

        val refresh = viewModel.launchWithContext(
            EmptyCoroutineContext,
            LoadMemberCoroutine(viewModel)
        )

        // Waiting here means the check below sees the member model as LoadMemberCoroutine left it,
        // not the placeholder or a half-finished load.
        refresh.join()
        viewModel.launchWithContext(EmptyCoroutineContext) {
            // me is the user returned by the use case; its about field, not the member's type,
            // decides the first branch.
            val me = viewModel.getUserUseCase.execute()
            // Student and Standard users never see the matchmaking views; for others they show when the
            // member has a type other than Student, Standard or Exhibitor, or when a linked user exists.
            viewModel.loadingState?.showMatchmakingViews?.value =
                if (me.about == "Student" || me.about == "Standard") {
                    false
                } else {
                    val ui = viewModel.loadingState?.userUIModel?.value
                    val linkedMember = (ui as? SpeakerDetailsUiModel)?.linkedUserId
                    val networkMember = ui?.type
                    // && binds tighter than ||, so a linked user alone is enough: type "Exhibitor"
                    // with linkedUserId 42 gives false || true = true, while type null with no
                    // linked id gives false.
                    networkMember != "Student" && networkMember != "Standard" &&
                        networkMember != "Exhibitor" && networkMember != null || linkedMember != null
                }
        }
    }
}
