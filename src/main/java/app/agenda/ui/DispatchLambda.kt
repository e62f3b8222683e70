/*
 * Bundles thirteen small callbacks into one function object. caseIndex picks a branch, argument is
 * the one String that every branch captures, and p1 is the value supplied at call time. Branches
 * 0–3, 8 and 11 write accessibility semantics; 4 and the else branch read the rows for one date
 * into AgendaRow or SessionEntity lists; 10 deletes rows by status; 6 and 7 build or reload a
 * WebView; 5 joins strings; 9 forwards to a holder's create. p1 is cast without checks, so passing
 * the wrong type for the chosen branch throws ClassCastException.
 */
package app.agenda.ui

import android.content.Context
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.dismiss
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.paneTitle
import androidx.compose.ui.semantics.role
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import app.agenda.model.AgendaRow
import app.chat.model.AtomicHolder
import notification.NotificationRepository
import converters.StringListParser
import app.di.ModuleHolderJ
import app.favorites.AddFavorite
import app.favorites.DetailsFetcher
import app.favorites.FavoriteStore
import app.favorites.MessageService
import app.favorites.RepoHolder
import app.favourites.work.MessagesRepository
import app.foreground.ForegroundNotificationManager
import app.notifications.NotificationsInteractor
import app.resume.FlowStepper
import app.agenda.entity.SessionEntity
import kotlin.plus as concat2
import kotlin.text.isEmpty as isEmptyText
import chat.MessagesViewModel
import domain.user.CreateUserUseCase
import domain.user.GetUserByIdUseCase
import domain.user.GetUserUseCase
import identity.CognitoIdentityLoader

/**
 * The result is typed Any? because branches yield Unit, lists, a String, a WebView or whatever
 * create returns, so it must be cast to the type that the chosen caseIndex produces.
 */
