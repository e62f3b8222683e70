package app.ui

import android.os.Build
import android.util.Log
import android.view.View
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import java.util.Arrays
import java.util.UUID

/**
 * Logging wrappers that shorten tags and apply a shared level floor, alongside composable helpers
 * and keyframe builders.
 */
object ComposeLogUtils {
    /**
     * Any level at or above this value is logged without asking Log.isLoggable. With the default
     * of DEBUG (3), debug, info, warn and error all pass.
     */
    var minLogLevel = Log.DEBUG

    fun EmbedComposeView(
        onDismissRequest: () -> Unit,
        properties: W1.y_2?,
        content: R0.c_2,
        composer: J0.o_2,
        changed: Int,
        defaults: Int,
    ) {
        val composerImpl = composer as J0.t_2
        composerImpl.Y(826668973)
        // Bits 1-2 hold the state of onDismissRequest. When the caller left them 0, it is compared
        // with the remembered value: 4 marks it changed, 2 marks it unchanged.
        var dirty = if ((changed and 6) == 0) {
            (if (composerImpl.h(onDismissRequest)) 4 else 2) or changed
        } else {
            changed
        }
        // Bit 2 of defaults means properties was omitted. Its slot is then filled with 0x30 so it
        // is not compared.
        val usePropertiesDefault = defaults and 2
        var resolvedProperties = properties
        if (usePropertiesDefault != 0) {
            dirty = dirty or 0x30
        } else if ((changed and 0x30) == 0) {
            dirty = dirty or if (composerImpl.f(properties)) 32 else 16
        }
        val dirtyAll = if ((changed and 0x180) == 0) {
            dirty or if (composerImpl.h(content)) 256 else 128
        } else {
            dirty
        }
        // The body is skipped only when the low force bit is clear and every slot reads unchanged:
        // 2 + 16 + 128 = 146 under the 0x93 mask.
        if (composerImpl.N(dirtyAll and 1, (dirtyAll and 0x93) != 146)) {
            if (usePropertiesDefault != 0) {
                // The default is resolved only when the body runs. The restart lambda re-passes
                // defaults, so the next run resolves it again.
                resolvedProperties = W1.y_2(W1.K_2.Inherit)
            }
            val view = composerImpl.j(AndroidCompositionLocals_androidKt.f) as View
            val density = composerImpl.j(v1.p0_2.h) as S1.c_2
            val layoutDirection = composerImpl.j(v1.p0_2.n) as S1.m_2
            val compositionContext = J0.b_2.x(composerImpl)
            val currentContent = J0.b_2.y(content, composerImpl)
            val noInputs = arrayOfNulls<Any>(0)
            var idFactory = composerImpl.K()
            val empty = J0.n_2.a
            // Matching the empty sentinel means first composition, so the factory is stored once
            // and reused afterwards.
            if (idFactory === empty) {
                idFactory = W1.g_2.Y
                composerImpl.h0(idFactory)
            }
            @Suppress("UNCHECKED_CAST")
            val popupId = S0.k.c(noInputs, idFactory as () -> Any?, composerImpl, 48) as UUID
            // The layout is rebuilt only when the host view or density changes. Layout direction
            // reaches an existing layout through the side effect below.
            val invalid = composerImpl.f(view) or composerImpl.f(density)
            var remembered = composerImpl.K()
            if (invalid || remembered === empty) {
                val createdLayout = W1.C_2(onDismissRequest, resolvedProperties, view, layoutDirection, density, popupId)
                val popupContent = R0.c_2(346960332, W1.f_2(currentContent, 0), true)
                val composeView = createdLayout.l0
                composeView.setParentCompositionContext(compositionContext)
                composeView.r0.value = popupContent
                composeView.v0 = true
                // Creating the composition fails immediately unless a parent reference exists or
                // the view is attached to a window.
                if (composeView.l0 == null && !composeView.isAttachedToWindow) {
                    throw IllegalStateException("createComposition requires either a parent reference or the View to be attachedto a window. Attach the View or call setParentCompositionReference.")
                }
                composeView.d()
                composerImpl.h0(createdLayout)
                remembered = createdLayout
            }
            val popupLayout = remembered as W1.C_2
            val layoutChanged = composerImpl.h(popupLayout)
            var launchedEffect = composerImpl.K()
            if (layoutChanged || launchedEffect === empty) {
                launchedEffect = W1.b_2(popupLayout, null)
                composerImpl.h0(launchedEffect)
            }
            J0.b_2.f(launchedEffect as W1.b_2, composerImpl, Unit)
            val disposeChanged = composerImpl.h(popupLayout)
            var disposableEffect = composerImpl.K()
            if (disposeChanged || disposableEffect === empty) {
                disposableEffect = W1.c_2(popupLayout, 0)
                composerImpl.h0(disposableEffect)
            }
            J0.b_2.c(popupLayout, disposableEffect as W1.c_2, composerImpl)
            // The side effect is rebuilt when the layout changes, when onDismissRequest's slot is
            // 4 or properties' slot is 32 (both meaning changed), or when the direction ordinal
            // differs.
            val updateChanged = composerImpl.h(popupLayout) or
                ((dirtyAll and 0xe) == 4) or
                ((dirtyAll and 0x70) == 32) or
                composerImpl.d(layoutDirection.ordinal)
            var sideEffect = composerImpl.K()
            if (updateChanged || sideEffect === empty) {
                sideEffect = W1.d_2(popupLayout, onDismissRequest, resolvedProperties, layoutDirection)
                composerImpl.h0(sideEffect)
            }
            J0.b_2.j(sideEffect as W1.d_2, composerImpl)
        } else {
            composerImpl.Q()
        }
        // The restart scope replays the call with the original changed and defaults bits.
        val scope = composerImpl.r()
        if (scope != null) {
            scope.d = V1.n_2(onDismissRequest, resolvedProperties, content, changed, defaults)
        }
    }

