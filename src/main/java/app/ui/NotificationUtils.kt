package app.ui

import android.os.Build
import android.widget.EdgeEffect
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import app.tutorial.model.UserModel
import app.user2.UserUiModel
import edgeeffect.EdgeEffectApi21
import edgeeffect.EdgeEffectApi31
import modifiers.clickableArea
import notifications2.NotificationUIModel

/**
 * Compose helpers for notification rows, plus edge-effect and user-model conversions that several
 * screens share.
 */
object NotificationUtils {

    /**
     * Renders one notification as a clickable row: the quoted title and body on the left, a tinted
     * "go" icon on the right. Clicks are ignored while the shimmer placeholder is shown.
     */
    @Composable
    fun ShowNotification(
        notification: NotificationUIModel,
        onNotificationClicked : (NotificationUIModel) -> Unit
    ) {
        val isSeen = notification.seen
        val showShimmer = notification.showShimmer

        // Text takes 30% of the width while the shimmer is shown, otherwise fills its constraints
        val textWidth = remember {
            if (showShimmer) Dimension.percent(0.3f) else Dimension.fillToConstraints
        }

        // Keyed on isSeen so the grey, half-transparent background is rebuilt only when the seen
        // state changes. A null seen counts as unseen.
        val backgroundModifier = remember(isSeen) {
            if (isSeen == true) Modifier.background(Color.Gray).alpha(0.5f) else Modifier
        }

        // Only the quoted title is styled. For title "Hi" and body "there" the text is "\"Hi\"
        // there", with just "\"Hi\"" white, 16sp and W500. A null body leaves only the title.
        val highlightedAnnotatedString = buildAnnotatedString {
            withStyle(SpanStyle(color = Color.White, fontSize = 16.sp, fontWeight = FontWeight.W500)) {
                append("\"${notification.title}\" ")
            }
            append(notification.body ?: "")
        }

        val context = LocalContext.current

        // Padding comes after clickableArea, so the padded strip around the content is part of the
        // touch target.
        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = 80.dp)
                .then(backgroundModifier)
                .clickableArea(
                    onClick = { onNotificationClicked(notification) },
                    enabled = !showShimmer
                )
                .padding(vertical = 10.dp)
        ) {
            val (textRef, iconRef) = createRefs()
            Text(
                text = highlightedAnnotatedString,
                modifier = Modifier
                    .constrainAs(textRef) {
                        start.linkTo(parent.start)
                        // Ending the text at the icon's start keeps the two-line text from running
                        // under the icon.
                        end.linkTo(iconRef.start)
                        centerVerticallyTo(parent)
                        width = textWidth
                    }
                    .padding(6.dp),
                maxLines = 2
            )
            Image(
                painter = painterResource(R.drawable.go),
                contentDescription = context.getString(R.string.goto_tsk_ntf),
                colorFilter = ColorFilter.tint(Color(context.getColor(R.color.white))),
                modifier = Modifier
                    .constrainAs(iconRef) {
                        end.linkTo(parent.end)
                        centerVerticallyTo(parent)
                    }
                    .padding(6.dp)
            )
        }
    }

    /**
     * Before API 31 an EdgeEffect reports no stretch distance, so callers get 0 there.
     */
    fun EdgeEffect.getDistance(): Float {
        if (Build.VERSION.SDK_INT >= 31) {
            return EdgeEffectApi31.getDistance(this)
        }
        return 0f
    }

    /**
     * Returns the distance consumed by the pull. On API 31+ the platform reports it. On older
     * versions the whole deltaDistance is reported as consumed.
     */
    fun EdgeEffect.onPull(deltaDistance: Float, displacement: Float): Float {
        if (Build.VERSION.SDK_INT >= 31) {
            return EdgeEffectApi31.onPullDistance(this, deltaDistance, displacement)
        }
        EdgeEffectApi21.onPull(this, deltaDistance, displacement)
        return deltaDistance
    }

    /**
     * Null name becomes "" and null contact or registration flags become false. isInvitation is
     * always false here.
     */
    fun UserModel.toDisplayModel(
        onInvitee: (email: String, contactId: String?) -> Unit,
        onMerge: (UserModel) -> Unit,
        onAdd: (String) -> Unit,
        onTrustChanged: (String) -> Unit,
        onBlock: (String) -> Unit
    ): Item {
        return Item(
            id = this.id,
            avatarUrl = this.avatarUrl,
            name = this.name ?: "",
            phone = this.phone,
            description = this.description,
            isUserInContactList = this.isContact ?: false,
            isRealUser = this.isRegistered ?: false,
            isInvitation = false,
            onAdd = onAdd,
            onTrustChanged = onTrustChanged,
            onInvitee = onInvitee,
            onMerge = onMerge,
            onBlock = onBlock,
            payload = this.payload
        )
    }

    /**
     * isRealUser is an Int: any nonzero value gives true, and the raw value is kept as
     * realUserType. Description and localInfo are trimmed. Group names are joined with " - ", so
     * ["A", "B"] gives "A - B". The result starts unselected with a no-op click.
     */
    fun UserModel.toSummaryModel(): UserUiModel {

        return UserUiModel(
            id = this.id,
            name = this.name ?: "",
            email = this.email ?: "",
            phone = this.phone,
            avatarUrl = this.avatarUrl ?: "",
            isRealUser = this.isRealUser != 0,
            isInvitation = this.isInvitation,
            isUserInContactList = this.isUserInContactList ?: false,
            localId = this.key,
            isSharedContact = this.isSharedContact,
            ownerEmail = this.ownerEmail ?: "",
            ownerId = this.ownerId ?: "",
            syncStatus = this.syncStatus,
            infoSource = this.dataSource,
            isSnoozed = this.isSnoozed,
            trustStatus = this.trustStatus,
            description = this.description?.trim(),
            reminder = this.localInfo?.trim(),
            payload = this.payload,
            modifiedAt = this.modifiedAt,
            createdAt = this.createdAt,
            groupNames = this.groupNames?.joinToString(" - "),
            addedEvents = this.addedEvents,
            realUserType = this.isRealUser,
            isMuted = this.isMuted,
            group = this.group?.let { toGroupUiModel(it, null) },
            isArchived = this.isArchived,
            isSelected = false,
            onClick = {},
            soundNotch = this.soundNotch,
            soundNotchName = this.soundNotchName,
            ringtoneUri = this.ringtoneUri,
            vibrationPattern = this.vibrationPattern,
            notchAttrValues = this.notchAttrValues,
        )
    }
}
