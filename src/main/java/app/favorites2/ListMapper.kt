/*
 * Converts each value from an upstream flow into another model and hands the result to a wrapped
 * downstream FlowCollector. The integer kind is fixed when the instance is built and chooses one
 * conversion per emit, so each instance serves one upstream shape. Most kinds cast the value to a
 * list and map it element by element, keeping order and size. Kind 9 filters instead of mapping,
 * and the fallback branch removes duplicates before mapping. Each emit call forwards at most one
 * value.
 */
package app.favorites2

import app.agenda.mapper.toSession
import app.agenda.repository.AgendaSessionEntity
import app.agenda.repository.EventDayEntity
import app.agenda.repository.SessionEntity
import app.db.MatchedUserDBEntity
import app.directory.model.DirectoryTechneUserDBEntity
import app.filter.FilterTypeMapper
import app.filter.data.FilterOptionEntity
import app.meeting.domain.MeetingRoomDomainModel
import app.meeting.interest.Accepted
import app.meeting.interest.InterestRequestState
import app.meeting.interest.Pending
import app.meeting.interest.Rejected
import app.meeting.interest.Unknown
import app.meeting.mapper.toMemberDomainModel
import app.meeting7.MeetingDbEntity
import app.model.kind.FilterOptionsDomainModel
import app.model4.BaseEventModel
import app.model4.SessionDayDomainModel
import app.model4.TimeLineDomainModel
import app.schedule.MeetingRecord
import settings2.RemoteSettingsData
import settings2.RemoteSettingsRecord
import app.sponsor.SponsorDomainModel
import app.tutorial.model.UserModel
import com.selderia.techne_summit.modules.meeting.domain.models.MeetingDomainModel
import data.meeting.InterestRequestEntity
import kotlinx.coroutines.flow.FlowCollector
import meeting.MeetingTimeSlotDomainModel
import sponsor.SponsorEntity
import timeline.TimeLineUiModel

/**
 * Kind values 0 to 13 pick a matching branch, and any other value, negatives included, falls to
 * the else branch, which treats the value as a list of SessionEntity.
 */
