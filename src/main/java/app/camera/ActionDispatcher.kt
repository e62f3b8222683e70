/*
 * Forwards callbacks from several interfaces to one target object, with the constructor's kind
 * choosing which cast and which call is used. Overrides that switch on kind cast target to the
 * type that branch expects, so a target of the wrong type fails with ClassCastException. r, b,
 * apply, onCancel and the helper methods ignore kind. attachCompleter stores the completer on the
 * target and returns a label. Kind 0 builds a shared shutdown future by creating another instance
 * with kind 6.
 */
package app.camera

import androidx.concurrent.futures.CallbackToFutureAdapter
import com.google.common.util.concurrent.ListenableFuture
import Y5.T6_2
import Y5.a0_2
import Y5.t7_2

import android.content.ClipData
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Log

import java.util.concurrent.ScheduledFuture

/**
 * Callback adapter whose behaviour is selected by [kind]; [target] is the object the callback acts on.
 */
class ActionDispatcher(val target: Any, val kind: Int) :
    CallbackToFutureAdapter.Resolver<Any>, B.I_2, H.e0_2, gj.a_2, i6.e_2, i6.d_2, K.a_2, i6.c_2, w2.a_2 {

    override fun r(e: Exception) {
        (target as Q9.b_2).t()
    }

    override fun accept(t: Any?) {
        // Kind 23 and every kind without its own branch both cast target to Wi.b_2 and invoke it.
        when (kind) {
            7 -> (target as Bc.b_2).invoke(t)
            8 -> (target as Ma.a_2).invoke(t)
            12 -> (target as Pi.i_2).invoke(t)
            13 -> (target as F1.F_2).invoke(t)
            23 -> (target as Wi.b_2).invoke(t)
            else -> (target as Wi.b_2).invoke(t)
        }
    }

    override fun b(v: B.v0_2) {
        (target as Zf.b_2).b(v)
    }

    override fun a(image: H.f0_2) {
        when (kind) {
            2 -> {
                val x = target as B.l0_2
                // Y is raised under the lock on c before f receives the image, so the count is
                // already updated when f runs.
                synchronized(x.c) { x.Y += 1 }
                x.f(image)
            }
            else -> {
                // Any other kind takes an image with n() only to log a warning and close it. An
                // IllegalStateException from taking it is swallowed, and the method returns
                // without logging.
                try {
                    val imageProxy = image.n()
                    if (imageProxy != null) {
                        T6_2.a()
                        a0_2.p("CaptureNode", "Discarding ImageProxy which was inadvertently acquired: $imageProxy")
                        imageProxy.close()
                    }
                } catch (_: IllegalStateException) {
                }
            }
        }
    }

    override fun c(event: Any?) {
        // Kinds 14 and 16 share one branch; every other kind goes to Yi.a_2.
        when (kind) {
            14 -> (target as Q9.a_2).invoke(event)
            16 -> (target as Q9.a_2).invoke(event)
            else -> (target as Yi.a_2).invoke(event)
        }
    }

    override fun apply(t: Any?): ListenableFuture<*> {
        return (target as A0.e_2).invoke(t) as ListenableFuture<*>
    }

    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any>): Any {
        when (kind) {
            0 -> {
                val w = target as B.z_2
                w.n.e()
                val a = w.a
                // Release every registered camera once and share the resulting future.
                val shutdown: ListenableFuture<*> = synchronized(a.a) {
                    // With no registered cameras, the stored future a.d is returned if set,
                    // otherwise K.k.Y; nothing new is created.
                    if (a.b.isEmpty()) {
                        val current = a.d
                        if (current == null) {
                            K.k.Y
                        } else {
                            current
                        }
                    } else {
                        var pending = a.d
                        if (pending == null) {
                            // getFuture calls attachCompleter on the kind 6 instance at once,
                            // which stores the completer in a.e while locking a.a again. JVM
                            // monitors are reentrant, so this nested lock does not block.
                            pending = CallbackToFutureAdapter.getFuture(ActionDispatcher(a, 6))
                            a.d = pending
                        }
                        // Cameras are copied into c before b is cleared, so each stays referenced
                        // while its release runs. A later call that finds b empty reuses the
                        // stored a.d.
                        a.c.addAll(a.b.values)
                        for (camera in a.b.values) {
                            camera.a().a(B.c_2(7, a, camera), t7_2.b())
                        }
                        a.b.clear()
                        pending
                    }
                }
                // The listener gets this call's completer and runs on executor w.d once the shared
                // shutdown future finishes.
                shutdown.addListener(B.c_2(1, w, completer), w.d)
                return "CameraX shutdownInternal"
            }
            6 -> {
                val repository = target as H.K_2
                synchronized(repository.a) { repository.e = completer }
                return "CameraRepository-deinit"
            }
            9 -> {
                val settable = target as P.l
                // Kinds 6, 9, 10 and the default keep the completer in a field for later
                // completion. The returned string serves CallbackToFutureAdapter only as a
                // descriptive tag.
                settable.p = completer
                return "SettableFuture hashCode: ${settable.hashCode()}"
            }
            10 -> {
                val output = target as P.n_2
                output.p0 = completer
                return "SurfaceOutputImpl close future complete"
            }
            else -> {
                val u = target as W.u_2
                u.k.set(completer)
                return "textureViewImpl_waitForNextFrame"
            }
        }
    }

    fun removeFromList() {
        val observer = target as Ij.p_2
        synchronized(T0.m_2.c) {
            // minus builds a new collection that is then assigned to h under the lock on c, so a
            // collection already read elsewhere is left unchanged. If observer is absent, h
            // becomes an equal copy.
            T0.m_2.h = T0.m_2.h - observer
        }
    }

    fun commitContent(
        contentInfo: r4.d_2,
        flags: Int,
        opts: Bundle?,
    ): Boolean {
        val view = target as o.t_2
        var bundle = opts
        // When bit 1 of flags is set on API 25 or later, b() is called first; an exception from it
        // makes the method log and return false.
        if (Build.VERSION.SDK_INT >= 25 && (flags and 1) != 0) {
            try {
                (contentInfo.c as C2.h).b()
            } catch (e: Exception) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e)
                return false
            }
            val wrapped = (contentInfo.c as C2.h).g() as Parcelable
            if (bundle == null) {
                bundle = Bundle()
            } else {
                // A copy is made so the caller's opts is not changed by the added extra; a null
                // opts gets a fresh bundle.
                bundle = Bundle(bundle)
            }
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", (wrapped))
        }
        val info = contentInfo.c as C2.h
        val clipData = ClipData(info.getDescription(), ClipData.Item(info.a()))
        // Both paths carry the same clip and the value 2. API 31 and later use A2.d_2, while older
        // releases set the A2.f_2 fields directly.
        val builder: A2.e_2 = if (Build.VERSION.SDK_INT >= 31) {
            A2.d_2(clipData, 2)
        } else {
            val f = A2.f_2()
            f.X = clipData
            f.Y = 2
            f
        }
        builder.a(info.d())
        builder.setExtras(bundle)
        // Returns true only when A2.Y_2.i returns null for the built payload.
        return A2.Y_2.i(view, builder.build()) == null
    }

    fun scaleByRatio(f: Float): Float {
        val y = target as Y1.U_2
        // Example: f = 4 with y.k.a() = 0.5 gives 2.
        return f * (y.k.a())
    }

    fun testPredicate(t: Any): Boolean {
        val predicate = target as Pi.i_2
        // A non-Boolean result from invoke throws ClassCastException rather than returning false.
        return predicate.invoke(t) as Boolean
    }

    override fun onCancel() {
        val cancellable = target as Z2.Z_2
        cancellable.a()
    }

    override fun l(p: i6.p_2) {
        when (kind) {
            20 -> W7.D_2.b(target as Intent)
            21 -> (target as W7.F_2).b.d(null)
            // cancel(false) leaves an already running task uninterrupted.
            22 -> (target as ScheduledFuture<*>).cancel(false)
            else -> {
                val g = target as B.v0_2
                g.close()
            }
        }
    }
}
