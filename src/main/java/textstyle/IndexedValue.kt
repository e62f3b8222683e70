package textstyle

/** A saved entry holding one value (the first element of a restored two-element list). */
class IndexedValue(val value: Any?)
