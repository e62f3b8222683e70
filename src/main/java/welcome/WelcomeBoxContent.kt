/*
 * Hosts a MotionLayout built from a scene string and fills it with caller content. The layout
 * spans the full width and the maximum height of the enclosing BoxWithConstraints.
 */
package welcome

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.constraintlayout.compose.ExperimentalMotionApi
import androidx.constraintlayout.compose.MotionLayout
import androidx.constraintlayout.compose.MotionLayoutScope
import androidx.constraintlayout.compose.MotionScene

@OptIn(ExperimentalMotionApi::class)
class WelcomeBoxContent(
    val text: String,
    val padding: Float,
    val content: @Composable MotionLayoutScope.() -> Unit
) {

    @Composable
    fun BoxWithConstraintsScope.Content() {
        // The motion layout takes the full available height of the surrounding box
        val height = maxHeight
        Box(modifier = Modifier.fillMaxWidth()) {
            // padding is used as the motion progress, where 0f is the scene's start constraint set
            // and 1f its end; text must be a valid scene description.
            MotionLayout(
                motionScene = MotionScene(content = text),
                progress = padding,
                modifier = Modifier.fillMaxWidth().height(height)
            ) {
                content()
            }
        }
    }
}
