package textstyle

/** A value restored together with its flag. */
class IndexedPair(val value: Any?, val flag: Boolean)
