/*
 * Draws a ticket card as one ConstraintLayout, with a stretched background image underneath and
 * the text and QR code placed over it. The QR box is anchored to the end inset and centred between
 * the 16dp top and bottom guidelines. The title, subtitle, badge and ticket number are placed
 * relative to that box. The badge and the ticket number appear only while the ticket is not
 * expired, and the badge also needs a non-empty ticketPass. The ticket number's vertical
 * constraint changes with the badge's presence, and the caller's modifier reaches only the badge.
 */
package ticket.ui

import android.content.Context
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import app.user2.UserUiModel
import com.google.accompanist.drawablepainter.rememberDrawablePainter
import qrcode.rememberQrCodePainter
import resources.rememberDrawable
import app.ui.content2.RoundedPathShape
import app.theme.AppShapes

/**
 * TicketCardContent lays out a ticket card: a background image, the title,
 * the subtitle, an optional membership number badge, the ticket number and
 * a QR code box.
 *
 * @param backgroundColor Background color behind the ticket image
 * @param modifier Base modifier of the membership number badge
 * @param borderColor Background color of the membership number badge
 * @param qrPayload Content shown as the QR code
 */
@Composable
fun TicketCardContent(
    context: Context,
    backgroundColor: Color,
    @StringRes titleResId: Int,
    @StringRes subtitleResId: Int,
    ticket: UserUiModel?,
    isExpired: Boolean,
    modifier: Modifier,
    borderColor: Color,
    qrPayload: String
) {
    // Constraints are solved after all children are declared, so the title can refer to qrCode
    // before the box is emitted; declaration order only sets drawing order.
    ConstraintLayout {
        // Inner frame: start/end inset from a dimension resource, top/bottom fixed at 16dp.
        val startGuideline = createGuidelineFromStart(dimensionResource(id = R.dimen.ticket_content_inset))
        val endGuideline = createGuidelineFromEnd(dimensionResource(id = R.dimen.ticket_content_inset))
        val topGuideline = createGuidelineFromTop(16.dp)
        val bottomGuideline = createGuidelineFromBottom(16.dp)
        val (title, subtitle, membershipBadge, ticketNumber, qrCode, ticketBg) = createRefs()
        // Emitted first so it draws beneath everything else; backgroundColor is painted inside its
        // bounds behind the image.
        Image(
            painter = rememberDrawablePainter(rememberDrawable(context, R.drawable.ticket_background)),
            contentDescription = "ticket_bg",
            modifier = Modifier
                .constrainAs(ticketBg) {
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    // Fill-to-constraints on both axes, linked to all four parent edges, makes the
                    // image span the whole card whatever its intrinsic size.
                    width = Dimension.fillToConstraints
                    height = Dimension.fillToConstraints
                }
                .background(backgroundColor),
            contentScale = ContentScale.FillBounds,
        )
        // The title's top is linked to the QR box's top, so the text starts level with the code
        // rather than at the top guideline.
        Text(
            modifier = Modifier.constrainAs(title) {
                top.linkTo(qrCode.top)
                start.linkTo(startGuideline)
            },
            text = stringResource(id = titleResId),
            textAlign = TextAlign.Start,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.titleSmall.copy(color = Color.White, fontWeight = FontWeight.Bold),
        )
        Text(
            modifier = Modifier.constrainAs(subtitle) {
                top.linkTo(title.bottom)
                // Aligning to the title's start keeps the subtitle at the title's start whether or
                // not the badge is shown.
                start.linkTo(title.start)
            },
            text = stringResource(id = subtitleResId),
            textAlign = TextAlign.Start,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = MaterialTheme.typography.bodySmall.copy(color = MaterialTheme.colorScheme.onSurface),
        )
        // A null ticket gives a null ticketPass, which counts as empty and hides the badge; for
        // example, ticketPass "123" with isExpired false shows it.
        if (!ticket?.ticketPass.isNullOrEmpty() && !isExpired) {
            Text(
                modifier = modifier
                    .constrainAs(membershipBadge) {
                        // With bias 1 the badge sits at the bottom of the span from 20dp below the
                        // subtitle to 2dp above the QR box's bottom, so its lower edge lines up
                        // near the code.
                        linkTo(
                            top = subtitle.bottom,
                            bottom = qrCode.bottom,
                            topMargin = 20.dp,
                            bottomMargin = 2.dp,
                            bias = 1f
                        )
                        // With bias 0 and fill-to-constraints, the badge takes all the width from
                        // the title's start to the ticket number's start; a long number is
                        // ellipsized on one line.
                        linkTo(start = title.start, end = ticketNumber.start, bias = 0f)
                        width = Dimension.fillToConstraints
                    }
                    .background(borderColor, AppShapes.extraSmall)
                    .padding(4.dp),
                text = stringResource(id = R.string.membership_number, ticket?.ticketPass ?: ""),
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.bodySmall.copy(color = MaterialTheme.colorScheme.onSurface),
            )
        }
        // The ticket number is composed whenever the ticket is not expired, even with a null
        // ticket, in which case its text is empty.
        if (!isExpired) {
            Text(
                modifier = Modifier.constrainAs(ticketNumber) {
                    // The ticket number shares the badge's top line and sits directly left of the
                    // QR code; without the badge it takes the badge's vertical place.
                    if (!ticket?.ticketPass.isNullOrEmpty()) {
                        top.linkTo(membershipBadge.top)
                    } else {
                        // This repeats the badge's vertical link, so without a badge the number
                        // lands where the badge would have been.
                        linkTo(top = subtitle.bottom, bottom = qrCode.bottom, topMargin = 20.dp, bottomMargin = 2.dp, bias = 1f)
                    }
                    end.linkTo(qrCode.start)
                },
                text = ticket?.ticketNumber?.let { "#$it" }.orEmpty(),
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.bodySmall.copy(color = MaterialTheme.colorScheme.onSurface),
            )
        }
        // The box is a fixed 96dp square; linking both top and bottom centres it vertically
        // between the guidelines.
        Box(
            modifier = Modifier
                .size(96.dp)
                .constrainAs(qrCode) {
                    top.linkTo(topGuideline)
                    bottom.linkTo(bottomGuideline)
                    end.linkTo(endGuideline)
                }
                .graphicsLayer {
                    // The radius is density times 6, which is 6dp in pixels; the layer clip and
                    // the extraSmall clip below both trim the white square.
                    shape = RoundedPathShape(density * 6)
                    clip = true
                }
                .background(Color.White, AppShapes.extraSmall)
                .clip(AppShapes.extraSmall),
            contentAlignment = Alignment.Center,
        ) {
            // The 6dp padding leaves a white margin around the code, and Fit keeps its aspect
            // ratio inside the box.
            Image(
                painter = rememberQrCodePainter(qrPayload),
                contentDescription = "qr_image",
                modifier = Modifier.fillMaxSize().padding(6.dp),
                contentScale = ContentScale.Fit,
            )
        }
    }
}