    fun ContentBox(modifier: V0.t_2, content: (J0.o_2, Int) -> Unit, composer: J0.o_2, changed: Int) {
        val composerImpl = composer as J0.t_2
        composerImpl.Y(1090521195)
        var dirty = if ((changed and 6) == 0) {
            (if (composerImpl.f(modifier)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or if (composerImpl.h(content)) 32 else 16
        }
        // Skips when both slots read unchanged: 2 + 16 = 18 under mask 0x13.
        if (composerImpl.N(dirty and 1, (dirty and 0x13) != 18)) {
            var remembered = composerImpl.K()
            if (remembered === J0.n_2.a) {
                remembered = W1.i_2.b
                composerImpl.h0(remembered)
            }
            val measurePolicy = remembered as s1.Q_2
            val compositeKeyHash = java.lang.Long.hashCode(composerImpl.T)
            val localMap = composerImpl.l()
            val materialized = V0.a_2.c(composerImpl, modifier)
            val constructor = u1.i_2.b
            // Only the content slot survives the shifts. Example: a content slot of 32 in dirty
            // becomes 4 at the call below, which means changed.
            val groupChanged = (dirty shl 3 and 0x70 or (dirty shr 3 and 0xe or 0x180)) shl 6 and 0x380 or 6
            composerImpl.a0()
            if (composerImpl.S) {
                composerImpl.k(constructor)
            } else {
                composerImpl.k0()
            }
            J0.b_2.z(u1.i_2.f, composerImpl, measurePolicy)
            J0.b_2.z(u1.i_2.e, composerImpl, localMap)
            val setCompositeKeyHash = u1.i_2.i
            // The key hash is written on insert or when the stored value differs, and not on every
            // pass.
            if (composerImpl.S || composerImpl.K() != compositeKeyHash) {
                W9.o_2.v(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
            }
            J0.b_2.z(u1.i_2.c, composerImpl, materialized)
            content(composerImpl, groupChanged shr 6 and 0xe)
            composerImpl.p(true)
        } else {
            composerImpl.Q()
        }
        val scope = composerImpl.r()
        if (scope != null) {
            scope.d = S8.i_2(changed, 1, modifier, content)
        }
    }

    fun logDebug(tag: String, message: String) {
        val s2 = truncateTag(tag)
        // Numeric levels follow android.util.Log: 3 is DEBUG, 4 INFO, 5 WARN, 6 ERROR.
        if (isLoggable(3, s2)) {
            Log.d(s2, message)
        }
    }

    fun logDebugThrowable(tag: String, message: String, d_tag: Throwable) {
        val s2 = truncateTag(tag)
        if (isLoggable(3, s2)) {
            Log.d(s2, message, d_tag)
        }
    }

    fun logError(tag: String, message: String) {
        val s2 = truncateTag(tag)
        if (isLoggable(6, s2)) {
            Log.e(s2, message)
        }
    }

    fun logErrorThrowable(tag: String, message: String, e_tag: Throwable) {
        val s2 = truncateTag(tag)
        if (isLoggable(6, s2)) {
            Log.e(s2, message, e_tag)
        }
    }

    fun logInfo(tag: String, message: String) {
        val s = truncateTag(tag)
        if (isLoggable(4, s)) {
            Log.i(s, message)
        }
    }

    fun isDebugLoggable(tag: String): Boolean {
        return isLoggable(3, truncateTag(tag))
    }

    fun isLoggable(level: Int, tag: String): Boolean {
        // Below minLogLevel the per-tag system setting decides. At or above it, Log.isLoggable is
        // never queried.
        return minLogLevel <= level || Log.isLoggable(tag, level)
    }

    @Throws(Fj.b_2::class)
    fun createFloatKeyframes(value: t4.c_2, context: g4.i_2): o4.a_2 {
        return o4.a_2(0, s4.q_2.a(value, context, 1.0f, s4.f_2.X, false))
    }

    @Throws(Fj.b_2::class)
    fun createColorKeyframes(value: t4.b_2, context: g4.i_2, z: Boolean): o4.b_2 {
        return o4.b_2(s4.q_2.a(value, context, if (z) u4.j_2.c() else 1.0f, s4.f_2.Y, false), 8)
    }

    @Throws(Fj.b_2::class)
    fun createPathKeyframes(value: t4.c_2, context: g4.i_2, c: Int): o4.a_2 {
        val options = S5.h()
        options.c = c
        @Suppress("UNCHECKED_CAST")
        val a = s4.q_2.a(value, context, 1.0f, options, false) as ArrayList<Any?>
        var i = 0
        while (i < a.size) {
            var a_2 = a[i] as v4.a_2
            val d = a_2.b as p4.d_2?
            val d2 = a_2.c as p4.d_2?
            if (d != null && d2 != null) {
                val a2 = d.a
                val a3 = d2.a
                if (a2.size != a3.size) {
                    // Merge both position arrays into one sorted array without duplicates
                    val i3 = a2.size + a3.size
                    val positions = FloatArray(i3)
                    System.arraycopy(a2, 0, positions, 0, a2.size)
                    System.arraycopy(a3, 0, positions, a2.size, a3.size)
                    Arrays.sort(positions)
                    // NaN differs from every float, so the first sorted position is always kept.
                    var last = Float.NaN
                    var i5 = 0
                    var i6 = 0
                    // Example: [0, 0.5, 1] and [0, 1] sort to [0, 0, 0.5, 1, 1] and compact to [0,
                    // 0.5, 1].
                    while (i6 < i3) {
                        val position = positions[i6]
                        if (position != last) {
                            positions[i5] = position
                            i5++
                            last = positions[i6]
                        }
                        i6++
                    }
                    val merged = Arrays.copyOfRange(positions, 0, i5)
                    // Both sides are rebuilt on the merged positions so their arrays line up.
                    // Pairs of equal size, or with a null side, are kept as they are.
                    val d_2 = d.b(merged)
                    val d_22 = d2.b(merged)
                    a_2 = v4.a_2(d_2, d_22)
                }
            }
            a[i] = a_2
            i = i + 1
        }
        return o4.a_2(1, a)
    }

    @Throws(Fj.b_2::class)
    fun createShapeKeyframes(value: t4.b_2, context: g4.i_2): o4.a_2 {
        return o4.a_2(2, s4.q_2.a(value, context, 1.0f, s4.f_2.Z, false))
    }

    @Throws(Fj.b_2::class)
    fun createPointKeyframes(value: t4.c_2, context: g4.i_2): o4.a_2 {
        return o4.a_2(3, s4.q_2.a(value, context, u4.j_2.c(), s4.f_2.k0, true))
    }

    // Tags longer than 23 characters are rejected on API 25 and below
    fun truncateTag(tag: String): String {
        if (Build.VERSION.SDK_INT > 25 || 23 >= tag.length) {
            return tag
        }
        // Example: a 30-character tag on API 25 keeps its first 23 characters.
        return tag.substring(0, 23)
    }

    fun logWarning(tag: String, message: String) {
        val str2 = truncateTag(tag)
        if (isLoggable(5, str2)) {
            Log.w(str2, message)
        }
    }

    fun logWarningThrowable(tag: String, message: String, w_tag: Throwable) {
        val str2 = truncateTag(tag)
        if (isLoggable(5, str2)) {
            Log.w(str2, message, w_tag)
        }
    }
}
