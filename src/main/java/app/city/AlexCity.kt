/*
 * Alex variant of City, fixed to the Alex theme colors and code ALX, with an optional name.
 */
package app.city

import app.theme.AppColors

data class AlexCity(override val name : String?) : City(AppColors.alexPrimary, AppColors.alexSecondary, "ALX" , name) {
    override fun toString(): String = "Alex(name=$name)"
}
