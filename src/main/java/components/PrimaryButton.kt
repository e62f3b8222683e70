/*
 * A Material button always labelled with the submit-rejection string. The caller supplies the
 * click action, modifier, enabled flag and shape.
 */
package components

import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.stringResource
import com.selderia.techne_summit.R

/** The form's submit button. */
@Composable
fun PrimaryButton(onClick: () -> Unit, modifier: Modifier, enabled: Boolean, shape: Shape) {
    // While enabled is false, the button ignores clicks.
    Button(onClick = onClick, modifier = modifier, enabled = enabled, shape = shape) {
        Text(text = stringResource(R.string.submit_rejection))
    }
}
