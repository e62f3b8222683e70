/*
 * Dispatches home-screen model events to actions according to the tab this handler was built for.
 * The class is itself a (BaseModel) -> Unit, so it can be passed wherever such a callback is
 * expected. On tab 0, four event kinds are wrapped in a HomeEventAction and handed to
 * PermissionAndNetworkHelper.runIfConnected, while the rest become navigation states set on the
 * activity's view model. Events with no matching branch are ignored.
 */
package app.user

import app.home.OpenEventNavigation
import app.home.OpenProfileNavigation
import app.home.OpenSelectEventNavigation
import app.home.OpenThreadNavigation
import app.home.RefreshUserNavigation
import app.model2.BaseModel
import app.model2.OpenEvent
import app.model2.OpenMeeting
import app.model2.OpenMeetingRequest
import app.model2.OpenAnotherProfile
import app.model2.OpenProfile
import app.model2.OpenSelectEvent
import app.model2.OpenThread
import app.model2.UpdateUser
import app.permissions.PermissionAndNetworkHelper
import com.selderia.techne_summit.modules.home.presentation.HomeActivity

/**
 * The activity's viewModel must be a UserSessionViewModel, because every direct navigation branch
 * casts it and would throw ClassCastException otherwise.
 */
internal class HomeEventHandler(
    private val activity: HomeActivity,
    private val tabPosition: Int,
) : (BaseModel) -> Unit {

    override fun invoke(baseEventModel: BaseModel) {
        // Tab 0 and all other tabs map events differently: OpenProfile, for example, yields
        // OpenProfileNavigation here but RefreshUserNavigation elsewhere.
        if (tabPosition == 0) {

            if (baseEventModel is OpenEvent) {
                // Each of the four event kinds routed through the helper carries its own code, 0
                // to 3, into HomeEventAction together with the event.
                PermissionAndNetworkHelper.runIfConnected(
                    activity,
                    HomeEventAction(activity, baseEventModel, 0)
                )
            } else if (baseEventModel is OpenMeeting) {
                PermissionAndNetworkHelper.runIfConnected(
                    activity,
                    HomeEventAction(activity, baseEventModel, 1)
                )
            }
            else if (baseEventModel is OpenMeetingRequest) {
                PermissionAndNetworkHelper.runIfConnected(
                    activity,
                    HomeEventAction(activity, baseEventModel, 2)
                )

            } else if (baseEventModel is OpenAnotherProfile) {
                PermissionAndNetworkHelper.runIfConnected(
                    activity,
                    HomeEventAction(activity, baseEventModel, 3)
                )

            } else if (baseEventModel is OpenThread) {
                (activity.viewModel as UserSessionViewModel).updateState(
                    OpenThreadNavigation(baseEventModel.id)
                )

            } else if (baseEventModel is OpenProfile) {
                (activity.viewModel as UserSessionViewModel).updateState(OpenProfileNavigation)
            }
            else if (baseEventModel is OpenSelectEvent) {
                (activity.viewModel as UserSessionViewModel).updateState(OpenSelectEventNavigation)
            }

        } else {
            // Off tab 0, UpdateUser and OpenProfile both map to RefreshUserNavigation, while
            // OpenThread, OpenMeeting and the other kinds fall through unhandled.
            if (baseEventModel is UpdateUser) {
                (activity.viewModel as UserSessionViewModel).updateState(RefreshUserNavigation)

            } else if (baseEventModel is OpenProfile) {
                (activity.viewModel as UserSessionViewModel).updateState(RefreshUserNavigation)

            } else if (baseEventModel is OpenEvent) {
                (activity.viewModel as UserSessionViewModel).updateState(OpenEventNavigation)

            }
            else if (baseEventModel is OpenSelectEvent) {
                (activity.viewModel as UserSessionViewModel).updateState(OpenSelectEventNavigation)
            }
        }
    }
}
