/*
 * Adapts one stored target to many unrelated interfaces. Each constructor fixes an integer kind
 * and a target, and a method casts target to the type it needs. The interfaces cover content-info
 * building, paged item loading, future completion callbacks, point and format reads, camera
 * feature-group resolution and an error-raising scope. A method called on an instance built for a
 * different target type fails with a ClassCastException. Some constructors build their target
 * themselves, such as a ContentInfo.Builder, a WindowInsetsControllerCompat implementation chosen
 * by SDK level, an AtomicBoolean, a Mutex or a chain of providers.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.internal

import A2.p_2
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.util.Preconditions
import androidx.core.view.ContentInfoCompat
import androidx.core.view.SoftwareKeyboardControllerCompat
import androidx.core.view.WindowInsetsControllerCompat
import Y5.a0_2
import Y5.r6_2
import Y5.r8_2

import android.content.ClipData
import android.content.res.AssetManager
import android.graphics.Point
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcel
import android.view.ContentInfo
import android.view.View
import android.view.Window

import com.bumptech.glide.load.data.DataFetcher

import contacts.ContactsRepository
import content.ContentRepository
import data.DataRepository
import events.EventsRepository
import items.ItemsRepository
import mapping.toItem
import paging.ItemsLoader
import paging.ItemsPage
import profile.ProfileRepository
import settings.SettingsRepository
import ui.ItemRow

import java.util.ArrayList
import java.util.Collections
import java.util.concurrent.TimeoutException
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/** Shared implementation for several callbacks and use cases; [kind] selects how [target] is used. */
class ProxyTask : ContentInfoCompat.BuilderCompat, ItemsLoader, K.c_2, F8.a_2, CallbackToFutureAdapter.Resolver<Any>, H5.h, M2.d_2, O4.t_2, O4.a_2 {
    /**
     * Set once in a constructor and never reassigned; its runtime type depends on which
     * constructor ran.
     */
    val target: Any?
    val kind: Int

    /**
     * Kind 20 keeps only the request as target; accept receives the client as an argument at call
     * time.
     */
    constructor(client: M5.g_2, request: M5.a_2) {
        kind = 20
        this.target = request
    }

    /**
     * The caller must pair kind with a target of the type that the methods used for that kind cast
     * to.
     */
    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    private fun ignoreError(e: Throwable) {
    }

    /**
     * Failure callback. Kind 3 closes its target and kind 4 ignores the error. Every other kind
     * completes its completer: a TimeoutException fails the future, while any other error
     * completes it with an empty list.
     */
    override fun E(e: Throwable) {
        when (kind) {
            3 -> (target as B.g0_2).close()
            4 -> {
            }
            else -> {
                val completer = target as CallbackToFutureAdapter.Completer<Any?>
                if (e is TimeoutException) completer.setException(e)
                else completer.set(Collections.EMPTY_LIST)
            }
        }
    }

    override fun H(factory: O4.y_2): O4.s_2 = O4.b_2(0, target as AssetManager, this)

    override fun setLinkUri(uri: Uri?) {
        (target as ContentInfo.Builder).setLinkUri(uri)
    }

    // Sends the request to the remote service in a binder transaction.
    override fun accept(client: Any?, source: Any?) {
        // The parcel is written as interface token, callback binder, request and then a null
        // binder, and is sent with code 2; the receiving side reads the fields in this same order.
        val gmsClient: I5.e_2 = client as M5.h
        val taskSource = source as i6.h
        val callback = M5.f_2(taskSource, 1)
        val service: U5.a_2 = gmsClient.t() as M5.e_2
        val request = target as M5.a_2
        val parcel = Parcel.obtain()
        parcel.writeInterfaceToken(service.g)
        val flag = U5.b_2.a
        parcel.writeStrongBinder(callback)
        U5.b_2.c(parcel, request)
        parcel.writeStrongBinder(null)
        service.d(parcel, 2)
    }

    override fun setFlags(flags: Int) {
        (target as ContentInfo.Builder).setFlags(flags)
    }

    override fun build(): ContentInfoCompat = ContentInfoCompat.toContentInfoCompat((target as ContentInfo.Builder).build())

    /**
     * Success callback. Kind 3 discards the result and kind 4 runs its target after the result
     * arrives. Other kinds copy the list into a new ArrayList before completing, so later changes
     * to the source list do not reach the future's value.
     */
    override fun c(result: Any?) {
        when (kind) {
            3 -> (result as Void?)
            4 -> {
                (result as Void?)
                (target as P.h).run()
            }
            else -> {
                // The result must be a List; a null or any other type throws here, and the
                // completer stays unset.
                val list: kotlin.collections.List<*> = result as List<*>
                (target as CallbackToFutureAdapter.Completer<Any?>).set(java.util.ArrayList<kotlin.Any?>(list))
            }
        }
    }

