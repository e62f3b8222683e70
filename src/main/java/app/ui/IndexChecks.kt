/*
 * Wires a screen to an EventViewModel, maps an event to a session form model, and validates
 * element and position indexes. The screen composable remembers its initial view state, error
 * dialog state, confirm action and effect handler. It then hands the effect handler to the shared
 * effect-collecting composable. The index checks return silently when the input is valid.
 * Otherwise they build a readable message and throw; a negative size is reported with
 * IllegalArgumentException instead.
 */
package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import app.dates.DateFormatType
import app.dialogs.ConfirmAction
import app.effects2.EffectHandler
import app.events.EventViewModel
import ui.events.EventNotRegisteredViewState
import app.session.SessionDetailsModel
import app.model4.EventModel
import app.screen.LocalNavController
import app.ui.ViewModelSupport.ViewModelContent
import app.ui.ViewTreeUtils.ContextEffect

object IndexChecks {
	@JvmStatic
	@Composable
	fun ViewModelScreen(viewModel: EventViewModel) {
		val context = LocalContext.current
		val navController = LocalNavController.current
		val state = remember {
			// Read once per composition. A null last state yields a fresh default, and later
			// states do not replace it.
			viewModel.lastViewState() as EventNotRegisteredViewState? ?: EventNotRegisteredViewState()
		}
		val errorDialogState = remember { state.dialogState }
		val confirmation = remember { ConfirmAction(viewModel) }
		ErrorDialog(confirmation = confirmation, errorDialogState = errorDialogState)
		ContextEffect(viewModel)
		// Rebuilt only when the nav controller or the context changes, which restarts the effect
		// collection keyed on it.
		val onEffect = remember(navController, context) {
			EffectHandler(navController, context)
		}
		ViewModelContent(viewModel, onEffect)
	}

	@JvmStatic
	fun toFormModel(event: EventModel): SessionDetailsModel {
		// Absent optional fields become empty strings, false or an empty list. If the date cannot
		// be reformatted, the date is empty.
		return SessionDetailsModel(
			eventId = event.eventId,
			checkboxes = event.checkboxes ?: emptyList(),
			time = event.time ?: "",
			section = event.section,
			date = reformatDate(
				date = event.date,
				fromFormat = DateFormatType.DATE_INPUT2,
				toFormat = DateFormatType.DAY_MONTH_YEAR7
			) ?: "",
			info = event.info ?: "",
			notifyMe = event.notifyMe ?: false,
			private = event.isPrivate,
			registration = event.registration ?: false
		)
	}

	@JvmStatic
	fun checkElementIndex(index: Int, size: Int) {
		if (index >= 0 && index < size) {
			return
		}
		// For example, index 5 and size 3 give "index (5) must be less than size (3)", while index
		// -1 gives the negative message.
		val message = if (index >= 0) {
			if (size < 0) {
				throw IllegalArgumentException("negative size: $size")
			}
			format("%s (%s) must be less than size (%s)", "index", index, size)
		} else {
			format("%s (%s) must not be negative", "index", index)
		}
		throw IndexOutOfBoundsException(message)
	}

	/**
	 * Ensures that `start` and `end` specify a valid *positions*
	 * in an array/list of size `size`, and are in order.  A position index may range from zero to
	 * `size`, inclusive.
	 *
	 * @throws IndexOutOfBoundsException if either index isn't within bounds, or `end <
	 * start`
	 * @throws IllegalArgumentException if `size` is negative while the index being reported is not
	 */
	@JvmStatic
	fun checkPositionIndexes(start: Int, end: Int, size: Int) {
		// For example, start 2, end 1 and size 5 pass both bound checks in the when block and
		// report that end is less than start.
		if (start < 0 || end < start || end > size) {
			throw IndexOutOfBoundsException(
				when {
					start < 0 || start > size -> badPositionIndex("start index", start, size)
					end < 0 || end > size -> badPositionIndex("end index", end, size)
					else -> format("end index (%s) must not be less than start index (%s)", end, start)
				}
			)
		}
	}

	@JvmStatic
	fun badPositionIndex(desc: String, index: Int, size: Int): String {
		// A negative index is reported before the size is checked, so a negative size only throws
		// when the index itself is non-negative.
		return when {
			index < 0 -> format("%s (%s) must not be negative", desc, index)
			size < 0 -> throw IllegalArgumentException("negative size: $size")
			else -> format("%s (%s) must not be greater than size (%s)", desc, index, size)
		}
	}
}