class ListMapper(
    private val delegate: FlowCollector<Any?>,
    private val kind: Int,
) : FlowCollector<Any?> {

    /**
     * The method suspends until delegate.emit returns, so it adds no buffering, and an exception
     * thrown downstream reaches the upstream caller.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        // Each cast checks only that the value is a List, because element types are erased. A list
        // of the wrong element type fails with ClassCastException once map reads the first
        // element. A null value fails the cast in every branch except kind 9.
        when (kind) {
            0 -> {
                // The emitted list holds each user's isEnabled() result, one entry per user, in
                // the same order.
                delegate.emit(
                    (value as List<DirectoryTechneUserDBEntity>).map { it.isEnabled() }
                )
            }

            // Each record is converted by its own toModel().
            1 -> delegate.emit(
                (value as List<RemoteSettingsRecord>).map { it.toModel() }
            )

            2 -> {
                delegate.emit(
                    (value as List<InterestRequestEntity>).map {
                        // The status string is matched exactly and with case. "accepted" gives
                        // Accepted, but "Accepted" or a null status gives Unknown. Issuer and
                        // receiver stay null when the entity has none.
                        InterestRequestState(
                            id = it.requestId,
                            status = when (it.status) {
                                "accepted" -> Accepted
                                "rejected" -> Rejected
                                "pending" -> Pending
                                else -> Unknown
                            },
                            issuer = it.issuer?.toMemberDomainModel(),
                            receiver = it.receiver?.toMemberDomainModel(),
                            currentUserCanMeet = it.currentUserCanMeet
                        )
                    }
                )
            }

            3 -> { // Meeting
                delegate.emit(
                    (value as List<MeetingDbEntity>).map {
                        // The time slot and the room are built only when the entity has them, so a
                        // meeting without a slot keeps timeSlot null. The room's name goes into
                        // timeName.
                        MeetingDomainModel(
                            id = it.id,
                            timeSlot = it.eventMeetingSlot?.let { slot ->
                                MeetingTimeSlotDomainModel(
                                    id = slot.id,
                                    timeEnd = slot.timeEnd,
                                    timeStart = slot.timeStart
                                )
                            },
                            issuer = it.meetingIssuer?.toMemberDomainModel(),
                            receiver = it.meetingReceiver?.toMemberDomainModel(),
                            meetingRoom = it.meetingRoom?.let { room ->
                                MeetingRoomDomainModel(
                                    timeName = room.name,
                                    code = room.code,
                                    id = room.id
                                )
                            },
                            status = it.status,
                            currentUserIsReceiver = it.currentUserIsReceiver,
                            currentUserCanEdit = it.currentUserCanEdit,
                            hasEnded = it.hasEnded,
                            hasStarted = it.hasStarted
                        )
                    }
                )
            }

            4 -> {
                delegate.emit(
                    (value as List<RemoteSettingsData>).map {
                        // Only id, registration flag, names, text, label, request count and image
                        // come from the source. The other six fields are always null here.
                        MeetingRecord(
                            id = it.id,
                            registered = it.registered,
                            exhibitorCategory = null,
                            firstName = it.firstName,
                            importantProperties = null,
                            interestedTimeSlots = null,
                            lastName = it.lastName,
                            text = it.text,
                            registrationTypeLabel = it.registrationTypeLabel,
                            requestCount = it.requestCount,
                            eventParticipant = null,
                            participantCustomForm = null,
                            businessTypeLabel = null,
                            imageUrl = it.imageUrl
                        )
                    }
                )
            }

            5 ->
                delegate.emit(
                    (value as List<MatchedUserDBEntity>).map {
                        // The arguments are positional, so their order must follow the UserModel
                        // constructor. The nulls and the two empty lists are fixed values, not
                        // read from the entity.
                        UserModel(
                            it.id,
                            it.firstName,
                            it.lastName,
                            null,
                            it.imageUrl,
                            null,
                            null,
                            emptyList(),
                            emptyList(),
                            it.isFavorite,
                            it.isMatched,
                            it.isBlocked,
                            it.isOnline,
                            null,
                            null
                        )
                    }
                )

            6 -> {
                delegate.emit(
                    (value as List<TimeLineDomainModel>).map {
                        // Copies id, name, liked flag and like count one to one.
                        TimeLineUiModel(
                            id = it.id,
                            name = it.name,
                            isLiked = it.isLiked,
                            totalLikes = it.totalLikes
                        )
                    }
                )
            }

            7 -> {
                delegate.emit(
                    (value as List<FilterOptionEntity>).map {
                        // The type string goes through FilterTypeMapper.toFilterType, and the last
                        // four positional arguments are always null.
                        FilterOptionsDomainModel(
                            it.id,
                            it.groupId,
                            it.code,
                            FilterTypeMapper.toFilterType(it.type),
                            null,
                            null,
                            null,
                            null
                        )
                    }
                )
            }

            8 -> {
                delegate.emit(
                    (value as List<SponsorEntity>).map {
                        // A missing id becomes 0, so sponsors without an id all share id 0. The
                        // nullable fields pass through unchanged.
                        SponsorDomainModel(
                            id = it.id ?: 0, // int
                            image = it.image, // string?
                            title = it.title, // string?
                            website = it.website, // string?
                            rank = it.rank // int?
                        )
                    }
                )
            }

            // Passes only users (or null) through
            9 -> {
                // Any other value, such as a list, is dropped without an emit, so the downstream
                // collector sees nothing for that upstream emission.
                if (value == null || value is UserModel) {
                    delegate.emit(value)
                }
            }

            10 -> delegate.emit(
                (value as List<SessionEntity>).map {
                    // Each entity becomes a session through toSession(), and kind 12 applies the
                    // same mapping.
                    it.toSession()
                }
            )

            11 -> delegate.emit(
                (value as List<EventDayEntity>).map {
                    // Three fields are copied one to one, in list order.
                    SessionDayDomainModel(
                        id = it.id, // Int?
                        displayDay = it.displayDay, // String
                        displayDate = it.displayDate  // String
                    )
                }
            )

            12 -> delegate.emit(
                (value as List<SessionEntity>).map {
                    it.toSession()
                }
            )

            13 -> delegate.emit(
                (value as List<AgendaSessionEntity>).map {
                    // A missing id becomes 0, and imageUrl is always null whatever the entity
                    // holds.
                    BaseEventModel(
                        id = it.id ?: 0,
                        title = it.title,
                        startDate = it.startDate,
                        endDate = it.endDate,
                        eventMeetingSlots = it.eventMeetingSlots,
                        description = it.description,
                        imageUrl = null,
                        customForm = it.customForm,
                        speakers = it.speakers,
                        location = it.location,
                        liveStatus = it.liveStatus,
                        eventDay = it.eventDay
                    )
                }
            )

            // Keeps the first session for each name
            else -> delegate.emit(
                (value as List<SessionEntity>).distinctBy { it.name }.map {
                    // Deduplication runs before the null defaults are applied. For example, [A id
                    // 1, B id 2, A id 3] yields A with id 1 and B with id 2. All sessions with a
                    // null name collapse into one entry, which is then named "". That entry is not
                    // merged with a session whose name is already "", so both appear.
                    TimeLineDomainModel(
                        it.name ?: "",
                        it.id ?: 0,
                        it.description ?: "",
                        it.isLiked ?: false
                    )
                }
            )

        }
    }
}
