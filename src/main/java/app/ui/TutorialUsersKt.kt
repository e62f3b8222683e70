/*
 * TutorialUsers stacks one swipeable card per tutorial user, with the last list item on top and
 * earlier items pushed down and shrunk. During composition each user object gets a fresh card
 * state holder whose swipe callbacks call the current Toast2. The top card can also play a
 * repeating hint animation. The SQLite helpers run a single statement step, or throw SQLException
 * with a formatted code and message. The two mappers copy the same UserModel fields into two
 * different entity types, placing subtitle in title.
 */
package app.ui

import android.database.SQLException
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.dp
import androidx.sqlite.SQLiteConnection
import app.directory.model.DirectoryUserDBEntity
import app.directory.model.FavoritesDirectoryUserDBEntity
import app.pages.MatchMakingTutorialUser
import app.pages.Toast2
import app.tutorial.model.UserModel
import app.ui2.rememberSessionCardState
import app.ui2.swipeToDismissModifier
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun TutorialUsers(
    modifier: Modifier = Modifier,
    tutorialUsers: SnapshotStateList<MatchMakingTutorialUser>,
    toastState: State<Toast2>
) {
    // A single infinite transition is shared by all cards, and each card adds its own float
    // animation to it.
    val infiniteTransition = rememberInfiniteTransition()
    val coroutineScope: CoroutineScope = rememberCoroutineScope()

    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        // map runs inside composition and assigns stateHolder on each user as a side effect before
        // returning the same objects. The remember calls are positional, so a reorder or resize of
        // the list moves the remembered state between users.
        tutorialUsers
            .map {
                // identityHashCode ties the key to the object instance, so two equal but distinct
                // users get different keys.
                val key = System.identityHashCode(it)
                val isBlock = it.blockedDirection
                // The lambdas read toastState.value only when they are invoked, so a swipe always
                // reaches the latest Toast2 even though the lambdas are remembered per user.
                val onSwipeLeft: suspend () -> Unit = remember(it) {
                    { toastState.value.onSwipeLeft(it) }
                }
                val onSwipeRight: suspend () -> Unit = remember(it) {
                    { toastState.value.onSwipeRight(it) }
                }
                it.stateHolder = rememberSessionCardState(
                    key = key,
                    isBlock = isBlock,
                    onSwipeLeft = onSwipeLeft,
                    onSwipeRight = onSwipeRight,
                )
                it
            }
            .forEachIndexed { index, matchMakingTutorialUser ->
                val isActive = remember { mutableStateOf(false) }

                // The target is 1f only when the toast is dismissible, the card is the top one
                // (last index) and isActive is false; otherwise it stays at 0f. With 1f it runs
                // 0→1 over 1500 ms and then reverses, repeating forever.
                val temp = infiniteTransition.animateFloat(
                    initialValue = 0f,
                    targetValue = if (toastState.value.isDismissible && index == tutorialUsers.lastIndex && !isActive.value) 1f else 0f,
                    animationSpec = infiniteRepeatable(
                        animation = tween(durationMillis = 1500),
                        repeatMode = RepeatMode.Reverse
                    ),
                    label = "animation progress"
                )

                // The when branches are checked in order. For 3 users, index 2 gets 0 dp and scale
                // 1, index 1 gets 40 dp and 0.9, and index 0 gets 80 dp and 0.8. With a single
                // user, index 0 matches size - 1 and sits at 0 dp.
                val animatedOffset = animateDpAsState(
                    when (index) {
                        tutorialUsers.size - 1 -> 0.dp
                        tutorialUsers.size - 2 -> 40.dp
                        else -> 80.dp
                    }
                )

                val animatedScale = animateFloatAsState(
                    when (index) {
                        tutorialUsers.size - 1 -> 1f
                        tutorialUsers.size - 2 -> 0.9f
                        else -> 0.8f
                    },
                    label = "animatedScale"
                )
                val directoryModifier = swipeToDismissModifier(
                    modifier = Modifier.fillMaxWidth(),
                    isActive, toastState.value.isSticky, matchMakingTutorialUser.stateHolder
                )

                // The block reads the animated values' .value inside the graphics layer. Offset
                // and scale changes are therefore applied at layer time rather than by recomposing
                // the card.
                val graphicsLayerBlock: GraphicsLayerScope.() -> Unit = remember(
                    temp,
                    animatedOffset,
                    animatedScale,
                    index
                ) {
                    {
                        // GraphicsLayerScope is a Density, which is why toPx is available here to
                        // turn the dp offset into pixels.
                        translationY = animatedOffset.value.toPx()
                        scaleX = animatedScale.value
                        scaleY = animatedScale.value
                    }
                }
                val modifierWithScale: Modifier =
                    directoryModifier
                        .graphicsLayer(graphicsLayerBlock)
                        .aspectRatio(0.8f)
                val state = matchMakingTutorialUser.stateHolder.offsetState
                // Launching on the remembered scope runs the suspend swipe outside composition.
                // The job is cancelled when TutorialUsers leaves the composition.
                val onSwipeLeft: () -> Unit = remember(coroutineScope, matchMakingTutorialUser) {
                    {
                        coroutineScope.launch { matchMakingTutorialUser.stateHolder.swipeLeft() }
                    }
                }
                val onSwipeRight: () -> Unit = remember(coroutineScope, matchMakingTutorialUser) {
                    {
                        coroutineScope.launch { matchMakingTutorialUser.stateHolder.swipeRight() }
                    }
                }

                swipeCard(modifierWithScale, matchMakingTutorialUser, toastState, state, onSwipeLeft, onSwipeRight)
            }
    }
}

