/*
 * Groups independent helpers: a shimmering Compose placeholder, a MediaStore query that turns rows
 * into media items, and TextView utilities for text layout parameters, baseline padding, line
 * spacing and action mode callback wrapping. The object holds no state, and each function works
 * only on its arguments. Several functions branch on Build.VERSION.SDK_INT: they call
 * TextViewApi28 on API 28 and later and otherwise work from the view's paint font metrics and
 * properties. The three spacing setters reject negative input through checkNonNegative before
 * touching the view. unwrapActionModeCallback returns the inner callback of a wrapper that
 * wrapActionModeCallback can create.
 */
package app.ui

import android.icu.text.DecimalFormatSymbols
import android.os.Build
import android.provider.MediaStore
import android.text.InputType
import android.text.TextDirectionHeuristics
import android.text.TextPaint
import android.text.method.PasswordTransformationMethod
import android.view.ActionMode
import android.view.View
import android.widget.TextView
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.R
import app.internal.TextViewApi28
import app.media.MediaItem
import app.media.MediaType
import app.media.toMediaItem
import app.text.TextLayoutParams
import app.theme.PlaceholderColor
import app.ui.Validations.checkNonNegative
import app.widget.ActionModeCallbackWrapper
import app.widget.CompatTextView
import gun0912.tedimagepicker.TedImagePickerActivity
import java.io.IOException
import ui.caughtup.dimenToDp

object TextViewHelper {

    // Loading placeholder: a round image next to three shimmering lines.
    @Composable
    fun Header() {

        // The 20dp horizontal padding keeps both the circle and the lines away from the screen
        // edges. Centering vertically lines the circle up with the middle of the three-line block.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {


            // clip comes before background, so the placeholder colour is drawn inside the circle
            // rather than the full 60dp square.
            Box(
                modifier = Modifier
                    .size(60.dp)
                    .clip(CircleShape)
                    .background(PlaceholderColor, RectangleShape)
                    .shimmer()
            )

            // fillMaxWidth inside the Row takes only the width left after the 60dp circle. Its
            // spacedBy(8dp) separates the three lines.
            Column(
                Modifier
                    .fillMaxWidth()
                    .padding(10.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {

                Spacer(
                    modifier = Modifier
                        .shimmer()
                        .background(PlaceholderColor, MaterialTheme.shapes.extraSmall)
                        .height(16.dp)
                        .width(R.dimen.size_16dp.dimenToDp())
                )

                // The middle line spans the whole column width. The lines above and below use
                // fixed dimen widths, so the lines vary in length.
                Spacer(
                    modifier = Modifier
                        .shimmer()
                        .background(PlaceholderColor, MaterialTheme.shapes.extraSmall)
                        .height(20.dp)
                        .fillMaxWidth(1f)
                )

                Spacer(
                    modifier = Modifier
                        .shimmer()
                        .background(PlaceholderColor, MaterialTheme.shapes.extraSmall)
                        .height(20.dp)
                        .width(R.dimen.size_18dp.dimenToDp())
                )

            }

        }
    }

    @Throws(IOException::class)
    fun queryMedia(activity: TedImagePickerActivity, mediaType: MediaType): List<MediaItem> {
        // These four columns are always requested and are what each row is read from. For video, a
        // duration column is added.
        val projection = mutableListOf(
            MediaStore.MediaColumns._ID,
            MediaStore.MediaColumns.DATA,
            MediaStore.MediaColumns.BUCKET_DISPLAY_NAME,
            MediaStore.MediaColumns.DATE_ADDED
        )
        if (mediaType == MediaType.VIDEO) {
            projection.add(MediaStore.Video.VideoColumns.DURATION)
        }

        // On API 29 and later, rows whose size is not above zero are excluded. Earlier versions
        // query with no filter.
        val selection = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            "${MediaStore.MediaColumns.SIZE} > 0"
        } else {
            null
        }

        // Newest first, so the returned list is ordered by DATE_ADDED descending.
        val sortOrder = "${MediaStore.MediaColumns.DATE_ADDED} DESC"

        // A null cursor gives an empty list instead of an exception.
        val cursor = activity.contentResolver.query(
            mediaType.contentUri,
            projection.toTypedArray(),
            selection,
            null,
            sortOrder
        ) ?: return emptyList()

        // use closes the cursor when the block ends, whether the list is built or conversion
        // throws.
        cursor.use {
            // Each step advances the cursor and yields the same cursor object, so every row must
            // be converted before the next move. The map step does this lazily in order. Rows for
            // which toMediaItem gives null are dropped.
            return generateSequence {
                if (it.moveToNext()) it else null
            }
                .map { cursorRow -> cursorRow.toMediaItem(mediaType) }
                .filterNotNull()
                .toList()
        }
    }