    /**
     * The unchecked cast is only checked when the target is invoked, so a wrong target fails at
     * invoke rather than at the cast.
     */
    @Suppress("UNCHECKED_CAST")
    override fun d(scope: M2.c_2): Any? = (target as (M2.c_2) -> Any?).invoke(scope)

    /**
     * Each entity goes through toItem and is wrapped in an ItemRow. A failed Result yields an
     * empty page instead of throwing.
     */
    override suspend fun loadItems(page: Int, size: Int): ItemsPage {
        val result = (target as ItemsRepository).getItems(page, size).map { entities ->
            entities.map { toItem(it) }.map { ItemRow(it, false, it.state, 12) }
        }
        return ItemsPage(result.getOrDefault(emptyList()))
    }

    /**
     * Clears the counter that raiseError checks, so later raise calls on the same target take the
     * leaked-scope branch.
     */
    fun reset() {
        (target as M2.a_2).a.getAndSet(0)
    }

    /**
     * Like j, k and v, this reads a field straight from an r8_2 target.
     */
    override fun getFormat(): Int = (target as r8_2).c

    /**
     * Bounding box of the points: for example (2,5) and (7,1) give Rect(2,1,7,5). A null point
     * array gives null.
     */
    override fun i(): Rect? {
        val points = (target as r8_2).j0
        if (points != null) {
            var minX = Int.MAX_VALUE
            var minY = Int.MAX_VALUE
            var maxX = Int.MIN_VALUE
            var maxY = Int.MIN_VALUE
            for (point in points) {
                minX = min(minX, point.x)
                maxX = max(maxX, point.x)
                minY = min(minY, point.y)
                maxY = max(maxY, point.y)
            }
            return Rect(minX, minY, maxX, maxY)
        }
        return null
    }

    override fun j(): String = (target as r8_2).Y

    override fun k(): Int = (target as r8_2).k0

    suspend fun fetchAll(): Any? = (target as DataRepository).fetch()

    // Tries feature combinations in priority order, keeping a feature when a supported group results.
    fun resolveFeatureGroup(
        config: B.j0_2,
        features: java.util.ArrayList<*>,
        index: Int,
        selected: kotlin.collections.List<Any?>,
    ): F.e_2 {
        // Base case: every feature has been either chosen or skipped, so the candidate set is
        // checked.
        if (index >= features.size) {
            // The features already in config.k0 are always part of the set, in addition to the
            // selected ones.
            val set: kotlin.collections.Set<Any?> = (config.k0 as kotlin.collections.Set<Any?>) + selected
            a0_2.c(
                "DefaultFeatureGroupResolver",
                "getFeatureListResolvedByPriority: features = " + set +
                    ", useCases = " + config.Z
            )
            val cameraInfo = target as H.C_2
            val group = D.c_2(set)
            for (item in set) {
                val feature = item as C.b_2
                // The first unsupported feature returns F.b_2.a at once, before the group check
                // runs.
                if (!feature.b(config, cameraInfo)) {
                    a0_2.c("CameraInfoInternal", feature.toString() + " is not supported.")
                    return F.b_2.a
                }
            }
            // An IllegalArgumentException or L.e_2 from the group check also maps to F.b_2.a; any
            // other exception propagates.
            try {
                r6_2.d(cameraInfo, config, group)
            } catch (e: IllegalArgumentException) {
                a0_2.d(
                    "CameraInfoInternal",
                    "CameraInfoInternal.isResolvedFeatureGroupSupported failed",
                    e
                )
                return F.b_2.a
            } catch (e: L.e_2) {
                a0_2.d(
                    "CameraInfoInternal",
                    "CameraInfoInternal.isResolvedFeatureGroupSupported failed",
                    e
                )
                return F.b_2.a
            }
            return F.a_2(D.c_2(set))
        } else {
            val next = index + 1
            // Include-first search. For features [a,b] the sets tried are {a,b}, then {a}, {b} and
            // {}, and the first supported one is returned. In the worst case this is 2^n checks.
            val e: F.e_2 = resolveFeatureGroup(config, features, next, selected + features[index])
            if (e is F.a_2) {
                return e
            } else {
                return resolveFeatureGroup(config, features, next, selected)
            }
        }
    }

