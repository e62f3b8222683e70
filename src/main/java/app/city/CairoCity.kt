package app.city

import app.chat.spacing.Alignment

/**
 * Colors and the code CAI are fixed; only the name varies.
 */
data class CairoCity(override val name : String?) : City(Alignment.cairoPrimary, Alignment.cairoSecondary, "CAI", name) {
    override fun toString(): String = "Cairo(name=$name)"
}
