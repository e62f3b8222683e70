package app.city

import app.chat.spacing.Alignment

/**
 * Colors and the code ALX are fixed; only the name varies.
 */
data class AlexCity(override val name : String?) : City(Alignment.alexPrimary, Alignment.alexSecondary, "ALX" , name) {
    override fun toString(): String = "Alex(name=$name)"
}
