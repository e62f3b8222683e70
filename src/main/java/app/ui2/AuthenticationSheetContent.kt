package app.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import app.ui.ClickableIcon
import com.selderia.techne_summit.R
import ticket.ui2.CompleteTicketUiModel

/**
 * The welcome screen's ticket entry form (TicketEntryScreen.TicketEntryForm). A tap on the field
 * raises the form ([startAnimation]) and focuses it; back (the form's back icon) lowers it again.
 * The ticket icon scans a ticket QR code ([onSignUpClick]), "already have an account" logs in,
 * the keyboard's action clears the focus and the enter button sends the reference ([onSubmit],
 * null while the field is empty). The form has no help link, so [onForgotPasswordClick] is not
 * used here.
 */
@Composable
fun AuthenticationSheetContent(
    userChangedText: MutableState<Boolean>,
    login: MutableState<String>,
    hasFocus: MutableState<Boolean>,
    focusRequester: FocusRequester,
    startAnimation: MutableState<Boolean>,
    onClearFocus: () -> Unit,
    onSignUpClick: () -> Unit,
    onLoginClick: () -> Unit,
    onFieldFocused: () -> Unit,
    onSubmit: (() -> Unit)?,
    onForgotPasswordClick: () -> Unit,
) {
    TicketEntryScreen.TicketEntryForm(
        userChangedTextFieldValue = userChangedText,
        textFieldValue = login,
        hasFocus = hasFocus,
        focusRequester = focusRequester,
        showing = startAnimation,
        onBackClicked = {
            onClearFocus()
            startAnimation.value = false
        },
        onHaveAnAccountClicked = onLoginClick,
        onTelraRaClicked = onSignUpClick,
        onTextFieldClicked = {
            startAnimation.value = true
            onFieldFocused()
        },
        onClearClicked = onClearFocus,
        onEnterTicketIdClicked = { onSubmit?.invoke() },
    )
}

/**
 * The welcome screen's bottom sheet: the ticket still to be completed (the view model sets the
 * model before it opens the sheet). Close hides it, continue opens the ticket's link.
 */
@Composable
fun AuthenticationContent(completeTicketUIModel: State<CompleteTicketUiModel?>) {
    val model = completeTicketUIModel.value
    if (model == null) {
        // The sheet needs some height even while it has nothing to show.
        Spacer(modifier = Modifier.height(1.dp))
        return
    }
    Column(
        modifier = Modifier.fillMaxWidth().padding(20.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        ClickableIcon(R.drawable.ic_close_round, modifier = Modifier.align(Alignment.End), onClick = model.onCloseClicked)
        if (model.city != null) {
            Text(
                text = stringResource(R.string.complete_ticket_city, model.city),
                color = AppColors.titleText,
                style = MaterialTheme.typography.titleLarge
            )
        }
        Text(
            text = stringResource(R.string.complete_ticket_message),
            modifier = Modifier.padding(vertical = 10.dp),
            color = AppColors.secondaryText,
            style = MaterialTheme.typography.bodyLarge
        )
        Button(onClick = model.onCompleteTicketClicked, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.complete_ticket_button))
        }
    }
}