    fun  createTextLayoutParams(textView: CompatTextView): TextLayoutParams {
        // From API 28, the params come straight from TextViewApi28, and nothing below runs.
        if (Build.VERSION.SDK_INT >= 28) {
            return TextLayoutParams(TextViewApi28.getTextMetricsParams(textView))
        }
        // The paint is copied, and direction, break strategy and hyphenation are read from the
        // view, to build the same params by hand.
        val textPaint: TextPaint = TextPaint(textView.paint)
        var textDir = TextDirectionHeuristics.FIRSTSTRONG_LTR
        val breakStrategy = textView.breakStrategy;
        val hyphenationFrequency = textView.hyphenationFrequency;
        // A password transformation forces LTR whatever textDirection the view has.
        val numberPasswordTransform = textView.transformationMethod is PasswordTransformationMethod
        if (numberPasswordTransform) {
            textDir = TextDirectionHeuristics.LTR
        } else {
            if (Build.VERSION.SDK_INT >= 28 && textView.inputType and InputType.TYPE_MASK_CLASS
                == InputType.TYPE_CLASS_NUMBER
            ) {
                // For number input, pick the direction from the first digit of the text locale.
                val passwordDir = Character.getDirectionality(
                    TextViewApi28.getDigitStrings(
                        DecimalFormatSymbols.getInstance(
                            textView.textLocale
                        )
                    )[0].codePointAt(0)
                )
                when (passwordDir) {
                    Character.DIRECTIONALITY_RIGHT_TO_LEFT, Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC -> textDir =
                        TextDirectionHeuristics.RTL

                    else -> textDir = TextDirectionHeuristics.LTR
                }
            } else {
                // Explicit View direction constants map one-to-one onto heuristics. Only the
                // fallback case uses the layout direction. For example, TEXT_DIRECTION_INHERIT on
                // an RTL layout gives FIRSTSTRONG_RTL, while on an LTR layout it keeps the
                // FIRSTSTRONG_LTR default.
                var defaultIsRtl =
                    textView.layoutDirection == View.LAYOUT_DIRECTION_RTL
                when (textView.textDirection) {
                    View.TEXT_DIRECTION_RTL -> textDir = TextDirectionHeuristics.RTL
                    View.TEXT_DIRECTION_LTR -> textDir = TextDirectionHeuristics.LTR
                    View.TEXT_DIRECTION_FIRST_STRONG_RTL -> textDir = TextDirectionHeuristics.FIRSTSTRONG_RTL
                    View.TEXT_DIRECTION_ANY_RTL -> textDir = TextDirectionHeuristics.ANYRTL_LTR
                    View.TEXT_DIRECTION_LOCALE -> textDir = TextDirectionHeuristics.LOCALE
                    View.TEXT_DIRECTION_FIRST_STRONG_LTR -> textDir =
                        TextDirectionHeuristics.FIRSTSTRONG_LTR

                    else // TEXT_DIRECTION_INHERIT, TEXT_DIRECTION_FIRST_STRONG
                    -> if (defaultIsRtl) {
                        textDir = TextDirectionHeuristics.FIRSTSTRONG_RTL
                    }
                }
            }
        }
        return TextLayoutParams(
            textPaint,
            textDir,
            breakStrategy,
            hyphenationFrequency
        )
    }

