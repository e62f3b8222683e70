package app.converters

import converters.StringListParser

/** Reads a list column back from the JSON that ItemList.toString() stored. */
fun toStringList(value: String): List<String>? = StringListParser.parse(value)
