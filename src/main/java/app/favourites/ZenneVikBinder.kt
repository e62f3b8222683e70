/*
 * Adapts ZenneVikActivity to the ErrorMessages stream through one callable. Kind 0 reports a
 * view's visibility to the activity. Any other kind shows or dismisses the activity's dialog as
 * the progress indicator and puts success and error text into its inline message view and
 * container. Fewer errors reach the screen here than in ActivityObserver, because some
 * placeholders show nothing.
 */
package app.favourites

import android.view.View
import app.error.PlaceholderStateOne as ForbiddenError
import app.error.PlaceholderStateThree as NetworkError
import app.error.PlaceholderStateFive as ServerError
import app.error.PlaceholderStateFour as UnauthorizedError
import app.error.PlaceholderStateSix as ValidationError
import app.ui.showErrorBanner
import app.ui4.ErrorMessages
import app.uistate.Idle
import app.uistate.LoadingCancelled
import app.uistate.LoadingFinished
import app.uistate.LoadingStarted
import app.ui4.MessageCodeError
import app.ui4.SuccessWithMessage
import com.selderia.techne_summit.modules.zennevik.presentation.ZenneVikActivity

class ZenneVikBinder(
    val activity: ZenneVikActivity,
    val kind: Int
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val view = p1 as View
                // Only VISIBLE and GONE report a change; INVISIBLE does not call the activity.
                when (view.visibility) {

                    View.VISIBLE -> {
                        activity.onErrorVisibilityChanged(true)
                    }

                    View.GONE -> {
                        activity.onErrorVisibilityChanged(false)
                    }

                }

            }
            else -> {
                val state = p1 as ErrorMessages
                val messageView = activity.binding.errorMessage
                val container = activity.binding.errorContainer
                // Every handled state except LoadingStarted dismisses the dialog, and
                // LoadingStarted shows it. An ErrorMessages subtype not listed here throws
                // NoWhenBranchMatchedException.
                when (state) {
                    LoadingStarted -> {
                        activity.dialog.show()
                    }

                    LoadingFinished -> {
                        activity.dialog.dismiss()
                    }

                    LoadingCancelled -> {
                        activity.dialog.dismiss()
                    }

                    is SuccessWithMessage -> {
                        activity.dialog.dismiss()
                        val message = state.message.asString(activity)
                        // Success text goes through the activity's own showZenneVik, while errors
                        // use showErrorBanner with the same view and container.
                        activity.showZenneVik(messageView, container, message)
                    }

                    Idle -> {
                        activity.dialog.dismiss()
                    }

                    is MessageCodeError -> {
                        activity.dialog.dismiss()

                        // ValidationError and UnauthorizedError always show a banner, and
                        // ForbiddenError shows nothing. The remaining cases show one only for
                        // ServerError, NetworkError or a null placeholder; any other placeholder
                        // type ends with just the dialog dismissed.
                        when (val errorType = state.placeholder) {
                            is ValidationError -> {
                                showErrorBanner(activity, messageView, container, state.asString(activity))
                            }

                            is UnauthorizedError -> {
                                showErrorBanner(activity, messageView, container, state.asString(activity))
                            }

                            is ForbiddenError -> {
                            }

                            else -> {
                                if (errorType is ServerError
                                    || errorType is NetworkError
                                    || errorType == null
                                ) {
                                    showErrorBanner(activity, messageView, container, state.asString(activity))
                                }
                            }
                        }
                    }

                    else -> throw NoWhenBranchMatchedException()
                }
            }
        }
    }

}
