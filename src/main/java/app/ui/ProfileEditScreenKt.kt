/*
 * Builds a profile editing screen: a header bar above a scrollable column. The column holds an
 * image picker, validated fields for full name, email and about text, and an update button. The
 * button and the about field's trailing action share one derived enabled state. That state needs a
 * loaded user plus a selected image, a non-blank name or non-blank about text. Two standalone
 * helpers follow: a hit test for a packed position against a drag-and-drop node's root-space
 * bounds, and a check for link annotations over a text. The file-level suppression lets the code
 * reach Compose declarations that are otherwise not visible, such as requireLayoutNode,
 * outerCoordinator and intersect.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui

import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draganddrop.DragAndDropModifierNode
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.node.requireLayoutNode
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.intersect
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import app.callbacks2.TextFieldState
import app.res.dimenToDp
import app.theme.screenBackground
import app.validation.AboutValidator
import app.validation.EmailValidator
import app.validation.FullNameValidator
import app.validation.ValidationMode

@Composable
fun ProfileEditScreen(
    modifier: Modifier = Modifier,
    user: State<UserProfileData?>,
    fullNameState: TextFieldState,
    profileImage: State<String?>,
    email: TextFieldState,
    about: TextFieldState,
    onBackClicked: () -> Unit,
    onSelectPhotoClicked: () -> Unit,
    onUpdateProfileClicked: () -> Unit
) {
    // One FocusRequester instance is attached to all three text fields.
    val focusRequester = remember { FocusRequester() }

    // derivedStateOf reads user, profileImage and the name and about text states, so it
    // re-evaluates when any of them changes; the email text is not among its inputs.
    val isUpdateEnabled = remember {
        derivedStateOf {
            user.value != null &&
                (profileImage.value != null || fullNameState.text.value.isNotBlank() || about.text.value.isNotBlank())
        }
    }

    // Status-bar inset padding is applied before screenBackground, so the background is drawn
    // inside the padded area.
    Column(
        modifier = modifier.windowInsetsPadding(WindowInsets.statusBars).screenBackground()
    ) {
        HeaderBar(onBackClicked = onBackClicked)
        Column(
            modifier = Modifier.verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(dimenToDp(2131100711))
        ) {
            PickImage(user, profileImage, onSelectPhotoClicked)
            // The label and the error message use the same string resource id.
            ValidatedField(
                editTextState = fullNameState,
                modifier = Modifier.focusRequester(focusRequester)
                    .padding(horizontal = dimenToDp(2131099824)),
                validations = FullNameValidator(),
                imeAction = ImeAction.Done,
                keyboardType = KeyboardType.Text,
                label = 2131820758,
                errorMessage = 2131820758,
            )

            ValidatedField(
                editTextState = email,
                modifier = Modifier.focusRequester(focusRequester)
                    .padding(horizontal = dimenToDp(2131099824)),
                validations = EmailValidator(),
                imeAction = ImeAction.Done,
                keyboardType = KeyboardType.Text,
                isMultiline = false,
                label = 2131820701,
                errorMessage = 2131820701,
            )

            val aboutModifier = Modifier.focusRequester(focusRequester)
                .padding(horizontal = dimenToDp(2131099824))
            val aboutValidator = AboutValidator().apply { mode = ValidationMode.OPTIONAL }
            // Submits the profile from the keyboard only while the update is allowed
            val onAboutDone: () -> Unit = remember {
                { if (isUpdateEnabled.value) onUpdateProfileClicked() }
            }
            // With ImeAction.None and six lines, the only submit path from this field is
            // onTrailingClick, which is gated on the same isUpdateEnabled state as the button.
            ValidatedField(
                editTextState = about,
                modifier = aboutModifier,
                validations = aboutValidator,
                imeAction = ImeAction.None,
                keyboardType = KeyboardType.Text,
                isMultiline = true,
                label = 2131820572,
                errorMessage = 2131820572,
                lines = 6,
                onTrailingClick = onAboutDone,
            )

            // isEnabled reads the derived value, so this scope recomposes only when the boolean
            // flips, not on every keystroke in the name or about fields.
            PrimaryButton(
                textRes = 2131821117,
                modifier = Modifier.padding(horizontal = dimenToDp(2131100738))
                    .padding(bottom = dimenToDp(2131100738)),
                isEnabled = isUpdateEnabled.value,
                onClick = onUpdateProfileClicked)
        }
    }
}

// Checks whether the packed position lies inside the node's bounds in root coordinates
fun containsPosition(node: DragAndDropModifierNode, position: Long): Boolean {
    // A detached modifier node or a detached outer coordinator returns false before any
    // coordinates are read.
    if (node.node.isAttached) {
        val coordinator = node.requireLayoutNode().outerCoordinator
        if (coordinator.isAttached) {
            // Offset packs the x float bits in the high 32 bits and y in the low 32;
            // Float.fromBits turns each half back into a float.
            val origin = coordinator.localToRoot(Offset.Zero).packedValue
            val left = Float.fromBits((origin shr 32).toInt())
            val top = Float.fromBits((origin and 0xffffffffL).toInt())
            // Size packs whole-pixel width in the high 32 bits and height in the low 32 as ints,
            // not floats. For example, width 200 at left 10 spans x from 10 to 210.
            // Compose 1.7.6 keeps no size on the node; the layout node's coordinates give it.
            val size = coordinator.size.packedValue
            val bottom = (size and 0xffffffffL).toInt() + top
            val x = Float.fromBits((position shr 32).toInt())
            if (left <= x && x <= (size shr 32).toInt() + left) {
                val y = Float.fromBits((position and 0xffffffffL).toInt())
                // Both bounds are inclusive, so a point on an edge counts. With top 5 and height
                // 40, y values 5 through 45 pass.
                if (top <= y && y <= bottom) {
                    return true
                }
            }
        }
    }
    return false
}

// True when any link annotation overlaps the whole text range
fun hasLinkAnnotations(text: AnnotatedString): Boolean {
    // A null range list means no annotations, so the result is false. Only entries whose item is
    // LinkAnnotation are checked against 0 until the text length.
    val length = text.text.length
    val ranges = text.annotations
    if (ranges != null) {
        for (index in 0 until ranges.size) {
            val range = ranges[index] as AnnotatedString.Range<*>
            // The whole text is passed as the range 0 until length, so the first link range that
            // intersects it ends the loop with true.
            if (range.item is LinkAnnotation && intersect(0, length, range.start, range.end)) {
                return true
            }
        }
    }
    return false
}
