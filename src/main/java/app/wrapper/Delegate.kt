/*
 * Delegate keeps one untyped target object and implements many unrelated callback interfaces by
 * casting that target to whatever type each method needs, so a given instance answers only the
 * methods that match what it was built with. One group of methods reads and writes shared session
 * preferences. In that group the pending flag r0 is set by checkAppForeground and
 * updateSessionTime and cleared again by startSession. Another group counts down the one-shot
 * latch created by the Int constructor, or reads values from a Parcel target. The longest method,
 * w, fits an action-mode view and a status guard view to window insets and may rewrite the top
 * inset before handing the insets on.
 */
package app.wrapper

import A2.L0_2
import A2.N_2
import A2.Q_2
import A2.u0_2
import A2.v_2
import A2.w0_2
import A2.x0_2
import A2.y0_2

import H5.z_2

import S1.o_2

import Sj.C_2
import Sj.F_2

import W1.I_2

import Y5.J7_2

import Z5.F2_2
import Z5.U3_2
import Z5.q_2


import android.app.ActivityManager
import android.graphics.Bitmap
import android.graphics.Rect
import android.os.BadParcelableException
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.NetworkOnMainThreadException
import android.os.Parcel
import android.os.RemoteException
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import android.util.Pair
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.appcompat.widget.Toolbar

import com.google.android.gms.internal.measurement.Y_2
import com.google.android.gms.internal.measurement.j0_2

import app.animation.t_2
import app.animation.x_2

import e6.k0_2
import e6.m1_2
import e6.s0_2
import e6.v0_2

import i0.n_2

import i6.p_2

import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicReference

import n.D_2
import n.l
import n.w_2

import o.U0_2
import o.e1_2
import o.f1_2

import org.json.JSONException
import org.json.JSONObject

import app.dispatch3.O_2
import app.dispatch3.m0_2

/**
 * target is cast anew on every call with no check, so calling a method whose cast does not match
 * the stored object fails with ClassCastException; a null target from the no-argument constructor
 * fails on any method that casts it.
 */
