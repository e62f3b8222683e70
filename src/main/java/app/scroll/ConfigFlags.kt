/*
 * Reads one configuration value per integer code and also stands in as several listener callbacks.
 * Each instance holds a fixed code, and get() picks a branch by that code and returns the value as
 * a Long, Int, Boolean or String?. The companion keeps one ready-made instance for each code from
 * 15 to 28, plus a static piecewise-linear interpolate helper. The install-location and result
 * callbacks keep no state: one returns null, one logs the exception, and the rest do nothing.
 */
package app.scroll

import android.content.Context
import android.util.Log
import android.view.GestureDetector
import android.view.ViewConfiguration
import app.failures.FailureListener
import app.gestures.GestureListener
import app.install.InstallLocationProvider
import app.internal.ShutdownExecutor
import app.listeners.ResultListener
import app.measurement.FlagSupplier
import app.measurement.WorkerHolder
import app.motion.Easing
import app.requests.ModuleRequest
import com.google.android.gms.internal.measurement.Q3_2
import com.google.android.gms.internal.measurement.S3_2
import com.google.android.gms.internal.measurement.T3_2
import com.google.android.gms.internal.measurement.V3_2
import com.google.android.gms.internal.measurement.Z3_2
import com.google.android.gms.internal.measurement.a4_2
import com.google.android.gms.internal.measurement.b4_2
import com.google.android.gms.internal.measurement.g3_2
import com.google.android.gms.internal.measurement.i3_2
import com.google.android.gms.internal.measurement.j3_2
import com.google.android.gms.internal.measurement.k3_2
import com.google.android.gms.internal.measurement.l3_2
import java.io.File
import java.util.Arrays
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sign

/**
 * flagValue is set once at construction and is the only state get() uses. Any code outside 15 to
 * 27 reads the else branch.
 */
