/*
 * Small helpers: a composable that renders a string only when it is non-null and non-empty, a
 * date-string reformatter, bitmap byte-size and hardware-config checks, and an hour-pair parser.
 * The date helpers get their SimpleDateFormat instances from getSimpleDateFormat on
 * DateFormatType. On a parse failure they return an empty string or null instead of throwing.
 */
package app.ui

import android.graphics.Bitmap
import android.os.Build
import androidx.compose.runtime.Composable
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import dates.DateFormatType
import dates.getSimpleDateFormat

@Composable
fun ShowIfNotEmpty(
  string: String?,
  dimen: @Composable (String) -> Unit
) {
  string?.let {
    if (it.isNotEmpty())
      dimen(it)
  }
}

/**
 * Null input and a ParseException both give an empty string; the exception's stack trace is
 * printed and not rethrown. Only ParseException is caught, so any other exception from the
 * formatters propagates to the caller.
 */
fun reformatDate(
  inputDateStr: String?,
  inputFormat: DateFormatType,
  returnFormat: DateFormatType
): String {
  var outputDate: Date? = null

  if (inputDateStr != null) {
    try {
      val df = inputFormat.getSimpleDateFormat()
      val inputDate = df.parse(inputDateStr)
      df.setTimeZone(TimeZone.getDefault())
      outputDate = df.parse(df.format(inputDate!!))
    } catch (e: ParseException) {
      e.printStackTrace()
    }
  }

  return if (outputDate == null) "" else returnFormat.getSimpleDateFormat().format(outputDate)
}


/**
 * Throws IllegalStateException on a recycled bitmap. If allocationByteCount throws, the size is
 * width × height × bytes per pixel for the config. For example, a 100 × 50 RGB_565 bitmap gives
 * 100 * 50 * 2 = 10000. Configs not listed count as 4 bytes.
 */
fun Bitmap.getBitmapByteCount(): Int {
  if (isRecycled) {
    throw IllegalStateException("Cannot obtain size for recycled bitmap: $this [$width x $height] + $config")
  }
  return try {
    allocationByteCount
  } catch (e: Exception) {
    width * height * when {
      config === Bitmap.Config.ALPHA_8 -> 1
      config === Bitmap.Config.RGB_565 || config === Bitmap.Config.ARGB_4444 -> 2
      Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && config === Bitmap.Config.RGBA_F16 -> 8
      else -> 4
    }
  }
}

/**
 * Before API 26 this returns false without comparing, because the HARDWARE constant is only
 * referenced from O onward; a null receiver also gives false.
 */
fun Bitmap.Config?.isHardwareConfig(): Boolean {
  return when {
    Build.VERSION.SDK_INT < Build.VERSION_CODES.O -> false
    this == Bitmap.Config.HARDWARE -> true
    else -> false
  }
}

// Returns the hour of the time and that hour rounded up when minutes are past the hour
fun parseHourMinute(input: String): Pair<Int, Int>? {
  val inputFormat = DateFormatType.DATE_INPUT2.getSimpleDateFormat()

  return try {
    val hr = SimpleDateFormat("HH", Locale.US)
    val min = SimpleDateFormat("mm", Locale.US)
    val date = inputFormat.parse(input)
    val _min = min.format(date)
    val minutesOverAhour = Integer.parseInt(_min) > 0

    val _hrS = hr.format(date)
    val h1 = Integer.parseInt(_hrS)

    // Example: 09:30 gives (9, 10), 09:00 gives (9, 9), and 23:15 gives (23, 24), since the second
    // hour is never wrapped to 0.
    val h2 = if (minutesOverAhour) {
      val _hrE = hr.format(date)
      Integer.parseInt(_hrE) + 1
    } else {
      val _hrE = hr.format(date)
      Integer.parseInt(_hrE)
    }

    Pair(h1, h2)
  } catch (e: Exception) {
    null
  }
}