class Delegate(@JvmField var target: Any?) : Z3.h, t_2, I_2, i6.g_2<Any?, Any?>,
    i0.b_2<Float, Any?>, i6.e_2<Any?>, i6.d_2, i6.b_2, v_2, U0_2, w_2, n.j_2, m0_2 {

    constructor() : this(null)

    // 19 holds the last started job, 25 a main-thread handler, anything else a one-shot latch
    constructor(kind: Int) : this(
        when (kind) {
            // Only awaitAndRun reads this reference, and nothing here stores a job into it.
            19 -> AtomicReference<Any?>(null)
            25 -> Handler(Looper.getMainLooper())
            else -> CountDownLatch(1)
        }
    )

    companion object {
        @JvmStatic
        fun fromStatus(s: String?): Delegate {
            // Only a string of exactly one character is mapped through v0_2.e; null, empty or
            // longer strings all give UNINITIALIZED, so "ab" yields UNINITIALIZED and not the
            // status for 'a'.
            val status = if (!TextUtils.isEmpty(s) && s!!.length <= 1) v0_2.e(s[0]) else s0_2.UNINITIALIZED
            return Delegate(status)
        }
    }

    @Throws(JSONException::class)
    fun parseSettingsJson(json: JSONObject): o7.a_2 {
        // getInt throws JSONException when the key is missing, and the exception propagates to the
        // caller.
        val version = json.getInt("settings_version")
        val transform: o7.c_2
        // Any version other than 3 is logged and falls back to ij.c_2, so both branches still
        // produce a transform and parsing goes on.
        if (version != 3) {
            Log.e(
                "FirebaseCrashlytics",
                "Could not determine SettingsJsonTransform for settings version " + version +
                    ". Using default settings values.", null
            )
            transform = ij.c_2(2)
        } else {
            transform = j4.b_2(2)
        }
        return transform.f(target as d8.b_2, json)
    }

    fun registerEventListener(eventListener: W6.b_2) {
        val app = target as com.google.android.gms.internal.measurement.m0_2
        val listeners = app.c
        val eventInterceptor: j0_2
        // The duplicate check and the add share one lock on the list, so two threads registering
        // the same listener cannot both add it.
        synchronized(listeners) {
            for (i in 0 until listeners.size) {
                // Duplicates are found by comparing against the first element of each stored pair,
                // so re-registering returns early without creating a second interceptor.
                if (eventListener == (listeners[i] as Pair<*, *>).first) {
                    Log.w("FA", "OnEventListener already registered.")
                    return
                }
            }
            eventInterceptor = j0_2(eventListener)
            listeners.add(Pair(eventListener, eventInterceptor))
        }
        if (app.f != null) {
            try {
                app.f.registerOnMeasurementEventListener(eventInterceptor)
                return
            } catch (e: RemoteException) {
                Log.w("FA", "Failed to register event listener on calling thread. Trying again on the dynamite thread.")
            } catch (e: BadParcelableException) {
                Log.w("FA", "Failed to register event listener on calling thread. Trying again on the dynamite thread.")
            } catch (e: IllegalArgumentException) {
                Log.w("FA", "Failed to register event listener on calling thread. Trying again on the dynamite thread.")
            } catch (e: IllegalStateException) {
                Log.w("FA", "Failed to register event listener on calling thread. Trying again on the dynamite thread.")
            } catch (e: NetworkOnMainThreadException) {
                Log.w("FA", "Failed to register event listener on calling thread. Trying again on the dynamite thread.")
            } catch (e: NullPointerException) {
                Log.w("FA", "Failed to register event listener on calling thread. Trying again on the dynamite thread.")
            } catch (e: SecurityException) {
                Log.w("FA", "Failed to register event listener on calling thread. Trying again on the dynamite thread.")
            } catch (e: UnsupportedOperationException) {
                Log.w("FA", "Failed to register event listener on calling thread. Trying again on the dynamite thread.")
            }
        }
        // This is the shared fallback path: the interceptor goes to app.c wrapped in Y_2 with the
        // argument 4.
        app.c(Y_2(app, eventInterceptor, 4))
    }

    fun checkAppForeground() {
        val tracker = target as m1_2
        tracker.x()
        val service = tracker.X as k0_2
        val preferences = service.j0
        k0_2.j(preferences)
        // Nothing happens unless preferences.I accepts the current time; only then is the pending
        // flag r0 raised.
        if (preferences.I(System.currentTimeMillis())) {
            val currentPreferences = service.j0
            k0_2.j(currentPreferences)
            currentPreferences.r0.b(true)
            val info = ActivityManager.RunningAppProcessInfo()
            ActivityManager.getMyMemoryState(info)
            // A session is started at once only when the process importance equals 100, the case
            // logged as foreground; otherwise r0 stays raised for a later updateSessionTime to act
            // on.
            if (info.importance == 100) {
                val logger = service.k0
                k0_2.l(logger)
                logger.t0.a("Detected application was in foreground")
                startSession(System.currentTimeMillis())
            }
        }
    }

    /**
     * The timestamp j is stored in v0 on every call. A session starts only if r0 is raised, either
     * by this call or by an earlier one that has not yet been cleared by startSession.
     */
    fun updateSessionTime(j: Long) {
        val tracker = target as m1_2
        tracker.x()
        tracker.B()
        val service = tracker.X as k0_2
        val preferences = service.j0
        k0_2.j(preferences)
        if (preferences.I(j)) {
            k0_2.j(preferences)
            preferences.r0.b(true)
            // q().C() runs only when I(j) accepts the time, before the new timestamp is stored.
            service.q().C()
        }
        k0_2.j(preferences)
        preferences.v0.b(j)
        if (preferences.r0.a()) {
            startSession(j)
        }
    }

    fun startSession(j: Long) {
        val tracker = target as m1_2
        tracker.x()
        val service = tracker.X as k0_2
        // When service.d() is false nothing is written, so r0 stays raised and the next
        // updateSessionTime with a raised flag tries again.
        if (service.d()) {
            val preferences = service.j0
            k0_2.j(preferences)
            preferences.v0.b(j)
            val elapsedRealtime = SystemClock.elapsedRealtime()
            val logger = service.k0
            k0_2.l(logger)
            logger.t0.b(elapsedRealtime, "Session started, time")
            // The session id is the millisecond timestamp in whole seconds, so j = 5500 gives
            // sessionId 5.
            val sessionId = j / 1000L
            val eventLogger = service.r0
            k0_2.k(eventLogger)
            eventLogger.J(j, sessionId, "auto", "_sid")
            k0_2.j(preferences)
            preferences.w0.b(sessionId)
            // Clearing r0 here ends the pending state set by checkAppForeground or
            // updateSessionTime.
            preferences.r0.b(false)
            val bundle = Bundle()
            bundle.putLong("_sid", sessionId)
            k0_2.k(eventLogger)
            eventLogger.F(j, bundle, "auto", "_s")
            val referrer = preferences.B0.i()
            // The "_ssr" event is logged only when B0 holds a non-empty value; null and empty
            // values are skipped.
            if (!TextUtils.isEmpty(referrer)) {
                val referrerBundle = Bundle()
                referrerBundle.putString("_ffr", referrer)
                k0_2.k(eventLogger)
                eventLogger.F(j, referrerBundle, "auto", "_ssr")
            }
        }
    }

    override fun a(p0: Int) {
    }

    override fun b(p0: l, p1: Boolean) {
        if (p0 is D_2) {
            // Only D_2 menus get c(false) before the call is forwarded; other menus are forwarded
            // unchanged.
            p0.E0.k().c(false)
        }
        val callback = (target as o.j_2).j0
        // The forward is skipped when the presenter has no j0 callback.
        callback?.b(p0, p1)
    }

    override fun c(p0: Any?) {
        (target as CountDownLatch).countDown()
    }

    override fun d(p0: Z3.a_2): Z3.b_2? {
        return null
    }

    override fun e(p0: View): Int {
        val layoutParams = p0.layoutParams as O_2
        // The result is the view's F value minus its top margin.
        return androidx.recyclerview.widget.a_2.F(p0) - layoutParams.topMargin
    }

    override fun f(p0: l, p1: MenuItem): Boolean {
        return false
    }

    override fun g(p0: l): Boolean {
        val presenter = target as o.j_2
        // Returns false without consulting the callback when p0 is the presenter's own Y menu.
        if (p0 == presenter.Y) {
            return false
        }
        val callback = presenter.j0
        if (callback != null) {
            return callback.g(p0)
        }
        return false
    }

    override fun get(e: Int): app.animation.C_2 {
        // An index outside the array throws ArrayIndexOutOfBoundsException.
        return (target as Array<d0.D_2>)[e]
    }

    override fun h(): Int {
        return (target as androidx.recyclerview.widget.a_2).L()
    }

    override fun i(p0: Any?): p_2<Any?> {
        val settings = p0 as o7.a_2?
        val controller = target as Z3.f_2
        // Both branches return an already completed F2_2 result holding null, so callers cannot
        // tell a null settings object from a handled one by the return value.
        if (settings == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings at app startup. Cannot send cached reports", null)
            return F2_2.f(null)
        }
        val crashlytics = controller.Y as g7.l
        // g7.l.a is called on the instance before its m and q members are used.
        g7.l.a(crashlytics)
        crashlytics.m.v(crashlytics.e.a, null)
        crashlytics.q.d(null)
        return F2_2.f(null)
    }

    /**
     * The bitmap is passed on together with the value J7_2.c derives from it.
     */
    override fun j(p0: Z3.a_2, p1: Bitmap, p2: Map<String, Any>) {
        (target as z_2).p(p0, p1, p2, J7_2.c(p1))
    }

    override suspend fun k(
        scope: h0.s0_2,
        offset: Float,
        velocity: Float,
        onAnimationStep: (Float) -> Unit
    ): i0.a_2<Float, Any?> {
        // The animation starts from d0.d_2.b(0f, velocity), so only the velocity carries over
        // while offset is not part of that value; target must be an x_2.
        return n_2.a(scope, offset, d0.d_2.b(0f, velocity), target as x_2, onAnimationStep) as i0.a_2<Float, Any?>
    }

    override fun l(): Int {
        val manager = target as androidx.recyclerview.widget.a_2
        // The value is the manager's o field minus I().
        return manager.o - manager.I()
    }

    override fun m() {
        (target as CountDownLatch).countDown()
    }

    override fun n(p0: l) {
        val toolbar = target as Toolbar
        val presenter = toolbar.c.B0
        // Providers are notified only when toolbar.c has no B0 presenter or its h() returns false;
        // the W0 callback is forwarded in either case.
        if (presenter == null || !presenter.h()) {
            // CopyOnWriteArrayList iteration walks a snapshot, so providers added or removed
            // during the loop do not throw ConcurrentModificationException.
            for (provider in toolbar.O0.Y as CopyOnWriteArrayList<Z2.D_2>) {
                provider.a.s()
            }
        }
        val callback = toolbar.W0
        callback?.n(p0)
    }

    override fun o(p0: S1.k, p1: Long, p2: S1.m_2, p3: Long): Long {
        // The target is a function returning an S1.j_2 whose field a packs an x offset in its high
        // 32 bits and a y offset in its low 32 bits; it is called afresh on every invocation.
        val offset = ((target as () -> Any?).invoke() as S1.j_2).a
        // Each axis adds its offset part to p0 and passes the matching halves of p3 and p1 to
        // q_2.a. Only the x axis gets the layout-direction flag, true when the direction is Ltr;
        // for example, offset 0x0000000500000003 adds 5 to p0.a and 3 to p0.b.
        val x = q_2.a(p0.a + (offset shr 32).toInt(), (p3 shr 32).toInt(), (p1 shr 32).toInt(), p2 == S1.m_2.Ltr)
        val y = q_2.a(
            p0.b + (offset and 0xffffffffL).toInt(),
            (p3 and 0xffffffffL).toInt(),
            (p1 and 0xffffffffL).toInt(),
            true
        )
        // x in the high 32 bits, y in the low 32 bits
        return (x.toLong() shl 32) or (y.toLong() and 0xffffffffL)
    }

    override fun p(p0: Int): View {
        return (target as androidx.recyclerview.widget.a_2).v(p0)
    }

    override fun q(p0: View): Int {
        val layoutParams = p0.layoutParams as O_2
        return androidx.recyclerview.widget.a_2.z(p0) + layoutParams.bottomMargin
    }

    override fun r(p0: Exception) {
        (target as CountDownLatch).countDown()
    }

    // Waits for the previously stored job before running the block
    suspend fun awaitAndRun(block: suspend () -> Any?): Any? {
        val job = (target as AtomicReference<F_2?>).get()
        if (job != null) {
            C_2.h(job)
        }
        return C_2.i { block() }
    }

    fun readPackedLong(): Long {
        // A low 6-bit field under 16 is returned unchanged; for value 0x50 the field is 16, so the
        // result is 0x40 or 17, which is 0x51.
        val value = (target as Parcel).readLong()
        val lowBits = 0x3fL and value
        if (lowBits < 16L) {
            return value
        }
        // ids from 16 upwards are shifted up by one
        return value and 0x3fL.inv() or (lowBits + 1L)
    }

    fun readTextUnit(): Long {
        val parcel = target as Parcel
        // Byte 1 maps to 1 shl 32, byte 2 to 2 shl 32 and any other byte to 0.
        val type = when (parcel.readByte().toInt()) {
            1 -> 4294967296L
            2 -> 8589934592L
            else -> 0L
        }
        // When the type is 0, o_2.c is returned and no float is read, so the parcel position moves
        // by the single byte only.
        if (S1.p_2.a(type, 0L)) {
            return o_2.c
        }
        return U3_2.f(parcel.readFloat(), type)
    }

    override fun w(view: View, insets: L0_2): L0_2 {
        var result = insets
        // The original top is kept so that insets are rebuilt later only if newTop ends up
        // different.
        val originalTop = insets.d()
        val appCompat = target as j.x_2
        val context = appCompat.p0
        var newTop = insets.d()
        val showStatusGuard: Boolean
        val actionModeView = appCompat.A0
        if (actionModeView != null && actionModeView.layoutParams is ViewGroup.MarginLayoutParams) {
            val layoutParams = appCompat.A0.layoutParams as ViewGroup.MarginLayoutParams
            var paramsChanged = true
            if (appCompat.A0.isShown) {
                if (appCompat.h1 == null) {
                    appCompat.h1 = Rect()
                    appCompat.i1 = Rect()
                }
                val insetsRect = appCompat.h1
                val localRect = appCompat.i1
                // By Rect.set order, insets b, d, c and a are used as left, top, right and bottom.
                insetsRect.set(insets.b(), insets.d(), insets.c(), insets.a())
                val subDecor = appCompat.F0
                if (Build.VERSION.SDK_INT >= 29) {
                    e1_2.a(subDecor, insetsRect, localRect)
                } else {
                    // computeFitSystemWindows is looked up once by reflection on older releases
                    if (!f1_2.a) {
                        f1_2.a = true
                        try {
                            f1_2.b = View::class.java.getDeclaredMethod(
                                "computeFitSystemWindows", Rect::class.java, Rect::class.java
                            )
                            if (!f1_2.b.isAccessible) {
                                f1_2.b.isAccessible = true
                            }
                        } catch (e: NoSuchMethodException) {
                            Log.d("ViewUtils", "Could not find method computeFitSystemWindows. Oh well.")
                        }
                    }
                    val method = f1_2.b
                    if (method != null) {
                        try {
                            method.invoke(subDecor, insetsRect, localRect)
                        } catch (e: Exception) {
                            Log.d("ViewUtils", "Could not invoke computeFitSystemWindows", e)
                        }
                    }
                }
                val top = insetsRect.top
                val left = insetsRect.left
                val right = insetsRect.right
                // Side insets of the root, or 0 when none are available, are used to inset the
                // guard view horizontally.
                val rootInsets = Q_2.a(appCompat.F0)
                val leftInset = if (rootInsets == null) 0 else rootInsets.b()
                val rightInset = if (rootInsets == null) 0 else rootInsets.c()
                val marginsChanged: Boolean
                if (layoutParams.topMargin == top && layoutParams.leftMargin == left &&
                    layoutParams.rightMargin == right
                ) {
                    marginsChanged = false
                } else {
                    layoutParams.topMargin = top
                    layoutParams.leftMargin = left
                    layoutParams.rightMargin = right
                    marginsChanged = true
                }
                // A guard view is created only for a positive top and only once; later passes
                // resize the existing guard instead.
                if (top > 0 && appCompat.H0 == null) {
                    appCompat.H0 = View(context)
                    appCompat.H0.visibility = 8
                    val params = FrameLayout.LayoutParams(-1, layoutParams.topMargin, 51)
                    params.leftMargin = leftInset
                    params.rightMargin = rightInset
                    appCompat.F0.addView(appCompat.H0, -1, params)
                } else {
                    val guard = appCompat.H0
                    if (guard != null) {
                        val guardParams = guard.layoutParams as ViewGroup.MarginLayoutParams
                        val height = guardParams.height
                        val topMargin = layoutParams.topMargin
                        // The guard params are reassigned only when height or side margins differ,
                        // which avoids layout requests when nothing changed.
                        if (height != topMargin || guardParams.leftMargin != leftInset ||
                            guardParams.rightMargin != rightInset
                        ) {
                            guardParams.height = topMargin
                            guardParams.leftMargin = leftInset
                            guardParams.rightMargin = rightInset
                            appCompat.H0.layoutParams = guardParams
                        }
                    }
                }
                val statusGuard = appCompat.H0
                val hasStatusGuard = statusGuard != null
                // The background color is chosen from a flag bit of windowSystemUiVisibility, and
                // only while the guard's visibility is not 0.
                if (hasStatusGuard && statusGuard.visibility != 0) {
                    val guard = appCompat.H0
                    guard.setBackgroundColor(
                        if ((guard.windowSystemUiVisibility and 0x2000) != 0)
                            context.getColor(2131034118) else context.getColor(2131034117)
                    )
                }
                // When M0 is false and a guard exists, the top inset is treated as used up by the
                // guard, so newTop drops to 0.
                if (!appCompat.M0 && hasStatusGuard) {
                    newTop = 0
                }
                showStatusGuard = hasStatusGuard
                paramsChanged = marginsChanged
            } else if (layoutParams.topMargin != 0) {
                layoutParams.topMargin = 0
                showStatusGuard = false
            } else {
                showStatusGuard = false
                paramsChanged = false
            }
            if (paramsChanged) {
                appCompat.A0.layoutParams = layoutParams
            }
        } else {
            showStatusGuard = false
        }
        val guard = appCompat.H0
        if (guard != null) {
            // The guard's visibility is updated on every pass, including when the action-mode view
            // is absent or hidden.
            guard.visibility = if (showStatusGuard) 0 else 8
        }
        if (originalTop != newTop) {
            val left = insets.b()
            val right = insets.c()
            val bottom = insets.a()
            val sdk = Build.VERSION.SDK_INT
            val builder: y0_2
            // A builder class is picked by SDK level: 34 and up, 31 to 33, 30, 29, and anything
            // older each get their own.
            if (sdk >= 34) {
                builder = x0_2(insets)
            } else if (sdk >= 31) {
                builder = w0_2(insets)
            } else if (sdk >= 30) {
                builder = A2.v0_2(insets)
            } else if (sdk >= 29) {
                builder = u0_2(insets)
            } else {
                builder = A2.s0_2(insets)
            }
            // Only the top value changes; left, right and bottom are copied from the incoming
            // insets.
            builder.g(s2.e_2.b(left, newTop, right, bottom))
            result = builder.b()
        }
        val platformInsets = result.f()
        if (platformInsets != null) {
            val applied = N_2.b(view, platformInsets)
            // New insets are wrapped only when N_2.b returns a different object, otherwise result
            // is returned as is.
            if (applied != platformInsets) {
                result = L0_2.g(view, applied)
            }
        }
        return result
    }

    fun refreshHost() {
        (target as Z2.v_2).j0.L()
    }
}
