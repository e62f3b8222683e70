package app.flow3

import androidx.activity.OnBackPressedDispatcher
import androidx.compose.ui.focus.FocusRequester
import app.navigation.destinations.BririDexResultsDestination
import app.nav.parcelable.ParcelableSerializer
import app.uri.UriUtils
import app.ui.Validations
import app.ui2.createRoute
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Kind 0 handles filter navigation events and kind 1 handles tap positions. flag holds myAgenda
 * for kind 0 and enabled for kind 1.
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
     * navController is stored in controller and sheetState in extra, which the kind 0 branch
     * relies on.
     */
    constructor(
        scope: CoroutineScope,
        backDispatcher: OnBackPressedDispatcher?,
        navController: k3.D_2,
        myAgenda: Boolean,
        sheetState: F0.d1_2,
    ) : this(0, scope, backDispatcher, navController, myAgenda, sheetState)

    /**
     * manager goes into controller and offsetMapping into extra, not in parameter order.
     */
    constructor(
        state: t0.S_2,
        focusRequester: FocusRequester,
        enabled: Boolean,
        manager: E0.n0_2,
        offsetMapping: K1.q_2,
    ) : this(1, state, focusRequester, manager, enabled, offsetMapping)

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val scope = target as CoroutineScope
                val backDispatcher = handler as OnBackPressedDispatcher?
                val navController = controller as k3.D_2
                val sheetState = extra as F0.d1_2
                val event = value as agenda.filter.FilterNavigationEvent
                // Events are matched by equality, so these three must compare equal to the
                // instances sent.
                if (event == app.agenda.filter.OpenFilterResults) {
                    scope.launch { ClearFilterJob(sheetState).run() }
                } else if (event == app.agenda.filter.ClosePage) {
                    scope.launch { ApplyFilterJob(sheetState).run() }
                } else if (event == app.agenda.filter.BackPressed) {
                    backDispatcher?.onBackPressed()
                } else {
                    // Any other event type throws here instead of being ignored.
                    if (event !is agenda.filter.OpenFilterOptionsResultsScreen) {
                        throw NoWhenBranchMatchedException()
                    }
                    val filter = event.filter
                    // The filter is turned into a route string and URI-encoded so it fits inside
                    // one path segment.
                    val encoded = UriUtils.encodeUri(
                        (BririDexResultsDestination.instance.serializer as ParcelableSerializer).fromRouteString(
                            filter,
                        ),
                    )
                    // The Boolean becomes "true" or "false", for example
                    // "agenda_filter_results_screen/<encoded>?isMyAgenda=true".
                    val isMyAgenda = flag.toString()
                    Validations.checkNotNullWithMessage(
                        navController,
                        createRoute(
                            "agenda_filter_results_screen/$encoded?isMyAgenda=$isMyAgenda",
                        ),
                    )
                }
            }
            else -> {
                // Focuses the field on tap and, once focused, moves the cursor to the tapped position.
                val state = target as t0.S_2
                val focusRequester = handler as FocusRequester
                val manager = controller as E0.n0_2
                val offsetMapping = extra as K1.q_2
                val position = value as b1.c_2
                if (!state.b()) {
                    focusRequester.requestFocus()
                } else {
                    state.c?.show()
                }
                // flag is the enabled argument, so with it false a tap only affects focus.
                if (state.b() && flag) {
                    if (state.a() != t0.H_2.Selection) {
                        val layoutResult = state.d()
                        if (layoutResult != null) {
                            val packedPosition = position.a
                            val processor = state.d
                            val onValueChange = state.v
                            val offset = offsetMapping.i(layoutResult.b(true, packedPosition))
                            onValueChange.invoke(
                                K1.x_2.a(processor.X as K1.x_2, null, F1.G_2.b(offset, offset), 5),
                            )
                            // The mode is changed only when the length read here is positive.
                            if (state.a.a.X.length > 0) {
                                state.k.value = t0.H_2.Cursor
                            }
                        }
                    } else {
                        manager.g(position)
                    }
                }
            }
        }
    }
}
