package app.ui2

import androidx.annotation.StringRes
import androidx.compose.animation.AnimatedVisibility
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
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.navigation.Navigator
import app.content.TextFieldState
import app.locale.LazyHolder
import app.theme.AppColors
import app.theme.HintColor

/**
 * Composable that displays a single-line text field with an optional label,
 * manages its state and shows the validation message below it.
 *
 * @param textState The state object holding the current text and its properties (focus, validity).
 * @param modifier The modifier to apply to the text field row.
 * @param lazy Validates the entered text.
 * @param imeAction The IME action of the keyboard.
 * @param type The expected keyboard input type.
 * @param isEnabled Whether the input field is enabled for user interaction.
 * @param phResId Optional string resource ID for the input field placeholder.
 * @param lbResId Optional string resource ID for a label displayed above the input.
 * @param lambdaClick The callback action to be executed when the user clicks the keyboard 'Done' action.
 *
 * @see TextFieldState The data class managing the field's text and state.
 */
@Composable
fun InputField(
    textState: TextFieldState,
    modifier: Modifier,
    lazy: LazyHolder,
    imeAction: ImeAction,
    type: KeyboardType,
    isEnabled: Boolean = true,
    @StringRes phResId: Int? = null,
    @StringRes lbResId: Int? = null,
    lambdaClick: () -> Unit = {}
) {
    // These hold the state objects of textState itself, so the writes below are visible to whoever
    // owns textState.
    val text = remember { textState.text }
    val isUserChangedText = remember { textState.isUserChangedText }
    val hasFocus = remember { textState.hasFocus }
    val isValid = remember { textState.isValid }
    val isPasswordVisible = remember { mutableStateOf(false) }

    // An error outranks focus, and it only colours the border once the user has typed, so a
    // prefilled invalid value starts without a red border.
    val borderColor by remember {
        derivedStateOf {
            when {
                isUserChangedText.value && !isValid.value -> AppColors.error
                hasFocus.value -> AppColors.accent
                else -> Color.Transparent
            }
        }
    }

    // Disabled fields get a translucent background
    val backgroundColor = remember(isEnabled) {
        if (isEnabled) AppColors.fieldBackground else AppColors.fieldBackground.copy(alpha = 0.3f)
    }

    // validate returns null for valid text; this re-runs only when text.value changes.
    val error by remember { derivedStateOf { lazy.validate(text.value) } }

    val visibilityIcon by remember {
        derivedStateOf {
            if (isPasswordVisible.value) Icons.Filled.VisibilityOff else Icons.Filled.Visibility
        }
    }

    val visualTransformation by remember {
        derivedStateOf {
            // Text is masked only for password fields while the visibility toggle is off.
            if (type == KeyboardType.Password && !isPasswordVisible.value) {
                PasswordVisualTransformation()
            } else {
                VisualTransformation.None
            }
        }
    }

    val trailingIcon by remember {
        // Non-password fields get no trailing icon, so nothing is drawn after the text.
        derivedStateOf<(@Composable () -> Unit)?> {
            if (type != KeyboardType.Password) {
                null
            } else {
                @Composable {
                    IconButton(onClick = { isPasswordVisible.value = !isPasswordVisible.value }) {
                        Icon(imageVector = visibilityIcon, contentDescription = null)
                    }
                }
            }
        }
    }

    val focusManager = LocalFocusManager.current
    val context = LocalContext.current

    Column {
        if (lbResId != null) {
            Text(
                text = stringResource(lbResId),
                color = HintColor,
                style = MaterialTheme.typography.bodyLarge
            )
            Spacer(modifier = Modifier.padding(bottom = 4.dp))
        }

        // The caller's modifier is chained last, after fillMaxWidth and height(50.dp), so any size
        // it sets is clamped to those constraints.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(50.dp)
                .clip(MaterialTheme.shapes.small)
                .background(backgroundColor)
                .border(1.dp, borderColor, MaterialTheme.shapes.small)
                .padding(horizontal = 16.dp)
                .onFocusChanged { focusState -> hasFocus.value = focusState.isFocused }
                .then(modifier),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Each edit marks the text as user-changed and recomputes isValid, which drives the
            // border. Done clears focus before calling lambdaClick, and Next moves focus to the
            // following field.
            BasicTextField(
                value = text.value,
                onValueChange = { newText ->
                    text.value = newText
                    isUserChangedText.value = true
                    isValid.value = lazy.validate(newText) == null
                },
                modifier = Modifier.weight(1f),
                enabled = isEnabled,
                textStyle = MaterialTheme.typography.bodyLarge,
                keyboardOptions = KeyboardOptions(
                    keyboardType = type,
                    imeAction = imeAction
                ),
                keyboardActions = KeyboardActions(
                    onDone = {
                        focusManager.clearFocus()
                        lambdaClick.invoke()
                    },
                    onNext = { focusManager.moveFocus(FocusDirection.Next) }
                ),
                singleLine = true,
                visualTransformation = visualTransformation,
                decorationBox = { innerTextField ->
                    Box {
                        // The placeholder shows only while the field is empty and is drawn first,
                        // so the inner field sits on top of it in the Box.
                        if (text.value.isEmpty() && phResId != null) {
                            Text(text = stringResource(phResId))
                        }
                        innerTextField()
                    }
                }
            )

            trailingIcon?.invoke()
        }

        // The message appears only after the user has typed, matching the border rule.
        AnimatedVisibility(
            visible = error != null && isUserChangedText.value,
            enter = scaleIn() + expandVertically(expandFrom = Alignment.CenterVertically),
            exit = scaleOut() + shrinkVertically(shrinkTowards = Alignment.CenterVertically)
        ) {
            // During the exit animation error may already be null, so the text falls back to an
            // empty string.
            Text(text = error?.asString(context).orEmpty())
        }
    }
}

/**
 * Names are cached per navigator class for the life of the process; only non-empty names are
 * stored.
 */
private val navigatorNames = LinkedHashMap<Class<*>, String?>()

/**
 * Returns the value of the [Navigator.Name] annotation of [navigatorClass], caching it per class.
 *
 * @throws IllegalArgumentException if the class has no non-empty [Navigator.Name] annotation.
 */
fun navigatorName(navigatorClass: Class<*>): String {
    var name = navigatorNames[navigatorClass]
    if (name == null) {
        val annotation = navigatorClass.getAnnotation(Navigator.Name::class.java)
        name = annotation?.value
        // An empty annotation value is rejected as well as a missing one, and nothing is cached
        // when this throws.
        require(name != null && name.length > 0) {
            "No @Navigator.Name annotation found for ${navigatorClass.simpleName}"
        }
        navigatorNames[navigatorClass] = name
    }
    // Cannot be null here: it came from the cache or passed the require above.
    return name!!
}
