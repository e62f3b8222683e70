package app.ui

import android.os.Bundle
import androidx.core.os.bundleOf
import formatting.DateFormatting

/** A bundle holding this one key and value. */
fun Pair<String, Any?>.toBundle(): Bundle = bundleOf(this)

/** The app's date formatter for server dates. */
fun dateFormatter(): DateFormatting.DateFormatter = DateFormatting.getFormatter()
