/*
 * Renders one item of a lazy list for a given index, in one of two modes fixed by the constructor
 * used. Mode 0 reads items as agenda entries. A meeting whose meetingType passes StringChecks.test
 * becomes a meeting card wired to the edit, details and remove callbacks, any other meeting
 * becomes a meeting row with remembered click handlers, and a text entry becomes a section title.
 * Mode 1 reads items as ListRow values and draws a focusable list row, treating the last index
 * differently. Both modes compute change bits for the scope and index and skip when the composer
 * allows.
 */
package app.exhibitor.ui

import agendaitems.AgendaEntry
import agendaitems.MeetingEntry
import agendaitems.TextEntry
import cards.MeetingCardModel
import components.AgendaMeetingRows
import app.ui2.MeetingCards
import components.Placeholders
import components.SectionTitles
import composition.Composer
import composition.ComposerImpl
import composition.ComposerMarkers
import errors.UnexpectedBranchException
import focus.FocusTarget
import lambdas.ComposableLambdas
import material.RowAction
import material.RowContent
import modifiers.BaseModifier
import resources.Dimens
import rows.ListRow
import textchecks.StringChecks
import widgets.ListRows

/**
 * onRemove and onViewDetails are typed Any? because their meaning differs by mode: in mode 0 they
 * are the remove and details callbacks, and in mode 1 they are a FocusTarget and the full row
 * list.
 */
class AgendaItemContent : (Any?, Any?, Any?, Any?) -> Any? {
    @JvmField val mode: Int
    @JvmField val items: List<*>
    @JvmField val onEditMeeting: (Any?) -> Any?
    @JvmField val onRemove: Any?
    @JvmField val onViewDetails: Any?
    @JvmField val onItemAction: () -> Any?

    constructor(
        items: List<*>,
        onEditMeeting: (Any?) -> Any?,
        onRemove: (Any?) -> Any?,
        onViewDetails: (Any?, Any?) -> Any?,
        onItemAction: () -> Any?
    ) {
        // This constructor selects mode 0, where every stored value is a function.
        mode = 0
        this.items = items
        this.onEditMeeting = onEditMeeting
        this.onRemove = onRemove
        this.onViewDetails = onViewDetails
        this.onItemAction = onItemAction
    }

