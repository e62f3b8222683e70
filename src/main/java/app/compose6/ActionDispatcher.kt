/*
 * Runs one of many single-argument callbacks from one class: the Int fixed at construction picks a
 * when-branch on every call, and each branch first casts its argument to the type it expects. The
 * branches build animated-content transitions, horizontal slide offsets, deletion commands for a
 * text field, link style ranges, semantics flags, lists mapped from SQLite rows, a list of
 * text-processing activities, and several callbacks that only check their argument's type. Branch
 * 1 reuses new dispatchers with actions 3, 4 and 5 as its offset functions. The only state is the
 * immutable action, so an instance can be called any number of times in any order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(ExperimentalComposeUiApi::class)

package app.compose6

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.togetherWith
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.room.DatabaseConfiguration as UiConfig
import app.converters.toStringList
import androidx.room.util.getColumnIndexOrThrow as indexOf
import androidx.compose.foundation.text.selection.TextFieldPreparedSelection as EditState
import app.agenda.entity.EventDayEntity
import app.agenda.entity.SessionEntity
import filter.FilterOptionsUIModel
import androidx.compose.foundation.gestures.Orientation
import matching.ScopeOwner as MatchingTab
import matching.ScopeOwner as RecommendationItem
import matching.RecommendedUserUIModel
import app.ui4.ErrorMessages
import androidx.compose.ui.semantics.SemanticsPropertyReceiver as ContentScope
import androidx.compose.ui.semantics.invisibleToUser
import app.session.SessionUIModel
import androidx.sqlite.SQLiteStatement as Cursor2
import androidx.sqlite.SQLiteConnection as Statement
import androidx.compose.foundation.text.TextFieldScrollerPosition as RangeState
import androidx.compose.foundation.text.findFollowingBreak
import androidx.emoji2.text.EmojiCompat
import androidx.compose.ui.text.input.EditCommand
import androidx.compose.ui.text.input.DeleteSurroundingTextCommand as SetComposingRegion
import androidx.compose.ui.ExperimentalComposeUiApi

/**
 * Shared single-argument callback; [action] selects which callback body runs.
 */
class ActionDispatcher(val action: Int) : (Any?) -> Any? {

    /**
     * The receiver is discarded and only action is kept, so two dispatchers built with the same
     * action behave the same whatever receiver they were given.
     */
    constructor(receiver: Any?, action: Int) : this(action)

