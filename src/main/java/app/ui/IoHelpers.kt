/*
 * Stream and SQLite helpers: copying and reading whole InputStreams, C-style escaping of a
 * ByteString, and turning the rows of a prepared statement into foreign-key entries or index
 * metadata. readBytes sizes its buffer and then delegates to copy. The two SQLite readers look up
 * result columns by name with getColumnIndex before stepping through the rows.
 */
package app.ui

import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

import androidx.datastore.preferences.protobuf.ByteString
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import kotlin.math.max
import schema.ForeignKeyEntry
import schema.IndexInfo

object IoHelpers {

    @Throws(IOException::class)
    fun InputStream.copy(output: OutputStream): Long {
        var bytesCopied: Long = 0
        val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
        var bytes = read(buffer)
        // A negative read marks the end of the stream; a read of zero writes nothing and the loop
        // continues.
        while (bytes >= 0) {
            output.write(buffer, 0, bytes)
            bytesCopied += bytes.toLong()
            bytes = read(buffer)
        }
        return bytesCopied
    }


    /**
     * Escapes the bytes C-style, using octal escapes for non-printable characters
     */
    fun ByteString.escapeBytes(): String {
        val builder = StringBuilder(this.size())
        for (i in 0 until this.size()) {
            val b = this.byteAt(i)
            when (b.toInt()) {
                0x07 -> builder.append("\\a")
                0x08 -> builder.append("\\b")
                0x09 -> builder.append("\\t")
                0x0A -> builder.append("\\n")
                0x0b -> builder.append("\\v")
                0x0C -> builder.append("\\f")
                0x0D -> builder.append("\\r")
                0x22 -> builder.append("\\\"")
                0x27 -> builder.append("\\\'")
                0x5C -> builder.append("\\\\")
                else ->
                    if (b >= 0x20 && b <= 0x7e) {
                        builder.append(b.toInt().toChar())
                    } else {
                        // A non-printable byte becomes a backslash and three octal digits. Bytes
                        // are signed, so 0xFF is -1 and its sign-extended bits are masked down to
                        // give \377, while 0x01 gives \001.
                        builder.append('\\')
                        builder.append('0' + (0x3 and (b.toInt() ushr 6)))
                        builder.append('0' + (0x7 and (b.toInt() ushr 3)))
                        builder.append('0' + (0x7 and b.toInt()))
                    }
            }
        }
        return builder.toString()
    }

    fun InputStream.readBytes(): ByteArray {
        // available() is only an estimate, so it can only raise the starting capacity above 8192;
        // the buffer still grows as copy writes into it.
        val buffer = ByteArrayOutputStream(max(DEFAULT_BUFFER_SIZE, this.available()))
        this.copy(buffer)
        return buffer.toByteArray()
    }

    fun readForeignKeys(db: SQLiteStatement): List<ForeignKeyEntry> {
        val ids = getColumnIndex(db, "id")
        val seqs = getColumnIndex(db, "seq")
        val from = getColumnIndex(db, "from")
        val to = getColumnIndex(db, "to")

        val fks = mutableListOf<ForeignKeyEntry>()
        // Each stepped row becomes one entry, and the list is returned in ForeignKeyEntry's
        // natural order rather than in row order.
        while (db.step()) {
            val id = db.getLong(ids).toInt()
            val seq = db.getLong(seqs).toInt()
            val fromColumn = db.getText(from)
            val toColumn = db.getText(to)

            fks.add(ForeignKeyEntry(fromColumn, id, toColumn, seq))
        }

        return fks.sorted()
    }

    fun readIndexInfo(connection: SQLiteConnection, name: String, unique: Boolean): IndexInfo? {

        connection.prepare("PRAGMA index_xinfo(`"+name+"`)").use { cursor ->
            val sequenceNumberColumnIndexMap = getColumnIndex(cursor, "seqno")
            val cidColumnIndexMap = getColumnIndex(cursor, "cid")
            val nameColumnIndexMap = getColumnIndex(cursor, "name")
            val descColumnIndexMap = getColumnIndex(cursor, "desc")
            if (sequenceNumberColumnIndexMap == -1 || cidColumnIndexMap == -1 || nameColumnIndexMap == -1 || descColumnIndexMap == -1) {
                return null
            }

            // Both maps are keyed by seqno, so after sorting by key the names and sort orders line
            // up position by position; a desc value above zero means DESC.
            val indexColumns = mutableMapOf<Int, String>()
            val indexOrders = mutableMapOf<Int, String>()
            while (cursor.step()) {
                val cid = cursor.getLong(cidColumnIndexMap).toInt()
                if (cid < 0) {
                    // cid=-1 is the rowid pseudo-column, cid=-2 is an expression
                    continue
                }
                val seqno = cursor.getLong(sequenceNumberColumnIndexMap).toInt()
                indexColumns[seqno] = cursor.getText(nameColumnIndexMap)
                indexOrders[seqno] = if (cursor.getLong(descColumnIndexMap) > 0) "DESC" else "ASC"
            }
            return IndexInfo(name, unique, indexColumns.entries.sortedBy { it.key }.map { it.value }.toList(), indexOrders.entries.sortedBy { it.key }.map { it.value }.toList())
        }
    }
}
