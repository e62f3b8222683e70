/*
 * Adapts one object to many callback interfaces by storing a single role object in `target` and
 * casting it to the type each method expects. The constructor picks the role through `kind` and
 * the type it stores, so a method only works on an instance built for its role. A method called on
 * an instance whose `target` holds another type fails on the cast. The roles include reading
 * notification parameters from a Bundle, checking and keying an image memory cache, supplying
 * camera preview surfaces, building a stream-sharing config and resuming a channel when a task
 * completes. Others forward analytics events as breadcrumbs, route menu callbacks, write values
 * into a Parcel and pool GIF parsers.
 */
package app.dispatch2

import app.internal.DispatchTask
import app.camera.SurfaceRequest
import app.camera.PreviewHolder
import app.camera.ReleasableHolder
import app.camera.PendingSurfaceTask
import app.back.ResultCallback
import app.text.UseCaseConfigBuilder
import app.text.CaptureType
import app.text.CameraStateTask
import app.text.OptionsBundle
import app.text.MutableConfig
import app.text.MutableOptionsBundle
import app.text.UseCaseConfig
import app.observers.StreamStateObserver
import app.preview.PreviewView
import app.preview.PreviewImplementation
import app.preview.SurfaceViewImplementation
import app.preview.TextureViewImplementation
import app.bars.ToolbarItemListener
import app.clicks.MenuClickHandler
import app.ui.Results
import app.ui.BitmapConfigs
import app.ui.Threads
import app.ui.Logger
import app.ui.ErrorPlugins
import app.fragments.FragmentManager
import app.fragments.FragmentMenuProvider
import app.fragments.LaunchedFragmentInfo
import app.common.DecodeUtils
import app.common.Exceptions
import app.request.ImageRequest
import app.request.Options
import app.request.SuccessResult
import app.anim.AnimationLookup
import app.anim.AnimationStates
import app.anim.DecayAnimationSpec
import app.anim.FloatAnimation
import app.anim.FloatSpring
import app.measurement.EventLogger
import app.measurement.MeasurementHost
import app.measurement.MeasurementService
import app.tasks.CompletionListener
import app.tasks.TaskImpl
import app.lazy.ItemContentProvider
import app.lazy.layout.LazyItems
import app.lazy.layout.LazyLayoutHost
import app.lazy.items.ItemHandle
import app.menu.MenuBuilder
import app.menu.MenuBuilderCallback
import app.widget.ActionCallback
import app.snapshots.SnapshotSupport
import app.data.source.DataSource
import app.wrapper.PresenterState
import app.wrapper.Delegate
import app.uri.keys.KeyGenerator
import app.cache.CacheKey
import app.cache.CacheRequestService
import app.cache.CacheValue
import app.cache.MemoryCacheImpl
import app.cache.WeakEntry
import app.display.ScreenSize
import app.display.ContentScale
import app.display.PixelDimension
import app.image2.BitmapUtils
import app.image2.RequestUtils
import app.util.Util
import app.gif.GifHeaderParser
import app.accessibility.ViewCommand
import app.crash.breadcrumbs.BreadcrumbSource
import app.crash.analytics.AnalyticsEventReceiver
import app.crash.core.BreadcrumbHandler
import app.crash.core.LogTask
import app.snap.AnimationResult
import app.snap.ApproachAnimation
import app.snap.ApproachContinuation
import app.snap.SnapAnimations
import app.scroll.ScrollScope
import app.config.PropertyBag
import app.user.sync2.UserRepository
import app.compat.ContextCompat
import app.scan.ScanCompletionListener
import app.rx.emitters.CompletableEmitter
import app.rx.helpers.DisposableHelper
import app.rx.disposables.Disposable
import app.rx.observers.CompletableObserver
import app.holder.ObjectPair
import app.streamsharing.StreamSharing
import app.streamsharing.StreamSharingConfig
import app.target.TargetConfig
import app.actionbar.ToolbarActionBar
import color.space.TextUnit
import color.space.TextUnitType
import coroutine.start.ChannelHandler
import coroutine.start.CoroutineLauncher

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Bundle
import android.os.Parcel
import android.text.TextUtils
import android.util.Log
import android.util.Rational
import android.view.MenuItem
import android.view.View

import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout

import java.util.ArrayDeque
import java.util.ArrayList
import java.util.Arrays
import java.util.Collections
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.MissingFormatArgumentException
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicReference

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.math.abs
import kotlin.math.sign

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