/**
 * Prepares [sql] on this connection and runs it once, closing the statement afterwards.
 *
 * @param sql SQL for the statement.
 */
fun SQLiteConnection.executeSql(sql: String) {
    // use closes the statement even if step throws. step is called only once and its result is
    // discarded.
    val statement = prepare(sql)
    statement.use { statement.step() }
}

/**
 * Throws an [SQLException] built from an error code and an optional message.
 *
 * @param errorCode Error code of the failure.
 * @param errorMessage Error message, if any.
 * @throws SQLException always.
 */
fun throwSqlError(errorCode: Int, errorMessage: String?): Nothing {
    // For example, errorCode 5 with message "busy" gives "Error code: 5, message: busy", while a
    // null message gives just "Error code: 5".
    val sb = StringBuilder()
    sb.append("Error code: $errorCode")
    if (errorMessage != null) {
        val str = ", message: "
        sb.append(str + errorMessage)
    }
    throw SQLException(sb.toString())
}

/**
 * userStatus comes from the caller rather than the model, and subtitle is stored as title. All
 * other fields are copied one to one.
 */
fun UserModel.toUserModel(
    userStatus: Int
): DirectoryUserDBEntity =
    DirectoryUserDBEntity(
        uniqueId = this.uniqueId,
        isAvailable = this.isAvailable,
        isEmailVerified = this.isEmailVerified,
        isDeleted = this.isDeleted,
        isPhoneVerified = this.isPhoneVerified,
        rating = this.rating,
        userStatus = userStatus,
        image = this.image,
        name = this.name,
        locale = this.locale,
        title = this.subtitle,
    )

/**
 * This uses the same field mapping as toUserModel, but builds a FavoritesDirectoryUserDBEntity
 * instead.
 */
fun UserModel.toUserSummary(
    userStatus: Int
): FavoritesDirectoryUserDBEntity =
    FavoritesDirectoryUserDBEntity(
        uniqueId = this.uniqueId,
        isAvailable = this.isAvailable,
        isEmailVerified = this.isEmailVerified,
        isDeleted = this.isDeleted,
        isPhoneVerified = this.isPhoneVerified,
        rating = this.rating,
        userStatus = userStatus,
        image = this.image,
        name = this.name,
        locale = this.locale,
        title = this.subtitle
    )
