/*
 * Turns plain text into clickable Compose text. URL_PATTERN finds links, and each match becomes a
 * LinkInfo. Each span is then underlined, tinted and tagged with a "URL" string annotation before
 * ClickableText draws it with a remembered click handler. linkifiedText drives the composer by
 * hand: it takes changed and defaults bit masks, skips its body when nothing tracked changed, and
 * hands its restart scope a TextContentLambda built from its arguments.
 */
package app.chat2

import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import app.agenda.ui.TextContentLambda
import java.util.regex.Pattern

object LinkifiedTextUtils {

    @JvmField
    val URL_PATTERN: Pattern = Pattern.compile(
        "(?:^|[\\W])((ht|f)tp(s?):\\/\\/|www\\.)(([\\w\\-]+\\.){1,}?([\\w\\-.~]+\\/?)*[\\p{Alnum}.,%_=?&#\\-+()\\[\\]\\*$~@!:/{};']*)",
        42
    )

    @JvmStatic
    @OptIn(InternalComposeApi::class)
    fun linkifiedText(
        text: String,
        style: TextStyle,
        color: Long,
        modifier: Modifier?,
        composer: Composer,
        changed: Int,
        defaults: Int
    ) {
        val composerImpl = composer.startRestartGroup(-2067079993)
        // Change bits for text and style are merged with the caller's changed mask; color is
        // compared only when the caller left its 0xc00 bits empty.
        var flags = (if (composerImpl.changed(text)) 4 else 2) or changed or
            (if (composerImpl.changed(style)) 32 else 16) or
            (if (composerImpl.changed(5)) 256 else 128)
        if ((changed and 0xc00) == 0) {
            flags = flags or if (composerImpl.changed(color)) 2048 else 1024
        }
        val modifierDefault = defaults and 0x10
        val dirty: Int
        var currentModifier: Modifier?
        if (modifierDefault != 0) {
            dirty = flags or 0x6000
            currentModifier = modifier
        } else {
            currentModifier = modifier
            dirty = flags or if (composerImpl.changed(modifier)) 16384 else 8192
        }
        // When the composer is skipping and the flags show no tracked parameter changed, the body
        // is skipped and the previous output stays.
        if ((dirty and 0x2493) == 9362 && composerImpl.skipping) {
            composerImpl.skipToGroupEnd()
        } else {
            // Bit 0x10 of defaults swaps the passed modifier for the plain Modifier, and that
            // swapped value is also what the restart scope later receives.
            if (modifierDefault != 0) {
                currentModifier = Modifier
            }
            val uriHandler = composerImpl.consume(LocalUriHandler) as UriHandler
            val matcher = URL_PATTERN.matcher(text)
            val links = ArrayList<LinkInfo>()
            while (matcher.find()) {
                val start = matcher.start(1)
                val end = matcher.end()
                var url = text.substring(start, end)
                // Matches without a scheme, such as www. addresses, are opened over https
                if (matcher.group(2) == null) {
                    url = "https://" + url
                }
                links.add(LinkInfo(url, start, end))
            }
            val builder = AnnotatedString.Builder(16)
            builder.append(text)
            // Underline every link and attach its URL as an annotation
            for (linkInfo in links) {
                val spanStyle = SpanStyle(color = Color(color.toULong()), textDecoration = TextDecoration.Underline)
                val start = linkInfo.start
                val end = linkInfo.end
                builder.addStyle(spanStyle, start, end)
                val url = linkInfo.url
                val urlStart = linkInfo.start
                builder.addStringAnnotation("URL", url, urlStart, end)
            }
            val annotatedText = builder.toAnnotatedString()
            val textStyle = style.copy(textAlign = TextAlign.Start)
            composerImpl.startReplaceGroup(-1633490746)
            // The click handler is rebuilt only when the annotated text or the UriHandler instance
            // changes; otherwise the remembered one is reused across recompositions.
            val invalid = composerImpl.changed(annotatedText) or composerImpl.changedInstance(uriHandler)
            var remembered = composerImpl.rememberedValue()
            if (invalid || remembered === Composer.Empty) {
                remembered = UrlClickLambda(annotatedText, uriHandler)
                composerImpl.updateRememberedValue(remembered)
            }
            @Suppress("UNCHECKED_CAST")
            val onClick = remembered as (Int) -> Unit
            composerImpl.endReplaceGroup()
            // ClickableText is @Composable, so it is called from a composable lambda invoked with
            // this composer.
            val textModifier = currentModifier
            composableLambdaInstance(-2067079994, true, @Composable {
                ClickableText(annotatedText, textModifier ?: Modifier, textStyle, onClick = onClick)
            }).invoke(composerImpl, 0)
        }
        val scope = composerImpl.endRestartGroup()
        if (scope != null) {
            // The scope gets the caller's original changed and defaults values, not the computed
            // dirty flags.
            scope.updateScope(TextContentLambda(text, style, color, currentModifier, changed, defaults) as (Composer, Int) -> Unit)
        }
    }
}
