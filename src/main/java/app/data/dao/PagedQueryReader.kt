/*
 * Turns a kind code and a page window into one SQLite read and returns the rows as entity objects.
 * Every branch follows the same path: prepare the SELECT, bind the window values to its last two
 * placeholders, look up each needed column's position by name, step through the rows turning each
 * column into a nullable Kotlin value, build one entity per row, and close the statement in a
 * finally block. Only the three constructor values are kept, so invoking the same instance again
 * issues the same query. Kind 5 goes through a helper whose query binds one extra value ahead of
 * the window.
 */
package app.data.dao

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import app.agenda.RecommendedSessionDao
import app.converters.toStringList
import app.db.MatchedUserDBEntity
import app.directory.model.MatchmakingTechneUserDBEntity
import app.directory.model.RecommendedDirectoryTechneUserDBEntity
import app.exhibitor.model.FavoritesExhibitorDBEntity
import app.exhibitor.model.RecommendedExhibitorDBEntity
import app.agenda.entity.AgendaSession
import settings2.RemoteSettingsRecord

/**
 * Runs one paged SELECT on the given connection, chosen by kind: 0 recommended_bravano, 1
 * favorites_bravano, 2 recommended_networks_techne_users, 3 matchmaking_techne_users, 4
 * favorites_techne_speakers_table, 5 matched users, and any other value recommended_session_table.
 * The result is always a list of that kind's row type, typed as Any, so callers must cast it to
 * the list type that matches the kind they passed. limit and offset go straight into LIMIT and
 * OFFSET. For example, limit 20 with offset 40 returns rows 41 to 60 of the ordered result. An
 * offset past the end gives an empty list, and SQLite treats a negative limit as no upper bound.
 */
