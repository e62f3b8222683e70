/*
 * Animates the user progress layout from a progress state. As progress grows, the content fades,
 * the background turns translucent and the text turns white, and the layout receives these
 * animated values with the user and the callbacks. Nothing is drawn while the user is null.
 */
package app.ui2

import androidx.compose.animation.animateColor
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.constraintlayout.compose.ConstraintLayout
import app.theme.PrimaryBackground
import app.theme.PrimaryText
import app.user2.UserUiModel

@Composable
public fun UserProgressContent(modifier:Modifier,
                               user: State<UserUiModel?>,
                               progress: State<Float>,
                               currentUserLoading: Boolean,
                               onBackButtonClicked: () -> Unit,
                               onTryItClicked: () -> Unit,
                               onSettingsClicked: () -> Unit,
                               onGotItClicked: () -> Unit
){
   val transition = updateTransition(progress, label = "animatedTransition")
   // Fully visible up to 0.35 progress, then fades out as the progress grows.
   val animatedUserProgress = transition.animateFloat { state ->
       if (state.value <= 0.35) 1f else 1f - progress.value
   }
   // Past 0.3, the background drops to 20% opacity over a 500 ms tween. For example, at 0.32 the
   // background has already faded, while alpha stays 1 and the text stays PrimaryText, since those
   // switch at 0.35 and 0.4.
   val backgroundColor = transition.animateColor(transitionSpec = { tween(500) }) { state ->
       if (state.value >= 0.3f) PrimaryBackground.copy(alpha = 0.2f) else PrimaryBackground
   }
   // Switches at 0.4, after the background, so white text appears only on the faded background.
   val contentColor = transition.animateColor { state ->
       if (state.value >= 0.4f) Color.White else PrimaryText
   }
   val currentUser = user.value
   if (currentUser != null) {
       ConstraintLayout(modifier = modifier) {
           UserProgressLayout(
               user = currentUser,
               alpha = animatedUserProgress,
               backgroundColor = backgroundColor,
               contentColor = contentColor,
               currentUserLoading = currentUserLoading,
               onBackButtonClicked = onBackButtonClicked,
               onGotItClicked = onGotItClicked,
               onTryItClicked = onTryItClicked,
               onSettingsClicked = onSettingsClicked
           )
       }
   }
}
