/*
 * Turns a nullable text and a variant number into one of several Compose pieces, chosen inside a
 * single invoke method. Variant 0 shows a label, variant 1 shows one ellipsized line of text, and
 * variant 2 draws a hint above an inner text field. Variants 3 to 10, and any other value, draw a
 * spacer followed by a NotificationItem whose title resource depends on the variant. The three
 * Any? arguments are cast to the types each branch expects, so a mismatched argument throws
 * ClassCastException before anything is drawn.
 */
package app.ui.content

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.t
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.chat.spacing.AppColors
import app.functions.Callback3
import app.ui2.ComposeScreenHelpers
import app.ui2.NotificationItem
import ui.caughtup.dimenToDp

/**
 * The variant is fixed at construction, so one instance always renders the same branch, and text
 * passes unchanged into whichever composable that branch uses.
 */
class SectionItemContent(
    val text: String?,
    val variant: Int,
) : Callback3 {
    /**
     * Being composable, invoke must run inside a composition; the casts of p2 to Composer and p3
     * to Number only check types, and their results are discarded.
     */
    @Composable
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (variant) {
            // Variant 0 requires p1 to be a LazyItemScope, so it can only be invoked for an item
            // of a lazy list.
            0 -> {
                (p1 as LazyItemScope)
                (p2 as Composer)
                (p3 as Number).toInt()

                // The nullable text string is passed as labelResId as it stands, with a fixed
                // 24.dp size and normal weight.
                ComposeScreenHelpers.ShowLabel(
                    labelResId = text,
                    isBold = false,
                    textSize = 24.dp
                )

                return Unit
            }

            // Variant 1 requires p1 to be a String but never reads it; the shown text comes from
            // the field, and a null field is shown as an empty string.
            1 -> {
                (p1 as String)
                (p2 as Composer)
                (p3 as Number).toInt()

                // Because maxLines is 1 and overflow is Ellipsis, text that does not fit is cut on
                // a single line and ends with an ellipsis.
                Text(
                    text.orEmpty(),
                    Modifier.t(3),
                    textAlign = TextAlign.Start,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )

                return Unit
            }

            2 -> {
                // Here p1 must be a parameterless composable lambda, and it is the only argument
                // this class ever calls.
                val innerTextField = p1 as @Composable () -> Unit
                (p2 as Composer)
                (p3 as Number).toInt()

                // The placeholder is shown only for an empty, non-null value
                if (text != null && text.isEmpty()) {
                    // The hint is 11.sp and coloured with AppColors.hint. When text is null or
                    // non-empty, no hint is drawn.
                    Text(
                        text = stringResource(2131821120),
                        color = AppColors.hint,
                        style = TextStyle(
                            fontSize = 11.sp,
                            fontWeight = FontWeight.l0,
                            textAlign = TextAlign.Start,
                        ),
                    )
                }
                // The inner field is called after the optional hint in every case, so the field is
                // always drawn, whether or not the hint appears.
                innerTextField()

                return Unit
            }

            // Variant 3 and all later branches share one layout: a spacer, then a padded
            // NotificationItem with no click handler. Only titleResId differs between them.
            3 -> {
                (p1 as LazyItemScope)
                (p2 as Composer)
                (p3 as Number).toInt()

                // The spacer height is a dimension resource converted through dimenToDp.
                Spacer(modifier = Modifier.height(dimenToDp(2131100711)))
                // Setting onClick to null means no click action is attached here, and contentText
                // receives the text even when it is null.
                NotificationItem(
                    Modifier.padding(horizontal = dimenToDp(2131099824)),
                    titleResId = 2131820670,
                    contentText = text,
                    onClick = null,
                )

                return Unit
            }

            4 -> {
                (p1 as LazyItemScope)
                (p2 as Composer)
                (p3 as Number).toInt()

                Spacer(modifier = Modifier.height(dimenToDp(2131100711)))
                NotificationItem(
                    Modifier.padding(horizontal = dimenToDp(2131099824)),
                    titleResId = 2131820788,
                    contentText = text,
                    onClick = null,
                )

                return Unit
            }

            5 -> {
                (p1 as LazyItemScope)
                (p2 as Composer)
                (p3 as Number).toInt()

                Spacer(modifier = Modifier.height(dimenToDp(2131100711)))
                NotificationItem(
                    Modifier.padding(horizontal = dimenToDp(2131099824)),
                    titleResId = 2131820780,
                    contentText = text,
                    onClick = null,
                )

                return Unit
            }

            6 -> {
                (p1 as LazyItemScope)
                (p2 as Composer)
                (p3 as Number).toInt()

                Spacer(modifier = Modifier.height(dimenToDp(2131100711)))
                NotificationItem(
                    Modifier.padding(horizontal = dimenToDp(2131099824)),
                    titleResId = 2131820833,
                    contentText = text,
                    onClick = null,
                )

                return Unit
            }

            7 -> {
                (p1 as LazyItemScope)
                (p2 as Composer)
                (p3 as Number).toInt()

                Spacer(modifier = Modifier.height(dimenToDp(2131100711)))
                NotificationItem(
                    Modifier.padding(horizontal = dimenToDp(2131099824)),
                    titleResId = 2131820572,
                    contentText = text,
                    onClick = null,
                )

                return Unit
            }

            // Variant 8 uses the same title resource as variant 7, so both render identically for
            // the same text.
            8 -> {
                (p1 as LazyItemScope)
                (p2 as Composer)
                (p3 as Number).toInt()

                Spacer(modifier = Modifier.height(dimenToDp(2131100711)))
                NotificationItem(
                    Modifier.padding(horizontal = dimenToDp(2131099824)),
                    titleResId = 2131820572,
                    contentText = text,
                    onClick = null,
                )

                return Unit
            }

            // Variant 9 repeats variant 3's title resource.
            9 -> {
                (p1 as LazyItemScope)
                (p2 as Composer)
                (p3 as Number).toInt()

                Spacer(modifier = Modifier.height(dimenToDp(2131100711)))
                NotificationItem(
                    Modifier.padding(horizontal = dimenToDp(2131099824)),
                    titleResId = 2131820670,
                    contentText = text,
                    onClick = null,
                )

                return Unit
            }

            // Variant 10 repeats variant 4's title resource.
            10 -> {
                (p1 as LazyItemScope)
                (p2 as Composer)
                (p3 as Number).toInt()

                Spacer(modifier = Modifier.height(dimenToDp(2131100711)))
                NotificationItem(
                    Modifier.padding(horizontal = dimenToDp(2131099824)),
                    titleResId = 2131820788,
                    contentText = text,
                    onClick = null,
                )

                return Unit
            }

            else -> {
                (p1 as LazyItemScope)
                (p2 as Composer)
                (p3 as Number).toInt()

                // This fallback handles any variant below 0 or above 10 and reuses variant 6's
                // title resource.
                Spacer(modifier = Modifier.height(dimenToDp(2131100711)))
                NotificationItem(
                    Modifier.padding(horizontal = dimenToDp(2131099824)),
                    titleResId = 2131820833,
                    contentText = text,
                    onClick = null,
                )

                return Unit
            }
        }
    }
}
