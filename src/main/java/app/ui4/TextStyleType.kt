package app.ui4

import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import app.agenda.ui.ColorsCompanion
import app.agenda.ui.TextStyleLocal
import kotlinx.parcelize.Parcelize

@Parcelize
enum class TextStyleType : Parcelable
{
    DEFAULT,
    SECONDARY_NORMAL,
    PRIMARY_BOLD;

    @Composable
    fun toTextStyle(): TextStyle {
        // Every style starts from the ambient text style, so this must run during composition.
        return when (this) {
            DEFAULT -> TextStyleLocal.local.current.textStyle
            // Both non-default styles use the base font size and differ only in weight and colour.
            SECONDARY_NORMAL -> TextStyleLocal.local.current.textStyle.copy(
                    fontSize = TextStyleLocal.local.current.fontSizes.base,
                    fontWeight = androidx.compose.ui.text.font.FontWeight.Normal,
                    color = ColorsCompanion.local.current.secondary()
                )
            PRIMARY_BOLD -> TextStyleLocal.local.current.textStyle.copy(
                    fontSize = TextStyleLocal.local.current.fontSizes.base,
                    fontWeight = androidx.compose.ui.text.font.FontWeight.Bold,
                    color = ColorsCompanion.local.current.primary()
                )

        }
    }
}
