package app.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.meetings.MeetingMateUiModel
import io.reactivex.Scheduler
import io.reactivex.exceptions.CompositeException
import io.reactivex.exceptions.OnErrorNotImplementedException
import io.reactivex.exceptions.UndeliverableException
import io.reactivex.internal.functions.ObjectHelper
import io.reactivex.internal.util.ExceptionHelper
import java.util.concurrent.Callable

interface ReactiveUtils {

    companion object {
        @JvmStatic
        fun requireScheduler(scheduler: Callable<out Scheduler>): Scheduler {
            // The null check sits inside the try, so a null result goes through the same catch as
            // an exception thrown by call().
            try {
                val schedule = scheduler.call()
                ObjectHelper.requireNonNull(
                    schedule,
                    "Scheduler Callable result can't be null"
                )
                return schedule
            } catch (e: Throwable) {
                // Every Throwable caught here, including the null-result NullPointerException, is
                // passed to ExceptionHelper.wrapOrThrow and its result is thrown.
                throw ExceptionHelper.wrapOrThrow(e)
            }
        }

        @JvmStatic
        fun reportUndeliverableError(errorArg: Throwable?) {
            var error: Throwable? = errorArg

            // A null error is replaced by a descriptive NullPointerException, so the handler
            // always receives a non-null Throwable.
            if (error == null) {
                error = NullPointerException(
                    "onError called with null. Null values are generally not allowed" +
                            " in 2.x operators and sources."
                )
            } else {
                // The five listed types pass through unchanged. Any other error is wrapped in an
                // UndeliverableException with its text appended to the message and itself as the
                // cause.
                if (error !is OnErrorNotImplementedException &&
                    error !is IllegalStateException &&
                    error !is NullPointerException &&
                    error !is IllegalArgumentException &&
                    error !is CompositeException
                ) {
                    // UndeliverableException builds the message "The exception could not be delivered
                    // to the consumer because it has already canceled/disposed the flow or the
                    // exception has nowhere to go to begin with. Further reading: ... | " + error.
                    error = UndeliverableException(error)
                }
            }
            error?.printStackTrace()
            val currentThread = Thread.currentThread()
            // The error is printed first and then handed to the calling thread's own handler.
            currentThread.uncaughtExceptionHandler.uncaughtException(currentThread, error)
        }
    }
}

@Composable
fun RoundIconButton(iconRes: Int, modifier: Modifier, onClick: () -> Unit) {
    IconButton(
        onClick = onClick,
        modifier = Modifier.clip(CircleShape).then(modifier).size(40.dp),
    ) {
        Icon(painter = painterResource(iconRes), contentDescription = null)
    }
}

@Composable
fun MeetingMateSection(titleRes: Int, meetingMate: State<MeetingMateUiModel?>) {
    Column {
        Text(
            text = stringResource(titleRes),
            modifier = Modifier.fillMaxWidth(),
            style = MaterialTheme.typography.body1.copy(color = MaterialTheme.colors.onSurface),
        )
        Spacer(Modifier.height(4.dp))
        Card {
            MeetingMateInfo(meetingMate = meetingMate)
        }
    }
}
