/*
 * A composable function object with two shared instances. COLOR (mode 0) returns a colour and
 * emits no UI. LOADING, and any other mode, emits a loading skeleton and returns Unit. The
 * skeleton is a padded column holding a title row with text and a clickable icon, followed by
 * three placeholder bars separated by 8 dp gaps. Every visible element in it carries
 * loadingPlaceholder(true).
 */
package app.ui.content2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.text.resolveString
import app.ui.callbacks.TaggedAction
import app.ui.modifier.loadingPlaceholder
import app.ui.res.resolveDimension
import app.ui2.ClickableVectorIcon

class EmptyStateContent(val mode: Int) {

    /**
     * The return type is Any so one class can serve both modes, and callers of COLOR have to cast
     * the result to Color.
     */
    @Composable
    operator fun invoke(): Any {
        when (mode) {

            0 -> {
                return Color.f
            }

            else -> {
                // The horizontal padding is a dimension resource resolved through the current
                // composer, not a fixed dp value.
                val horizontalPadding = resolveDimension(currentComposer, 2131099823)

                // Loading skeleton: title row with icon, then three placeholder bars.
                Column(
                    modifier = Modifier.padding(horizontal = horizontalPadding, vertical = 12.dp)
                ) {
                    Row(
                        modifier = Modifier.fillMaxWidth(1.0f),
                        horizontalArrangement = Arrangement.f,
                        verticalAlignment = Alignment.o0
                    ) {
                        // The title string comes from resources. One line with ellipsis keeps the
                        // row height the same whatever the length of the string.
                        Text(
                            text = resolveString(currentComposer, 2131820676),
                            modifier = Modifier.loadingPlaceholder(true),
                            color = MaterialTheme.colors.j(),
                            fontSize = 14.sp,
                            textAlign = TextAlign.Start,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )
                        // remember keeps the same TaggedAction instance across recompositions, so
                        // the icon does not get a new click handler each time.
                        val onIconClick = remember { TaggedAction(10) }
                        ClickableVectorIcon(
                            modifier = Modifier.loadingPlaceholder(true),
                            tint = Color.i,
                            size = 30.dp,
                            iconRes = 2131165466,
                            onClick = onIconClick
                        )
                    }
                    Spacer(Modifier.size(8.dp))
                    // The bars fill 70%, 40% and 90% of the available width at a height of 20 dp.
                    // In a 300 dp wide column they are 210, 120 and 270 dp wide.
                    Spacer(Modifier.fillMaxWidth(0.7f).height(20.dp).loadingPlaceholder(true))
                    Spacer(Modifier.size(8.dp))
                    Spacer(Modifier.fillMaxWidth(0.4f).height(20.dp).loadingPlaceholder(true))
                    Spacer(Modifier.size(8.dp))
                    Spacer(Modifier.fillMaxWidth(0.9f).height(20.dp).loadingPlaceholder(true))
                }
            }
        }
        return Unit
    }

    /**
     * Callers reuse these two instances, one per mode, instead of constructing their own.
     */
    companion object {
        @JvmField
        val COLOR = EmptyStateContent(0)

        @JvmField
        val LOADING = EmptyStateContent(1)
    }
}
