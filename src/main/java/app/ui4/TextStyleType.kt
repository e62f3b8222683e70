/*
 * Names the text styles that can go into a parcel and maps each to a Compose TextStyle at
 * composition time.
 */
package app.ui4

import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.material3.LocalTextStyle
import app.theme.AppTypography
import app.theme.appColors
import kotlinx.parcelize.Parcelize

@Parcelize
enum class TextStyleType : Parcelable
{
    DEFAULT,
    SECONDARY_NORMAL,
    PRIMARY_BOLD;

    // Must be composable because LocalTextStyle.current can only be read during composition.
    @Composable
    fun toTextStyle(): TextStyle {
        return when (this) {
            DEFAULT -> LocalTextStyle.current
            // Both non-default styles start from the ambient LocalTextStyle and override only
            // size, weight and colour, so the other attributes come from the surrounding style.
            SECONDARY_NORMAL -> LocalTextStyle.current.copy(
                    fontSize = AppTypography.body.fontSize,
                    fontWeight = androidx.compose.ui.text.font.FontWeight.Normal,
                    color = appColors().textSecondary
                )
            PRIMARY_BOLD -> LocalTextStyle.current.copy(
                    fontSize = AppTypography.body.fontSize,
                    fontWeight = androidx.compose.ui.text.font.FontWeight.Bold,
                    color = appColors().primary
                )

        }
    }
}
