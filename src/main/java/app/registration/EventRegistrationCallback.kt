package app.registration

import app.errors.ErrorMapper
import chooseevent.EventClicked
import event.EventUiModel

/**
 * The choose-event view model's callbacks, by [kind]: 4 takes a failed event load's error (shown as
 * the network error), 5 takes an event card's click.
 */
class EventRegistrationCallback internal constructor(
    private val viewModel: UserViewModel,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        when (kind) {
            4 -> viewModel.emitFail(ErrorMapper.toErrorState(arg as Throwable, false))
            else -> viewModel.setEvent(EventClicked(arg as EventUiModel))
        }
    }
}
