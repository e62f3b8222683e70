/*
 * Provides a styled single-line search field and an image scale helper. SearchTextField keeps no
 * state of its own. Text, focus and a user-edited flag live in MutableState objects owned by the
 * caller. The field writes them on edits and focus changes, and reads them to pick its border
 * color and count placeholder. scaleFactor computes the factor an image needs to cover or fit a
 * screen.
 */
package app.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import app.scaling.ScaleType
import app.theme.SearchFieldBackground
import kotlin.math.max
import kotlin.math.min

@Composable
fun SearchTextField(
    textState: MutableState<String>,
    userChangedText: MutableState<Boolean>,
    modifier: Modifier,
    hasFocus: MutableState<Boolean>,
    numberOfResults: Int?,
    clickDelete: () -> Unit
) {
    // Recomputed only when one of the three states it reads changes. The border is white while
    // focused, or once the user has typed non-empty text: unfocused with user-typed "cat" stays
    // white, while unfocused with text set by code stays transparent.
    val borderColor = remember {
        derivedStateOf {
            if (hasFocus.value || (userChangedText.value && textState.value.isNotEmpty())) Color.White
            else Color.Transparent
        }
    }
    val localFocusManager = LocalFocusManager.current
    Row(
        modifier = Modifier
            .fillMaxWidth(1f)
            .height(52.dp)
            .clip(MaterialTheme.shapes.medium)
            .border(1.dp, borderColor.value, MaterialTheme.shapes.medium)
            .background(SearchFieldBackground)
            .padding(horizontal = 16.dp)
            .then(modifier),
        verticalAlignment = Alignment.CenterVertically
    ) {
        BasicTextField(
            value = textState.value,
            onValueChange = { text ->
                textState.value = text
                userChangedText.value = true
            },
            modifier = Modifier
                .fillMaxWidth(1f)
                .padding(end = 70.dp)
                .onFocusChanged { hasFocus.value = it.isFocused },
            textStyle = MaterialTheme.typography.body2,
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Done
            ),
            keyboardActions = KeyboardActions(onDone = {
                localFocusManager.clearFocus()
                clickDelete()
            }),
            singleLine = true,
            visualTransformation = VisualTransformation.None,
            decorationBox = { innerTextField ->
                innerTextField()
                if (textState.value.isEmpty() && numberOfResults != null) {
                    Text(text = "($numberOfResults)")
                }
            }
        )
    }
}

fun scaleFactor(
    imageWidth: Int,
    imageHeight: Int,
    screenWidth: Int,
    screenHeight: Int,
    scaleType: ScaleType
): Double {
    // Ratios use double division, so a zero image side gives Infinity, or NaN if the matching
    // screen side is zero too.
    return when (scaleType) {
        // FILL takes the larger ratio so the image covers the screen: a 1000x500 image on a
        // 1080x1920 screen gives ratios 1.08 and 3.84, so 3.84. FIT takes the smaller, 1.08, so
        // the whole image fits.
        ScaleType.FILL -> max((screenWidth / imageWidth.toDouble()), (screenHeight / imageHeight.toDouble()))
        ScaleType.FIT -> min((screenWidth / imageWidth.toDouble()), (screenHeight / imageHeight.toDouble()))
    }
}
