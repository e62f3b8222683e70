/*
 * Runs one of several single-argument operations, chosen by a caseId fixed at construction. invoke
 * casts its argument to the type that case expects and returns a value built from it. The database
 * cases prepare SQL on the given connection, step it, map each row into an entity list and close
 * the statement in a finally block. Other cases read an id, set graphics-layer properties, print a
 * throwable or return Unit after the cast. Because caseId is a val, one instance always runs the
 * same branch.
 */
package app.data.lambdas

import app.agenda2.AgendaItemUiModel
import app.agenda.model.AgendaRow
import app.filter.model.IdentifiedItem
import app.functions.Callback1
import app.investor.entity.InvestorDBEntity as InvestorDbEntity
import app.meeting5.MeetingInfo
import app.partner.PartnerDBEntity
import app.thread.model.ThreadUIModel
import app.ui.CursorColumns
import app.ui.text.HashUtils
import app.ui4.ErrorMessages
import app.ui.content2.RoundedPathShape
import com.selderia.techne_summit.modules.meeting.presentation.models.MeetingUiModel
import converters.StringListParser
import androidx.compose.ui.graphics.GraphicsLayerScope
import kotlin.sequences.Sequence as SequenceHolder
import androidx.sqlite.SQLiteConnection as Statement
import textstyle.IndexedPair
import textstyle.IndexedValue

/**
 * Implements both Callback1 and the Kotlin (Any?) -> Any? function type, so one object can be
 * passed where either is expected; caseId is its only state.
 */
class DaoQueryFunction(val caseId: Int) : Callback1, (Any?) -> Any? {
	// The first argument is not used.
	constructor(source: Any?, caseId: Int) : this(caseId)

