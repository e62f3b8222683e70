/*
 * Cairo variant of City, fixed to the Cairo theme colors and code CAI, with an optional name.
 */
package app.city

import app.theme.AppColors

data class CairoCity(override val name : String?) : City(AppColors.cairoPrimary, AppColors.cairoSecondary, "CAI", name) {
    override fun toString(): String = "Cairo(name=$name)"
}
