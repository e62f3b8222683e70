/*
 * Serves as one event handler for two unrelated Compose call sites, picked by an integer kind that
 * the constructor fixes. Kind 0 turns agenda filter navigation events into showing or hiding a
 * bottom sheet, going back, or navigating to a results route. Kind 1 handles taps on a text field
 * by focusing it and placing the cursor. The file-level suppressions let the code use Compose's
 * internal text-field types.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package app.flow3

import androidx.activity.OnBackPressedDispatcher
import androidx.compose.foundation.text.HandleState
import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.OffsetMapping
import androidx.navigation.NavHostController
import androidx.compose.ui.focus.FocusRequester
import nav.arguments.MemberNavTypes
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The untyped fields hold different objects for each kind, and invoke casts them back. Each
 * secondary constructor's argument order must therefore match the casts in its branch, or the call
 * fails with a ClassCastException.
 */
class AgendaNavLambda private constructor(
    private val kind: Int,
    private val target: Any?,
    private val handler: Any?,
    private val controller: Any?,
    private val flag: Boolean,
    private val extra: Any?,
) : (Any?) -> Unit {

    /**
     * myAgenda is stored in flag and later becomes the isMyAgenda query value.
     */
    constructor(
        scope: CoroutineScope,
        backDispatcher: OnBackPressedDispatcher?,
        navController: NavHostController,
        myAgenda: Boolean,
        sheetState: ModalBottomSheetState,
    ) : this(0, scope, backDispatcher, navController, myAgenda, sheetState)

    /**
     * manager is stored in controller and offsetMapping in extra, while enabled is stored in flag
     * and gates cursor placement.
     */
    constructor(
        state: LegacyTextFieldState,
        focusRequester: FocusRequester,
        enabled: Boolean,
        manager: TextFieldSelectionManager,
        offsetMapping: OffsetMapping,
    ) : this(1, state, focusRequester, manager, enabled, offsetMapping)

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val scope = target as CoroutineScope
                val backDispatcher = handler as OnBackPressedDispatcher?
                val navController = controller as NavHostController
                val sheetState = extra as ModalBottomSheetState
                val event = value as agenda.filter.FilterNavigationEvent
                // OpenFilterResults launches a job that shows the sheet if it is hidden, and
                // ClosePage launches one that hides it if it is visible. Both run in scope, so
                // this call returns at once.
                if (event == app.agenda.filter.OpenFilterResults) {
                    scope.launch { ClearFilterJob(sheetState).run() }
                } else if (event == app.agenda.filter.ClosePage) {
                    scope.launch { ApplyFilterJob(sheetState).run() }
                } else if (event == app.agenda.filter.BackPressed) {
                    backDispatcher?.onBackPressed()
                } else {
                    // Any event that is neither one of the three singletons nor an
                    // OpenFilterOptionsResultsScreen throws.
                    if (event !is agenda.filter.OpenFilterOptionsResultsScreen) {
                        throw NoWhenBranchMatchedException()
                    }
                    val filter = event.filter
                    val encoded = MemberNavTypes.sessionsFilterNavType.serializeValue(
                            filter,
                    )
                    // With flag set, the route reads agenda_filter_results_screen/<encoded
                    // filter>?isMyAgenda=true.
                    val isMyAgenda = flag.toString()
                    navController.navigate(
                            "agenda_filter_results_screen/$encoded?isMyAgenda=$isMyAgenda",
                    )
                }
            }
            else -> {
                // Focuses the field on tap and, once focused, moves the cursor to the tapped position.
                val state = target as LegacyTextFieldState
                val focusRequester = handler as FocusRequester
                val manager = controller as TextFieldSelectionManager
                val offsetMapping = extra as OffsetMapping
                val position = value as Offset
                // An unfocused field only requests focus here. A field that already has focus
                // shows the keyboard instead, if a keyboard controller exists.
                if (!state.hasFocus) {
                    focusRequester.requestFocus()
                } else {
                    state.keyboardController?.show()
                }
                if (state.hasFocus && flag) {
                    // While selection handles are shown, a tap clears the selection rather than
                    // moving the cursor.
                    if (state.handleState != HandleState.Selection) {
                        val layoutResult = state.layoutResult
                        if (layoutResult != null) {
                            val packedPosition = position
                            val processor = state.processor
                            val onValueChange = state.onValueChange
                            // The tap point becomes an offset in the displayed text and is then
                            // mapped back to the raw text. With an identity mapping, a tap on
                            // offset 5 gives TextRange(5, 5), a caret with nothing selected.
                            val offset = offsetMapping.transformedToOriginal(layoutResult.getOffsetForPosition(packedPosition, true))
                            onValueChange.invoke(
                                processor.toTextFieldValue().copy(selection = TextRange(offset, offset)),
                            )
                            // An empty field does not get the Cursor handle state.
                            if (state.textDelegate.text.text.length > 0) {
                                state.handleState = HandleState.Cursor
                            }
                        }
                    } else {
                        manager.deselect(position)
                    }
                }
            }
        }
    }
}
