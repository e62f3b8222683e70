/*
 * Renders a list of styled text pieces as a single clickable text block. Each piece gets its own
 * span style and is separated from the previous piece by a space unless skipSpace() says
 * otherwise. Pieces with an onClick handler are wrapped in a string annotation whose tag and value
 * are the piece's resolved text. When the user taps the text, the tapped offset is matched back to
 * the first piece with that same text.
 */
package app.ui

import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.chat2.ImagePickAction
import app.ui4.AnnotatedTextModel
import profile.ProfileViewModel
import profile2.EditProfileViewStates

@Composable
fun StyledTexts(texts: List<AnnotatedTextModel>, modifier: Modifier, maxLines: Int, textAlign: TextAlign) {
    val context = LocalContext.current
    val annotatedString = buildAnnotatedString {
        texts.forEachIndexed { index, item ->
            if (index != 0 && !item.skipSpace()) {
                append(" ")
            }
            if (item.onClick != null) {
                // Clickable parts are marked so the click handler can find their item again
                val label = item.text.asString(context)
                pushStringAnnotation(tag = label, annotation = label)
            }
            withStyle(
                SpanStyle(
                    color = item.style().color,
                    fontWeight = item.style().fontWeight,
                    fontSize = item.style().fontSize,
                    textDecoration = item.style().textDecoration,
                    fontFamily = item.style().fontFamily
                )
            ) {
                append(item.text.asString(context))
            }
            if (item.onClick != null) {
                // Popping closes the annotation so it covers only this piece's text, and later
                // pieces are not clickable through it.
                pop()
            }
            if (item.onSeparateLine) {
                append("\n")
            }
        }
    }
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        ClickableText(
            text = annotatedString,
            modifier = Modifier.align(Alignment.Center),
            style = TextStyle.Default.copy(textAlign = textAlign),
            overflow = TextOverflow.Ellipsis,
            maxLines = maxLines
        ) { offset ->
            annotatedString.getStringAnnotations(offset, offset).firstOrNull()?.let { annotation ->
                texts.firstOrNull { it.text.asString(context) == annotation.item }?.onClick?.invoke()
            }
        }
        Spacer(Modifier.height(0.dp).align(Alignment.BottomCenter))
    }
}