// One class serving many roles; `kind` selects which behaviour an instance provides.
class DelegatingHandler(
    @JvmField val kind: Int,
    marker: Boolean,
) : Any(),
    ResultCallback,
    UseCaseConfigBuilder,
    PreviewHolder,
    ViewCommand,
    CompletionListener,
    AnimationLookup,
    EventLogger,
    BreadcrumbSource,
    AnalyticsEventReceiver,
    ApproachAnimation,
    ActionCallback,
    MenuBuilderCallback {
    /**
     * Holds the role object that every method casts before use. It is public and mutable, and
     * registerBreadcrumbHandler replaces it after construction.
     */
    @JvmField
    var target: Any? = null

    /**
     * Stores any role object under a caller-chosen kind. Callers must pair the kind with a target
     * of the matching type.
     */
    constructor(target: Any?, kind: Int) : this(kind, false) {
        this.target = target
    }

    /**
     * Kind 16 keeps the repository as the target.
     */
    constructor(repo: UserRepository) : this(16, false) {
        target = repo
    }

    /**
     * Kind 11 copies the property values into a new HashMap and wraps it read-only, so entries
     * added to or removed from the bag later do not show through.
     */
    constructor(properties: PropertyBag) : this(11, false) {
        target = Collections.unmodifiableMap(HashMap(properties.values))
    }

    /**
     * Kind 7 keeps the image loader state, which getCacheValue and createCacheKey read for the
     * memory cache and the keyers.
     */
    constructor(imageLoader: PresenterState, requestService: CacheRequestService) : this(7, false) {
        target = imageLoader
    }

    /**
     * Kind 4 copies the Bundle, so the notification getters and filterGoogleExtras see the keys as
     * they were at construction even if the caller edits its Bundle afterwards.
     */
    constructor(bundle: Bundle) : this(4, false) {
        target = Bundle(bundle)
    }

    /**
     * Kind 1 fills in a stream-sharing use-case config in place on the given bundle and then
     * serves it through getMutableConfig and getUseCaseConfig.
     */
    constructor(config: MutableOptionsBundle) : this(1, false) {
        target = config
        val targetClassOption = TargetConfig.OPTION_TARGET_CLASS
        var targetName: Any? = null
        var targetClass: Any? = null
        // If retrieving the option throws IllegalArgumentException, the class stays null and is
        // treated as unset.
        try {
            targetClass = config.retrieveOption(targetClassOption)
        } catch (_: IllegalArgumentException) {
        }
        // An unset class passes, and so does StreamSharing. Any other preset target class is
        // rejected before the bundle is modified.
        val clazz = targetClass as Class<*>?
        if (clazz != null && clazz != StreamSharing::class.java) {
            throw IllegalArgumentException("Invalid target class configuration for $this: $clazz")
        }
        // The capture type and target class are always written, overwriting whatever the bundle
        // held.
        val captureType = CaptureType.STREAM_SHARING
        (target as MutableOptionsBundle).insertOption(UseCaseConfig.OPTION_CAPTURE_TYPE, captureType)
        val options = target as MutableOptionsBundle
        options.insertOption(TargetConfig.OPTION_TARGET_CLASS, StreamSharing::class.java)
        val targetNameOption = TargetConfig.OPTION_TARGET_NAME
        // A missing name is handled like a missing class above: the exception leaves it null.
        try {
            targetName = options.retrieveOption(targetNameOption)
        } catch (_: IllegalArgumentException) {
        }
        // A caller-supplied name is kept. Otherwise the name becomes the canonical class name, a
        // hyphen and a random UUID, so each config gets a distinct name.
        if (targetName == null) {
            val name = StreamSharing::class.java.canonicalName + "-" + UUID.randomUUID()
            options.insertOption(TargetConfig.OPTION_TARGET_NAME, name)
        }
    }

    /**
     * Kind 21 wraps a nested kind-22 handler whose target is a fresh TaskImpl, and clearCallback
     * reaches through that chain. Every other kind starts with an empty ArrayDeque, which release
     * uses as a pool of GIF parsers.
     */
    constructor(kind: Int) : this(kind, false) {
        when (kind) {
            21 -> target = DelegatingHandler(22)
            22 -> target = TaskImpl()
            else -> {
                val hexChars = Util.HEX_CHAR_ARRAY
                target = ArrayDeque<Any?>(0)
            }
        }
    }

    /**
     * Kind 12 keeps a spring built from the given damping ratio and stiffness, and get returns
     * that spring.
     */
    constructor(dampingRatio: Float, stiffness: Float) : this(12, false) {
        target = FloatSpring(dampingRatio, stiffness, 0.01f)
    }

    /**
     * Runs a decay animation toward the snap offset using the DecayAnimationSpec held in target.
     * It returns either the suspension marker or the finished AnimationResult.
     */
    override fun decayAnimate(
        scope: ScrollScope,
        offset: Float,
        velocity: Float,
        onAnimationStep: (Float) -> Unit,
        continuation: ApproachContinuation,
    ): Any? {
        // The animation state starts at position 0 with the fling velocity.
        val animationState =
            AnimationStates.create(
                0f,
                velocity,
                28,
            )
        // The target keeps the offset's size but takes the velocity's direction. For example,
        // offset -40 with velocity 300 gives sign 1 times 40, so the target is 40.
        val distance = abs(offset)
        val result = SnapAnimations.animateDecay(
            scope,
            sign(velocity) * distance,
            offset,
            animationState,
            target as DecayAnimationSpec,
            onAnimationStep,
            continuation,
        )
        // The suspension marker must be returned unchanged so the caller's coroutine resumes
        // later. Casting it to AnimationResult would fail.
        if (result === COROUTINE_SUSPENDED) {
            return result
        }
        return result as AnimationResult
    }

    /**
     * Resumes the waiting channel from a finished task. Checks run in this order: an exception
     * produces a failure result, cancellation cancels with no cause, and otherwise the task's
     * result is delivered.
     */
    override fun onTaskComplete(p: TaskImpl) {
        val e = p.exception()
        if (e == null) {
            if (p.canceled) {
                (target as ChannelHandler).cancel(null)
                return
            }
            (target as ChannelHandler).resumeWith(p.result())
            return
        }
        (target as ChannelHandler).resumeWith(Results.failure(e))
    }

    // Keeps only the analytics ("google.c.a.") keys and "from".
    fun filterGoogleExtras(): Bundle {
        // The method iterates the original key set while removing from a copy, so the set being
        // iterated is never modified. For example, keys "google.c.a.e", "from" and "gcm.n.title"
        // leave only the first two.
        val bundle = target as Bundle
        val extras = Bundle(bundle)
        for (key in bundle.keySet()) {
            if (!key.startsWith("google.c.a.") && key != "from") {
                extras.remove(key)
            }
        }
        return extras
    }

    /**
     * The pool deque is shared, so returns are synchronized. Clearing rawData and header drops the
     * parser's references to the last decoded data before the parser waits in the pool for reuse.
     */
    @Synchronized
    fun release(parser: GifHeaderParser) {
        parser.rawData = null
        parser.header = null
        (target as ArrayDeque<GifHeaderParser>).offer(parser)
    }

    /**
     * Asks the media scanner to scan the file behind a Uri, with target holding a pair of Context
     * and Uri. The emitter is handed to the observer before any work starts, so the observer can
     * dispose it, and the scan completion is reported through ScanCompletionListener.
     */
    fun scanMediaFile(
        observer: CompletableObserver,
    ) {
        val emitter = CompletableEmitter(observer)
        observer.onSubscribe(emitter)
        try {
            val paths = arrayOfNulls<String>(1)
            val request = target as ObjectPair
            val context = request.first as Context
            paths[0] = (request.second as Uri).path
            MediaScannerConnection.scanFile(context, paths, null, ScanCompletionListener(emitter))
            return
        } catch (e: Throwable) {
            // Fatal throwables are rethrown here instead of being delivered to the observer.
            Exceptions.throwIfFatal(e)
            // The atomic swap to DISPOSED lets only one caller claim the terminal event. The
            // winner sends onError and then disposes the previous resource, and the finally block
            // ensures that disposal even if onError throws.
            val current = emitter.get()
            val disposed = DisposableHelper.DISPOSED
            if (current !== disposed) {
                val previous = emitter.getAndSet(disposed) as Disposable?
                if (previous !== disposed) {
                    try {
                        (emitter.downstream as CompletableObserver).onError(e)
                    } finally {
                        previous?.dispose()
                    }
                    return
                }
            }
            // Reached when the emitter was already disposed, so the observer gets no error and the
            // error goes to the global error hook instead.
            ErrorPlugins.onError(e)
            return
        }
    }

    /**
     * Drops the event with a warning when appId is null or empty, because the work is keyed by app
     * id. Otherwise it posts a DispatchTask to the service's scheduler, so logging happens
     * asynchronously on that scheduler.
     */
    override fun logEvent(appId: String?, name: String?, params: Bundle?) {
        val service = target as MeasurementService
        if (TextUtils.isEmpty(appId)) {
            val host = service.host
            if (host != null) {
                val logger = host.logger
                MeasurementHost.ensureInitialized(logger)
                logger.warning.log(name, "AppId not known when logging event")
            }
            return
        }
        service.scheduler().post(DispatchTask(this, appId, name, params, 11, false))
    }

    /**
     * Replaces the target with the handler, so onEvent starts forwarding events from now on. The
     * debug message is written only when DEBUG logging is enabled for the tag.
     */
    override fun registerBreadcrumbHandler(handler: BreadcrumbHandler) {
        target = handler
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Registered Firebase Analytics event receiver for breadcrumbs", null)
        }
    }

    /**
     * Returns the same bundle the constructor prepared, so edits made through it appear in later
     * getUseCaseConfig calls.
     */
    override fun getMutableConfig(): MutableConfig {
        return target as MutableOptionsBundle
    }

    /**
     * Returns true only when both checks on the view pass and the layout has been called with the
     * view. Otherwise it returns false.
     */
    override fun perform(view: View): Boolean {
        val layout = target as DrawerLayout
        if (DrawerLayout.k(view) && layout.f(view) != 2) {
            layout.b(view)
            return true
        }
        return false
    }

    /**
     * Turns a permission result map into the arrays that a fragment's permission callback expects:
     * true becomes 0 (granted) and false becomes -1 (denied). A map's keys and values iterate in
     * the same order, so for {CAMERA=true, MIC=false} the arrays line up as [CAMERA, MIC] and [0,
     * -1].
     */
    override fun onResult(result: Any?) {
        val map = result as Map<*, *>
        val manager = target as FragmentManager
        val permissions = (map.keys as Set<String>).toTypedArray()
        val grants = ArrayList<Any?>(map.values)
        val grantResults = IntArray(grants.size)
        for (i in 0 until grants.size) {
            grantResults[i] = if (grants[i] as Boolean) 0 else -1
        }
        // Pending requests are taken first-in-first-out. A result that arrives with no pending
        // request is logged and dropped.
        val info = manager.launchedFragments.pollFirst() as LaunchedFragmentInfo?
        if (info == null) {
            Log.w("FragmentManager", "No permissions were requested for $this")
            return
        }
        // The fragment is found by its who string. If it no longer exists, the result is logged
        // and discarded instead of delivered.
        val who = info.who
        val fragment = manager.fragmentStore.findFragmentByWho(who)
        if (fragment == null) {
            Log.w("FragmentManager", "Permission request result delivered for unknown Fragment $who")
        } else {
            fragment.onRequestPermissionsResult(info.requestCode, permissions, grantResults)
        }
    }

    /**
     * Kind 24 never handles item selection. For other kinds, a null I0 returns false.
     */
    override fun onMenuItemSelected(menu: MenuBuilder, item: MenuItem): Boolean {
        when (kind) {
            24 -> return false
            else -> {
                val listener = (target as ActionMenuView).I0
                var handled = false
                if (listener != null) {
                    val toolbar = (listener as MenuClickHandler).owner as Toolbar
                    // The providers are iterated from a copy-on-write list, so a provider added or
                    // removed during the loop does not affect this pass. The first provider that
                    // consumes the item ends the loop with true.
                    val iterator = (toolbar.O0.menuProviders as CopyOnWriteArrayList<*>).iterator()
                    var consumed: Boolean
                    while (true) {
                        if (!iterator.hasNext()) {
                            // When no provider consumes the item, the click falls through to Q0 if
                            // it is set, and to the action bar's window callback with feature id
                            // 0. Otherwise the result is false.
                            val clickListener = toolbar.Q0
                            consumed = if (clickListener != null) {
                                ((clickListener as ToolbarItemListener).actionBar as ToolbarActionBar)
                                    .windowCallback.onMenuItemSelected(0, item)
                            } else {
                                false
                            }
                            break
                        }
                        if ((iterator.next() as FragmentMenuProvider).host.consumeMenuItem()) {
                            consumed = true
                            break
                        }
                    }
                    if (consumed) {
                        handled = true
                    }
                    return handled
                }
                return handled
            }
        }
    }

    /**
     * Wraps the current contents of the prepared bundle in a StreamSharingConfig.
     */
    override fun getUseCaseConfig(): UseCaseConfig {
        return StreamSharingConfig(OptionsBundle.from(target as MutableOptionsBundle))
    }

    /**
     * The index is ignored, so every index gets the same spring built by the float constructor.
     */
    override fun get(index: Int): FloatAnimation {
        return target as FloatSpring
    }

    /**
     * Binds a camera surface request to the PreviewView held in target. A call from any other
     * thread re-posts itself to the view's main executor and returns, so everything below runs on
     * the main thread.
     */
    override fun provideSurface(
        request: SurfaceRequest,
    ) {
        if (!Threads.isMainThread()) {
            ContextCompat.getMainExecutor((target as PreviewView).context)
                .execute(PendingSurfaceTask(22, this, request))
            return
        }
        Logger.debug(
            "PreviewView",
            "Surface requested by Preview.",
        )
        val camera = request.camera
        (target as PreviewView).cameraInfo = camera.cameraInfo()
        val sensorRectHolder = (target as PreviewView).sensorRectHolder
        val sensorRect = camera.cameraInfo().sensorRect()
        Rational(sensorRect.width(), sensorRect.height())
        // The holder is locked because the sensor rectangle is shared with code that may read it
        // from other threads.
        synchronized(sensorRectHolder) {
            sensorRectHolder.sensorRect = sensorRect
        }
        request.setTransformationInfoListener(
            ContextCompat.getMainExecutor((target as PreviewView).context),
            CameraStateTask(this, camera, request, 3),
        )
        val view = target as PreviewView
        val implementation = view.implementation
        val mode = view.implementationMode
        // An existing SurfaceViewImplementation is kept only when the request does not need a
        // TextureView. For example, a TextureView implementation with no texture requirement is
        // replaced by a SurfaceView one, and a SurfaceView implementation that now needs a texture
        // is replaced by a TextureView one.
        if (implementation !is SurfaceViewImplementation || PreviewView.shouldUseTextureView(request, mode)) {
            val current = target as PreviewView
            val replacement: PreviewImplementation
            if (PreviewView.shouldUseTextureView(request, current.implementationMode)) {
                val owner = target as PreviewView
                val textureImplementation = TextureViewImplementation(owner, owner.previewTransform)
                replacement = textureImplementation
                // The new texture implementation starts attached and gets its own completer
                // reference for the next frame.
                textureImplementation.surfaceTextureDetached = false
                textureImplementation.nextFrameCompleter = AtomicReference()
            } else {
                val owner = target as PreviewView
                replacement = SurfaceViewImplementation(owner, owner.previewTransform)
            }
            current.implementation = replacement
        }
        val previewView = target as PreviewView
        // The observer is built only after any replacement, so it tracks the implementation that
        // will actually receive the surface.
        val observer = StreamStateObserver(
            camera.cameraInfo(),
            previewView.previewStreamState,
            previewView.implementation,
        )
        (target as PreviewView).activeStreamStateObserver.set(observer)
        camera.cameraState().addObserver(ContextCompat.getMainExecutor((target as PreviewView).context), observer)
        (target as PreviewView).implementation.onSurfaceRequested(request, CameraStateTask(this, observer, camera, 4))
        val container = target as PreviewView
        // An index of -1 means the flash view is not yet a child, so repeated requests add it only
        // once.
        if (container.indexOfChild(container.screenFlashView) == -1) {
            val parent = target as PreviewView
            parent.addView(parent.screenFlashView)
        }
    }

    /**
     * Works only on a kind-21 instance: it goes through the nested kind-22 handler and completes
     * its task with a null result.
     */
    fun clearCallback() {
        ((target as DelegatingHandler).target as TaskImpl).complete(null)
    }

    /**
     * The Parcel writers expect target to hold a Parcel, and writeTypedNumber builds on them.
     */
    fun writeByte2(
        b: Byte,
    ) {
        (target as Parcel).writeByte(b)
    }

    fun writeFloat2(
        f: Float,
    ) {
        (target as Parcel).writeFloat(f)
    }

    // Writes the unit type as 0, 1 or 2, followed by the value unless the unit is unspecified.
    fun writeTypedNumber(
        `val`: Long,
    ) {
        // For example, a value whose type matches the second constant writes byte 1 and then its
        // float. An unspecified value writes only byte 0. A type that matches none of the three
        // constants also writes 0, but because it is not unspecified its float still follows.
        val type = TextUnit.getType(`val`)
        val unspecified = TextUnitType.sameType(type, 0L)
        var code = 0
        if (!unspecified) {
            if (TextUnitType.sameType(type, 4294967296L)) {
                code = 1
            } else if (TextUnitType.sameType(type, 8589934592L)) {
                code = 2
            }
        }
        writeByte2(code.toByte())
        if (!TextUnitType.sameType(TextUnit.getType(`val`), 0L)) {
            writeFloat2(TextUnit.getValue(`val`))
        }
    }

    /**
     * A null handler means no receiver is registered yet, so the event is silently ignored.
     */
    override fun onEvent(name: String, params: Bundle) {
        val handler = target as BreadcrumbHandler?
        if (handler != null) {
            try {
                // The breadcrumb is the "$A$:" prefix followed by the event JSON. Its timestamp is
                // measured from the core's start time, not the epoch, and the write is queued on
                // the disk-write worker.
                val breadcrumb = "\$A\$:" + serializeEvent(name, params)
                val core = handler.core
                val timestamp = System.currentTimeMillis() - core.startTime
                core.workers.diskWrite.submit(LogTask(core, timestamp, breadcrumb, 0))
                return
            } catch (e: JSONException) {
                // An event that cannot be turned into JSON is logged and dropped.
                Log.w("FirebaseCrashlytics", "Unable to serialize Firebase Analytics event to breadcrumb.", null)
                return
            }
        }
    }

    /**
     * For kind 24, when o() on the toolbar returns true, the panel is reported closed with id 108.
     * Otherwise the panel is reported opened only if onPreparePanel with feature 0 agrees. Other
     * kinds forward the change to D0 when it is set.
     */
    override fun onMenuModeChange(menu: MenuBuilder) {
        when (this.kind) {
            24 -> {
                val actionBar = target as ToolbarActionBar
                val callback = actionBar.windowCallback
                if (actionBar.decorToolbar.toolbar.o()) {
                    callback.onPanelClosed(108, menu)
                } else if (callback.onPreparePanel(0, null, menu)) {
                    callback.onMenuOpened(108, menu)
                }
                return
            }
            else -> {
                val callback = (target as ActionMenuView).D0
                if (callback != null) {
                    callback.onMenuModeChange(menu)
                }
                return
            }
        }
    }

    /**
     * Returns a memory-cached image for the key only when reading is enabled and the cached bitmap
     * suits the requested size, scale and hardware policy. In every other case it returns null.
     */
    fun getCacheValue(request: ImageRequest, key: CacheKey, size: ScreenSize, scale: ContentScale): CacheValue? {
        if (request.memoryCachePolicy.readEnabled) {
            val memoryCache = (target as PresenterState).memoryCache.value as MemoryCacheImpl?
            val cached: CacheValue?
            if (memoryCache != null) {
                // The strong cache is checked first. The weak cache is checked only on a miss,
                // under its own lock, and it yields the first entry whose bitmap has not been
                // collected.
                var value: CacheValue? = memoryCache.strongCache.get(key)
                if (value == null) {
                    val weakCache = memoryCache.weakCache
                    synchronized(weakCache) {
                        val entries = (weakCache.cache as LinkedHashMap<Any?, Any?>)[key] as ArrayList<*>?
                        value = null
                        if (entries != null) {
                            val count = entries.size
                            for (i in 0 until count) {
                                val entry = entries[i] as WeakEntry
                                val bitmap = entry.bitmap.get() as Bitmap?
                                val candidate: CacheValue? = if (bitmap != null) {
                                    CacheValue(bitmap, entry.extras)
                                } else {
                                    null
                                }
                                if (candidate != null) {
                                    value = candidate
                                    break
                                }
                            }
                            // Only lookups that find an entry list count. The counter is compared
                            // before it is incremented, so cleanup runs on the lookup where the
                            // counter had already reached 10.
                            if (weakCache.operationsSinceCleanUp++ >= 10) {
                                weakCache.cleanUp()
                            }
                        }
                    }
                }
                cached = value
            } else {
                cached = null
            }
            if (cached != null) {
                val bitmap = cached.bitmap
                val config = bitmap.config
                val valid: Boolean = run check@{
                    // A bitmap with a null config is treated as ARGB_8888. A hardware bitmap is
                    // rejected unless the request allows hardware bitmaps.
                    if (!BitmapConfigs.isHardware(config ?: Bitmap.Config.ARGB_8888) || request.allowHardware) {
                        val sampledExtra = cached.extras["coil#is_sampled"]
                        val sampled: Boolean? = if (sampledExtra is Boolean) sampledExtra else null
                        val isSampled: Boolean = sampled ?: false
                        // An original-size request accepts only a bitmap that was not sampled, and
                        // a missing sampled flag counts as not sampled.
                        if (size == ScreenSize.ORIGINAL) {
                            return@check !isSampled
                        }
                        // When the key records a transformation size, that stored size must equal
                        // the requested size as a string, and no pixel comparison is made.
                        val transformationSize = key.extras["coil#transformation_size"] as String?
                        if (transformationSize != null) {
                            return@check transformationSize == size.toString()
                        }
                        val width = bitmap.width
                        val height = bitmap.height
                        val widthDimension = size.width
                        // A dimension that is not given in pixels becomes Int.MAX_VALUE, which
                        // counts as unbounded below.
                        val dstWidth = if (widthDimension is PixelDimension) widthDimension.px else Int.MAX_VALUE
                        val heightDimension = size.height
                        val dstHeight = if (heightDimension is PixelDimension) heightDimension.px else Int.MAX_VALUE
                        val multiplier = DecodeUtils.computeSizeMultiplier(width, height, dstWidth, dstHeight, scale)
                        val allowInexact = RequestUtils.allowInexactSize(request)
                        if (allowInexact) {
                            // The multiplier is capped at 1, so a downscale may pass but an
                            // upscale is never assumed. For example, if the multiplier comes back
                            // 0.5 for a 200-pixel-wide bitmap and a target width of 100, then |100
                            // - 0.5 × 200| = 0, which is within 1, so the value is valid.
                            val downsample = if (multiplier > 1.0) 1.0 else multiplier
                            if (abs(dstWidth - downsample * width) <= 1.0 || abs(dstHeight - downsample * height) <= 1.0) {
                                return@check true
                            }
                        } else if ((dstWidth == Int.MIN_VALUE || dstWidth == Int.MAX_VALUE ||
                                abs(dstWidth - width) <= 1) && (dstHeight == Int.MIN_VALUE ||
                                dstHeight == Int.MAX_VALUE || abs(dstHeight - height) <= 1)
                        ) {
                            return@check true
                        }
                        // As a last check, the value is rejected when scaling is needed but
                        // inexact sizing is not allowed, or when a sampled bitmap would have to
                        // grow. Otherwise it is accepted.
                        if (multiplier != 1.0 && !allowInexact || multiplier > 1.0 && isSampled) false else true
                    } else {
                        false
                    }
                }
                if (valid) {
                    return cached
                }
            }
        }
        return null
    }

    /**
     * Returns null when the parameter is missing or empty. A value that cannot be parsed is logged
     * under the key without its "gcm.n." prefix and also returns null.
     */
    fun getIntParam(s: String): Int? {
        val string: String? = getRawParam(s)
        if (!TextUtils.isEmpty(string)) {
            try {
                return Integer.parseInt(string)
            } catch (e: NumberFormatException) {
                Log.w(
                    "NotificationParams",
                    "Couldn't parse value of " + stripGcmPrefix(s) + "(" + string +
                            ") into an int"
                )
            }
        }
        return null
    }

    fun getBooleanParam(s: String): Boolean {
        val string: String? = getRawParam(s)
        // Accepts "1", or "true" in any letter case. Missing values and everything else give
        // false.
        return "1" == string || java.lang.Boolean.parseBoolean(string)
    }

    /**
     * Resolves text for key s2, where s is the package searched for resources. For "gcm.n.title",
     * a literal "gcm.n.title" wins. Failing that, the resource named by "gcm.n.title_loc_key" is
     * formatted with the arguments from "gcm.n.title_loc_args".
     */
    fun getLocalizedText(resources: Resources, s: String, s2: String): String? {
        var rawParam: String? = getRawParam(s2)
        if (!TextUtils.isEmpty(rawParam)) {
            return rawParam
        }
        val rawParam2: String? = getRawParam(s2 + "_loc_key")
        if (TextUtils.isEmpty(rawParam2)) {
            return null
        }
        val identifier: Int = resources.getIdentifier(rawParam2, "string", s)
        // getIdentifier returns 0 when no string resource has that name. The fallback in that case
        // is null.
        if (identifier == 0) {
            Log.w(
                "NotificationParams",
                stripGcmPrefix(
                    s2 + "_loc_key"
                ) +
                        " resource not found: " + s2 + " Default value will be used."
            )
            return null
        }
        val jsonArrayParam: JSONArray? = getJsonArrayParam(s2 + "_loc_args")
        val strArr: Array<String?>?
        strArr = if (jsonArrayParam == null) {
            null
        } else {
            val length = jsonArrayParam.length()
            val strArr = arrayOfNulls<String>(length)
            for (i in 0 until length) {
                // optString turns each array element, including numbers, into its string form for
                // formatting.
                strArr[i] = jsonArrayParam.optString(i)
            }
            strArr
        }
        if (strArr == null) {
            rawParam = resources.getString(identifier)
        } else {
            try {
                // A format string that needs more arguments than were supplied throws
                // MissingFormatArgumentException, which is logged and gives null instead of
                // partial text.
                rawParam = resources.getString(identifier, *strArr as Array<out Any?>)
            } catch (e: MissingFormatArgumentException) {
                Log.w(
                    "NotificationParams",
                    "Missing format argument for " + stripGcmPrefix(s2) + ": " +
                            Arrays.toString(strArr) + " Default value will be used.", e
                )
                return null
            }
        }
        return rawParam
    }

    /**
     * Returns null when the parameter is missing, empty or not a valid JSON array.
     */
    fun getJsonArrayParam(s: String): JSONArray? {
        val string: String? = getRawParam(s)
        if (!TextUtils.isEmpty(string)) {
            try {
                return JSONArray(string)
            } catch (e: JSONException) {
                Log.w(
                    "NotificationParams",
                    "Malformed JSON for key " + stripGcmPrefix(s) + ": " + string +
                            ", falling back to default"
                )
            }
        }
        return null
    }

    // Falls back to the legacy "gcm.notification." prefix when the "gcm.n." key is absent.
    fun getRawParam(s: String): String? {
        var s = s
        // Only a missing "gcm.n." key is rewritten, and the legacy key is used only if the Bundle
        // actually contains it. For example, with "gcm.n.body" absent and "gcm.notification.body"
        // present, the legacy value is read.
        if (!(target as Bundle).containsKey(s) && s.startsWith("gcm.n.")) {
            val replace = if (!s.startsWith("gcm.n.")) s else s.replace(
                "gcm.n.",
                "gcm.notification."
            )
            if ((target as Bundle).containsKey(replace)) {
                s = replace
            }
        }
        return (target as Bundle).getString(s)
    }

    /**
     * Builds the memory cache key from the first keyer whose registered class accepts the data's
     * runtime class and that returns a non-null key. Keyers that return null are skipped.
     */
    fun createCacheKey(request: ImageRequest, data: Any, options: Options, eventListener: Delegate): CacheKey? {
        val transformations = request.transformations
        val keyers = (target as PresenterState).components.keyers
        val count = keyers.size
        var i = 0
        var memoryKey: String?
        while (true) {
            if (i >= count) {
                memoryKey = null
                break
            }
            val entry = keyers[i] as Pair<*, *>
            val keyer = entry.first as KeyGenerator?
            if ((entry.second as Class<*>).isAssignableFrom(data.javaClass)) {
                memoryKey = (keyer as KeyGenerator).key(data, options)
                if (memoryKey != null) {
                    break
                }
            }
            i++
        }
        // Data with no key cannot be memory-cached, so null is returned.
        if (memoryKey == null) {
            return null
        }
        val parameters = request.parameters.parameterMap
        val map: Map<String, String>
        if (parameters.isEmpty()) {
            map = emptyMap()
        } else {
            map = LinkedHashMap()
            val iterator = parameters.entries.iterator()
            if (iterator.hasNext()) {
                (iterator.next() as Map.Entry<*, *>).value!!.javaClass
                throw ClassCastException()
            }
        }
        // With no transformations and no parameters, the key carries only the keyer's string and
        // empty extras.
        if (transformations.isEmpty() && map.isEmpty()) {
            return CacheKey(memoryKey, emptyMap())
        }
        val extras = map.toMutableMap()
        if (!transformations.isEmpty()) {
            if (transformations.size > 0) {
                transformations[0]!!.javaClass
                throw ClassCastException()
            }
            extras["coil#transformation_size"] = options.size.toString()
        }
        return CacheKey(memoryKey, extras)
    }

    companion object {
        // Reads the current items without registering a snapshot read.
        @JvmStatic
        fun resolveFlow(
            handler: DelegatingHandler,
            index: Int,
        ): ItemHandle {
            val host = handler.target as LazyLayoutHost
            // The items are read with snapshot observation turned off. The finally block restores
            // the previous observer even if the read throws, and the item is then created from
            // those items, the key map and the host's scope.
            val snapshot = SnapshotSupport.currentSnapshot()
            val readObserver = snapshot?.readObserver()
            val nonObservable = SnapshotSupport.makeCurrentNonObservable(snapshot)
            val items: LazyItems
            try {
                items = host.itemsState.value as LazyItems
            } finally {
                SnapshotSupport.restoreNonObservable(snapshot, nonObservable, readObserver)
            }
            return host.itemFactory.create(index, items.keyMap, host.scope, ItemContentProvider(index, items))
        }

        @JvmStatic
        @Throws(JSONException::class)
        fun serializeEvent(name: String, parameters: Bundle): String {
            // For example, name "purchase" with a Bundle holding value=5 gives a JSON object whose
            // "name" is "purchase" and whose "parameters" is {"value":5}.
            val json = JSONObject()
            val params = JSONObject()
            for (key in parameters.keySet()) {
                params.put(key, parameters.get(key))
            }
            json.put("name", name)
            json.put("parameters", params)
            return json.toString()
        }

        @JvmStatic
        fun stripGcmPrefix(s: String): String {
            // The 6 is the length of "gcm.n.", so "gcm.n.title" becomes "title". Keys without the
            // prefix are returned unchanged.
            return if (s.startsWith("gcm.n.")) s.substring(6) else s
        }

        @JvmStatic
        fun isNotification(bundle: Bundle): Boolean {
            // A bundle counts as a notification when either the "gcm.n.e" key or its
            // "gcm.notification." form equals "1".
            return "1" == bundle.getString("gcm.n.e") ||
                "1" == bundle.getString("gcm.n.e".replace("gcm.n.", "gcm.notification."))
        }

        @JvmStatic
        fun createImageResult(
            chain: ReleasableHolder?,
            request: ImageRequest,
            key: CacheKey,
            value: CacheValue,
        ): SuccessResult {
            // Builds a success result from a memory-cache hit. The drawable uses the request
            // context's resources, and the data source is always MEMORY_CACHE.
            val bitmap = value.bitmap
            val resources = request.context.resources
            val drawable = BitmapDrawable(resources, bitmap)
            val dataSource = DataSource.MEMORY_CACHE
            val extras = value.extras
            val diskKeyExtra = extras["coil#disk_cache_key"]
            var sampled: Boolean? = null
            // A disk key is passed on only when the extra is a String, and a missing or
            // non-Boolean sampled flag becomes false.
            val diskCacheKey = if (diskKeyExtra is String) diskKeyExtra else null
            val sampledExtra = extras["coil#is_sampled"]
            if (sampledExtra is Boolean) {
                sampled = sampledExtra
            }
            val isSampled = sampled ?: false
            val configs = BitmapUtils.VALID_CONFIGS
            // The placeholder is reported as cached only when a chain is present and its flag is
            // set.
            val placeholderCached = chain != null && chain.isPlaceholderCached
            return SuccessResult(drawable, request, dataSource, key, diskCacheKey, isSampled, placeholderCached)
        }
    }
}
