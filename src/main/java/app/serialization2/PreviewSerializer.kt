@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.serialization2

import android.os.SystemClock
import app.lazylist.ListEntry
import app.lazylist.PlaceHolderItem
import app.swipe.ui.IncomingInterestRequestUIModel
import app.swipe.ui.MatchedUserUIModel
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope
import collapsing.CollapsingToolbarScaffoldState
import collapsing.CollapsingToolbarState
import collapsing.ScrollStrategy
import okio.ByteString
import okio.checkOffsetAndCount
import u.Z_2

/**
 * Supplies preview list items: type 5 gives matched-user placeholders and any other value gives
 * incoming-request placeholders.
 */
class PreviewSerializer(val type: Int) : StyleBase, Saver<CollapsingToolbarScaffoldState, Any>, q3.c_2, w9.c_2, y7.h, a7.e_2, y5.a_2 {

    override fun g(action: Int, src: Any?) {
    }

    override fun e(message: String?, eventId: Long) {

    }


    override fun f() {

    }

    override fun b(): String? {
        return null
    }

    /**
     * Saves a CollapsingToolbarScaffoldState as a three-element list [Int, Int, String]. The order
     * must match what restore reads back by index.
     */
    override fun SaverScope.save(value: CollapsingToolbarScaffoldState): Any? {
        return listOf(
            value.toolbarState.height,
            value.offsetY,
            value.c?.name ?: ""
        )
    }


    /**
     * Reverses save. A list of another shape or element type fails with a cast or index exception
     * rather than returning null.
     */
    override fun restore(value: Any): CollapsingToolbarScaffoldState? {
        val array = value as List<*>
        return CollapsingToolbarScaffoldState(CollapsingToolbarState(array[0] as Int), array[1] as Int).apply {
            val strategyName = array[2] as String
            // An empty name stands for a null c when saved, so c stays unset here.
            if (strategyName.isNotEmpty()) {
                c = ScrollStrategy.valueOf(strategyName)
            }
        }
    }

    override fun j(container: Z_2): Any {
        return A8.d_2(container.c(A8.h::class.java))
    }

    /**
     * Elapsed time since boot, counting deep sleep, so wall-clock changes do not shift it.
     */
    override fun c(): Long = SystemClock.elapsedRealtime()

    /**
     * Throws when reference is null or not a Boolean.
     */
    override fun evaluate(reference: Any?): Boolean {
            return reference as Boolean
    }

 override fun a() {
    }

    override fun buildItems(): ArrayList<ListEntry> {
        return when (type) {
            5 -> {
                // Always 20 models with ids 1 through 20, so every uniqueId is distinct.
                val models = IntRange(start = 1, endInclusive = 20).map {
                    MatchedUserUIModel(it, null)
                }
                // Capacity is preset to models.size (20), so the list never grows while filling.
                models.mapTo(ArrayList<ListEntry>(models.size)) {
                    PlaceHolderItem(
                        uniqueId = it.uniqueId,
                        modelItem = it
                    )
                }
            }

            else -> {
                val models = IntRange(start = 1, endInclusive = 20).map {
                    IncomingInterestRequestUIModel(it, null)
                }
                models.mapTo(ArrayList<ListEntry>(models.size)) {
                    PlaceHolderItem(
                        uniqueId = it.uniqueId,
                        modelItem = it
                    )
                }
            }
        }
    }


    companion object {


        /**
         * Each pair of characters becomes one byte, with the first character's value shifted into
         * the upper four bits. For example, 4 characters give 2 bytes. An odd length is rejected.
         */
        fun String.l(): ByteString {
            require(length % 2 == 0) { "Unexpected hex string: $this" }

            val result = ByteArray(length / 2)
            for (i in result.indices) {
                val d1 = Character.digit(this[i * 2], 16) shl 4
                val d2 = Character.digit(this[i * 2 + 1], 16)
                require(d1 >= 0 && d2 >= 0) { "Unexpected hex string: $this" }
                result[i] = (d1 + d2).toByte()
            }
            return ByteString(result)
        }




        // Decodes Base64 (standard or URL-safe alphabet); returns null on malformed input.
        fun String.k(): ByteString? {
            // Trailing padding and whitespace are trimmed first, so they neither count toward the
            // size nor reach the decoding loop.
            var limit = length
            while (limit > 0 && this[limit - 1].let {
                    it == '=' || it == '\n' || it == '\r' || it == ' ' || it == '\t'
                }) {
                limit--
            }

            // This is an upper bound: 4 chars give 24 bits, which is 3 bytes. Interior whitespace
            // makes it too large, so the result is trimmed later. Long math keeps the
            // multiplication from overflowing.
            val out = ByteArray((limit * 6L / 8L).toInt())
            var outCount = 0
            var inCount = 0

            var word = 0
            for (pos in 0 until limit) {
                val c = this[pos]

                val bits = when (c) {
                    in 'A'..'Z' -> c - 'A' // char in 65..90 → bits in 0..25
                    in 'a'..'z' -> c - 'a' + 26 // char in 97..122 → bits in 26..51
                    in '0'..'9' -> c - '0' + 52 // char in 48..57 → bits in 52..61
                    '+', '-' -> 62
                    '/', '_' -> 63
                    '\n', '\r', ' ', '\t' -> continue
                    else -> return null
                }

                // Append this char's 6 bits to the word.
                word = word shl 6 or bits

                inCount++
                if (inCount % 4 == 0) {
                    // We've read 24 bits, emit 3 bytes.
                    out[outCount++] = (word shr 16).toByte()
                    out[outCount++] = (word shr 8).toByte()
                    out[outCount++] = word.toByte()
                }
            }

            val lastWordChars = inCount % 4
            when (lastWordChars) {
                1 -> {
                    // We read 1 char followed by "===". But 6 bits is a truncated byte! Fail.
                    return null
                }

                2 -> {
                    // We read 2 chars followed by "==". Emit 1 byte with 8 of those 12 bits.
                    word = word shl 12
                    out[outCount++] = (word shr 16).toByte()
                }

                3 -> {
                    // We read 3 chars, followed by "=". Emit 2 bytes for 16 of those 18 bits.
                    word = word shl 6
                    out[outCount++] = (word shr 16).toByte()
                    out[outCount++] = (word shr 8).toByte()
                }
            }

            // If we sized our out array perfectly, we're done.
            if (outCount == out.size) return ByteString(out)

            // Copy the decoded bytes to a new, right-sized array.
            val prefix = out.copyOf(outCount)
            return ByteString(prefix)
        }

        // Encodes as UTF-8 and keeps the source string cached on the result.
        fun String.m(): ByteString = ByteString(toByteArray()).also { it.utf8 = this }

        // Copies the whole array into a new byte string.
        fun n(data: ByteArray): ByteString {
            val byteCount = data.size
            checkOffsetAndCount(data.size.toLong(), 0L, byteCount.toLong())
            return ByteString(data.copyOfRange(0, byteCount))
        }

    }

}