    /**
     * Below API 28, this sets top padding so the first baseline sits at the requested distance
     * from the top. fontMetricsTop is negative (above the baseline), so the padding is height plus
     * top. For example, a height of 40 with top -30 gives 10px padding. A height that is not
     * larger than the font's top extent leaves the padding unchanged.
     */
    fun  setFirstBaselineToTopHeight(textView: TextView, firstBaselineToTopHeight: Int) {
        checkNonNegative(firstBaselineToTopHeight)
        if (Build.VERSION.SDK_INT >= 28) {
            TextViewApi28.setFirstBaselineToTopHeight(textView, firstBaselineToTopHeight)
        } else {
            val paint = textView.paint
            val fontMetrics = paint.fontMetricsInt
            val fontMetricsTop = if (textView.includeFontPadding) fontMetrics.top else fontMetrics.ascent
            if (firstBaselineToTopHeight > Math.abs(fontMetricsTop)) {
                textView.setPadding(
                    textView.paddingLeft,
                    firstBaselineToTopHeight + fontMetricsTop,
                    textView.paddingRight,
                    textView.paddingBottom
                )
            }
        }
    }

    /**
     * Sets bottom padding to the requested height minus the font's bottom extent, which is
     * positive below the baseline. For example, 30 with bottom 8 gives 22px. Using descent instead
     * of bottom when includeFontPadding is off matches what the view actually draws. If the height
     * does not exceed that extent, nothing changes.
     */
    fun  setLastBaselineToBottomHeight(textView: TextView, lastBaselineToBottomHeight: Int) {
        checkNonNegative(lastBaselineToBottomHeight)
        val paint = textView.paint
        val fontMetrics = paint.fontMetricsInt
        val fontMetricsBottom =
            if (textView.includeFontPadding) fontMetrics.bottom else fontMetrics.descent
        if (lastBaselineToBottomHeight > Math.abs(fontMetricsBottom)) {
            textView.setPadding(
                textView.paddingLeft,
                textView.paddingTop,
                textView.paddingRight,
                lastBaselineToBottomHeight - fontMetricsBottom
            )
        }
    }

    /**
     * getFontMetricsInt(null) returns the font's natural line spacing in pixels, and the
     * difference is added as extra spacing with a multiplier of 1. For example, a lineHeight of 24
     * over a natural 19 adds 5px. A smaller lineHeight gives a negative extra.
     */
    fun  setLineHeight(textView: TextView, lineHeight: Int) {
        checkNonNegative(lineHeight)
        val paint = textView.paint
        val fontMetrics = paint.getFontMetricsInt(null)
        if (lineHeight != fontMetrics) {
            textView.setLineSpacing((lineHeight - fontMetrics).toFloat(), 1f)
        }
    }

    /**
     * On API 26 and later, a wrapper is replaced by the callback it holds. Anything else,
     * including null, is returned unchanged.
     */
    fun unwrapActionModeCallback(callback: ActionMode.Callback?) =
        if (callback is ActionModeCallbackWrapper && Build.VERSION.SDK_INT >= 26) callback.wrappedCallback else callback

    /**
     * Wraps only on API 26 and 27, only non-null callbacks, and never a callback that is already a
     * wrapper, so repeated calls do not nest wrappers. On other versions, the callback is returned
     * unchanged.
     */
    fun wrapActionModeCallback(callback: ActionMode.Callback?, textView: TextView) =
        if (Build.VERSION.SDK_INT in 26..27 && callback !is ActionModeCallbackWrapper && callback != null) ActionModeCallbackWrapper(
            callback,
            textView
        ) else callback
}
