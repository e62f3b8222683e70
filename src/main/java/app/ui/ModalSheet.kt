package app.ui

import androidx.room.TransactionScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import app.lambdas.ValueTransform
import app.paging2.PageInfo
import app.paging2.SuccessChangeTempPassword
import com.google.common.base.Strings.lenientFormat

@Composable
fun ShowModalSheet(
    mode: PageInfo,
    modifier: Modifier,
    onBackToLogin: () -> Unit
) {
    // remember has no key, so alpha and icon are fixed by the mode seen on first composition and
    // do not change if mode changes later.
    val alpha = remember { if (mode is SuccessChangeTempPassword) 1f else 0f }
    // Both values are drawable resource ids chosen by the same mode test as alpha.
    val icon = remember { if (mode is SuccessChangeTempPassword) 2131165512 else 2131165432 }
    val colors = ButtonDefaults.buttonColors(
        containerColor = MaterialTheme.colorScheme.g(),
        contentColor = Color.f
    )
    // The caller's modifier is chained after the full width, fixed height and clip, so it acts
    // inside those constraints.
    Button(
        onClick = onBackToLogin,
        modifier = Modifier
            .fillMaxWidth()
            .height(dimensionResource(2131099735))
            .clip(MaterialTheme.shapes.b)
            .then(modifier),
        colors = colors
    ) {
        Icon(
            painter = painterResource(icon),
            contentDescription = null,
            modifier = Modifier.alpha(alpha)
        )
    }
}


suspend fun <T> TransactionScope<T>.fetchValue(message: String):Unit{
    usePrepared(message, ValueTransform(24))
}
/**
 * Valid element indexes are 0 through size - 1. For example, index 3 with size 3 fails with "index
 * (3) must be less than size (3)".
 */
fun checkElementIndex(index: Int, size: Int) {
    if (index >= 0 && index < size) {
        return
    }
    val message = if (index >= 0) {
        if (size < 0) {
            throw IllegalArgumentException("negative size: $size")
        }
        lenientFormat("%s (%s) must be less than size (%s)", "index", index, size)
    } else {
        lenientFormat("%s (%s) must not be negative", "index", index)
    }
    throw IndexOutOfBoundsException(message)
}
/**
 * Position indexes may equal size. For size 3, index 3 passes and index 4 throws.
 */
fun checkPositionIndex(index: Int, size: Int) {
    if (index < 0 || index > size) {
        throw IndexOutOfBoundsException(badPositionIndex("index", index, size))
    }
}

/**
 * Ensures that `start` and `end` specify a valid *positions* in an
 * array, list or string of size `size`, and are in order. A position index may
 * range from zero to `size`, inclusive.
 *
 * @param start a user-supplied index identifying a starting position in an array, list or string
 * @param end a user-supplied index identifying a ending position in an array, list or string
 * @param size the size of that array, list or string
 * @throws IndexOutOfBoundsException if either index is negative or is greater than `size`,
 *     or if `end` is less than `start`
 * @throws IllegalArgumentException if `size` is negative
 */
fun checkPositionIndexes(start: Int, end: Int, size: Int) {
    if (start < 0 || end < start || end > size) {
        // Start is tested first, so when both indexes are bad the message names start. With start
        // 2, end 1 and size 5, both are in range and the order message is used.
        throw IndexOutOfBoundsException(
            if (start < 0 || start > size) {
                badPositionIndex("start index", start, size)
            } else {
                if (end < 0 || end > size) {
                    badPositionIndex("end index", end, size)
                } else {
                    lenientFormat(
                        "end index (%s) must not be less than start index (%s)",
                        end,
                        start
                    )
                }
            })
        }
    }
/**
 * Builds the message only. Negative size throws IllegalArgumentException here, but only once index
 * is non-negative.
 */
fun badPositionIndex(desc: String, index: Int, size: Int): String {
    return when {
            index < 0 -> lenientFormat("%s (%s) must not be negative", desc, index)
            size < 0 -> throw IllegalArgumentException("negative size: $size")
            else -> lenientFormat("%s (%s) must not be greater than size (%s)", desc, index, size)
        }
}
