/*
 * Provides a button-like clickable card and a mapper from the meeting domain model to its database
 * entity. SurfaceCard resolves background, content color and elevation from ButtonColors and
 * ButtonElevation for the current enabled state, hands them to ClickableContainer, and lays the
 * caller's content out in a centered, padded Row. toMeetingSummary copies the domain fields across
 * and builds the nested slot, room and member models only when the source value is present.
 */
package app.ui

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ButtonElevation
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.selderia.techne_summit.modules.meeting.domain.models.MeetingDomainModel
import app.meeting7.MeetingDbEntity
import app.meeting7.MeetingRoomDbModel
import app.meeting7.MeetingTimeSlotDbModel

@Composable
fun SurfaceCard(
    onClick: () -> Unit,
    modifier: Modifier,
    enabled: Boolean = true,
    elevation: ButtonElevation? = ButtonDefaults.elevation(),
    shape: Shape = MaterialTheme.shapes.small,
    colors: ButtonColors,
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
    content: @Composable RowScope.() -> Unit
) {
    // Remembered so the same interaction source feeds both the elevation lookup and
    // ClickableContainer across recompositions; a fresh instance on each recomposition would lose
    // the interactions tracked so far.
    val interactionSource = remember { MutableInteractionSource() }
    val contentColor by colors.contentColor(enabled)
    // The container gets the content color at full alpha, while the color's own alpha is passed
    // down through LocalContentAlpha below; a null elevation falls back to 0.dp.
    ClickableContainer(
        onClick,
        modifier.semantics { role = Role.Button },
        enabled,
        shape,
        colors.backgroundColor(enabled).value,
        contentColor.copy(alpha = 1f),
        elevation?.elevation(enabled, interactionSource)?.value ?: 0.dp,
        interactionSource
    ) {
        // Content reads its alpha from LocalContentAlpha, so a disabled content color with reduced
        // alpha still dims the text and icons inside the Row.
        CompositionLocalProvider(LocalContentAlpha provides contentColor.alpha) {
            Row(
                Modifier.padding(contentPadding),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
                content = content
            )
        }
    }
}

/**
 * Absent nested values map to null, not to empty objects. The date is taken from the slot start,
 * so a meeting without a slot gets a null date, and the room's description is stored as its name.
 */
fun MeetingDomainModel.toMeetingSummary(): MeetingDbEntity = MeetingDbEntity(
    id = uniqueId,
    meetingSlot = eventMeetingSlot?.let { slot ->
        MeetingTimeSlotDbModel(
            id = slot.slotId, end = slot.slotEnd, start = slot.slotStart
        )
    },
    issuer = meetingIssuer?.let { MemberMapper.toDbModel(it) },
    receiver = meetingReceiver?.let { MemberMapper.toDbModel(it) },
    meetingRoom = meetingRoom?.let { room ->
        MeetingRoomDbModel(
            name = room.description, code = room.code, id = room.id
        )
    },
    status = status,
    date = eventMeetingSlot?.slotStart,
    isReceiver = currentUserIsReceiver,
    canEdit = currentUserCanEdit,
    hasEnded = hasEnded,
    hasStarted = hasStarted
)
