package app.city

import androidx.compose.ui.graphics.Color

/**
 * The city an event takes place in: its two colours, its code ("ALX", "CAI") and its short name.
 */
sealed class City(
    val primaryColor: Color,
    val secondaryColor: Color,
    val code: String,
    open val name: String?,
)
