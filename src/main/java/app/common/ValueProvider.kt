/*
 * Groups unrelated callbacks in one class, and the integer kind picks the behavior wherever a
 * method branches: zza reads a typed flag value, create builds a SHA-256 digest wrapper or an
 * empty list, and toString gives a fixed name for kind 9. Other methods ignore kind: convertDate
 * reformats a timestamp string into an Either, g writes a GIF's bytes to a file, d and h point
 * media readers at a file descriptor, and r logs a failure. The companion keeps one shared
 * instance for each flag kind.
 */
package app.common

import errors.ErrorHolder
import I4.m_2
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import com.bumptech.glide.load.EncodeStrategy
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.util.ByteBufferUtil
import fonts.FontDefaults
import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import android.os.LocaleList
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.util.Log
import app.coroutines.context.ContextKey
import app.internal.ProxyTask
import app.ui2.BottomSheetHelpers
import app.ui2.CancellationHandler
import com.google.android.gms.internal.measurement.A3_2
import com.google.android.gms.internal.measurement.Q3_2
import com.google.android.gms.internal.measurement.S3_2
import com.google.android.gms.internal.measurement.T3_2
import com.google.android.gms.internal.measurement.V3_2
import com.google.android.gms.internal.measurement.g3_2
import com.google.android.gms.internal.measurement.i3_2
import com.google.android.gms.internal.measurement.v3_2
import com.google.android.gms.internal.measurement.w3_2
import com.google.android.gms.internal.measurement.x3_2
import com.google.android.gms.internal.measurement.y3_2
import com.google.android.gms.internal.measurement.z3_2
import either.Either
import either.EitherLeft
import either.EitherRight
import e6.u_2
import e6.z_2
import java.io.File
import java.io.IOException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.CancellationException
import operations.InputParseError
import operations.Operation
import operations.OutputParseError