    constructor(
        items: List<*>,
        onRemove: FocusTarget,
        onViewDetails: List<*>,
        onItemAction: () -> Any?,
        onEditMeeting: (Any?) -> Any?
    ) {
        // The mode 1 constructor puts the focus target in onRemove and the list used to find the
        // last row in onViewDetails.
        mode = 1
        this.items = items
        this.onRemove = onRemove
        this.onViewDetails = onViewDetails
        this.onItemAction = onItemAction
        this.onEditMeeting = onEditMeeting
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Any?, o1: Any?, o2: Any?, o3: Any?): Any? {
        return when (mode) {
            0 -> {
                val scope = o as androidx.compose.foundation.lazy.a_2
                val index = (o1 as Number).toInt()
                val composer = o2 as Composer
                val changed = (o3 as Number).toInt()
                var dirty: Int
                // Bits 6 hold the scope's change state and bits 0x30 hold the index's. Each is
                // filled in from the composer only when the caller left it 0: 4 or 32 for changed,
                // 2 or 16 for same.
                if ((changed and 6) == 0) {
                    dirty = (if ((composer as ComposerImpl).changedInstance(scope)) 4 else 2) or changed
                } else {
                    dirty = changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if ((composer as ComposerImpl).changedInt(index)) 32 else 16)
                }
                // Skipping is possible only when the masked bits are exactly 146 (0x80, 0x10 and
                // 0x2 set, bit 0 clear). For example, scope same (2) and index same (16) give 18,
                // not 146, so the body still runs.
                val shouldRun = (dirty and 0x93) != 146
                val executeFlag = dirty and 1
                val impl = composer as ComposerImpl
                if (impl.shouldExecute(executeFlag, shouldRun)) {
                    // An index outside items throws, and an element that is not an AgendaEntry
                    // fails the cast.
                    val entry = items[index] as AgendaEntry
                    // Each branch opens its own group with a distinct key and closes it before
                    // this outer group ends, so the composer can tell the branches apart across
                    // recompositions.
                    impl.startGroup(-210190038)
                    val isMeeting = entry is MeetingEntry
                    val baseModifier = BaseModifier.EMPTY
                    if (isMeeting) {
                        impl.startGroup(-210132379)
                        val meetingEntry = entry as MeetingEntry
                        // Meetings whose meetingType passes StringChecks.test get the full card;
                        // the rest get the compact meeting row.
                        if (StringChecks.test(meetingEntry.meeting.meetingType)) {
                            impl.startGroup(-209894113)
                            val modifier = androidx.compose.foundation.layout.a_2.m(baseModifier, 20f, 0f, 2)
                            val meeting = meetingEntry.meeting
                            val remove = onRemove as (Any?) -> Any?
                            val viewDetails = onViewDetails as (Any?, Any?) -> Any?
                            val editMeeting = onEditMeeting
                            val id = meeting.id
                            val meetingType = meeting.meetingType
                            val time = meeting.time
                            val accepted = meeting.accepted
                            val title = meeting.title
                            val participants = meeting.participants
                            val location = meeting.location
                            val description = meeting.description
                            val online = meeting.online
                            // The card gets a fresh model built from the meeting's fields on every
                            // run of this branch, carrying the edit, details and remove callbacks
                            // from the constructor.
                            MeetingCards.meetingCard(
                                MeetingCardModel(
                                    id, meetingType, time, accepted, online, title, participants, location,
                                    description, null, null, null, editMeeting, viewDetails, remove, 7680
                                ),
                                modifier, impl, 48
                            )
                            impl.endGroup(false)
                        } else {
                            impl.startGroup(-209145649)
                            val meeting = meetingEntry.meeting
                            val modifier = androidx.compose.foundation.layout.a_2.m(
                                baseModifier, Dimens.dimen(impl, 2131099824), 0f, 2
                            )
                            // Each handler is remembered in its own group and rebuilt only when
                            // entry is a different instance or the slot is still empty.
                            // AgendaClickHandler mode 0 forwards the meeting id, and mode 1
                            // forwards the meeting.
                            impl.startGroup(5004770)
                            val entryChanged = impl.changedInstance(entry)
                            var idHandler = impl.rememberedValue()
                            val empty = ComposerMarkers.EMPTY
                            if (entryChanged || idHandler === empty) {
                                idHandler = AgendaClickHandler(entry, 0)
                                impl.updateRememberedValue(idHandler)
                            }
                            val onIdClick = idHandler as (Any?) -> Any?
                            impl.endGroup(false)
                            impl.startGroup(5004770)
                            val entryChanged1 = impl.changedInstance(entry)
                            var meetingHandler = impl.rememberedValue()
                            if (entryChanged1 || meetingHandler === empty) {
                                meetingHandler = AgendaClickHandler(entry, 1)
                                impl.updateRememberedValue(meetingHandler)
                            }
                            val onMeetingClick = meetingHandler as (Any?) -> Any?
                            impl.endGroup(false)
                            // onItemAction is passed straight through, unlike the two remembered
                            // handlers.
                            AgendaMeetingRows.meetingRow(
                                modifier, meeting, 0f, onIdClick, onItemAction, onMeetingClick, impl, 0
                            )
                            impl.endGroup(false)
                        }
                        impl.endGroup(false)
                    } else {
                        // An entry that is neither a meeting nor text opens and closes an empty
                        // group, then throws UnexpectedBranchException.
                        if (entry !is TextEntry) {
                            impl.startGroup(963051001)
                            impl.endGroup(false)
                            throw UnexpectedBranchException(18)
                        }
                        // A text entry draws a section title from entry.text inside a placeholder
                        // modifier.
                        impl.startGroup(-207836643)
                        val text = entry.text
                        SectionTitles.sectionTitle(
                            0, impl,
                            Placeholders.placeholder(
                                androidx.compose.foundation.layout.a_2.m(
                                    baseModifier, Dimens.dimen(impl, 2131099824), 0f, 2
                                ),
                                false, 0f, null, 14
                            ),
                            text
                        )
                        impl.endGroup(false)
                    }
                    // This closes the outer group opened before the type check, on both the
                    // meeting and text paths.
                    impl.endGroup(false)
                } else {
                    // When the composer skips, the output previously recorded for this group is
                    // kept.
                    impl.skipToGroupEnd()
                }
                Unit
            }
            else -> {
                val scope = o as androidx.compose.foundation.lazy.a_2
                val index = (o1 as Number).toInt()
                val composer = o2 as Composer
                val changed = (o3 as Number).toInt()
                var dirty: Int
                if ((changed and 6) == 0) {
                    dirty = (if ((composer as ComposerImpl).changedInstance(scope)) 4 else 2) or changed
                } else {
                    dirty = changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if ((composer as ComposerImpl).changedInt(index)) 32 else 16)
                }
                val shouldRun = (dirty and 0x93) != 146
                val executeFlag = dirty and 1
                val impl = composer as ComposerImpl
                if (impl.shouldExecute(executeFlag, shouldRun)) {
                    // In mode 1 each element must be a ListRow; out-of-range indices throw as in
                    // mode 0.
                    val row = items[index] as ListRow
                    impl.startGroup(443724202)
                    val focusTarget = onRemove as FocusTarget
                    val modifier = androidx.compose.foundation.layout.a_2.m(
                        androidx.compose.ui.focus.a_2.a(BaseModifier.EMPTY, focusTarget), 20f, 0f, 2
                    )
                    // the last row gets a different position value
                    val position = if (index == (onViewDetails as List<*>).lastIndex) 7 else 6
                    // The range's start and end are read once and passed to listRow as separate
                    // values.
                    val range = row.range
                    val start = range.start
                    val end = range.end
                    // Two remembered composable lambdas are built: one from RowContent for the
                    // row, and one from RowAction that binds the row to onEditMeeting.
                    // onItemAction is passed as is.
                    ListRows.listRow(
                        row.label, modifier, row.detail, position, 0, false, end, start, 0,
                        ComposableLambdas.rememberLambda(565227866, impl, RowContent(row, 6)),
                        ComposableLambdas.rememberLambda(1912623912, impl, RowAction(13, row, onEditMeeting)),
                        onItemAction, impl, 805306368, 6, 304
                    )
                    impl.endGroup(false)
                } else {
                    impl.skipToGroupEnd()
                }
                Unit
            }
        }
    }
}