    fun hideView(view: View) {
        // 8 is View.GONE and is only applied to a view that has a parent; the target's a(0) is
        // called either way.
        if (view.parent != null) view.visibility = 8
        (target as F6.j_2).a(0)
    }

    /**
     * A nonzero active count throws P3.a_2, carrying the error and this instance. A count of zero
     * throws P3.b_2 with the leaked-scope message. The method never returns.
     */
    fun raiseError(error: Any?): Nothing {
        val active: AtomicInteger = (target as M2.a_2).a
        if (active.get() != 0) throw P3.a_2(error, this)
        else throw P3.b_2(
            "'raise' or 'bind' was leaked outside of its context scope." +
                "\nMake sure all calls to 'raise' and 'bind' occur within the lifecycle of nullable { }, either { } or similar builders." +
                "\n\nSee Arrow documentation on 'Typed errors' for further information."
        )
    }

    override fun setExtras(bundle: Bundle?) {
        (target as ContentInfo.Builder).setExtras(bundle)
    }

    /**
     * checkState throws IllegalStateException if a completer is already attached; the returned
     * string serves as the future's debug label.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any>): Any {
        val m: K.m_2 = target as K.m_2
        Preconditions.checkState(m.k0 == null, "The result can only set once!")
        m.k0 = completer
        return "ListFuture[$this]"
    }

    override fun u(manager: AssetManager, path: String): DataFetcher<*> {
        return com.bumptech.glide.load.data.i_2(manager, path, 0)
    }

    override fun v(): Array<Point>? = (target as r8_2).j0

    /**
     * Kind 16 builds a provider chain in which each provider is wrapped by K6.b_2.a. The second
     * and fourth providers take earlier ones, so the creation order must hold.
     */
    constructor(factory: J6.f_2) {
        kind = 16
        val instance = r4.b_2(factory, 12)
        val firstProvider: K6.c_2 = K6.b_2.a(J6.d_2(instance, 1))
        val secondProvider: K6.c_2 = K6.b_2.a(C0.r_2(24, instance, firstProvider))
        val thirdProvider: K6.c_2 = K6.b_2.a(J6.d_2(instance, 0))
        val fourthProvider: K6.c_2 = K6.b_2.a(p_2(secondProvider, thirdProvider, instance, 17))
        this.target = K6.b_2.a(A.f_2(fourthProvider, 19))
    }

    /**
     * Each repository constructor stores its repository under its own kind: 12 for profile and 25
     * to 29 for the rest. Only the DataRepository target is read here, by fetchAll.
     */
    constructor(repo: ProfileRepository) {
        kind = 12
        this.target = repo
    }

    constructor(repo: SettingsRepository) {
        kind = 25
        this.target = repo
    }

    constructor(repo: DataRepository) {
        kind = 26
        this.target = repo
    }

    constructor(repository: ContentRepository) {
        kind = 27
        this.target = repository
    }

    constructor(repo: EventsRepository) {
        kind = 28
        this.target = repo
    }

    constructor(repo: ContactsRepository) {
        kind = 29
        this.target = repo
    }

    /**
     * Kind 24 wraps the flag in an AtomicBoolean.
     */
    constructor(z: Boolean) {
        kind = 24
        this.target = AtomicBoolean(z)
    }

    constructor(view: View, window: Window) {
        kind = 1
        val controller: SoftwareKeyboardControllerCompat = SoftwareKeyboardControllerCompat(view)
        // Picks the newest controller implementation that the running SDK supports, in the order
        // 35, 30, 26, 23, falling back to the one for 20.
        this.target = if (Build.VERSION.SDK_INT >= 35) WindowInsetsControllerCompat.Impl35(window, controller)
        else if (Build.VERSION.SDK_INT >= 30) WindowInsetsControllerCompat.Impl30(window, controller)
        else if (Build.VERSION.SDK_INT >= 26) WindowInsetsControllerCompat.Impl26(window, controller)
        else if (Build.VERSION.SDK_INT >= 23) WindowInsetsControllerCompat.Impl23(window, controller)
        else WindowInsetsControllerCompat.Impl20(window, controller)
    }

    /**
     * Kind 23 gets an M2.a_2(true); any other kind gets a new, unlocked Mutex.
     */
    constructor(kind: Int) {
        this.kind = kind
        target = when (kind) {
            23 -> M2.a_2(true)
            else -> Mutex()
        }
    }

    /**
     * Kind 0's ContentInfo.Builder is the target that setLinkUri, setFlags, setExtras and build
     * operate on.
     */
    constructor(data: ClipData, source: Int) {
        kind = 0
        target = ContentInfo.Builder(data, source)
    }
}
