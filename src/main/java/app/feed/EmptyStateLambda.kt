/*
 * Implements a composable function object whose invoke either draws the feed's empty state or
 * returns a TextStyle, depending on kind. The return type is Any?, so callers of the style kinds
 * must cast the result, while the drawing kind yields Unit. The companion keeps one shared
 * instance per kind, so callers reuse them instead of building new ones.
 */
package app.feed

import app.agenda.ui.ColorsCompanion
import app.agenda.ui.TextStyleLocal
import app.ui.LottieAnimationHelper
import app.ui2.AppText
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

// Kind 0 draws the empty state, kinds 1 and 2 return the regular and bold option text styles.
class EmptyStateLambda(@JvmField val kind : Int) : @Composable () -> Any? {


    @Composable
    override fun invoke(): Any? {

        // Kind is fixed at construction, so each instance always takes the same branch.
        return when (kind){
            0->{
                        Column(
                            modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp).padding(bottom = 20.dp),
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            // The animation is a fixed 100dp square centred above the text by the
                            // column's horizontal alignment.
                            LottieAnimationHelper.Animation(
                                resId = R.raw.blog_animation,
                                contentScale = s1.j_2.m0,
                                modifier = Modifier.size(100.dp)
                            )

                            val text = stringResource(R.string.emptyText)

                            // The body style is recoloured with the muted text colour. Both values
                            // come from composition locals, so they follow whatever theme is
                            // active where this is invoked.
                            val dynamicStyles = TextStyleLocal.current.body.copy(
                                color = ColorsCompanion.current.mutedText
                            )

                            // With maxLines at Int.MAX_VALUE the message wraps onto as many lines
                            // as it needs and is never cut off.
                            AppText(
                                text = text,
                                modifier = Modifier.fillMaxWidth(),
                                textAlign = TextAlign.Center,
                                maxLines = Int.MAX_VALUE,
                                textStyle = dynamicStyles
                            )

                        }


                // The column emits UI and returns nothing usable, so this branch returns Unit to
                // satisfy the Any? result.
                Unit
            }
            1->{
                // Starts from the heading style but takes the caption's font size, keeping the
                // accent colour at a small size.
                val dynamicStyles = TextStyleLocal.current.heading.copy(
                    color = ColorsCompanion.current.accent,
                    fontSize = TextStyleLocal.current.caption.fontSize,
                    fontWeight = FontWeight.Normal
                )

                dynamicStyles

            }

            else->{
                // Any kind other than 0 or 1 lands here, so an unexpected kind yields the bold
                // style rather than failing.
                val dynamicStyles = TextStyleLocal.current.heading.copy(
                    color = ColorsCompanion.current.accent,
                    fontSize = TextStyleLocal.current.caption.fontSize,
                    fontWeight = FontWeight.Bold
                )

                dynamicStyles

            }

        }
    }


    /**
     * These shared instances are the only kinds the class defines behaviour for: 0, 1 and 2.
     */
    companion object {
        @JvmField
        val EMPTY_STATE = EmptyStateLambda(0)

        @JvmField
        val REGULAR_OPTION_STYLE = EmptyStateLambda(1)

        @JvmField
        val BOLD_OPTION_STYLE = EmptyStateLambda(2)
    }
}
