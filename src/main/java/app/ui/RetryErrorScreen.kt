package app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.theme.HintColor
import com.selderia.techne_summit.R

/** A failed load: the prompt and the retry button, which [onRetryClicked] answers. */
@Composable
fun RetryErrorScreen(modifier: Modifier = Modifier, onRetryClicked: () -> Unit) {
    Column(modifier = modifier, verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
        Text(stringResource(R.string.retry_prompt), color = HintColor)
        TextButton(onClick = onRetryClicked) { Text(stringResource(R.string.retry)) }
    }
}
