/*
 * Builds a centred pair of text buttons for a sign-in email that did not arrive, and provides
 * helpers that run a suspending block either in place or through Room's transaction machinery,
 * plus a null check over vararg elements. The file-level suppression lets this code use members
 * outside its normal visibility, such as inCompatibilityMode, isOpenInternal and the coroutine
 * context elements. executeInTransaction decides whether the block can run where it is called or
 * must go to executeOnTransactionDispatcher. That function prefers a dispatcher carried by a
 * TransactionElement, and otherwise blocks a thread of the database's transaction executor until
 * the block finishes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.room.RoomDatabase
import app.paging2.PageInfo as EmailScreenMode
import com.selderia.techne_summit.R
import java.util.concurrent.RejectedExecutionException
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import androidx.room.RoomExternalOperationElement
import androidx.room.TransactionElement

@Composable
fun EmailNotReceivedScreen(
    modifier: Modifier = Modifier,
    screenMode: EmailScreenMode,
    onDidNotReceiveEmailClicked: () -> Unit,
    onBackToLogin: () -> Unit,
) {
    // The context is read once per composition and used only to look up the two button labels.
    val context = LocalContext.current
    // The content is only shown when the screen mode has the did-not-receive button (its secondary one).
    val contentAlpha = remember(screenMode) { if (screenMode.secondaryButtonText != null) 1f else 0f }
    // The layout fills the screen inside the system bar insets, over the email screen background
    // colour.
    ConstraintLayout(
        modifier =
            modifier
                .fillMaxSize()
                .systemBarsPadding()
                .background(colorResource(R.color.email_screen_background)),
    ) {
        // A single reference is enough: the only child is the column, and it is centred on the
        // parent.
        val actions = createRef()
        Column(
            modifier =
                Modifier
                    .constrainAs(actions) { centerTo(parent) }
                    .alpha(contentAlpha),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            TextButton(onClick = onDidNotReceiveEmailClicked) {
                Text(text = context.getString(R.string.did_not_receive_email))
            }
            TextButton(onClick = onBackToLogin) {
                Text(text = context.getString(R.string.back_to_login))
            }
        }
    }
}

suspend fun <R> executeInTransaction(
    block: suspend () -> R,
    db: RoomDatabase,
): R {
    // When the database is in compatibility mode, open and already inside a transaction, the block
    // joins that transaction directly; the && chain asks inTransaction only after the first two
    // checks pass.
    if (db.inCompatibilityMode() && db.isOpenInternal && db.inTransaction()) {
        return block()
    }
    // Without a RoomExternalOperationElement in the context, the block also runs directly.
    if (coroutineContext[RoomExternalOperationElement] == null) {
        return block()
    }
    // This is reached only when there is no such open compatibility-mode transaction and the
    // context carries a RoomExternalOperationElement.
    return executeOnTransactionDispatcher(block, db)
}

// Runs the block on the current transaction dispatcher, or else on a thread of the transaction executor.
suspend fun <R> executeOnTransactionDispatcher(
    block: suspend () -> R,
    db: RoomDatabase,
): R {
    // The block is wrapped as a CoroutineScope receiver lambda so the same value can be given to
    // withContext or called inside runBlocking.
    val transactionBlock: suspend CoroutineScope.() -> R = { block() }
    // If the context carries a TransactionElement, the block moves onto its transaction dispatcher instead of the
    // executor.
    val transactionDispatcher = coroutineContext[TransactionElement.Key]?.transactionDispatcher
    if (transactionDispatcher != null) {
        return withContext(transactionDispatcher, transactionBlock)
    }
    // The caller stays suspended until the executor thread either resumes it with the result or
    // cancels it.
    return suspendCancellableCoroutine { continuation ->
        try {
            db.transactionExecutor.execute {
                try {
                    // runBlocking holds the executor thread for the whole block, so the
                    // transaction stays on that one thread.
                    runBlocking { continuation.resume(transactionBlock()) }
                } catch (e: Throwable) {
                    // Any throwable from the block cancels the waiting caller, with that throwable
                    // as the cause.
                    continuation.cancel(e)
                }
            }
        } catch (e: RejectedExecutionException) {
            // The executor refused the task, so the caller is cancelled with an
            // IllegalStateException that wraps the rejection.
            continuation.cancel(
                IllegalStateException("Unable to acquire a thread to perform the database transaction.", e),
            )
        }
    }
}

fun checkNotNullElements(
    size: Int,
    vararg elements: Any?,
) {
    // Only indices 0 to size - 1 are checked, so size must not exceed the number of elements. For
    // example, size 2 with elements (a, null, x) throws "at index 1", while size 0 checks nothing.
    for (i in 0..<size) {
        if (elements[i] == null) {
            throw NullPointerException("at index $i")
        }
    }
}