class PagedQueryReader(
    val limit: Int,
    val offset: Int,
    val kind: Int,
) : Function1<SQLiteConnection, Any> {

    // Reads the recommended sessions page (the default branch).
    constructor(limit: Int, offset: Int, dao: RecommendedSessionDao) : this(limit, offset, 6)

    // Only matched users: the isMatched placeholder is bound to 1.
    private fun readMatchedUsers(_connection: SQLiteConnection): Any {
        // The query has three placeholders, filled left to right: the isMatched filter, then
        // LIMIT, then OFFSET. Rows are sorted by name before the window is cut, so that sort
        // decides which rows fall on each page.
        val _stmt_6: SQLiteStatement = _connection.prepare("\n            SELECT * FROM matched_techne_users\n             WHERE (isMatched = ?)\n            ORDER BY name ASC\n            LIMIT ? OFFSET ?\n        ")
        try {
            // Placeholder positions start at 1, not 0. The index variable is stepped by hand so
            // each bind lines up with the placeholder order in the SQL text above; moving a
            // placeholder in the SQL means moving its bind to match.
            var _argIndex_6: Int = 1
            // The filter compares against exactly 1. A row whose isMatched holds another nonzero
            // number, such as 2, is left out by this WHERE clause, even though the flag conversion
            // below would read 2 as true.
            _stmt_6.bindLong(_argIndex_6, 1.toLong())
            _argIndex_6 = 2
            // LIMIT and OFFSET take the second and third slots here, while in the branches of
            // invoke they take the first and second.
            _stmt_6.bindLong(_argIndex_6, limit.toLong())
            _argIndex_6 = 3
            _stmt_6.bindLong(_argIndex_6, offset.toLong())
            // Column positions are looked up by name once, before the loop, and reused for every
            // row. If the table lacks any of these eight columns, the lookup throws before a
            // single row is read, and the finally block still closes the statement.
            val _columnIndexOfId_6: Int = getColumnIndexOrThrow(_stmt_6, "id")
            val _columnIndexOfImage_5: Int = getColumnIndexOrThrow(_stmt_6, "image")
            val _columnIndexOfName_6: Int = getColumnIndexOrThrow(_stmt_6, "name")
            val _columnIndexOfIsAddedToFavourites_5: Int = getColumnIndexOrThrow(_stmt_6, "isAddedToFavourites")
            val _columnIndexOfCanChat_5: Int = getColumnIndexOrThrow(_stmt_6, "canChat")
            val _columnIndexOfTitle_4: Int = getColumnIndexOrThrow(_stmt_6, "title")
            val _columnIndexOfIsMatched_2: Int = getColumnIndexOrThrow(_stmt_6, "isMatched")
            val _columnIndexOfCanMeet_2: Int = getColumnIndexOrThrow(_stmt_6, "canMeet")
            // The list is filled completely while the statement is open, so the returned list no
            // longer depends on the statement once it is closed.
            val _result_6: MutableList<MatchedUserDBEntity> = mutableListOf<MatchedUserDBEntity>()
            // step moves to the next row and returns false when the rows run out. If the filter
            // and window match nothing, the loop body never runs and an empty list is returned.
            while (_stmt_6.step()) {
                val _item_6: MatchedUserDBEntity
                val _tmpId_6: Int
                // id is read without an isNull check, as a 64-bit value narrowed to Int. The
                // narrowing keeps only the low 32 bits, so a stored 4294967301 becomes 5.
                _tmpId_6 = _stmt_6.getLong(_columnIndexOfId_6).toInt()
                val _tmpImage_5: String?
                if (_stmt_6.isNull(_columnIndexOfImage_5)) {
                    _tmpImage_5 = null
                } else {
                    _tmpImage_5 = _stmt_6.getText(_columnIndexOfImage_5)
                }
                val _tmpName_6: String?
                if (_stmt_6.isNull(_columnIndexOfName_6)) {
                    _tmpName_6 = null
                } else {
                    _tmpName_6 = _stmt_6.getText(_columnIndexOfName_6)
                }
                val _tmpIsAddedToFavourites_5: Boolean?
                val _tmp_18: Int?
                if (_stmt_6.isNull(_columnIndexOfIsAddedToFavourites_5)) {
                    _tmp_18 = null
                } else {
                    _tmp_18 = _stmt_6.getLong(_columnIndexOfIsAddedToFavourites_5).toInt()
                }
                // SQLite has no boolean type, so flags are stored as integers and mapped here: 0
                // gives false, 1 or any other nonzero value such as 7 gives true, and NULL stays
                // null. The three states stay distinct for the entity.
                _tmpIsAddedToFavourites_5 = _tmp_18?.let { it != 0 }
                val _tmpCanChat_5: Boolean?
                val _tmp_19: Int?
                if (_stmt_6.isNull(_columnIndexOfCanChat_5)) {
                    _tmp_19 = null
                } else {
                    _tmp_19 = _stmt_6.getLong(_columnIndexOfCanChat_5).toInt()
                }
                _tmpCanChat_5 = _tmp_19?.let { it != 0 }
                val _tmpTitle_4: String?
                if (_stmt_6.isNull(_columnIndexOfTitle_4)) {
                    _tmpTitle_4 = null
                } else {
                    _tmpTitle_4 = _stmt_6.getText(_columnIndexOfTitle_4)
                }
                val _tmpIsMatched_2: Boolean?
                val _tmp_20: Int?
                if (_stmt_6.isNull(_columnIndexOfIsMatched_2)) {
                    _tmp_20 = null
                } else {
                    _tmp_20 = _stmt_6.getLong(_columnIndexOfIsMatched_2).toInt()
                }
                // Because the WHERE clause admits only isMatched = 1, this field comes out true
                // for every row this helper returns.
                _tmpIsMatched_2 = _tmp_20?.let { it != 0 }
                val _tmpCanMeet_2: Boolean?
                val _tmp_21: Int?
                if (_stmt_6.isNull(_columnIndexOfCanMeet_2)) {
                    _tmp_21 = null
                } else {
                    _tmp_21 = _stmt_6.getLong(_columnIndexOfCanMeet_2).toInt()
                }
                _tmpCanMeet_2 = _tmp_21?.let { it != 0 }
                // The arguments are positional and follow MatchedUserDBEntity's parameter order.
                // Swapping two columns of the same type, such as image and name, would still
                // compile and put the values in the wrong fields.
                _item_6 = MatchedUserDBEntity(_tmpId_6,_tmpImage_5,_tmpName_6,_tmpIsAddedToFavourites_5,_tmpCanChat_5,_tmpTitle_4,_tmpIsMatched_2,_tmpCanMeet_2)
                _result_6.add(_item_6)
            }
            // Returning from inside try still runs the finally block, so the statement is closed
            // after the list has been handed back.
            return _result_6
        } finally {
            // close runs on every exit from the try, including a throw from a column lookup, a
            // column read or an entity constructor.
            _stmt_6.close()
        }
    }

    /**
     * when is used as an expression: the value of the chosen branch, the list built by its try
     * block, is what invoke returns. kind is checked only here, at call time, and it picks the
     * table, the sort order and the row type together.
     */
    override fun invoke(_connection: SQLiteConnection): Any = when(kind) {
        0 -> {
            // Sorted by id alone. As long as ids are distinct, each row has a fixed place in the
            // ordering, so consecutive offsets give non-overlapping pages.
            val _stmt: SQLiteStatement = _connection.prepare("SELECT * FROM recommended_bravano ORDER BY id ASC LIMIT ? OFFSET ?")
            try {
                var _argIndex: Int = 1
                // limit fills the first placeholder and offset the second, matching their order in
                // LIMIT ? OFFSET ?. With the binds swapped, limit 20 and offset 40 would instead
                // return up to 40 rows starting at row 21.
                _stmt.bindLong(_argIndex, limit.toLong())
                _argIndex = 2
                _stmt.bindLong(_argIndex, offset.toLong())
                // All ten column positions are found by name before stepping, so the code does not
                // depend on the order in which SELECT * returns the columns, but any missing
                // column throws here.
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfImage: Int = getColumnIndexOrThrow(_stmt, "image")
                val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
                val _columnIndexOfIsAddedToFavourites: Int = getColumnIndexOrThrow(_stmt, "isAddedToFavourites")
                val _columnIndexOfCanChat: Int = getColumnIndexOrThrow(_stmt, "canChat")
                val _columnIndexOfExhibitorId: Int = getColumnIndexOrThrow(_stmt, "exhibitorId")
                val _columnIndexOfIndustry: Int = getColumnIndexOrThrow(_stmt, "industry")
                val _columnIndexOfHeadline: Int = getColumnIndexOrThrow(_stmt, "headline")
                val _columnIndexOfExhibitorType: Int = getColumnIndexOrThrow(_stmt, "exhibitorType")
                val _columnIndexOfRecommendationScore: Int = getColumnIndexOrThrow(_stmt, "recommendationScore")
                val _result: MutableList<RecommendedExhibitorDBEntity> = mutableListOf<RecommendedExhibitorDBEntity>()
                while (_stmt.step()) {
                    val _item: RecommendedExhibitorDBEntity
                    val _tmpId: Int
                    // id is taken as non-null with no isNull check, unlike every other column in
                    // this row, and the Long is narrowed to Int as in the matched-users helper.
                    _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
                    val _tmpImage: String?
                    if (_stmt.isNull(_columnIndexOfImage)) {
                        _tmpImage = null
                    } else {
                        _tmpImage = _stmt.getText(_columnIndexOfImage)
                    }
                    val _tmpName: String?
                    if (_stmt.isNull(_columnIndexOfName)) {
                        _tmpName = null
                    } else {
                        _tmpName = _stmt.getText(_columnIndexOfName)
                    }
                    val _tmpIsAddedToFavourites: Boolean?
                    val _tmp: Int?
                    if (_stmt.isNull(_columnIndexOfIsAddedToFavourites)) {
                        _tmp = null
                    } else {
                        _tmp = _stmt.getLong(_columnIndexOfIsAddedToFavourites).toInt()
                    }
                    // Same flag mapping as in the matched-users helper: nonzero gives true, zero
                    // gives false, NULL gives null.
                    _tmpIsAddedToFavourites = _tmp?.let { it != 0 }
                    val _tmpCanChat: Boolean?
                    val _tmp_1: Int?
                    if (_stmt.isNull(_columnIndexOfCanChat)) {
                        _tmp_1 = null
                    } else {
                        _tmp_1 = _stmt.getLong(_columnIndexOfCanChat).toInt()
                    }
                    _tmpCanChat = _tmp_1?.let { it != 0 }
                    // exhibitorId is read as text, so it stays a String even though id above is
                    // numeric.
                    val _tmpExhibitorId: String?
                    if (_stmt.isNull(_columnIndexOfExhibitorId)) {
                        _tmpExhibitorId = null
                    } else {
                        _tmpExhibitorId = _stmt.getText(_columnIndexOfExhibitorId)
                    }
                    val _tmpIndustry: String?
                    if (_stmt.isNull(_columnIndexOfIndustry)) {
                        _tmpIndustry = null
                    } else {
                        _tmpIndustry = _stmt.getText(_columnIndexOfIndustry)
                    }
                    val _tmpHeadline: String?
                    if (_stmt.isNull(_columnIndexOfHeadline)) {
                        _tmpHeadline = null
                    } else {
                        _tmpHeadline = _stmt.getText(_columnIndexOfHeadline)
                    }
                    val _tmpExhibitorType: String?
                    if (_stmt.isNull(_columnIndexOfExhibitorType)) {
                        _tmpExhibitorType = null
                    } else {
                        _tmpExhibitorType = _stmt.getText(_columnIndexOfExhibitorType)
                    }
                    val _tmpRecommendationScore: Double?
                    if (_stmt.isNull(_columnIndexOfRecommendationScore)) {
                        _tmpRecommendationScore = null
                    } else {
                        // getDouble returns the score as a floating value even when SQLite holds
                        // it as an integer, so a stored 7 arrives as 7.0. A NULL score stays null
                        // and does not become 0.0.
                        _tmpRecommendationScore = _stmt.getDouble(_columnIndexOfRecommendationScore)
                    }
                    // The ten arguments are positional and follow RecommendedExhibitorDBEntity's
                    // parameter order, which here matches the column lookup order above.
                    _item = RecommendedExhibitorDBEntity(_tmpId,_tmpImage,_tmpName,_tmpIsAddedToFavourites,_tmpCanChat,_tmpExhibitorId,_tmpIndustry,_tmpHeadline,_tmpExhibitorType,_tmpRecommendationScore)
                    _result.add(_item)
                }
                // The list is the last expression of try, so it becomes the value of this branch.
                // The finally block runs after that value is computed and does not change it.
                _result
            } finally {
                // Closing here releases the statement whether the branch returns its list or
                // throws.
                _stmt.close()
            }
        }
        // Kind 1 reads title and companyName, which kind 0 does not, and skips exhibitorId,
        // industry, headline and exhibitorType.
        1 -> {
            // Under ASC, SQLite sorts NULL names before all others, so bravano without a name
            // come first on the first page.
            val _stmt_1: SQLiteStatement = _connection.prepare("SELECT * FROM favorites_bravano ORDER BY name ASC LIMIT ? OFFSET ?")
            try {
                var _argIndex_1: Int = 1
                // Same bind order as kind 0: limit in slot 1, offset in slot 2.
                _stmt_1.bindLong(_argIndex_1, limit.toLong())
                _argIndex_1 = 2
                _stmt_1.bindLong(_argIndex_1, offset.toLong())
                // Each branch has its own suffixed variables for column positions, so a position
                // found in one table is never reused for another, even when the column name is the
                // same.
                val _columnIndexOfId_1: Int = getColumnIndexOrThrow(_stmt_1, "id")
                val _columnIndexOfImage_1: Int = getColumnIndexOrThrow(_stmt_1, "image")
                val _columnIndexOfName_1: Int = getColumnIndexOrThrow(_stmt_1, "name")
                val _columnIndexOfIsAddedToFavourites_1: Int = getColumnIndexOrThrow(_stmt_1, "isAddedToFavourites")
                val _columnIndexOfCanChat_1: Int = getColumnIndexOrThrow(_stmt_1, "canChat")
                val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt_1, "title")
                val _columnIndexOfRecommendationScore_1: Int = getColumnIndexOrThrow(_stmt_1, "recommendationScore")
                val _columnIndexOfCompanyName: Int = getColumnIndexOrThrow(_stmt_1, "companyName")
                val _result_1: MutableList<FavoritesExhibitorDBEntity> = mutableListOf<FavoritesExhibitorDBEntity>()
                while (_stmt_1.step()) {
                    val _item_1: FavoritesExhibitorDBEntity
                    val _tmpId_1: Int
                    _tmpId_1 = _stmt_1.getLong(_columnIndexOfId_1).toInt()
                    val _tmpImage_1: String?
                    if (_stmt_1.isNull(_columnIndexOfImage_1)) {
                        _tmpImage_1 = null
                    } else {
                        _tmpImage_1 = _stmt_1.getText(_columnIndexOfImage_1)
                    }
                    val _tmpName_1: String?
                    if (_stmt_1.isNull(_columnIndexOfName_1)) {
                        _tmpName_1 = null
                    } else {
                        _tmpName_1 = _stmt_1.getText(_columnIndexOfName_1)
                    }
                    val _tmpIsAddedToFavourites_1: Boolean?
                    val _tmp_2: Int?
                    if (_stmt_1.isNull(_columnIndexOfIsAddedToFavourites_1)) {
                        _tmp_2 = null
                    } else {
                        _tmp_2 = _stmt_1.getLong(_columnIndexOfIsAddedToFavourites_1).toInt()
                    }
                    _tmpIsAddedToFavourites_1 = _tmp_2?.let { it != 0 }
                    val _tmpCanChat_1: Boolean?
                    val _tmp_3: Int?
                    if (_stmt_1.isNull(_columnIndexOfCanChat_1)) {
                        _tmp_3 = null
                    } else {
                        _tmp_3 = _stmt_1.getLong(_columnIndexOfCanChat_1).toInt()
                    }
                    _tmpCanChat_1 = _tmp_3?.let { it != 0 }
                    val _tmpTitle: String?
                    if (_stmt_1.isNull(_columnIndexOfTitle)) {
                        _tmpTitle = null
                    } else {
                        _tmpTitle = _stmt_1.getText(_columnIndexOfTitle)
                    }
                    val _tmpRecommendationScore_1: Double?
                    if (_stmt_1.isNull(_columnIndexOfRecommendationScore_1)) {
                        _tmpRecommendationScore_1 = null
                    } else {
                        // recommendationScore is read although this branch sorts by name, so the
                        // score is passed on to the entity but plays no part in which rows land on
                        // a page.
                        _tmpRecommendationScore_1 = _stmt_1.getDouble(_columnIndexOfRecommendationScore_1)
                    }
                    val _tmpCompanyName: String?
                    if (_stmt_1.isNull(_columnIndexOfCompanyName)) {
                        _tmpCompanyName = null
                    } else {
                        _tmpCompanyName = _stmt_1.getText(_columnIndexOfCompanyName)
                    }
                    // Eight positional arguments in FavoritesExhibitorDBEntity's parameter order,
                    // with image before name.
                    _item_1 = FavoritesExhibitorDBEntity(_tmpId_1,_tmpImage_1,_tmpName_1,_tmpIsAddedToFavourites_1,_tmpCanChat_1,_tmpTitle,_tmpRecommendationScore_1,_tmpCompanyName)
                    _result_1.add(_item_1)
                }
                _result_1
            } finally {
                _stmt_1.close()
            }
        }
        // Kind 2 reads recommended networking users, highest score first.
        2 -> {
            // Sorted by score descending with id ascending as the tie-break. For scores 9.5, 9.5
            // and 8.0 on ids 4, 2 and 7, the order is 2, 4, 7. With distinct ids, the tie-break
            // keeps rows with equal scores in the same order from one page request to the next.
            // Under DESC, SQLite puts NULL scores after all numeric ones.
            val _stmt_2: SQLiteStatement = _connection.prepare("SELECT * FROM recommended_networks_techne_users ORDER BY recommendationScore DESC ,id ASC LIMIT ? OFFSET ?")
            try {
                var _argIndex_2: Int = 1
                _stmt_2.bindLong(_argIndex_2, limit.toLong())
                _argIndex_2 = 2
                _stmt_2.bindLong(_argIndex_2, offset.toLong())
                val _columnIndexOfId_2: Int = getColumnIndexOrThrow(_stmt_2, "id")
                val _columnIndexOfImage_2: Int = getColumnIndexOrThrow(_stmt_2, "image")
                val _columnIndexOfName_2: Int = getColumnIndexOrThrow(_stmt_2, "name")
                val _columnIndexOfIsAddedToFavourites_2: Int = getColumnIndexOrThrow(_stmt_2, "isAddedToFavourites")
                val _columnIndexOfCanChat_2: Int = getColumnIndexOrThrow(_stmt_2, "canChat")
                val _columnIndexOfTitle_1: Int = getColumnIndexOrThrow(_stmt_2, "title")
                val _columnIndexOfRecommendationScore_2: Int = getColumnIndexOrThrow(_stmt_2, "recommendationScore")
                // filterOptionId is an integer column that may be NULL, so unlike id it is read
                // through an isNull check into an Int?.
                val _columnIndexOfFilterOptionId: Int = getColumnIndexOrThrow(_stmt_2, "filterOptionId")
                val _columnIndexOfEmail: Int = getColumnIndexOrThrow(_stmt_2, "email")
                val _columnIndexOfCompanyName_1: Int = getColumnIndexOrThrow(_stmt_2, "companyName")
                val _columnIndexOfTicketPass: Int = getColumnIndexOrThrow(_stmt_2, "ticketPass")
                // isMatched and canMeet are read but not filtered on, so this branch returns
                // matched and unmatched users alike.
                val _columnIndexOfIsMatched: Int = getColumnIndexOrThrow(_stmt_2, "isMatched")
                val _columnIndexOfCanMeet: Int = getColumnIndexOrThrow(_stmt_2, "canMeet")
                val _result_2: MutableList<RecommendedDirectoryTechneUserDBEntity> = mutableListOf<RecommendedDirectoryTechneUserDBEntity>()
                while (_stmt_2.step()) {
                    val _item_2: RecommendedDirectoryTechneUserDBEntity
                    val _tmpId_2: Int
                    _tmpId_2 = _stmt_2.getLong(_columnIndexOfId_2).toInt()
                    val _tmpImage_2: String?
                    if (_stmt_2.isNull(_columnIndexOfImage_2)) {
                        _tmpImage_2 = null
                    } else {
                        _tmpImage_2 = _stmt_2.getText(_columnIndexOfImage_2)
                    }
                    val _tmpName_2: String?
                    if (_stmt_2.isNull(_columnIndexOfName_2)) {
                        _tmpName_2 = null
                    } else {
                        _tmpName_2 = _stmt_2.getText(_columnIndexOfName_2)
                    }
                    val _tmpIsAddedToFavourites_2: Boolean?
                    val _tmp_4: Int?
                    if (_stmt_2.isNull(_columnIndexOfIsAddedToFavourites_2)) {
                        _tmp_4 = null
                    } else {
                        _tmp_4 = _stmt_2.getLong(_columnIndexOfIsAddedToFavourites_2).toInt()
                    }
                    _tmpIsAddedToFavourites_2 = _tmp_4?.let { it != 0 }
                    val _tmpCanChat_2: Boolean?
                    val _tmp_5: Int?
                    if (_stmt_2.isNull(_columnIndexOfCanChat_2)) {
                        _tmp_5 = null
                    } else {
                        _tmp_5 = _stmt_2.getLong(_columnIndexOfCanChat_2).toInt()
                    }
                    _tmpCanChat_2 = _tmp_5?.let { it != 0 }
                    val _tmpTitle_1: String?
                    if (_stmt_2.isNull(_columnIndexOfTitle_1)) {
                        _tmpTitle_1 = null
                    } else {
                        _tmpTitle_1 = _stmt_2.getText(_columnIndexOfTitle_1)
                    }
                    val _tmpRecommendationScore_2: Double?
                    if (_stmt_2.isNull(_columnIndexOfRecommendationScore_2)) {
                        _tmpRecommendationScore_2 = null
                    } else {
                        _tmpRecommendationScore_2 = _stmt_2.getDouble(_columnIndexOfRecommendationScore_2)
                    }
                    val _tmpFilterOptionId: Int?
                    if (_stmt_2.isNull(_columnIndexOfFilterOptionId)) {
                        _tmpFilterOptionId = null
                    } else {
                        // Narrowed from Long to Int as with id, but a NULL stays null instead of
                        // being read as a number.
                        _tmpFilterOptionId = _stmt_2.getLong(_columnIndexOfFilterOptionId).toInt()
                    }
                    val _tmpEmail: String?
                    if (_stmt_2.isNull(_columnIndexOfEmail)) {
                        _tmpEmail = null
                    } else {
                        _tmpEmail = _stmt_2.getText(_columnIndexOfEmail)
                    }
                    val _tmpCompanyName_1: String?
                    if (_stmt_2.isNull(_columnIndexOfCompanyName_1)) {
                        _tmpCompanyName_1 = null
                    } else {
                        _tmpCompanyName_1 = _stmt_2.getText(_columnIndexOfCompanyName_1)
                    }
                    val _tmpTicketPass: String?
                    if (_stmt_2.isNull(_columnIndexOfTicketPass)) {
                        _tmpTicketPass = null
                    } else {
                        _tmpTicketPass = _stmt_2.getText(_columnIndexOfTicketPass)
                    }
                    val _tmpIsMatched: Boolean?
                    val _tmp_6: Int?
                    if (_stmt_2.isNull(_columnIndexOfIsMatched)) {
                        _tmp_6 = null
                    } else {
                        _tmp_6 = _stmt_2.getLong(_columnIndexOfIsMatched).toInt()
                    }
                    _tmpIsMatched = _tmp_6?.let { it != 0 }
                    val _tmpCanMeet: Boolean?
                    val _tmp_7: Int?
                    if (_stmt_2.isNull(_columnIndexOfCanMeet)) {
                        _tmp_7 = null
                    } else {
                        _tmp_7 = _stmt_2.getLong(_columnIndexOfCanMeet).toInt()
                    }
                    _tmpCanMeet = _tmp_7?.let { it != 0 }
                    // Thirteen positional arguments in RecommendedDirectoryTechneUserDBEntity's
                    // parameter order. email, companyName and ticketPass are adjacent String?
                    // values, so a swap among them would still compile.
                    _item_2 = RecommendedDirectoryTechneUserDBEntity(_tmpId_2,_tmpImage_2,_tmpName_2,_tmpIsAddedToFavourites_2,_tmpCanChat_2,_tmpTitle_1,_tmpRecommendationScore_2,_tmpFilterOptionId,_tmpEmail,_tmpCompanyName_1,_tmpTicketPass,_tmpIsMatched,_tmpCanMeet)
                    _result_2.add(_item_2)
                }
                _result_2
            } finally {
                _stmt_2.close()
            }
        }
        // Kind 3 reads the same columns with the same ordering as kind 2, but from
        // matchmaking_techne_users and into MatchmakingTechneUserDBEntity. A column change in one
        // of these two branches does not carry over to the other.
        3 -> {
            // Score descending, then id ascending, so that tied scores keep a fixed order across
            // pages, as in kind 2.
            val _stmt_3: SQLiteStatement = _connection.prepare("SELECT * FROM matchmaking_techne_users ORDER BY recommendationScore DESC, id ASC LIMIT ? OFFSET ?")
            try {
                var _argIndex_3: Int = 1
                // Same slots as the other branches of invoke: limit first, offset second.
                _stmt_3.bindLong(_argIndex_3, limit.toLong())
                _argIndex_3 = 2
                _stmt_3.bindLong(_argIndex_3, offset.toLong())
                // Thirteen column positions, all found before the first step. A missing column
                // throws here, before any row is read.
                val _columnIndexOfId_3: Int = getColumnIndexOrThrow(_stmt_3, "id")
                val _columnIndexOfImage_3: Int = getColumnIndexOrThrow(_stmt_3, "image")
                val _columnIndexOfName_3: Int = getColumnIndexOrThrow(_stmt_3, "name")
                val _columnIndexOfIsAddedToFavourites_3: Int = getColumnIndexOrThrow(_stmt_3, "isAddedToFavourites")
                val _columnIndexOfCanChat_3: Int = getColumnIndexOrThrow(_stmt_3, "canChat")
                val _columnIndexOfTitle_2: Int = getColumnIndexOrThrow(_stmt_3, "title")
                val _columnIndexOfRecommendationScore_3: Int = getColumnIndexOrThrow(_stmt_3, "recommendationScore")
                val _columnIndexOfFilterOptionId_1: Int = getColumnIndexOrThrow(_stmt_3, "filterOptionId")
                val _columnIndexOfEmail_1: Int = getColumnIndexOrThrow(_stmt_3, "email")
                val _columnIndexOfCompanyName_2: Int = getColumnIndexOrThrow(_stmt_3, "companyName")
                val _columnIndexOfTicketPass_1: Int = getColumnIndexOrThrow(_stmt_3, "ticketPass")
                val _columnIndexOfIsMatched_1: Int = getColumnIndexOrThrow(_stmt_3, "isMatched")
                val _columnIndexOfCanMeet_1: Int = getColumnIndexOrThrow(_stmt_3, "canMeet")
                val _result_3: MutableList<MatchmakingTechneUserDBEntity> = mutableListOf<MatchmakingTechneUserDBEntity>()
                while (_stmt_3.step()) {
                    val _item_3: MatchmakingTechneUserDBEntity
                    val _tmpId_3: Int
                    _tmpId_3 = _stmt_3.getLong(_columnIndexOfId_3).toInt()
                    val _tmpImage_3: String?
                    if (_stmt_3.isNull(_columnIndexOfImage_3)) {
                        _tmpImage_3 = null
                    } else {
                        _tmpImage_3 = _stmt_3.getText(_columnIndexOfImage_3)
                    }
                    val _tmpName_3: String?
                    if (_stmt_3.isNull(_columnIndexOfName_3)) {
                        _tmpName_3 = null
                    } else {
                        _tmpName_3 = _stmt_3.getText(_columnIndexOfName_3)
                    }
                    val _tmpIsAddedToFavourites_3: Boolean?
                    val _tmp_8: Int?
                    if (_stmt_3.isNull(_columnIndexOfIsAddedToFavourites_3)) {
                        _tmp_8 = null
                    } else {
                        _tmp_8 = _stmt_3.getLong(_columnIndexOfIsAddedToFavourites_3).toInt()
                    }
                    _tmpIsAddedToFavourites_3 = _tmp_8?.let { it != 0 }
                    val _tmpCanChat_3: Boolean?
                    val _tmp_9: Int?
                    if (_stmt_3.isNull(_columnIndexOfCanChat_3)) {
                        _tmp_9 = null
                    } else {
                        _tmp_9 = _stmt_3.getLong(_columnIndexOfCanChat_3).toInt()
                    }
                    _tmpCanChat_3 = _tmp_9?.let { it != 0 }
                    val _tmpTitle_2: String?
                    if (_stmt_3.isNull(_columnIndexOfTitle_2)) {
                        _tmpTitle_2 = null
                    } else {
                        _tmpTitle_2 = _stmt_3.getText(_columnIndexOfTitle_2)
                    }
                    val _tmpRecommendationScore_3: Double?
                    if (_stmt_3.isNull(_columnIndexOfRecommendationScore_3)) {
                        _tmpRecommendationScore_3 = null
                    } else {
                        _tmpRecommendationScore_3 = _stmt_3.getDouble(_columnIndexOfRecommendationScore_3)
                    }
                    val _tmpFilterOptionId_1: Int?
                    if (_stmt_3.isNull(_columnIndexOfFilterOptionId_1)) {
                        _tmpFilterOptionId_1 = null
                    } else {
                        _tmpFilterOptionId_1 = _stmt_3.getLong(_columnIndexOfFilterOptionId_1).toInt()
                    }
                    val _tmpEmail_1: String?
                    if (_stmt_3.isNull(_columnIndexOfEmail_1)) {
                        _tmpEmail_1 = null
                    } else {
                        _tmpEmail_1 = _stmt_3.getText(_columnIndexOfEmail_1)
                    }
                    val _tmpCompanyName_2: String?
                    if (_stmt_3.isNull(_columnIndexOfCompanyName_2)) {
                        _tmpCompanyName_2 = null
                    } else {
                        _tmpCompanyName_2 = _stmt_3.getText(_columnIndexOfCompanyName_2)
                    }
                    val _tmpTicketPass_1: String?
                    if (_stmt_3.isNull(_columnIndexOfTicketPass_1)) {
                        _tmpTicketPass_1 = null
                    } else {
                        _tmpTicketPass_1 = _stmt_3.getText(_columnIndexOfTicketPass_1)
                    }
                    val _tmpIsMatched_1: Boolean?
                    val _tmp_10: Int?
                    if (_stmt_3.isNull(_columnIndexOfIsMatched_1)) {
                        _tmp_10 = null
                    } else {
                        _tmp_10 = _stmt_3.getLong(_columnIndexOfIsMatched_1).toInt()
                    }
                    // No WHERE clause restricts isMatched here, so it can be true, false or null
                    // in this page, unlike in the matched-users helper.
                    _tmpIsMatched_1 = _tmp_10?.let { it != 0 }
                    val _tmpCanMeet_1: Boolean?
                    val _tmp_11: Int?
                    if (_stmt_3.isNull(_columnIndexOfCanMeet_1)) {
                        _tmp_11 = null
                    } else {
                        _tmp_11 = _stmt_3.getLong(_columnIndexOfCanMeet_1).toInt()
                    }
                    _tmpCanMeet_1 = _tmp_11?.let { it != 0 }
                    // Thirteen positional arguments in MatchmakingTechneUserDBEntity's parameter
                    // order, in the same sequence as the kind 2 call.
                    _item_3 = MatchmakingTechneUserDBEntity(_tmpId_3,_tmpImage_3,_tmpName_3,_tmpIsAddedToFavourites_3,_tmpCanChat_3,_tmpTitle_2,_tmpRecommendationScore_3,_tmpFilterOptionId_1,_tmpEmail_1,_tmpCompanyName_2,_tmpTicketPass_1,_tmpIsMatched_1,_tmpCanMeet_1)
                    _result_3.add(_item_3)
                }
                _result_3
            } finally {
                _stmt_3.close()
            }
        }
        // Kind 4 reads favorites_techne_speakers_table but builds RemoteSettingsRecord objects, so
        // a caller passing 4 must cast the result to a list of that type.
        4 -> {
            // Sorted by name ascending. NULL names come first, as in kind 1.
            val _stmt_4: SQLiteStatement = _connection.prepare("SELECT * FROM favorites_techne_speakers_table ORDER BY name ASC LIMIT ? OFFSET ?")
            try {
                var _argIndex_4: Int = 1
                _stmt_4.bindLong(_argIndex_4, limit.toLong())
                _argIndex_4 = 2
                _stmt_4.bindLong(_argIndex_4, offset.toLong())
                // Here name is looked up before image, while the other exhibitor and user branches
                // look up image first. The lookup order itself does not matter, because each
                // position is found by name.
                val _columnIndexOfId_4: Int = getColumnIndexOrThrow(_stmt_4, "id")
                val _columnIndexOfName_4: Int = getColumnIndexOrThrow(_stmt_4, "name")
                val _columnIndexOfImage_4: Int = getColumnIndexOrThrow(_stmt_4, "image")
                val _columnIndexOfTitle_3: Int = getColumnIndexOrThrow(_stmt_4, "title")
                val _columnIndexOfIsAddedToFavourites_4: Int = getColumnIndexOrThrow(_stmt_4, "isAddedToFavourites")
                val _columnIndexOfCanChat_4: Int = getColumnIndexOrThrow(_stmt_4, "canChat")
                val _columnIndexOfRecommendationScore_4: Int = getColumnIndexOrThrow(_stmt_4, "recommendationScore")
                val _columnIndexOfCompanyName_3: Int = getColumnIndexOrThrow(_stmt_4, "companyName")
                // For kind 4, the element type of this list, not the table name, decides what the
                // caller receives.
                val _result_4: MutableList<RemoteSettingsRecord> = mutableListOf<RemoteSettingsRecord>()
                while (_stmt_4.step()) {
                    val _item_4: RemoteSettingsRecord
                    val _tmpId_4: Int
                    // A non-null id, narrowed from Long to Int, as in the other list branches.
                    _tmpId_4 = _stmt_4.getLong(_columnIndexOfId_4).toInt()
                    val _tmpName_4: String?
                    if (_stmt_4.isNull(_columnIndexOfName_4)) {
                        _tmpName_4 = null
                    } else {
                        _tmpName_4 = _stmt_4.getText(_columnIndexOfName_4)
                    }
                    val _tmpImage_4: String?
                    if (_stmt_4.isNull(_columnIndexOfImage_4)) {
                        _tmpImage_4 = null
                    } else {
                        _tmpImage_4 = _stmt_4.getText(_columnIndexOfImage_4)
                    }
                    val _tmpTitle_3: String?
                    if (_stmt_4.isNull(_columnIndexOfTitle_3)) {
                        _tmpTitle_3 = null
                    } else {
                        _tmpTitle_3 = _stmt_4.getText(_columnIndexOfTitle_3)
                    }
                    val _tmpIsAddedToFavourites_4: Boolean?
                    val _tmp_12: Int?
                    if (_stmt_4.isNull(_columnIndexOfIsAddedToFavourites_4)) {
                        _tmp_12 = null
                    } else {
                        _tmp_12 = _stmt_4.getLong(_columnIndexOfIsAddedToFavourites_4).toInt()
                    }
                    _tmpIsAddedToFavourites_4 = _tmp_12?.let { it != 0 }
                    val _tmpCanChat_4: Boolean?
                    val _tmp_13: Int?
                    if (_stmt_4.isNull(_columnIndexOfCanChat_4)) {
                        _tmp_13 = null
                    } else {
                        _tmp_13 = _stmt_4.getLong(_columnIndexOfCanChat_4).toInt()
                    }
                    _tmpCanChat_4 = _tmp_13?.let { it != 0 }
                    val _tmpRecommendationScore_4: Double?
                    if (_stmt_4.isNull(_columnIndexOfRecommendationScore_4)) {
                        _tmpRecommendationScore_4 = null
                    } else {
                        _tmpRecommendationScore_4 = _stmt_4.getDouble(_columnIndexOfRecommendationScore_4)
                    }
                    val _tmpCompanyName_3: String?
                    if (_stmt_4.isNull(_columnIndexOfCompanyName_3)) {
                        _tmpCompanyName_3 = null
                    } else {
                        _tmpCompanyName_3 = _stmt_4.getText(_columnIndexOfCompanyName_3)
                    }
                    // Arguments follow RemoteSettingsRecord's parameter order. Here name comes
                    // before image, the reverse of the FavoritesExhibitorDBEntity call, so each
                    // call site must be checked on its own when either class changes.
                    _item_4 = RemoteSettingsRecord(_tmpId_4,_tmpIsAddedToFavourites_4,_tmpCanChat_4,_tmpRecommendationScore_4,_tmpName_4,_tmpImage_4,_tmpTitle_3,_tmpCompanyName_3)
                    _result_4.add(_item_4)
                }
                // The finished list is this branch's value, computed before finally closes the
                // statement.
                _result_4
            } finally {
                // Runs on both the normal and the throwing exit from this branch.
                _stmt_4.close()
            }
        }
        // Kind 5 hands the connection to the helper above, which binds the isMatched value ahead
        // of the window. The helper's list is this branch's value, and the helper's own finally
        // closes its statement.
        5 -> readMatchedUsers(_connection)
        else -> {
            // The default branch takes every kind other than 0 to 5, including the 6 set by the
            // secondary constructor and any negative number. Sessions are ordered by eventStart.
            // If those values are stored as text, SQLite compares them character by character, so
            // '9:30' would sort after '10:00'.
            val _stmt_5: SQLiteStatement = _connection.prepare("SELECT * FROM recommended_session_table ORDER BY eventStart ASC LIMIT ? OFFSET ?")
            try {
                var _argIndex_5: Int = 1
                _stmt_5.bindLong(_argIndex_5, limit.toLong())
                _argIndex_5 = 2
                _stmt_5.bindLong(_argIndex_5, offset.toLong())
                // Ten columns are found by name, including the text column that holds the speaker
                // images list.
                val _columnIndexOfId_5: Int = getColumnIndexOrThrow(_stmt_5, "id")
                val _columnIndexOfName_5: Int = getColumnIndexOrThrow(_stmt_5, "name")
                val _columnIndexOfEventStart: Int = getColumnIndexOrThrow(_stmt_5, "eventStart")
                val _columnIndexOfIsInMyAgenda: Int = getColumnIndexOrThrow(_stmt_5, "isInMyAgenda")
                val _columnIndexOfIsRestricted: Int = getColumnIndexOrThrow(_stmt_5, "isRestricted")
                val _columnIndexOfEventType: Int = getColumnIndexOrThrow(_stmt_5, "eventType")
                val _columnIndexOfVenue: Int = getColumnIndexOrThrow(_stmt_5, "venue")
                val _columnIndexOfSpeakersImages: Int = getColumnIndexOrThrow(_stmt_5, "speakersImages")
                val _columnIndexOfHasEnded: Int = getColumnIndexOrThrow(_stmt_5, "hasEnded")
                val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt_5, "url")
                val _result_5: MutableList<AgendaSession> = mutableListOf<AgendaSession>()
                while (_stmt_5.step()) {
                    val _item_5: AgendaSession
                    // Unlike the other branches, id here is nullable: a NULL id is caught by
                    // isNull and becomes null instead of being read with getLong.
                    val _tmpId_5: Int?
                    if (_stmt_5.isNull(_columnIndexOfId_5)) {
                        _tmpId_5 = null
                    } else {
                        _tmpId_5 = _stmt_5.getLong(_columnIndexOfId_5).toInt()
                    }
                    val _tmpName_5: String?
                    if (_stmt_5.isNull(_columnIndexOfName_5)) {
                        _tmpName_5 = null
                    } else {
                        _tmpName_5 = _stmt_5.getText(_columnIndexOfName_5)
                    }
                    val _tmpEventStart: String?
                    if (_stmt_5.isNull(_columnIndexOfEventStart)) {
                        _tmpEventStart = null
                    } else {
                        // eventStart is kept as the raw text from the row, with no parsing here.
                        _tmpEventStart = _stmt_5.getText(_columnIndexOfEventStart)
                    }
                    val _tmpIsInMyAgenda: Boolean?
                    val _tmp_14: Int?
                    if (_stmt_5.isNull(_columnIndexOfIsInMyAgenda)) {
                        _tmp_14 = null
                    } else {
                        _tmp_14 = _stmt_5.getLong(_columnIndexOfIsInMyAgenda).toInt()
                    }
                    // Agenda flags use the same integer-to-flag mapping: nonzero gives true, zero
                    // gives false, NULL gives null.
                    _tmpIsInMyAgenda = _tmp_14?.let { it != 0 }
                    val _tmpIsRestricted: Boolean?
                    val _tmp_15: Int?
                    if (_stmt_5.isNull(_columnIndexOfIsRestricted)) {
                        _tmp_15 = null
                    } else {
                        _tmp_15 = _stmt_5.getLong(_columnIndexOfIsRestricted).toInt()
                    }
                    _tmpIsRestricted = _tmp_15?.let { it != 0 }
                    val _tmpEventType: String?
                    if (_stmt_5.isNull(_columnIndexOfEventType)) {
                        _tmpEventType = null
                    } else {
                        _tmpEventType = _stmt_5.getText(_columnIndexOfEventType)
                    }
                    val _tmpVenue: String?
                    if (_stmt_5.isNull(_columnIndexOfVenue)) {
                        _tmpVenue = null
                    } else {
                        _tmpVenue = _stmt_5.getText(_columnIndexOfVenue)
                    }
                    val _tmpSpeakersImages: List<String>?
                    val _tmp_16: String?
                    if (_stmt_5.isNull(_columnIndexOfSpeakersImages)) {
                        _tmp_16 = null
                    } else {
                        _tmp_16 = _stmt_5.getText(_columnIndexOfSpeakersImages)
                    }
                    // toStringList is called only for non-null text. A NULL column leaves
                    // speakersImages null and never reaches the converter.
                    _tmpSpeakersImages = _tmp_16?.let { toStringList(it) }
                    val _tmpHasEnded: Boolean?
                    val _tmp_17: Int?
                    if (_stmt_5.isNull(_columnIndexOfHasEnded)) {
                        _tmp_17 = null
                    } else {
                        _tmp_17 = _stmt_5.getLong(_columnIndexOfHasEnded).toInt()
                    }
                    // hasEnded is read from the stored column as it is and is not worked out from
                    // eventStart.
                    _tmpHasEnded = _tmp_17?.let { it != 0 }
                    val _tmpUrl: String?
                    if (_stmt_5.isNull(_columnIndexOfUrl)) {
                        _tmpUrl = null
                    } else {
                        _tmpUrl = _stmt_5.getText(_columnIndexOfUrl)
                    }
                    // Ten positional arguments in AgendaSession's parameter order. name,
                    // eventStart, eventType, venue and url are all String?, so a misplaced one
                    // would still compile.
                    _item_5 = AgendaSession(_tmpId_5,_tmpName_5,_tmpEventStart,_tmpIsInMyAgenda,_tmpIsRestricted,_tmpEventType,_tmpVenue,_tmpSpeakersImages,_tmpHasEnded,_tmpUrl)
                    _result_5.add(_item_5)
                }
                // This list is the value of the default branch, and so of invoke for any kind not
                // matched above.
                _result_5
            } finally {
                // Closes the session statement on every exit from its try block.
                _stmt_5.close()
            }
        }
    }
}
