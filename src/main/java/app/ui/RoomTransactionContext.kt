/*
 * Chooses the coroutine context that Room database work runs in, then runs that work there.
 * resolveCoroutineContext starts from the database's own coroutine scope and adds any transaction
 * dispatcher found in the caller's context. The two perform functions either take a
 * compatibility-mode path or run their block inside withContext on that result.
 */
package app.ui

import android.content.Context
import android.content.ContextWrapper
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.room.RoomDatabase
import com.selderia.techne_summit.R
import com.selderia.techne_summit.modules.home.presentation.HomeActivity
import com.selderia.techne_summit.modules.meeting.presentation.models.MeetingUiModel
import java.util.ArrayList
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.withContext

suspend fun RoomDatabase.resolveCoroutineContext(inTransaction: Boolean): CoroutineContext {
    // Null when the caller's context holds no TransactionContextElement.
    val elementContext = coroutineContext[TransactionContextElement.Key]?.transactionDispatcher
    // In compatibility mode a dispatcher from the caller wins, then inTransaction. For example,
    // with no dispatcher, true gives transactionContext and false gives the bare scope context.
    if (inCompatibilityMode()) {
        if (elementContext != null) {
            return this.coroutineScope.coroutineContext + elementContext
        }
        if (inTransaction) {
            return this.transactionContext
        }
        return this.coroutineScope.coroutineContext
    }
    // Outside compatibility mode inTransaction is ignored. With no dispatcher, adding
    // EmptyCoroutineContext leaves the scope's context unchanged.
    return this.coroutineScope.coroutineContext + (elementContext ?: EmptyCoroutineContext)
}

/**
 * Compatibility mode hands the operation to executeCompat. Every other case runs it in the context
 * resolved with inTransaction set to true.
 */
suspend fun <R> performDatabaseOperation(database: RoomDatabase, operation: DatabaseOperation<R>): R {
    if (database.inCompatibilityMode()) {
        return executeCompat({ operation.run(database) }, database)
    }
    if (database.inCompatibilityMode() && database.isOpenInternal() && database.inTransaction()) {
        return database.useConnection(false) { operation.run(database) }
    }
    val context = database.resolveCoroutineContext(true)
    return withContext(context) { operation.run(database) }
}

suspend fun <R> performInTransaction(
    block: (DatabaseConnection) -> R,
    database: RoomDatabase,
    isReadOnly: Boolean,
    inTransaction: Boolean
): R {
    // In compatibility mode, inside an open database's current transaction, the block runs on a
    // connection from the calling context with no context switch. Otherwise it switches to the
    // resolved context first; isReadOnly goes to useConnection either way.
    if (database.inCompatibilityMode() && database.isOpenInternal() && database.inTransaction()) {
        return database.useConnection(isReadOnly) { connection -> block(connection) }
    }
    val context = database.resolveCoroutineContext(inTransaction)
    return withContext(context) {
        database.useConnection(isReadOnly) { connection -> block(connection) }
    }
}