	/**
	 * Most branches begin by casting p1, so an argument of the wrong type throws before any work
	 * or database access happens.
	 */
	override fun invoke(p1: Any?): Any? {
		return when (caseId) {
			0 -> {
				@Suppress("UNCHECKED_CAST")
				val list = p1 as List<Any?>
				// Expects a list of at least two elements, an IndexedValue then a Boolean; a
				// shorter list throws on the index read and a null element throws at !!, e.g.
				// [IndexedValue(value=v), true] gives IndexedPair(v, true).
				val item1 = list[0] as IndexedValue?
				val item2 = list[1] as Boolean?
				IndexedPair(item1!!.value, item2!!)
			}

			1 -> {
				// The cast is the only effect: an ErrorMessages argument yields Unit and anything
				// else throws; cases 3, 18 and 20 behave the same way.
				val r = p1 as ErrorMessages
				Unit
			}

			2 -> {
				val r = p1 as MeetingInfo
				r.getUniqueId()
			}

			3 -> {
				val r = p1 as ErrorMessages
				Unit
			}

			4 -> {
				val statement = p1 as Statement
				// DESC puts the highest rank first, and since SQLite treats NULL as smaller than
				// any value, rows with a NULL rank come last.
				val _stmt = statement.prepare("SELECT * FROM partners_table ORDER BY rank DESC")
				try {
					val _cursorIndexOfId = CursorColumns.columnIndex(_stmt, "id")
					val _cursorIndexOfImage = CursorColumns.columnIndex(_stmt, "image")
					val _cursorIndexOfTitle = CursorColumns.columnIndex(_stmt, "title")
					val _cursorIndexOfWebsite = CursorColumns.columnIndex(_stmt, "website")
					val _cursorIndexOfRank = CursorColumns.columnIndex(_stmt, "rank")
					val _result = mutableListOf<PartnerDBEntity>()
					// step() returns true while a row is available, so an empty table yields an
					// empty list rather than null.
					while (_stmt.step()) {
						val _item: PartnerDBEntity
						val _tmpId: Int?
						if (_stmt.isNull(_cursorIndexOfId)) {
							_tmpId = null
						} else {
							// getLong reads 64 bits and toInt keeps only the low 32, so a stored
							// 4294967297 would become 1.
							_tmpId = _stmt.getLong(_cursorIndexOfId).toInt()
						}
						val _tmpImage: String?
						if (_stmt.isNull(_cursorIndexOfImage)) {
							_tmpImage = null
						} else {
							_tmpImage = _stmt.getText(_cursorIndexOfImage)
						}
						val _tmpTitle: String?
						if (_stmt.isNull(_cursorIndexOfTitle)) {
							_tmpTitle = null
						} else {
							_tmpTitle = _stmt.getText(_cursorIndexOfTitle)
						}
						val _tmpWebsite: String?
						if (_stmt.isNull(_cursorIndexOfWebsite)) {
							_tmpWebsite = null
						} else {
							_tmpWebsite = _stmt.getText(_cursorIndexOfWebsite)
						}
						val _tmpRank: Int?
						if (_stmt.isNull(_cursorIndexOfRank)) {
							_tmpRank = null
						} else {
							_tmpRank = _stmt.getLong(_cursorIndexOfRank).toInt()
						}
						// Every column is nullable here, so a row of all NULLs still produces a
						// PartnerDBEntity with all-null fields.
						_item = PartnerDBEntity(_tmpId, _tmpImage, _tmpTitle, _tmpWebsite, _tmpRank)
						_result.add(_item)
					}
					_result
				} finally {
					// Closing in finally releases the prepared statement even when a column read
					// or constructor throws; the exception then propagates to the caller.
					_stmt.close()
				}
			}

			5 -> {
				val r = p1 as MeetingUiModel
				Unit
			}

			6 -> {
				val r = p1 as MeetingUiModel
				Unit
			}

			7 -> {
				val r = p1 as IdentifiedItem
				r.id
			}

			8 -> {
				val statement = p1 as Statement
				// With no WHERE clause this removes every row of user_agenda_table.
				val _stmt = statement.prepare("DELETE  FROM user_agenda_table")
				try {
					// One step() runs the DELETE; no rows are read, so the branch returns Unit.
					_stmt.step()
					Unit
				} finally {
					_stmt.close()
				}
			}

			9 -> {
				val statement = p1 as Statement
				val _stmt = statement.prepare("SELECT * FROM user_agenda_table ORDER BY eventStart ASC")
				try {
					val _cursorIndexOfItemId = CursorColumns.columnIndex(_stmt, "itemId")
					val _cursorIndexOfType = CursorColumns.columnIndex(_stmt, "type")
					val _cursorIndexOfEventStart = CursorColumns.columnIndex(_stmt, "eventStart")
					val _cursorIndexOfEventSubtypeId = CursorColumns.columnIndex(_stmt, "eventSubtypeId")
					val _cursorIndexOfHasEnded = CursorColumns.columnIndex(_stmt, "hasEnded")
					val _cursorIndexOfHasStarted = CursorColumns.columnIndex(_stmt, "hasStarted")
					val _cursorIndexOfName = CursorColumns.columnIndex(_stmt, "name")
					val _cursorIndexOfProfilePictures = CursorColumns.columnIndex(_stmt, "profilePictures")
					val _cursorIndexOfTitle = CursorColumns.columnIndex(_stmt, "title")
					val _cursorIndexOfVenue = CursorColumns.columnIndex(_stmt, "venue")
					val _cursorIndexOfDate = CursorColumns.columnIndex(_stmt, "date")
					val _cursorIndexOfTime = CursorColumns.columnIndex(_stmt, "time")
					val _cursorIndexOfSessionHourMin = CursorColumns.columnIndex(_stmt, "sessionHourMin")
					val _cursorIndexOfSessionHoursMax = CursorColumns.columnIndex(_stmt, "sessionHoursMax")
					val _result = mutableListOf<AgendaRow>()
					while (_stmt.step()) {
						val _item: AgendaRow
						val _tmpItemId: Int
						// itemId is read without an isNull check, unlike the other columns, and is
						// held as a non-null Int.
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
						val _tmp: Int?
						if (_stmt.isNull(_cursorIndexOfHasEnded)) {
							_tmp = null
						} else {
							_tmp = _stmt.getLong(_cursorIndexOfHasEnded).toInt()
						}
						val _tmpHasEnded: Boolean?
						_tmpHasEnded = _tmp?.let { it != 0 }
						val _tmp_1: Int?
						if (_stmt.isNull(_cursorIndexOfHasStarted)) {
							_tmp_1 = null
						} else {
							_tmp_1 = _stmt.getLong(_cursorIndexOfHasStarted).toInt()
						}
						val _tmpHasStarted: Boolean?
						_tmpHasStarted = _tmp_1?.let { it != 0 }
						val _tmpName: String?
						if (_stmt.isNull(_cursorIndexOfName)) {
							_tmpName = null
						} else {
							_tmpName = _stmt.getText(_cursorIndexOfName)
						}
						val _tmpProfilePictures: String?
						if (_stmt.isNull(_cursorIndexOfProfilePictures)) {
							_tmpProfilePictures = null
						} else {
							_tmpProfilePictures = _stmt.getText(_cursorIndexOfProfilePictures)
						}
						val _tmpProfilePictures_1: List<String>?
						_tmpProfilePictures_1 = if (_tmpProfilePictures == null) {
							null
						} else {
							// profilePictures is stored as one text value and split into a
							// List<String> by StringListParser; a NULL column yields a null list
							// without calling the parser.
							StringListParser.parseList(_tmpProfilePictures)
						}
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
							_tmpSessionHoursMax =
								_stmt.getLong(_cursorIndexOfSessionHoursMax).toInt()
						}
						// Arguments are positional, so their order must match the AgendaRow
						// constructor; swapping two same-typed fields such as title and venue
						// would still compile.
						_item = AgendaRow(
							_tmpItemId,
							_tmpType,
							_tmpEventStart,
							_tmpEventSubtypeId,
							_tmpHasEnded,
							_tmpHasStarted,
							_tmpName,
							_tmpProfilePictures_1,
							_tmpTitle,
							_tmpVenue,
							_tmpDate,
							_tmpTime,
							_tmpSessionHourMin,
							_tmpSessionHoursMax,
						)
						_result.add(_item)
					}
					_result
				} finally {
					_stmt.close()
				}
			}

			10 -> {
				// This case always throws the exception built by HashUtils.unexpectedValue from
				// the argument.
				throw HashUtils.unexpectedValue(p1)
			}

			11 -> {
				val r = p1 as MeetingInfo
				Unit
			}

			12 -> {
				val r = p1 as MeetingInfo
				Unit
			}

			13 -> {
				val r = p1 as MeetingInfo
				Unit
			}

			14 -> {
				val r = p1 as MeetingInfo
				Unit
			}

			15 -> {
				val r = p1 as MeetingInfo
				Unit
			}

			16 -> {
				val statement = p1 as Statement
				// Empties bravano entirely; case 17 does the same for favorites_bravano, and
				// neither touches the other table.
				val _stmt = statement.prepare("DELETE FROM bravano")
				try {
					_stmt.step()
					Unit
				} finally {
					_stmt.close()
				}
			}

			17 -> {
				val statement = p1 as Statement
				val _stmt = statement.prepare("DELETE FROM favorites_bravano")
				try {
					_stmt.step()
					Unit
				} finally {
					_stmt.close()
				}
			}

			18 -> {
				val r = p1 as ErrorMessages
				Unit
			}

			19 -> {
				val r = p1 as AgendaItemUiModel
				Unit
			}

			20 -> {
				val r = p1 as ErrorMessages
				Unit
			}

			21 -> {
				val r = p1 as ThreadUIModel
				r.id
			}

			22 -> {
				val statement = p1 as Statement
				// The three ? placeholders are bound by position below: the LIKE fragment, then
				// LIMIT, then OFFSET.
				val _stmt =
					statement.prepare("SELECT * FROM investors_table WHERE (name LIKE '%' || ? || '%') ORDER BY name ASC LIMIT ? OFFSET ?")
				try {
					var _argIndex = 1
					// Bind positions are 1-based and the values are fixed, so the result is at
					// most ten rows, starting at offset 0, in name order.
					_stmt.bindText(_argIndex, "")
					_argIndex = 2
					_stmt.bindLong(_argIndex, 10)
					_argIndex = 3
					_stmt.bindLong(_argIndex, 0)
					val _cursorIndexOfId = CursorColumns.columnIndex(_stmt, "id")
					val _cursorIndexOfImage = CursorColumns.columnIndex(_stmt, "image")
					val _cursorIndexOfName = CursorColumns.columnIndex(_stmt, "name")
					val _cursorIndexOfIsAddedToFavourites =
						CursorColumns.columnIndex(_stmt, "isAddedToFavourites")
					val _cursorIndexOfCanChat = CursorColumns.columnIndex(_stmt, "canChat")
					val _cursorIndexOfRecommendationScore =
						CursorColumns.columnIndex(_stmt, "recommendationScore")
					val _cursorIndexOfJobTitle = CursorColumns.columnIndex(_stmt, "jobTitle")
					val _cursorIndexOfCompanyName = CursorColumns.columnIndex(_stmt, "companyName")
					val _cursorIndexOfCountry = CursorColumns.columnIndex(_stmt, "country")
					val _result = mutableListOf<InvestorDbEntity>()
					while (_stmt.step()) {
						val _item: InvestorDbEntity
						val _tmpId: Int
						// As with itemId in case 9, id is read without a NULL check and held as a
						// non-null Int.
						_tmpId = _stmt.getLong(_cursorIndexOfId).toInt()
						val _tmpImage: String?
						if (_stmt.isNull(_cursorIndexOfImage)) {
							_tmpImage = null
						} else {
							_tmpImage = _stmt.getText(_cursorIndexOfImage)
						}
						val _tmpName: String?
						if (_stmt.isNull(_cursorIndexOfName)) {
							_tmpName = null
						} else {
							_tmpName = _stmt.getText(_cursorIndexOfName)
						}
						val _tmp: Int?
						if (_stmt.isNull(_cursorIndexOfIsAddedToFavourites)) {
							_tmp = null
						} else {
							_tmp = _stmt.getLong(_cursorIndexOfIsAddedToFavourites).toInt()
						}
						val _tmpIsAddedToFavourites: Boolean?
						_tmpIsAddedToFavourites = _tmp?.let { it != 0 }
						val _tmp_1: Int?
						if (_stmt.isNull(_cursorIndexOfCanChat)) {
							_tmp_1 = null
						} else {
							_tmp_1 = _stmt.getLong(_cursorIndexOfCanChat).toInt()
						}
						val _tmpCanChat: Boolean?
						_tmpCanChat = _tmp_1?.let { it != 0 }
						val _tmpRecommendationScore: Double?
						if (_stmt.isNull(_cursorIndexOfRecommendationScore)) {
							_tmpRecommendationScore = null
						} else {
							// recommendationScore is the only column read with getDouble, so a
							// stored 0.75 keeps its fractional part instead of being truncated.
							_tmpRecommendationScore = _stmt.getDouble(_cursorIndexOfRecommendationScore)
						}
						val _tmpJobTitle: String?
						if (_stmt.isNull(_cursorIndexOfJobTitle)) {
							_tmpJobTitle = null
						} else {
							_tmpJobTitle = _stmt.getText(_cursorIndexOfJobTitle)
						}
						val _tmpCompanyName: String?
						if (_stmt.isNull(_cursorIndexOfCompanyName)) {
							_tmpCompanyName = null
						} else {
							_tmpCompanyName = _stmt.getText(_cursorIndexOfCompanyName)
						}
						val _tmpCountry: String?
						if (_stmt.isNull(_cursorIndexOfCountry)) {
							_tmpCountry = null
						} else {
							_tmpCountry = _stmt.getText(_cursorIndexOfCountry)
						}
						_item = InvestorDbEntity(
							_tmpId,
							_tmpImage,
							_tmpName,
							_tmpIsAddedToFavourites,
							_tmpCanChat,
							_tmpRecommendationScore,
							_tmpJobTitle,
							_tmpCompanyName,
							_tmpCountry,
						)
						_result.add(_item)
					}
					_result
				} finally {
					_stmt.close()
				}
			}

			23 -> {
				val statement = p1 as Statement
				// Removes every investor row, including all rows the paged query in case 22 reads.
				val _stmt = statement.prepare("DELETE FROM investors_table")
				try {
					_stmt.step()
					Unit
				} finally {
					_stmt.close()
				}
			}

			24 -> {
				val r = p1 as GraphicsLayerScope
				// The value passed scales with display density: at density 2.0 RoundedPathShape
				// receives 50.0.
				r.shape = RoundedPathShape(r.density * 25)
				// clip = true cuts the layer's content to the shape set above; without it the
				// shape would not mask drawing.
				r.clip = true
				Unit
			}

			25 -> {
				val r = p1 as Throwable
				// The throwable is only printed to standard error and not rethrown, so the caller
				// carries on.
				r.printStackTrace()
				Unit
			}

			26 -> {
				val r = p1 as SequenceHolder<*>
				// Returns a fresh iterator; for a sequence that can be iterated only once, a
				// second call would throw.
				r.iterator()
			}

			27 -> {
				// Returns true only for a null argument; any non-null value, including false or 0,
				// gives false.
				val r = p1 == null
				r
			}

			28 -> {
				// The cast rejects null and non-Boolean input; the Boolean's value does not change
				// the Unit result.
				val argument = p1 as Boolean
				Unit
			}

			else -> {
				// Any caseId not matched above, including negatives and values above 28, lands
				// here and expects an AgendaItemUiModel, as case 19 does.
				val r = p1 as AgendaItemUiModel
				Unit
			}
		}
	}
}