    /**
     * Needed for casts to generic types that cannot be checked at run time, such as the (Int) ->
     * Int casts in branch 1 and the List<*> reads in branch 15.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        // Any action outside 0 to 28 falls to the else branch, which behaves like 28; an argument
        // of the wrong type fails with ClassCastException at the branch's first cast.
        return when (action) {
                0 -> {
                // Calls the model's own onClick with the model itself; when onClick is null
                // nothing happens, and Unit is returned either way.
                val model = p1 as SessionUIModel
                model.onClick?.invoke(model)
                Unit
            }

                1 -> {
                p1 as AnimatedContentTransitionScope<*>
                val transform: ContentTransform
                // The direction depends only on the target state: moving to Recommendations slides
                // forward, and moving to any other tab slides back.
                if (p1.targetState == MatchingTab.Recommendations) {
                    // The offset functions get the content's full width, so with width 1080 the
                    // new content enters from x = 1080 (action 3 returns it unchanged) and the old
                    // leaves toward x = -1080 (action 4 negates it).
                    transform =
                        (slideInHorizontally(initialOffsetX = ActionDispatcher(3) as (Int) -> Int) + fadeIn()) togetherWith
                            (slideOutHorizontally(targetOffsetX = ActionDispatcher(4) as (Int) -> Int) + fadeOut())
                } else {
                    // Mirror of the case above: action 5 makes new content enter from -width and
                    // action 3 sends old content out to +width.
                    transform =
                        (slideInHorizontally(initialOffsetX = ActionDispatcher(5) as (Int) -> Int) + fadeIn()) togetherWith
                            (slideOutHorizontally(targetOffsetX = ActionDispatcher(3) as (Int) -> Int) + fadeOut())
                }
                // clip = false lets content draw outside the container's bounds while the size
                // change animates.
                with(p1) { transform using SizeTransform(clip = false) }
            }

                2 -> {
                // Returns the argument itself once the cast succeeds.
                p1 as RecommendationItem
            }

                3 -> {
                // Identity offset: a full width of 1080 gives 1080, placing content one width to
                // the right.
                p1 as Int
            }

                // Negated offset: 1080 gives -1080, one width to the left.
                4 -> {
                -(p1 as Int)
            }

                // Same negation as action 4, used by branch 1 for the entering side of a backward
                // move.
                5 -> {
                -(p1 as Int)
            }

                // Branches 6, 7 and 8 have no effect beyond checking the argument's type, and
                // return Unit.
                6 -> {
                p1 as TextLayoutResult
                Unit
            }

                7 -> {
                p1 as TextLayoutResult
                Unit
            }

                8 -> {
                p1 as EditCommand
                Unit
            }

                9 -> {
                // Builds a backspace-style deletion of the one visible character before the
                // cursor, or returns null when there is nothing before it.
                val d1 = p1 as EditState
                val text = d1.annotatedString.text
                val selection = d1.selection
                // The cursor is the selection end, kept in the low 32 bits.
                val cursor = selection.end
                // Start of the character before the cursor, or -1 at the start of the text.
                val temp2: Int
                if (cursor > 0) {
                    // Emoji-aware lookup is used only if EmojiCompat is configured and reports a
                    // successful load; in any other state the value is null.
                    val breakIterator = if (EmojiCompat.isConfigured()) EmojiCompat.get().takeIf { it.loadState == EmojiCompat.LOAD_STATE_SUCCEEDED } else null
                    if (breakIterator == null) {
                        // Without emoji support one code point is stepped back, so a surrogate
                        // pair counts as one character.
                        temp2 = Character.offsetByCodePoints(text, cursor, -1)
                    } else {
                        // Asks for the start of an emoji covering the position just before the
                        // cursor; a negative answer means no emoji there and falls back to the
                        // code-point step.
                        val found = breakIterator.getEmojiStart(text, cursor - 1)
                        temp2 = if (found < 0) Character.offsetByCodePoints(text, cursor, -1) else found
                    }
                } else {
                    temp2 = -1
                }
                // For any cursor above 0 both lookups give a real offset, so null results only
                // when the cursor is at 0.
                if (((temp2)) == -1) null else {
                    val selection2 = d1.selection
                    // The length before the cursor is cursor minus that start: in "a😀" with the
                    // cursor at 3, the start is 1 and 2 units are removed, which is both halves of
                    // the emoji.
                    SetComposingRegion((selection2.end-temp2), 0)
                }
                }

                10 -> {
                // Deletes forward by one character boundary; there is no emoji lookup here.
                val h1 = p1 as EditState
                val text2 = h1.annotatedString.text
                val selection3 = h1.selection
                // Gets the next character break after the cursor; the branch builds no command
                // when this reports -1.
                val temp2 = text2.findFollowingBreak(selection3.end)
                if (((temp2)) == -1) null else {
                    // Only text after the cursor is removed: in "ab" with the cursor at 0 the next
                    // break is 1, so 1 unit after the cursor is deleted.
                    SetComposingRegion(0, temp2-h1.selection.end)
                }
                }

                11 -> {
                    // Deletes back to the start of the previous word; a null offset means no
                    // command.
                    val selectionOffsets = (p1 as EditState).getPreviousWordOffset()
                    // For a cursor at 10 and a previous word starting at 4, 6 units before the
                    // cursor are deleted.
                    if ((selectionOffsets) == null) null else SetComposingRegion(p1.selection.end - selectionOffsets.toInt(), 0)
                }

                12 -> {
                    // Deletes forward to the end of the next word; the length after the cursor is
                    // that offset minus the cursor.
                    val selectionOffsets = (p1 as EditState).getNextWordOffset()
                    if ((selectionOffsets) == null) null else SetComposingRegion(0, selectionOffsets.toInt() -p1.selection.end)
                }

                13 -> {
                    // Deletes back to the start of the line; if the selection helper gives null,
                    // no command is built.
                    val selectionOffsets = (p1 as EditState).getLineStartByOffset()
                    if ((selectionOffsets) == null) null else SetComposingRegion(p1.selection.end - selectionOffsets.toInt(), 0)
                }

                14 -> {
                    // Deletes forward to the end of the line, using the same after-cursor length
                    // as branch 12.
                    val selectionOffsets = (p1 as EditState).getLineEndByOffset()
                    if ((selectionOffsets) == null) null else SetComposingRegion(0, selectionOffsets.toInt() -p1.selection.end)
                }

                15 -> {
                    // Rebuilds a scroller position from a two-item list: item 0 is the Float
                    // offset and item 1 is true for vertical.
                    p1 as List<*>
                    // For listOf(12f, true) this gives a vertical position with offset 12; the
                    // list order must match whatever produced it.
                    RangeState(
                        if (p1[1] as Boolean) Orientation.Vertical else Orientation.Horizontal,
                        p1[0] as Float
                    )
                }

                16 -> {
                    // Always returns a new list: the original range first, plus a second range
                    // only for a styled link.
                    val q1 = p1 as AnnotatedString.Range<*>
                    // Links with any style get an extra range carrying their base style.
                    if ((q1.item as? LinkAnnotation)?.styles?.let { data ->
                        data.style != null || data.focusedStyle != null || data.hoveredStyle != null || data.pressedStyle != null
                    } == true)
                        ArrayList<AnnotatedString.Range<*>>().apply {
                            add(q1)
                            // The extra range covers the same start and end; if the link sets only
                            // focused, hovered or pressed styles, its item is an empty
                            // SpanStyle().
                            add(
                                AnnotatedString.Range(
                                    start = q1.start,
                                    end = q1.end,
                                    item = (q1.item as LinkAnnotation).styles?.style ?: SpanStyle()
                                )
                            )
                        }
                    else arrayListOf(q1)
                }

                17 -> {
                    (p1 as ContentScope).invisibleToUser()
                    Unit
                }

                18 -> {
                    // Branches 18, 26, 27, 28 and else only check their argument's type and return
                    // Unit.
                    p1 as ErrorMessages
                    Unit
                }

                19 -> {
                    // Maps every row of sessions_table, earliest eventStart first, into
                    // SessionEntity objects.
                    val myStatement = p1 as Statement

                    with(myStatement.prepare("SELECT * FROM sessions_table ORDER BY eventStart ASC")) {
                        try {
                        // Column indexes are looked up once, before any row is read; a missing
                        // column throws before the loop starts.
                        val indexId = indexOf(this, "id")
                        val indexName = indexOf(this, "name")
                        val indexEventStart = indexOf(this, "eventStart")
                        val indexIsInMyAgenda = indexOf(this, "isInMyAgenda")
                        val indexIsRestricted = indexOf(this, "isRestricted")
                        val indexEventType = indexOf(this, "eventType")
                        val indexVenue = indexOf(this, "venue")
                        val indexSpeakersImages = indexOf(this, "speakersImages")
                        val indexHasEnded = indexOf(this, "hasEnded")
                        val indexUrl = indexOf(this, "url")
                        val indexTime = indexOf(this, "time")
                        val indexDate = indexOf(this, "date")
                        val indexVenueId = indexOf(this, "venueId")
                        val indexTrackId = indexOf(this, "trackId")
                        val indexEventSubtypeId = indexOf(this, "eventSubtypeId")
                        val indexSessionHourMin = indexOf(this, "sessionHourMin")
                        val indexSessionHoursMax = indexOf(this, "sessionHoursMax")

                        ArrayList<SessionEntity>().apply {
                            // step() moves to the next row and returns false after the last one,
                            // which ends the loop.
                            while (step()) {
                                val id: Int? = if (isNull(indexId)) null else getLong(indexId).toInt()
                                val name: String?
                                if (isNull(indexName)) {
                                    name = null
                                } else {
                                    name = getText(indexName)
                                }
                                val eventStart: String?
                                if (isNull(indexEventStart)) {
                                    eventStart = null
                                } else {
                                    eventStart = getText(indexEventStart)
                                }
                                // Integer columns become Booleans: 0 gives false, any other value
                                // such as 2 gives true, and NULL stays null.
                                val isInMyAgenda: Boolean? =
                                    (if (isNull(indexIsInMyAgenda)) {
                                        null
                                    } else {
                                        getLong(indexIsInMyAgenda).toInt()
                                    })?.let {
                                        it != 0
                                    }
                                val isRestricted: Boolean? =
                                    (if (isNull(indexIsRestricted)) {
                                        null
                                    } else {
                                        getLong(indexIsRestricted).toInt()
                                    })?.let {
                                        it != 0
                                    }
                                val eventType: String?
                                if (isNull(indexEventType)) {
                                    eventType = null
                                } else {
                                    eventType = getText(indexEventType)
                                }
                                val venue: String?
                                if (isNull(indexVenue)) {
                                    venue = null
                                } else {
                                    venue = getText(indexVenue)
                                }
                                val speakers: List<String>?
                                if (isNull(indexSpeakersImages)) {
                                    speakers = null
                                } else {
                                    val temporary = getText(indexSpeakersImages)
                                    if (temporary == null) {
                                        speakers = null
                                    } else {
                                        // The stored text is turned into a list by toStringList; a
                                        // NULL column leaves the list null.
                                        speakers = toStringList(temporary)
                                    }
                                }
                                val hasEnded: Boolean? =
                                    (if (isNull(indexHasEnded)) {
                                        null
                                    } else {
                                        getLong(indexHasEnded).toInt()
                                    })?.let {
                                        it != 0
                                    }
                                val url: String?
                                if (isNull(indexUrl)) {
                                    url = null
                                } else {
                                    url = getText(indexUrl)
                                }

                                val time: String?
                                if (isNull(indexTime)) {
                                    time = null
                                } else {
                                    time = getText(indexTime)
                                }

                                val date: String?
                                if (isNull(indexDate)) {
                                    date = null
                                } else {
                                    date = getText(indexDate)
                                }

                                // Nullable integer columns are read as Long and turned into Int,
                                // and NULL stays null.
                                val venueId: Int? =
                                    (if (isNull(indexVenueId)) {
                                        null
                                    } else {
                                        getLong(indexVenueId).toInt()
                                    })

                                val trackId: Int? =
                                    (if (isNull(indexTrackId)) {
                                        null
                                    } else {
                                        getLong(indexTrackId).toInt()
                                    })

                                val eventSubtypeId: Int? =
                                    (if (isNull(indexEventSubtypeId)) {
                                        null
                                    } else {
                                        getLong(indexEventSubtypeId).toInt()
                                    })

                                val sessionHourMin: Int? =
                                    (if (isNull(indexSessionHourMin)) {
                                        null
                                    } else {
                                        getLong(indexSessionHourMin).toInt()
                                    })

                                val sessionHoursMax: Int? =
                                    (if (isNull(indexSessionHoursMax)) {
                                        null
                                    } else {
                                        getLong(indexSessionHoursMax).toInt()
                                    })

                                val _item = SessionEntity(
                                    id = id,
                                    name = name,
                                    eventStart = eventStart,
                                    isInMyAgenda = isInMyAgenda,
                                    isRestricted = isRestricted,
                                    eventType = eventType,
                                    venue = venue,
                                    speakersImages = speakers,
                                    hasEnded = hasEnded,
                                    url = url,
                                    time = time,
                                    date = date,
                                    venueId = venueId,
                                    trackId = trackId,
                                    eventSubtypeId = eventSubtypeId,
                                    sessionHourMin = sessionHourMin,
                                    sessionHoursMax = sessionHoursMax
                                )
                                add(_item)
                            }
                        }
                        } finally {
                            // The statement is closed even when a lookup or mapping step throws.
                            close()
                        }
                    }
                }

                20 -> {
                    // Reads every row of event_days_table into EventDayEntity objects; no ORDER BY
                    // is given.
                    val x = p1 as Statement

                    with(x.prepare("SELECT * FROM event_days_table")) {
                        try {
                        val indexId = indexOf(this, "id")
                        val indexName = indexOf(this, "name")
                        val indexDate = indexOf(this, "date")
                        ArrayList<EventDayEntity>().apply {
                            while (step()) {
                                // Only id is checked for NULL; name and date are read directly as
                                // text.
                                val id: Int? =
                                    (if (isNull(indexId))
                                            null
                                        else
                                            getLong(indexId).toInt()
                                            )
                                val name: String = getText(indexName)
                                val date: String = getText(indexDate)
                                val _item: EventDayEntity =
                                    EventDayEntity(id, name, date)
                                add(_item)
                            }
                        }
                        } finally {
                            close()
                        }
                    }
                }

                21 -> {
                    val myStatement = p1 as Statement
                    val _sql: String = "DELETE FROM recommended_session_table"
                    // Deletes all rows of recommended_session_table.
                    val cursor = myStatement.prepare(_sql)
                    try {
                        // One step runs the DELETE; its Boolean result is ignored.
                        cursor.step()
                    } finally {
                        cursor.close()
                    }
                    Unit
                }

                22 -> {
                    // Text-processing activities: our own, or exported ones we are allowed to start.
                    val c = p1 as Context
                    // Returns the ResolveInfo entries that handle ACTION_PROCESS_TEXT for
                    // text/plain, keeping an exported activity only if it needs no permission or
                    // that permission is granted to this app.
                    c.packageManager.queryIntentActivities(Intent().setAction(Intent.ACTION_PROCESS_TEXT).setType("text/plain"), 0).filter { info -> c.packageName == info.activityInfo.packageName || info.activityInfo.exported && (info.activityInfo.permission == null || c.checkSelfPermission(info.activityInfo.permission) == PackageManager.PERMISSION_GRANTED) }
                }

                23 -> {
                    (p1 as UiConfig)
                    throw NotImplementedError()
                }

                24 -> {
                    (p1 as Cursor2).step()
                }

                25 -> {
                    // Collects column 0 of every remaining row as an Int set, so rows 3, 3, 5 give
                    // {3, 5}.
                    val setupCursor = p1 as Cursor2
                    buildSet {
                        while (setupCursor.step()) {
                            // The statement is not closed here, so closing it is left to the
                            // caller.
                            add(setupCursor.getLong(0).toInt())
                        }
                    }
                }

                26 -> {
                    p1 as ErrorMessages
                    Unit
                }

                27 -> {
                    p1 as FilterOptionsUIModel
                    Unit
                }

                28 -> {
                    p1 as RecommendedUserUIModel
                    Unit
                }

                else -> {
                    // Reached for action 28 and any unknown action.
                    p1 as RecommendedUserUIModel
                    Unit
                }
        }
    }

}
