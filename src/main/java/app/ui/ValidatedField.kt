/*
 * Draws a labelled text input whose border colour and error line follow the validation state. A
 * TextFieldState, or a fresh one when none is given, holds the text, edit, focus and validity
 * flags, which are read and written through their value. Each edit runs the LazyHolder validator,
 * which returns null for valid text or an error object. The border and the animated error text
 * both derive from these flags. The keyboard actions move focus down or clear it.
 */
package app.ui

import androidx.compose.animation.expandVertically
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.locale.LazyHolder
import app.theme.AppTypography
import app.theme.FieldBackground
import app.theme.HintColor
import app.callbacks2.TextFieldState

@Composable
fun ValidatedField(
    editTextState: TextFieldState?,
    modifier: Modifier,
    validations: LazyHolder,
    imeAction: ImeAction,
    keyboardType: KeyboardType = KeyboardType.Text,
    enabled: Boolean = true,
    label: Int?,
    hint: Int? = null,
    lines: Int = 1,
    onNext: (@Composable () -> Unit)? = null,
    onDone: (@Composable () -> Unit)? = null,
    onTrailingClick: () -> Unit = {},
    // The caller's own flags: the line count above decides single or multiple lines, and the
    // validator gives the message shown under the field.
    isMultiline: Boolean = lines > 1,
    errorMessage: Int? = null,
) {
    val fieldState = editTextState ?: TextFieldState()
    val text = fieldState.text
    // These holders are remembered without keys, so later recompositions keep the first state's
    // holders even if a different editTextState is passed.
    val isDirty = remember { fieldState.hasUserChangedText }
    val isFocused = remember { fieldState.hasFocus }
    val isValid = remember { fieldState.isValid }
    // Seeds the validity flag from the initial text on first composition
    val textState = remember {
        isValid.value = validations.validate(text.value) == null
        text
    }
    // Also remembered without keys, so a later change to lines does not reach these values. For
    // example, lines = 1 gives a 50.dp single-line field centred vertically, while lines = 3 gives
    // 120.dp, top alignment, multiple lines and maxLines 3.
    val singleLine = remember { lines == 1 }
    val height = remember { if (lines == 1) 50.dp else 120.dp }
    val contentAlignment = remember { if (lines == 1) Alignment.CenterStart else Alignment.TopStart }
    // The order of the cases sets priority. Red for edited, invalid text wins even while focused.
    // A field that is invalid but untouched shows only dark or light grey.
    val borderColor by remember {
        derivedStateOf {
            when {
                isDirty.value && !isValid.value -> Color.Red
                isFocused.value -> Color.DarkGray
                else -> Color.LightGray
            }
        }
    }
    // Keyed on enabled, so toggling it recomputes the fill. Disabled fields use the same colour at
    // 30% alpha.
    val background = remember(enabled) { if (enabled) FieldBackground else FieldBackground.copy(alpha = 0.3f) }
    // Re-evaluated when the text read inside it changes. It holds the validator's error object, or
    // null when the text passes.
    val error by remember { derivedStateOf { validations.validate(textState.value) } }
    val focusManager = LocalFocusManager.current
    val context = LocalContext.current

    Column {
        // The hint is an optional one-line caption above the box. The label further down is a
        // placeholder inside it.
        if (hint != null) {
            Text(
                text = stringResource(hint),
                modifier = Modifier.padding(horizontal = dimensionResource(2131099824)),
                color = HintColor,
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = AppTypography.bodyLarge
            )
            Spacer(Modifier.padding(bottom = 4.dp))
        }
        Row(
            modifier = modifier
                .fillMaxWidth()
                .height(height)
                .clip(MaterialTheme.shapes.small)
                .background(background)
                .border(1.dp, borderColor, MaterialTheme.shapes.small)
                .onFocusChanged { isFocused.value = it.isFocused },
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Each edit marks the field as edited and revalidates it. The error line therefore
            // stays hidden until the user types.
            BasicTextField(
                value = textState.value,
                onValueChange = {
                    textState.value = it
                    isDirty.value = true
                    isValid.value = validations.validate(it) == null
                },
                modifier = Modifier
                    .padding(horizontal = 8.dp)
                    .fillMaxSize()
                    .weight(1f)
                    .verticalScroll(rememberScrollState()),
                enabled = enabled,
                textStyle = MaterialTheme.typography.bodyLarge,
                keyboardOptions = KeyboardOptions(keyboardType = keyboardType, imeAction = imeAction),
                keyboardActions = KeyboardActions(
                    onDone = {
                        focusManager.clearFocus()
                        onTrailingClick()
                    },
                    onNext = { focusManager.moveFocus(FocusDirection.Down) }
                ),
                singleLine = singleLine,
                maxLines = lines,
                decorationBox = { innerTextField ->
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // Despite their names, these composable slots are drawn before and after
                        // the text inside the box. They are not tied to the keyboard actions.
                        onNext?.invoke()
                        Box(modifier = Modifier.weight(1f), contentAlignment = contentAlignment) {
                            // The label shows only while the text is empty and is drawn under the
                            // input.
                            if (textState.value.isEmpty() && label != null) {
                                Text(text = stringResource(label), color = HintColor)
                            }
                            innerTextField()
                        }
                        onDone?.invoke()
                    }
                }
            )
        }
        // Needs both an error and a user edit. Text that is invalid at first, such as an empty
        // required field, shows no message until it is edited.
        androidx.compose.animation.AnimatedVisibility(
            visible = error != null && isDirty.value,
            enter = scaleIn() + expandVertically(expandFrom = Alignment.CenterVertically),
            exit = scaleOut() + shrinkVertically(shrinkTowards = Alignment.CenterVertically)
        ) {
            // During the exit animation after the error clears, error can be null, and orEmpty
            // then gives an empty string.
            Text(text = error?.asString(context).orEmpty(), color = Color.Red)
        }
    }
}
