package converters

import app.converters.toStringList

/** The list-column reader the DAO queries call; it reads the JSON that ItemList.toString() stored. */
object StringListParser {
    fun parse(value: String): List<String>? = toStringList(value)

    fun parseList(value: String): List<String>? = toStringList(value)
}
