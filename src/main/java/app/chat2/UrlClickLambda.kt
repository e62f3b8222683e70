package app.chat2

import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.text.AnnotatedString

/** A linkified text's click handler: opens the URL under the tapped offset (was LambdaDispatcher case 26). */
class UrlClickLambda(
    @JvmField val capture1: Any?,
    @JvmField val capture2: Any?,
) : (Int) -> Unit {

    override fun invoke(p1: Int) {
            val annotatedText = this.capture1 as AnnotatedString
            val paymentMethod = this.capture2 as UriHandler
            val number = p1
            // Only the first "URL" annotation covering that single offset is used, and when there
            // is none nothing is passed on.
            val plate = annotatedText.getStringAnnotations("URL", number, number).firstOrNull()
            if (plate != null) {
                val str3 = plate.item
                paymentMethod.openUri(str3)
            }
            Unit
    }
}
