/*
 * Turns an (id, info) click into an ItemClicked event on the view model and ignores the info.
 */
package app.navigation2

import app.meeting5.MeetingInfo
import app.sessiondetail.ItemClicked

class SessionDetailCallback(val viewModel: SessionDetailViewModel) : (Int, MeetingInfo) -> Unit {

    override fun invoke(id: Int, info: MeetingInfo) {
        viewModel.dispatchEvent(ItemClicked(id))
    }
}