class DispatchLambda(val argument: String, val caseIndex: Int) : (Any?) -> Any?
{
    // caseIndex selects which of the grouped lambda bodies runs
    override fun invoke(p1: Any?): Any? = when (caseIndex)
    {
        // Image role plus label, so accessibility services describe this node as an image named by
        // argument. Cases 8 and 11 repeat this exactly.
        0 ->{
            val receiver = p1 as SemanticsPropertyReceiver
            receiver.contentDescription = argument
            receiver.role = Role.Image
            Unit
        }

        // Sets the label only, with no role. Case 2 is identical.
        1 ->{
            (p1 as SemanticsPropertyReceiver).contentDescription = argument
            Unit
        }

        2 ->{
            (p1 as SemanticsPropertyReceiver).contentDescription = argument
            Unit
        }

        // Marks a pane. The Polite live region lets changes be announced without interrupting,
        // argument becomes the pane title, and the dismiss action always reports success by
        // returning true.
        3 ->{
            val receiver = p1 as SemanticsPropertyReceiver
            receiver.liveRegion = LiveRegionMode.Polite
            receiver.paneTitle = argument
            receiver.dismiss(action = { true })
            Unit
        }

        // Runs one query for the date in argument and builds one AgendaRow per result row in
        // eventStart order. An empty result gives an empty list, not null.
        4 ->{
            val _connection = p1  as SQLiteConnection
            // The placeholder is filled by binding argument as text rather than splicing it into
            // the SQL string.
            val _sql = "SELECT * FROM user_agenda_table WHERE date = ? ORDER BY eventStart ASC"
            val _stmt = _connection.prepare(_sql)
            try {
              val _argIndex = 1
              _stmt.bindText(_argIndex, argument)
              // Column positions are looked up once before stepping. A missing column throws here,
              // before any row is read.
              val _cursorIndexOfItemId = getColumnIndexOrThrow(_stmt, "itemId")
              val _cursorIndexOfType = getColumnIndexOrThrow(_stmt, "type")
              val _cursorIndexOfEventStart = getColumnIndexOrThrow(_stmt, "eventStart")
              val _cursorIndexOfEventSubtypeId = getColumnIndexOrThrow(_stmt, "eventSubtypeId")
              val _cursorIndexOfHasEnded = getColumnIndexOrThrow(_stmt, "hasEnded")
              val _cursorIndexOfHasStarted = getColumnIndexOrThrow(_stmt, "hasStarted")
              val _cursorIndexOfName = getColumnIndexOrThrow(_stmt, "name")
              val _cursorIndexOfProfilePictures = getColumnIndexOrThrow(_stmt, "profilePictures")
              val _cursorIndexOfTitle = getColumnIndexOrThrow(_stmt, "title")
              val _cursorIndexOfVenue = getColumnIndexOrThrow(_stmt, "venue")
              val _cursorIndexOfDate = getColumnIndexOrThrow(_stmt, "date")
              val _cursorIndexOfTime = getColumnIndexOrThrow(_stmt, "time")
              val _cursorIndexOfSessionHourMin = getColumnIndexOrThrow(_stmt, "sessionHourMin")
              val _cursorIndexOfSessionHoursMax = getColumnIndexOrThrow(_stmt, "sessionHoursMax")
              val _result = mutableListOf<AgendaRow>()
              // step() advances one row and returns false after the last one, which ends the loop.
              while (_stmt.step()) {
                val _item: AgendaRow
                val _tmpItemId: Int
                // itemId is read without a null check, and toInt keeps only the low 32 bits, so
                // 4294967297 becomes 1.
                _tmpItemId = _stmt.getLong(_cursorIndexOfItemId).toInt()
                val _tmpType: String?
                if (_stmt.isNull(_cursorIndexOfType)) {
                  _tmpType = null
                } else {
                  _tmpType = _stmt.getText(_cursorIndexOfType)
                }
                val _tmpEventStart: String?
                if (_stmt.isNull(_cursorIndexOfEventStart)) {
                  _tmpEventStart = null
                } else {
                  _tmpEventStart = _stmt.getText(_cursorIndexOfEventStart)
                }
                val _tmpEventSubtypeId: Int?
                if (_stmt.isNull(_cursorIndexOfEventSubtypeId)) {
                  _tmpEventSubtypeId = null
                } else {
                  _tmpEventSubtypeId = _stmt.getLong(_cursorIndexOfEventSubtypeId).toInt()
                }
                val _tmpHasEnded: Boolean?
                val _tmp: Int?
                if (_stmt.isNull(_cursorIndexOfHasEnded)) {
                  _tmp = null
                } else {
                  _tmp = _stmt.getLong(_cursorIndexOfHasEnded).toInt()
                }
                // SQLite holds these flags as integers. 0 maps to false, any other value such as 1
                // or 2 maps to true, and NULL stays null.
                _tmpHasEnded = _tmp?.let { it != 0 }
                val _tmpHasStarted: Boolean?
                val _tmp_1: Int?
                if (_stmt.isNull(_cursorIndexOfHasStarted)) {
                  _tmp_1 = null
                } else {
                  _tmp_1 = _stmt.getLong(_cursorIndexOfHasStarted).toInt()
                }
                _tmpHasStarted = _tmp_1?.let { it != 0 }
                val _tmpName: String?
                if (_stmt.isNull(_cursorIndexOfName)) {
                  _tmpName = null
                } else {
                  _tmpName = _stmt.getText(_cursorIndexOfName)
                }
                val _tmpProfilePictures: List<String>?
                val _tmp_2: String?
                if (_stmt.isNull(_cursorIndexOfProfilePictures)) {
                  _tmp_2 = null
                } else {
                  _tmp_2 = _stmt.getText(_cursorIndexOfProfilePictures)
                }
                // The stored text becomes a list through StringListParser. A NULL column yields
                // null rather than an empty list.
                _tmpProfilePictures = _tmp_2?.let { StringListParser.parse(it) }
                val _tmpTitle: String?
                if (_stmt.isNull(_cursorIndexOfTitle)) {
                  _tmpTitle = null
                } else {
                  _tmpTitle = _stmt.getText(_cursorIndexOfTitle)
                }
                val _tmpVenue: String?
                if (_stmt.isNull(_cursorIndexOfVenue)) {
                  _tmpVenue = null
                } else {
                  _tmpVenue = _stmt.getText(_cursorIndexOfVenue)
                }
                val _tmpDate: String?
                if (_stmt.isNull(_cursorIndexOfDate)) {
                  _tmpDate = null
                } else {
                  _tmpDate = _stmt.getText(_cursorIndexOfDate)
                }
                val _tmpTime: String?
                if (_stmt.isNull(_cursorIndexOfTime)) {
                  _tmpTime = null
                } else {
                  _tmpTime = _stmt.getText(_cursorIndexOfTime)
                }
                val _tmpSessionHourMin: Int?
                if (_stmt.isNull(_cursorIndexOfSessionHourMin)) {
                  _tmpSessionHourMin = null
                } else {
                  _tmpSessionHourMin = _stmt.getLong(_cursorIndexOfSessionHourMin).toInt()
                }
                val _tmpSessionHoursMax: Int?
                if (_stmt.isNull(_cursorIndexOfSessionHoursMax)) {
                  _tmpSessionHoursMax = null
                } else {
                  _tmpSessionHoursMax = _stmt.getLong(_cursorIndexOfSessionHoursMax).toInt()
                }
                // Arguments are positional and must follow AgendaRow's parameter order. Many
                // neighbours are String? or Int?, so a reordering still compiles but puts values
                // into the wrong fields.
                _item = AgendaRow(_tmpItemId,_tmpType,_tmpEventStart,_tmpEventSubtypeId,_tmpHasEnded,_tmpHasStarted,_tmpName,_tmpProfilePictures,_tmpTitle,_tmpVenue,_tmpDate,_tmpTime,_tmpSessionHourMin,_tmpSessionHoursMax)
                _result.add(_item)
              }
              _result
            } finally {
              // Closing in finally releases the prepared statement even when a column lookup or
              // row read throws.
              _stmt.close()
            }
        }

        // Joins p1 and argument. When p1 is empty, the longer of the two is returned, which is
        // argument unless both are empty: p1 "" with argument "ab" gives "ab". Otherwise argument
        // comes first, so argument "a" with p1 "bc" gives "abc".
        5 ->{
            val longest = p1  as String
            if (longest.isEmptyText()) {
                if (longest.length >= argument.length) longest else argument
            } else {
                argument.concat2(longest)
            }
        }

        // Builds a full-size WebView for the given Context and starts loading argument. The
        // WebView itself is this branch's result, because apply returns its receiver.
        6 ->{
            WebView(p1 as Context)
          .apply {
            // Create a LayoutParams object with MATCH_PARENT for width and height
            val layoutParams = ViewGroup.LayoutParams(
              ViewGroup.LayoutParams.MATCH_PARENT,
              ViewGroup.LayoutParams.MATCH_PARENT
            )

            // Set the layout parameters to the WebView
            this.layoutParams = layoutParams

            // Set a WebViewClient to handle page navigation within the WebView
            webViewClient = WebViewClient()

            // Load a URL
            loadUrl(argument)
          }
        }

        // Reuses an existing WebView and navigates it to argument. The branch's result is Unit.
        7 ->{
            val webView = p1  as WebView
            webView.loadUrl(argument)
        }

        8 ->{
            val receiver = p1 as SemanticsPropertyReceiver
            receiver.contentDescription = argument
            receiver.role = Role.Image
            Unit
        }

        // The result is whatever the holder's create returns for this key.
        9 ->{
            val vmf = p1  as ModuleHolderJ
            val apiKey = argument
            // The holder's create passes the components' pieces in MessagesViewModel's order.
            vmf.create(apiKey)
        }

        // Deletes every interest_requests row whose status equals argument. A status stored as
        // NULL is not matched by the equality test.
        10 ->{
            val _connection = p1  as SQLiteConnection
            val _sql = "DELETE FROM interest_requests where status = ?"
            val _stmt = _connection.prepare(_sql)
            try {
              val _argIndex = 1
              if (argument == null) {
                 _stmt.bindNull(_argIndex)
              } else {
                 _stmt.bindText(_argIndex, argument)
              }
              // A single step() runs the delete. Its boolean result is discarded, because a DELETE
              // produces no rows.
              _stmt.step()
            } finally {
              // Closing in finally releases the statement even if binding or executing throws.
              _stmt.close()
            }
            Unit
        }

        11 ->{
            val receiver = p1 as SemanticsPropertyReceiver
            receiver.contentDescription = argument
            receiver.role = Role.Image
            Unit
        }

        else->{
            // Any caseIndex not listed above, including negatives or values past 11, runs the
            // sessions_table query for the date in argument, in eventStart order.
            val _connection = p1  as SQLiteConnection
            val _sql = "SELECT * FROM sessions_table WHERE date = ? ORDER BY eventStart ASC"
            val _stmt = _connection.prepare(_sql)
            try {
              val _argIndex = 1
              _stmt.bindText(_argIndex, argument)
              // As in case 4, all 17 column positions are resolved before the first row, and a
              // missing column throws immediately.
              val _cursorIndexOfId = getColumnIndexOrThrow(_stmt, "id")
              val _cursorIndexOfName = getColumnIndexOrThrow(_stmt, "name")
              val _cursorIndexOfEventStart = getColumnIndexOrThrow(_stmt, "eventStart")
              val _cursorIndexOfIsInMyAgenda = getColumnIndexOrThrow(_stmt, "isInMyAgenda")
              val _cursorIndexOfIsRestricted = getColumnIndexOrThrow(_stmt, "isRestricted")
              val _cursorIndexOfEventType = getColumnIndexOrThrow(_stmt, "eventType")
              val _cursorIndexOfVenue = getColumnIndexOrThrow(_stmt, "venue")
              val _cursorIndexOfSpeakersImages = getColumnIndexOrThrow(_stmt, "speakersImages")
              val _cursorIndexOfHasEnded = getColumnIndexOrThrow(_stmt, "hasEnded")
              val _cursorIndexOfUrl = getColumnIndexOrThrow(_stmt, "url")
              val _cursorIndexOfTime = getColumnIndexOrThrow(_stmt, "time")
              val _cursorIndexOfDate = getColumnIndexOrThrow(_stmt, "date")
              val _cursorIndexOfVenueId = getColumnIndexOrThrow(_stmt, "venueId")
              val _cursorIndexOfTrackId = getColumnIndexOrThrow(_stmt, "trackId")
              val _cursorIndexOfEventSubtypeId = getColumnIndexOrThrow(_stmt, "eventSubtypeId")
              val _cursorIndexOfSessionHourMin = getColumnIndexOrThrow(_stmt, "sessionHourMin")
              val _cursorIndexOfSessionHoursMax = getColumnIndexOrThrow(_stmt, "sessionHoursMax")
              val _result = mutableListOf<SessionEntity>()
              while (_stmt.step()) {
                val _item: SessionEntity
                // Unlike itemId in case 4, id is checked for NULL here, so a NULL id reaches
                // SessionEntity as null.
                val _tmpId: Int?
                if (_stmt.isNull(_cursorIndexOfId)) {
                  _tmpId = null
                } else {
                  _tmpId = _stmt.getLong(_cursorIndexOfId).toInt()
                }
                val _tmpName: String?
                if (_stmt.isNull(_cursorIndexOfName)) {
                  _tmpName = null
                } else {
                  _tmpName = _stmt.getText(_cursorIndexOfName)
                }
                val _tmpEventStart: String?
                if (_stmt.isNull(_cursorIndexOfEventStart)) {
                  _tmpEventStart = null
                } else {
                  _tmpEventStart = _stmt.getText(_cursorIndexOfEventStart)
                }
                val _tmpIsInMyAgenda: Boolean?
                val _tmp: Int?
                if (_stmt.isNull(_cursorIndexOfIsInMyAgenda)) {
                  _tmp = null
                } else {
                  _tmp = _stmt.getLong(_cursorIndexOfIsInMyAgenda).toInt()
                }
                // Same integer-to-boolean rule as case 4: 0 is false, any other value is true,
                // NULL stays null. It applies to isInMyAgenda, isRestricted and hasEnded.
                _tmpIsInMyAgenda = _tmp?.let { it != 0 }
                val _tmpIsRestricted: Boolean?
                val _tmp_1: Int?
                if (_stmt.isNull(_cursorIndexOfIsRestricted)) {
                  _tmp_1 = null
                } else {
                  _tmp_1 = _stmt.getLong(_cursorIndexOfIsRestricted).toInt()
                }
                _tmpIsRestricted = _tmp_1?.let { it != 0 }
                val _tmpEventType: String?
                if (_stmt.isNull(_cursorIndexOfEventType)) {
                  _tmpEventType = null
                } else {
                  _tmpEventType = _stmt.getText(_cursorIndexOfEventType)
                }
                val _tmpVenue: String?
                if (_stmt.isNull(_cursorIndexOfVenue)) {
                  _tmpVenue = null
                } else {
                  _tmpVenue = _stmt.getText(_cursorIndexOfVenue)
                }
                val _tmpSpeakersImages: List<String>?
                val _tmp_2: String?
                if (_stmt.isNull(_cursorIndexOfSpeakersImages)) {
                  _tmp_2 = null
                } else {
                  _tmp_2 = _stmt.getText(_cursorIndexOfSpeakersImages)
                }
                // speakersImages goes through the same StringListParser path as profilePictures in
                // case 4.
                _tmpSpeakersImages = _tmp_2?.let { StringListParser.parse(it) }
                val _tmpHasEnded: Boolean?
                val _tmp_3: Int?
                if (_stmt.isNull(_cursorIndexOfHasEnded)) {
                  _tmp_3 = null
                } else {
                  _tmp_3 = _stmt.getLong(_cursorIndexOfHasEnded).toInt()
                }
                _tmpHasEnded = _tmp_3?.let { it != 0 }
                val _tmpUrl: String?
                if (_stmt.isNull(_cursorIndexOfUrl)) {
                  _tmpUrl = null
                } else {
                  _tmpUrl = _stmt.getText(_cursorIndexOfUrl)
                }
                val _tmpTime: String?
                if (_stmt.isNull(_cursorIndexOfTime)) {
                  _tmpTime = null
                } else {
                  _tmpTime = _stmt.getText(_cursorIndexOfTime)
                }
                val _tmpDate: String?
                if (_stmt.isNull(_cursorIndexOfDate)) {
                  _tmpDate = null
                } else {
                  _tmpDate = _stmt.getText(_cursorIndexOfDate)
                }
                val _tmpVenueId: Int?
                if (_stmt.isNull(_cursorIndexOfVenueId)) {
                  _tmpVenueId = null
                } else {
                  _tmpVenueId = _stmt.getLong(_cursorIndexOfVenueId).toInt()
                }
                val _tmpTrackId: Int?
                if (_stmt.isNull(_cursorIndexOfTrackId)) {
                  _tmpTrackId = null
                } else {
                  _tmpTrackId = _stmt.getLong(_cursorIndexOfTrackId).toInt()
                }
                val _tmpEventSubtypeId: Int?
                if (_stmt.isNull(_cursorIndexOfEventSubtypeId)) {
                  _tmpEventSubtypeId = null
                } else {
                  _tmpEventSubtypeId = _stmt.getLong(_cursorIndexOfEventSubtypeId).toInt()
                }
                val _tmpSessionHourMin: Int?
                if (_stmt.isNull(_cursorIndexOfSessionHourMin)) {
                  _tmpSessionHourMin = null
                } else {
                  _tmpSessionHourMin = _stmt.getLong(_cursorIndexOfSessionHourMin).toInt()
                }
                val _tmpSessionHoursMax: Int?
                if (_stmt.isNull(_cursorIndexOfSessionHoursMax)) {
                  _tmpSessionHoursMax = null
                } else {
                  _tmpSessionHoursMax = _stmt.getLong(_cursorIndexOfSessionHoursMax).toInt()
                }
                // Positional again: the 17 values must match SessionEntity's parameter order
                // exactly.
                _item = SessionEntity(_tmpId,_tmpName,_tmpEventStart,_tmpIsInMyAgenda,_tmpIsRestricted,_tmpEventType,_tmpVenue,_tmpSpeakersImages,_tmpHasEnded,_tmpUrl,_tmpTime,_tmpDate,_tmpVenueId,_tmpTrackId,_tmpEventSubtypeId,_tmpSessionHourMin,_tmpSessionHoursMax)
                _result.add(_item)
              }
              _result
            } finally {
              // Releases the statement even if building a SessionEntity throws partway through the
              // rows.
              _stmt.close()
            }
        }
    }
}