class ValueProvider(val kind: Int) : i6.d_2, r.a_2, f5.a_2, FontDefaults, ContextKey, m_2,
    X4.g_2, a4.f_2, u_2 {

    /**
     * Any jc.d_2 builds kind 2, which falls to the default branch of every when in the class.
     */
    constructor(ignored: jc.d_2) : this(2)

    /**
     * Parses the input with a fixed timestamp pattern, then formats it with the caller's output
     * pattern; the text comes back as Right, a cancellation as Left.
     */
    fun convertDate(
        operation: Operation,
    ): Either {
        if (operation !is Operation) throw ErrorHolder(18)

        val (input, output) = operation

        // Application locales, falling back to the system locales when none are set.
        val localeList = AppCompatDelegate.getApplicationLocales().takeUnless { it.isEmpty }
            ?: LocaleListCompat.wrap(LocaleList.getDefault())
        // An empty list yields null at index 0, which falls back to English.
        val locale = localeList.get(0) ?: Locale.ENGLISH

        val proxyTask = ProxyTask(23)
        try {
            val inputError = InputParseError("Failed to parse input")
            val inputDate = runCatching {
                // XXX accepts an offset written as Z or +05:30, so input without an offset fails
                // to parse.
                val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX", locale)
                TimeZone.getDefault()
                format.parse(input)!!
            }
                .getOrElse {
                    // Any failure in the parse block, including a ParseException, is replaced by
                    // the error built from inputError.
                    throw proxyTask.raiseError(inputError)
                }

            val outputError = OutputParseError("Failed to parse output")
            // An invalid output pattern makes the SimpleDateFormat constructor throw, which maps
            // to OutputParseError.
            val result = runCatching { SimpleDateFormat(output, locale).format(inputDate) }
                .getOrElse {
                    throw proxyTask.raiseError(outputError)
                }

            // proxyTask is reset on every exit: success, cancellation and rethrow.
            proxyTask.reset()
            return EitherRight(result)
        } catch (t: CancellationException) {
            proxyTask.reset()
            return EitherLeft(CancellationHandler.handleCancel(t, proxyTask))
        } catch (t: Throwable) {
            proxyTask.reset()
            BottomSheetHelpers.throwIfFatal(t)
            throw t
        }
    }

    /**
     * Returns a Boolean, Int, Long or String? by kind; kinds outside 15 to 27, including 28, take
     * the else branch.
     */
    override fun zza(): Any? {
        // Each branch reads the flag list before reading its flag.
        return when (kind) {
            15 -> {
                z_2.a
                T3_2.X.get()
                V3_2.c.b() as Boolean
            }
            // Int kinds narrow the stored Long with toInt, keeping only the low 32 bits, so
            // 4294967301 becomes 5.
            16 -> {
                z_2.a
                g3_2.X.get()
                (i3_2.k0.b() as Long).toInt()
            }
            17 -> {
                z_2.a
                g3_2.X.get()
                i3_2.A.b() as Long
            }
            18 -> {
                z_2.a
                g3_2.X.get()
                i3_2.R.b() as Long
            }
            19 -> {
                z_2.a
                g3_2.X.get()
                i3_2.i.b() as Long
            }
            20 -> {
                z_2.a
                g3_2.X.get()
                (i3_2.s0.b() as Long).toInt()
            }
            21 -> {
                z_2.a
                Q3_2.X.get()
                S3_2.f.b() as String?
            }
            22 -> {
                z_2.a
                g3_2.X.get()
                (i3_2.q.b() as Long).toInt()
            }
            23 -> {
                z_2.a
                g3_2.X.get()
                i3_2.Y.b() as String?
            }
            24 -> {
                z_2.a
                g3_2.X.get()
                i3_2.Z.b() as Long
            }
            25 -> {
                z_2.a
                y3_2.X.c.c as z3_2?
                A3_2.b.b() as Boolean
            }
            26 -> {
                z_2.a
                v3_2.X.c.c as w3_2?
                x3_2.a.b() as Boolean
            }
            27 -> {
                z_2.a
                T3_2.X.get()
                V3_2.g.b() as Boolean
            }
            else -> {
                z_2.a
                g3_2.X.get()
                (i3_2.n0.b() as Long).toInt()
            }
        }
    }

    /**
     * Kind 7 builds a new digest wrapper on each call; every other kind returns a fresh empty
     * list.
     */
    override fun create(): Any {
        return when (kind) {
            7 -> try {
                M4.g_2(MessageDigest.getInstance("SHA-256"))
            } catch (e: NoSuchAlgorithmException) {
                // A runtime without SHA-256 fails here as an unchecked RuntimeException.
                throw RuntimeException(e)
            }
            else -> ArrayList<Any?>()
        }
    }

    /**
     * SOURCE tells Glide to write the original data, not the transformed resource.
     */
    override fun a(options: Options): EncodeStrategy = EncodeStrategy.SOURCE

    override fun f(): Boolean = true

    /**
     * Returns true once the buffer is written and false on IOException; the warning is logged only
     * when GifEncoder logging at WARN is enabled.
     */
    override fun g(data: Any?, file: File?, options: Options): Boolean {
        // data must be a Resource holding a GifDrawable, or the cast throws ClassCastException.
        val drawable = (data as Resource<*>).get() as GifDrawable
        try {
            // Avoid mutations by creating a new bytebuffer.
            ByteBufferUtil.toFile(drawable.buffer, file)
            return true
        } catch (e: IOException) {
            if (Log.isLoggable("GifEncoder", Log.WARN)) {
                Log.w("GifEncoder", "Failed to encode GIF drawable data", e)
            }
            return false
        }
    }

    override fun apply(value: Any?): Any? = value

    override fun c(request: X4.i_2) {
    }

    override fun b(request: X4.i_2) {
        request.k()
    }

    /**
     * fileDescriptor must be a ParcelFileDescriptor or the cast throws; only its raw descriptor is
     * passed on, and the parcel is not closed here.
     */
    override fun d(retriever: MediaExtractor, fileDescriptor: Any?) {
        retriever.setDataSource((fileDescriptor as ParcelFileDescriptor).fileDescriptor)
    }

    override fun h(
        retriever: MediaMetadataRetriever,
        fileDescriptor: Any?,
    ) {
        retriever.setDataSource((fileDescriptor as ParcelFileDescriptor).fileDescriptor)
    }

    override fun r(e: Exception) {
        Log.e("OptionalModuleUtils", "Failed to check feature availability", e)
    }

    override fun shutdown() {}

    /**
     * Only kind 9 has a fixed name; other kinds use the default identity string.
     */
    override fun toString(): String {
        return when (kind) {
            9 -> "CompositionErrorContext"
            else -> super.toString()
        }
    }

    /**
     * One shared instance for each kind from 15 to 28; each name prefix matches the type zza
     * returns for that kind.
     */
    companion object {
        val FLAG_15 = ValueProvider(15)
        val INT_16 = ValueProvider(16)
        val LONG_17 = ValueProvider(17)
        val LONG_18 = ValueProvider(18)
        val LONG_19 = ValueProvider(19)
        val INT_20 = ValueProvider(20)
        val STRING_21 = ValueProvider(21)
        val INT_22 = ValueProvider(22)
        val STRING_23 = ValueProvider(23)
        val LONG_24 = ValueProvider(24)
        val FLAG_25 = ValueProvider(25)
        val FLAG_26 = ValueProvider(26)
        val FLAG_27 = ValueProvider(27)
        val INT_28 = ValueProvider(28)

        /**
         * myLooper is null on a thread without a Looper, so such threads report false.
         */
        fun isMainThread(): Boolean {
            return Looper.myLooper() == Looper.getMainLooper()
        }
    }
}
