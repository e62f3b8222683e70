/*
 * Builds pieces of the connection-links screen from Material (not Material 3) components: a top
 * bar, one editable field per link, and a sized button. UserLinkItem writes straight into the
 * mutable state fields of the UserLinkState it is given (text, changed flag, validity), so what
 * the field shows lives in the caller's object rather than in the composable. Removing and saving
 * are only reported through callbacks; none of these composables stores or deletes a link itself.
 */
package app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.appcompat.content.res.AppCompatResources
import com.google.accompanist.drawablepainter.rememberDrawablePainter
import app.settings.UserLinkState
import app.theme.AppColors
import app.theme.AppTypography
import app.theme.LocalAppColors
import com.selderia.techne_summit.R

/**
 * The connection-links screen's top bar: its title and the close button.
 */
@Composable
fun UserLinksTopBar(modifier: Modifier, onCloseClicked: () -> Unit) {
    // SpaceBetween only pushes the title and the close button apart when the caller's modifier
    // gives the row more width than its content, for example fillMaxWidth.
    Row(
        modifier = modifier.padding(horizontal = 20.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        Text(text = stringResource(R.string.connection_links_title), style = AppTypography.titleMedium)
        IconButton(onClick = onCloseClicked) {
            // The tint is read from LocalAppColors during composition, so it follows whatever app
            // colours the caller provides.
            Icon(Icons.Filled.Close, contentDescription = null, tint = LocalAppColors.current.onBackground)
        }
    }
}

/**
 * One link field: the network's icon, title and hint; typing marks the field changed and checks
 * it (empty, a profile URL of the network or a bare user name is valid; else the network's error
 * shows); the remove button asks to remove a stored link; the keyboard's done saves.
 */
@Composable
fun UserLinkItem(
    userLink: UserLinkState,
    focusRequester: FocusRequester,
    onSaveAndUpdateClicked: () -> Unit,
    onRemoveLinkClicked: (UserLinkState) -> Unit,
) {
    // field holds the text, changed and validity states, and the value-change handler below writes
    // all three together on each edit.
    val field = userLink.urlState
    val spec = userLink.linkType
    // The error caption is drawn under the field inside this column, so it shares the field's 20dp
    // side padding.
    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp)) {
        // Validity is recomputed on every keystroke. Empty text is valid, urlPattern only has to
        // match somewhere in the text (containsMatchIn), and handlePattern must match the whole
        // text (matches). So a URL pattern can accept text with extra characters around the match,
        // while a handle pattern cannot. Tint Unspecified on the leading icon keeps the drawable's
        // own colours.
        OutlinedTextField(
            value = field.text.value,
            onValueChange = { text ->
                field.text.value = text
                field.hasUserChangedText.value = true
                field.isValid.value = text.isEmpty() || spec.urlPattern.containsMatchIn(text) ||
                    spec.handlePattern.matches(text)
            },
            modifier = Modifier.fillMaxWidth().focusRequester(focusRequester),
            label = { Text(text = stringResource(userLink.displayModel.label)) },
            placeholder = { Text(text = stringResource(userLink.displayModel.placeholder)) },
            leadingIcon = {
                Icon(
                    rememberDrawablePainter(AppCompatResources.getDrawable(LocalContext.current, userLink.displayModel.icon)),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    tint = Color.Unspecified,
                )
            },
            trailingIcon = if (field.text.value.isNotEmpty()) {
                {
                    // The whole UserLinkState goes to the caller, and this composable does not
                    // clear the text itself.
                    IconButton(onClick = { onRemoveLinkClicked(userLink) }) {
                        Icon(Icons.Filled.Close, contentDescription = null)
                    }
                }
            } else {
                // With no trailing icon, an empty field offers nothing to remove.
                null
            },
            isError = !field.isValid.value && field.text.value.isNotEmpty(),
            singleLine = true,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Uri, imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(onDone = { onSaveAndUpdateClicked() }),
        )
        // This uses the same condition as isError above, so the red outline and the caption always
        // appear together. An empty field never shows the error, whatever isValid holds.
        if (!field.isValid.value && field.text.value.isNotEmpty()) {
            // The spec's colorRes holds the network's link error text.
            Text(
                text = stringResource(spec.colorRes),
                style = AppTypography.caption,
                color = AppColors.error,
            )
        }
    }
}

/**
 * A full-width text button of [height] dp: [backgroundColor] when enabled, [disabledColor]
 * otherwise; the label ([textRes]) in [contentColor] at [fontSize].
 */
@Composable
fun AppButton(
    textRes: Int,
    modifier: Modifier,
    height: Int,
    backgroundColor: Color,
    fontSize: TextUnit,
    disabledContentColor: Color,
    enabled: Boolean,
    disabledColor: Color,
    contentColor: Color,
    onClick: () -> Unit,
) {
    // Button's enabled flag picks between the enabled and disabled colour pairs. height is a plain
    // Int turned into dp after the caller's modifier, so 48 gives 48.dp.
    Button(
        onClick = onClick,
        modifier = modifier.height(height.dp),
        enabled = enabled,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = backgroundColor,
            contentColor = contentColor,
            disabledBackgroundColor = disabledColor,
            disabledContentColor = disabledContentColor,
        ),
    ) {
        // Only fontSize is set here; every other text attribute comes from the style Button
        // provides to its content.
        Text(text = stringResource(textRes), fontSize = fontSize)
    }
}