open class ConfigFlags(@JvmField val flagValue: Int) : ResultListener<Any?>, InstallLocationProvider,
    FlagSupplier, FailureListener {

    /**
     * Builds an instance with code 11. get() sends it to the else branch, as it does any unlisted
     * code.
     */
    constructor(context: Context, easing: Easing) : this(11) {
        ViewConfiguration.get(context).scaledTouchSlop
        GestureDetector(context, GestureListener(this))
    }

    /**
     * Always returns null, so callers never get a location from this provider.
     */
    override fun getInstallLocation(request: ModuleRequest): File? {
        return null
    }

    override fun onRequestDone(request: ModuleRequest, executor: ShutdownExecutor) {
    }

    override fun onError(e: Exception) {
        Log.e("OptionalModuleUtils", "Failed to request modules install request", e)
    }

    override fun onResult(result: Any?) {
    }

    /**
     * Each branch casts the value it reads to one type, so callers must cast the Any? result to
     * the type of their code. If the value read is not of the cast type, the cast throws
     * ClassCastException.
     */
    override fun get(): Any? {
        return when (flagValue) {
            15 -> {
                WorkerHolder.flags
                g3_2.X.get()
                i3_2.b.b() as Long
            }

            // Codes 16, 22, 24, 25 and 26 read a Long and narrow it with toInt, which keeps only
            // the low 32 bits: 4294967297L becomes 1.
            16 -> {
                WorkerHolder.flags
                g3_2.X.get()
                (i3_2.o0.b() as Long).toInt()
            }

            17 -> {
                WorkerHolder.flags
                g3_2.X.get()
                i3_2.T.b() as Long
            }

            18 -> {
                WorkerHolder.flags
                g3_2.X.get()
                i3_2.S.b() as Long
            }

            19 -> {
                WorkerHolder.flags
                g3_2.X.get()
                i3_2.E.b() as Long
            }

            20 -> {
                WorkerHolder.flags
                g3_2.X.get()
                i3_2.t0.b() as Long
            }

            21 -> {
                WorkerHolder.flags
                Q3_2.X.get()
                S3_2.a.b() as Boolean
            }

            22 -> {
                WorkerHolder.flags
                g3_2.X.get()
                (i3_2.u.b() as Long).toInt()
            }

            23 -> {
                WorkerHolder.flags
                g3_2.X.get()
                i3_2.c0.b() as String?
            }

            24 -> {
                WorkerHolder.flags
                g3_2.X.get()
                (i3_2.r0.b() as Long).toInt()
            }

            25 -> {
                WorkerHolder.flags
                g3_2.X.get()
                (i3_2.B.b() as Long).toInt()
            }

            26 -> {
                WorkerHolder.flags
                val flagSource = j3_2.X.c.c as k3_2
                (l3_2.a.b() as Long).toInt()
            }

            27 -> {
                WorkerHolder.flags
                T3_2.X.get()
                V3_2.h.b() as Boolean
            }

            else -> {
                // Reached by 28 and by every other code not matched above, including the 11 set by
                // the secondary constructor. It returns a Boolean.
                WorkerHolder.flags
                val flagSource = Z3_2.X.c.c as a4_2
                b4_2.a.b() as Boolean
            }
        }
    }

    companion object {
        /**
         * Each preset's name records its code and the type get() returns for it. booleanFlag28 is
         * served only through the else branch.
         */
        @JvmField
        val longFlag15 = ConfigFlags(15)

        @JvmField
        val intFlag16 = ConfigFlags(16)

        @JvmField
        val longFlag17 = ConfigFlags(17)

        @JvmField
        val longFlag18 = ConfigFlags(18)

        @JvmField
        val longFlag19 = ConfigFlags(19)

        @JvmField
        val longFlag20 = ConfigFlags(20)

        @JvmField
        val booleanFlag21 = ConfigFlags(21)

        @JvmField
        val intFlag22 = ConfigFlags(22)

        @JvmField
        val stringFlag23 = ConfigFlags(23)

        @JvmField
        val intFlag24 = ConfigFlags(24)

        @JvmField
        val intFlag25 = ConfigFlags(25)

        @JvmField
        val intFlag26 = ConfigFlags(26)

        @JvmField
        val booleanFlag27 = ConfigFlags(27)

        @JvmField
        val booleanFlag28 = ConfigFlags(28)

        // Piecewise-linear lookup of |x| in xKnots, extrapolated past the last knot, sign restored
        @JvmStatic
        fun interpolate(
            x: Float,
            xKnots: FloatArray,
            yKnots: FloatArray,
        ): Float {
            // Searching on the magnitude lets one table serve both signs. sign(x) is -1, 0 or 1,
            // so an exact hit at x = 0 yields zero.
            val magnitude = abs(x)
            val sign = sign(x)
            // binarySearch needs xKnots sorted ascending. It returns the index on a hit, or
            // -(insertion point) - 1 on a miss. yKnots must be at least as long as xKnots, and an
            // empty xKnots throws an index error further down.
            val index = Arrays.binarySearch(xKnots, magnitude)
            if (index >= 0) {
                return sign * yKnots[index]
            } else {
                // insertion is the first knot above the magnitude, and i2 is the knot below it. i2
                // is -1 below the first knot and size - 1 past the last knot.
                val insertion = -(index + 1)
                val i2 = insertion - 1
                // Past the last knot, the result follows the line through the origin and that
                // knot. It is multiplied by x itself, so the sign carries through: last knot (10,
                // 20) with x = -15 gives 20 / 10 * -15 = -30. A last knot at 0 returns 0 instead
                // of dividing by zero.
                return if (i2 >= xKnots.size - 1) {
                    val startX = xKnots[xKnots.size - 1]
                    val startY = yKnots[xKnots.size - 1]
                    if (startX == 0.0f) 0.0f else startY / startX * x
                } else {
                    val lowerX: Float
                    val upperX: Float
                    val lowerY: Float
                    val upperY: Float
                    // Below the first knot, the segment starts at the origin: first knot (2, 4)
                    // with x = 1 gives 2.
                    if (i2 == -1) {
                        upperX = xKnots[0]
                        upperY = yKnots[0]
                        lowerX = 0.0f
                        lowerY = 0.0f
                    } else {
                        lowerX = xKnots[i2]
                        upperX = xKnots[insertion]
                        lowerY = yKnots[i2]
                        upperY = yKnots[insertion]
                    }
                    // Equal ends give a proportion of 0 instead of dividing by zero, and the clamp
                    // keeps the result on the segment. Example: xKnots [0, 10, 20], yKnots [0, 5,
                    // 25], x = -15 misses with index -3, so insertion is 2 and i2 is 1. The
                    // proportion is (15 - 10) / 10 = 0.5, giving (20 * 0.5 + 5) * -1 = -15.
                    val deltaProportion = if (lowerX == upperX) 0.0f else (magnitude - lowerX) / (upperX - lowerX)
                    ((upperY - lowerY) * max(0.0f, min(1.0f, deltaProportion)) + lowerY) * sign
                }
            }
        }
    }
}
