package app.user

import app.home.OpenEventById
import app.home.OpenMeetingById
import app.home.OpenMeetingRequestById
import app.home.OpenUserProfileById
import app.model2.BaseModel
import app.model2.ItemModel
import com.selderia.techne_summit.modules.home.presentation.HomeActivity

/**
 * A notification's open by id, sent to the home's view model once the device is connected; [kind]
 * says which: 0 a session of the agenda, 1 a meeting, 2 a meeting request, 3 another member's profile.
 */
internal class HomeEventAction(
    private val activity: HomeActivity,
    private val model: BaseModel,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        val id = (model as ItemModel).index
        (activity.viewModel as UserSessionViewModel).setEvent(
            when (kind) {
                0 -> OpenEventById(id)
                1 -> OpenMeetingById(id)
                2 -> OpenMeetingRequestById(id)
                else -> OpenUserProfileById(id)
            }
        )
    }
}
