/*
 * Runs one of many unrelated callback bodies from a single function object. `LambdaDispatcher`
 * holds an integer `kind` and two captured values. Each `invoke` casts those captures and its one
 * argument to the types that kind expects, then runs that body. Most kinds cause a side effect and
 * return Unit; kinds 5, 12 and 15 return a built object, and kind 22 returns null. The bodies
 * cover navigation from a UI state, bottom-sheet toggling, scroll deltas, database binding, font
 * resolution with caching, image-picker results and building a chat list; any kind outside 0 to 28
 * runs the final branch.
 */
package app.lambda

import android.content.Context
import android.graphics.Typeface
import android.net.Uri
import ui.constraints.ActionWrapper
import app.activity.ActivityHandle
import app.agenda.local.Presenter
import app.agenda.ui.ContentScope
import app.agenda.ui.ScopeAction
import app.agenda.ui.ScopeHelpers
import app.agenda.ui.SheetEvent
import app.animation.AnimatedFloatValue
import app.animation.ScrollDelegate
import ui.image.ImageWithInitialsModel
import app.cache.ControlledSignal
import app.cache.LruCache
import app.cache.ResourceCache
import app.camera.DispatchRunnable
import chat.viewmodel.ChatViewModel
import app.chat.items.ChatMessage
import app.chat.items.MessageType
import app.chat.state.ValueWrapper
import app.chat2.LazyItemContent
import app.chat2.LazyItemWithStateContent
import app.color.Color2
import app.color.EntryListIterator
import app.common.ResourceLoader
import app.compose.ChannelState
import app.compose.ComposeNode
import app.compose.ComposeState
import app.compose.MutableState
import app.compose.ShutdownState
import app.data.dao.AppEnvironment
import app.data.lambdas.AnnotatedRange
import app.data.lambdas.AnnotatedText
import app.db.DbConnection
import app.dispatch2.DelegatingHandler
import app.disposable.DisposableContainer
import app.disposable.DisposableHelper
import app.error.ErrorHolder
import app.favourites.MviViewModel
import app.filter.model.IdentifiedItem
import app.font.AsyncFontResult
import app.font.FontCacheKey
import app.font.FontCacheValue
import app.font.FontEntry
import app.font.FontLoadCoroutine
import app.font.FontLoadJob
import app.font.FontLoadRequest
import app.font.FontLoadState
import app.font.FontRequestList
import app.font.FontRequestResult
import app.font.FontResultWrapper
import app.font.FontWeight
import app.font.SystemFontFamily
import app.font.TypefaceFactory
import forgotpassword.ui.OpenSuccessScreen
import forgotpassword.ui.UiState
import forgotpassword.ui.UiStateIdle
import app.handler.HandlerHolder
import app.io.Closable
import app.lambdas.RequestMeetingScreenModel
import app.layout.LayoutScope
import app.layout.Placeable
import app.lazy.LazyListScope
import app.legacytext.LiveDataHolder
import app.meeting.state.MeetingScreenState
import chat.MessagesViewModel
import app.navigation.destinations.SuccessAuthDestination
import app.network.cache.DelegatingAdapter
import app.offset.FilterPredicate
import app.offset.PackedOffset
import app.paging2.SuccessForgotPassword
import app.pairs.ResultPair
import app.pairs.ResultValue
import app.permissions.PermissionAndNetworkHelper
import net.garrobex.RequestHolder
import app.result.ActivityResult
import app.runtime.ComposableLambda
import app.rx.CallbackObserver
import app.rxbridge.ObserverBridge
import app.schedule.SchedulerHolder
import app.schedulers.SchedulerProvider
import settings.SettingsItemModel
import app.agenda.ui.Awaitable
import app.agenda.ui.FloatConsumer
import app.agenda.ui.MutableStateHolder
import app.agenda.ui.SheetCallback
import app.agenda.ui.SheetValue
import app.agenda.ui.WrappedCallback
import app.shimmer.DisposableAction
import app.sink.ResultSink
import app.spotlight.ResultFailure
import app.spotlight.ResultSuccess
import app.spotlight.screen.SpotlightViewModel
import app.startup.ObjectsCheck
import app.sync.SyncLock
import app.ui.ComposeNavHelpers
import app.ui.FontMerger
import app.ui.ReactiveUtils
import app.ui.ThrowableUtils
import app.ui2.ErrorReporter
import app.values.ColorValue
import app.writer.ResultWriter
import camera2.control.ActionTask
import gun0912.tedimagepicker.TedImagePickerActivity
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicReference
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

/**
 * Runs the lambda body selected by [kind] with the two captured values.
 */
class LambdaDispatcher(
    val kind: Int,
    val capture1: Any?,
    val capture2: Any?,
) : (Any?) -> Any? {

    /**
     * The `when` picks the body by `kind`, and each branch casts both captures before using them.
     * A capture or argument of the wrong type therefore fails with a ClassCastException at that
     * branch's first cast, before any side effect of that branch.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            // Kind 0 reacts to one UI state of the forgot-password flow; the activity handle
            // capture may be null.
            val destinationsController = this.capture1 as SessionManager2
            val activityHandle = this.capture2 as ActivityHandle?
            val p1 = p1 as UiState
            // A success state builds a route for the success destination from fixed resource ids
            // plus the e-mail carried by the state, then navigates the captured controller to it.
            if (p1 is OpenSuccessScreen) {
                val path = SuccessAuthDestination.instance.buildRoute(
                    SuccessForgotPassword(2131821173, 2131820641, 2131820609, 2131820690, null, 2131755050),
                    p1.email
                )
                ComposeNavHelpers.navigateToRoute(destinationsController, path, null, 6)
            } else if (p1 != UiStateIdle) {
                throw ErrorHolder(18)
            } else {
                activityHandle?.release()
            }
            Unit
        }
        // Kind 1 always runs the main action first and only then decides whether to close the
        // argument.
        1 -> {
            val onAction = this.capture1 as () -> Any?
            val confirmAction = this.capture2 as (() -> Any?)?
            val pair = p1 as Closable
            onAction.invoke()
            // The close is gated: with no confirm action it always closes, and otherwise the
            // confirm action's Boolean result decides. Example: a confirm returning false leaves
            // the resource open even though `onAction` has already run.
            if (confirmAction == null || (confirmAction.invoke() as Boolean)) {
                pair.close()
            }
            Unit
        }
        // Kind 2 toggles a bottom sheet between its half-expanded and fully expanded positions and
        // does nothing while the sheet is hidden.
        2 -> {
            val bottomSheetContent = this.capture1 as Awaitable
            val sheetState = bottomSheetContent.sheetState
            val coroutineScope = this.capture2 as CoroutineScope
            val p1 = p1 as ContentScope
            if (bottomSheetContent.isVisible()) {
                // Registers a dispose callback on the scope before posting any event, so the sheet
                // gets its cleanup callback whichever event follows.
                ScopeHelpers.onDispose(p1, SheetCallback(bottomSheetContent, coroutineScope, 3))
                val sheetValues = sheetState.valueState.value
                // A half-expanded sheet gets an expand event. Any other position gets a collapse
                // event only when the anchors include a half-expanded stop, so a sheet without
                // that stop receives no event.
                if (sheetValues == SheetValue.HalfExpanded) {
                    p1.post(
                        SheetEvent.expand,
                        ScopeAction(
                            null,
                            SheetCallback(bottomSheetContent, coroutineScope, 0)
                        )
                    )
                } else if (sheetState.anchors().map.containsKey(SheetValue.HalfExpanded)) {
                    p1.post(
                        SheetEvent.collapse,
                        ScopeAction(
                            null,
                            SheetCallback(bottomSheetContent, coroutineScope, 1)
                        )
                    )
                }
            }
            Unit
        }
        // Kind 3 sets the scope's title to the captured explanatory text, then posts a click event
        // whose action wraps the captured request callback.
        3 -> {
            val explanatoryContent = this.capture1 as String
            val onRequestAction = this.capture2 as () -> Any?
            val p1 = p1 as ContentScope
            ScopeHelpers.setTitle(p1, explanatoryContent)
            val actionWrapper = ActionWrapper(1, onRequestAction)
            p1.post(
                SheetEvent.click,
                ScopeAction(
                    null,
                    actionWrapper
                )
            )
            Unit
        }
        // Kind 4 stores the captured base value paired with the newly received value. The pair is
        // written as one state write, so readers see both halves change together.
        4 -> {
            val pairState = this.capture1 as MutableStateHolder
            val base = this.capture2 as ResultValue
            val state = p1 as ResultValue
            pairState.state.value = ResultPair(base, state)
            Unit
        }
        // Kind 5 returns a new `WrappedCallback` built from the argument, the scroll delegate and
        // the callback, rather than Unit; the caller owns the returned object.
        5 -> {
            val m = this.capture1 as ScrollDelegate
            val callback1 = this.capture2 as (Any?) -> Any?
            WrappedCallback(p1, m, callback1)
        }
        // Kind 6 turns an absolute animated value into relative deltas for the consumer, with the
        // float ref holding the last value seen between calls.
        6 -> {
            val scrollFloatConsumer = this.capture1 as FloatConsumer
            val previousFloat = this.capture2 as Ref.FloatRef
            val delta = p1 as AnimatedFloatValue
            val currentFloat = (delta.current() as Number).toFloat()
            // Passes the change since the previous call, then stores the current value as the new
            // baseline. Example: with a stored 10.0 and a current 14.5, the consumer gets 4.5 and
            // the baseline becomes 14.5. The baseline must be updated after the accept, or the
            // next delta would be measured from a stale value.
            scrollFloatConsumer.accept(currentFloat - previousFloat.element)
            previousFloat.element = (delta.current() as Number).toFloat()
            Unit
        }
        // Kind 7 tests a packed offset against the optional filter predicate and reports the
        // outcome to the view model as a success or failure event.
        7 -> {
            val viewModel: MviViewModel = this.capture1 as SpotlightViewModel
            val predicateState = this.capture2 as ComposeState<FilterPredicate?>
            val workPriority = p1 as PackedOffset
            // Nothing is dispatched when no predicate is set. The predicate is read again after
            // unpacking, and a null on that second read also leads to the failure event.
            if (predicateState.value != null) {
                // Re-packs the two float halves of the offset into one long.
                val x = Float.fromBits((workPriority.packed shr 32).toInt())
                // Each half of the 64-bit value is read as raw float bits: the high 32 bits as x
                // and the low 32 bits as y. The low half is masked so that sign extension cannot
                // leak into it.
                val y = Float.fromBits((workPriority.packed and 0xffffffffL).toInt())
                val packed = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
                val filterPredicate = predicateState.value
                if (filterPredicate != null && filterPredicate.accepts(packed)) {
                    viewModel.dispatchEvent(ResultSuccess)
                } else {
                    viewModel.dispatchEvent(ResultFailure)
                }
            }
            Unit
        }
        // Kind 8 places the captured placeable through the layout scope, passing the captured
        // width or 0 when it is null; a null placeable places nothing.
        8 -> {
            val placeable = this.capture1 as Placeable?
            val width = this.capture2 as Int?
            val p0 = p1 as LayoutScope
            placeable?.let { p0.place(it, 0, width ?: 0, 0.0f) }
            Unit
        }
        // Kind 9 binds the captured statement list to the given database connection through the
        // meeting state's helper. Kinds 11, 18 and 20 and the final branch follow the same pattern
        // with different holders.
        9 -> {
            val tryAcquire = this.capture1 as MeetingScreenState
            val statements = this.capture2 as java.util.ArrayList<Any?>
            tryAcquire.helper.bind(p1 as DbConnection, statements)
            Unit
        }
        // Kind 10 always forwards the captured item to the callback; the Boolean argument is cast
        // but does not affect the call.
        10 -> {
            val callback = this.capture1 as (Any?) -> Any?
            val playItem = this.capture2 as IdentifiedItem
            val shouldPlay = p1 as Boolean
            callback.invoke(playItem)
            Unit
        }
        11 -> {
            val presenter = this.capture1 as Presenter
            val list = this.capture2 as List<Any?>
            presenter.handler.bind(p1 as DbConnection, list)
            Unit
        }
        12 -> {
            // Kind 12 returns a new `DisposableAction` built from the scope and the wrapped
            // callback, rather than Unit.
            val coroutineScope = this.capture1 as CoroutineScope
            val wrappedCallback = this.capture2 as WrappedCallback
            DisposableAction(0, coroutineScope, wrappedCallback)
        }
        // Kind 13 attaches the argument to the compose node first and only then emits it to the
        // optional signal, so listeners of the signal see a node that already holds the value.
        13 -> {
            val composeNode = this.capture1 as ComposeNode
            val cont = this.capture2 as ControlledSignal?
            composeNode.attach(p1)
            cont?.emit(p1)
            Unit
        }
        // Kind 14 records how a channel ended and marks it shut down, under the channel's lock so
        // that the failure and the state change together.
        14 -> {
            val channelState = this.capture1 as ChannelState
            var failure = this.capture2 as Throwable?
            var throwable = p1 as Throwable?
            synchronized(channelState.lock) {
                if (failure != null) {
                    if (throwable != null) {
                        // A cancellation is treated as no extra error. Any other throwable is
                        // attached as suppressed to the captured failure, so the first failure
                        // stays the primary one. When no failure was captured, the argument is
                        // dropped entirely and the stored failure is null.
                        if (throwable is CancellationException) {
                            throwable = null
                        }
                        if (throwable != null) {
                            ThrowableUtils.addSuppressedThrowable(failure, throwable)
                        }
                    }
                } else {
                    failure = null
                }
                // The failure is stored before the state flips to ShutDown, so code that observes
                // ShutDown under the same lock finds the failure already in place.
                channelState.failure = failure
                channelState.state.value = ShutdownState.ShutDown
            }
            Unit
        }
        // Kind 15 resolves a typeface for a font request. It first picks the best matching entry
        // from an explicit request list, then resolves that entry through a cache or a loader with
        // a fallback. When the family is not a request list, it asks the platform factory instead.
        15 -> {
            val shutdownState = this.capture1 as FontLoadState
            val loadRequest = this.capture2 as FontLoadRequest
            val lambda = p1 as (Any?) -> Any?
            val fontCache = shutdownState.fontCache
            val key = shutdownState.provider
            val cell = shutdownState.fallback
            val a = loadRequest.family
            var loaded: Any?
            if (a !is FontRequestList) {
                loaded = null
            } else {
                var list: List<*> = a.entries
                val weight = loadRequest.weight
                val style = loadRequest.style
                var result = ArrayList<Any?>(list.size)
                for (i in 0 until list.size) {
                    val entry = list[i]
                    // An entry qualifies only when its weight equals the requested weight and its
                    // style equals the requested style.
                    if ((entry as FontEntry).weight == weight && entry.style == style) {
                        result.add(entry)
                    }
                }
                // No exact match: pick the closest available weight.
                if (result.isEmpty()) {
                    // Only entries of the requested style are kept. When none has it, sameStyle
                    // stays empty and the full list is used.
                    val sameStyle = ArrayList<Any?>(list.size)
                    for (i in 0 until list.size) {
                        val entry = list[i]
                        if ((entry as FontEntry).style == style) {
                            sameStyle.add(entry)
                        }
                    }
                    // The fallback search runs on the same-style subset when one exists, and on
                    // the whole request list otherwise.
                    if (!sameStyle.isEmpty()) {
                        list = sameStyle
                    }
                    val j = weight.compareTo(FontWeight.LowerBound)
                    val item = weight.value
                    // A light request prefers the closest lighter weight and takes the closest
                    // heavier weight only when nothing lighter exists. Example: a request of 200,
                    // assuming it is below `LowerBound`, with entries of 100 and 300 picks 100.
                    if (j < 0) {
                        var below: FontWeight? = null
                        var above: FontWeight? = null
                        for (i in 0 until list.size) {
                            val candidate = (list[i] as FontEntry).weight
                            val value = candidate.value
                            // A candidate below the request may replace `below` only if it is
                            // heavier than the current `below`, so `below` ends as the largest
                            // weight under the request.
                            if (value.compareTo(item) < 0) {
                                if (below == null || value.compareTo(below.value) > 0) below = candidate
                            } else {
                                if (value.compareTo(item) <= 0) {
                                    below = candidate
                                    above = below
                                    break
                                }
                                // Mirrors the lighter-side update: `above` keeps the smallest
                                // weight strictly above the request.
                                if (above == null || value.compareTo(above.value) < 0) above = candidate
                            }
                        }
                        if (below == null) {
                            below = above
                        }
                        // Collects every entry whose weight equals the chosen one, so several
                        // entries with that weight all stay candidates and the first is used
                        // below.
                        result = ArrayList(list.size)
                        for (i in 0 until list.size) {
                            val entry = list[i]
                            if ((entry as FontEntry).weight == below) {
                                result.add(entry)
                            }
                        }
                    } else {
                        val upper = FontWeight.UpperBound
                        // A heavy request prefers the closest heavier weight and falls back to the
                        // closest lighter weight only when nothing heavier exists.
                        if (weight.compareTo(upper) > 0) {
                            var below: FontWeight? = null
                            var above: FontWeight? = null
                            for (i in 0 until list.size) {
                                val candidate = (list[i] as FontEntry).weight
                                val value = candidate.value
                                if (value.compareTo(item) < 0) {
                                    if (below == null || value.compareTo(below.value) > 0) below = candidate
                                } else {
                                    if (value.compareTo(item) <= 0) {
                                        below = candidate
                                        above = below
                                        break
                                    }
                                    if (above == null || value.compareTo(above.value) < 0) above = candidate
                                }
                            }
                            if (above != null) {
                                below = above
                            }
                            result = ArrayList(list.size)
                            for (i in 0 until list.size) {
                                val entry = list[i]
                                if ((entry as FontEntry).weight == below) {
                                    result.add(entry)
                                }
                            }
                        } else {
                            // For a request within the bounds, only candidates no heavier than
                            // `UpperBound` are considered at first. The closest heavier among them
                            // is preferred, otherwise the closest lighter.
                            var below: FontWeight? = null
                            var above: FontWeight? = null
                            for (i in 0 until list.size) {
                                val candidate = (list[i] as FontEntry).weight
                                if (candidate.value.compareTo(upper.value) <= 0) {
                                    val value = candidate.value
                                    if (value.compareTo(item) < 0) {
                                        if (below == null || value.compareTo(below.value) > 0) below = candidate
                                    } else {
                                        if (value.compareTo(item) <= 0) {
                                            below = candidate
                                            above = below
                                            break
                                        }
                                        if (above == null || value.compareTo(above.value) < 0) above = candidate
                                    }
                                }
                            }
                            if (above != null) {
                                below = above
                            }
                            result = ArrayList(list.size)
                            for (i in 0 until list.size) {
                                val entry = list[i]
                                if ((entry as FontEntry).weight == below) {
                                    result.add(entry)
                                }
                            }
                            // When no candidate at or under `UpperBound` exists, a second scan
                            // considers only candidates at or above `UpperBound`, again preferring
                            // the closest heavier. Since `lowerLimit` is set to a non-null value,
                            // the null test here always takes the comparison path.
                            if (result.isEmpty()) {
                                val lowerLimit: FontWeight? = FontWeight.UpperBound
                                var below4: FontWeight? = null
                                var above4: FontWeight? = null
                                for (i in 0 until list.size) {
                                    val candidate = (list[i] as FontEntry).weight
                                    if (lowerLimit == null || candidate.value.compareTo(lowerLimit.value) >= 0) {
                                        val value = candidate.value
                                        if (value.compareTo(item) < 0) {
                                            if (below4 == null || value.compareTo(below4.value) > 0) below4 = candidate
                                        } else {
                                            if (value.compareTo(item) <= 0) {
                                                below4 = candidate
                                                above4 = below4
                                                break
                                            }
                                            if (above4 == null || value.compareTo(above4.value) < 0) above4 = candidate
                                        }
                                    }
                                }
                                if (above4 != null) {
                                    below4 = above4
                                }
                                result = ArrayList(list.size)
                                for (i in 0 until list.size) {
                                    val entry = list[i]
                                    if ((entry as FontEntry).weight == below4) {
                                        result.add(entry)
                                    }
                                }
                            }
                        }
                    }
                }
                val store = fontCache.store
                val cacheResult: Pair<List<*>?, Any?>
                // An empty result, which can happen only when the list has no entries at all,
                // skips the cache and uses the fallback typeface directly.
                if (result.size > 0) {
                    val fontEntry = result[0] as FontEntry
                    var typeface: Any? = null
                    var cached = false
                    // The lookup checks the main LRU cache first and then the cache of failed
                    // loads. A hit in either sets `cached`, even when the cached typeface is null,
                    // so an earlier failed load is not retried.
                    synchronized(store.lock as SyncLock) {
                        val cacheKey = FontCacheKey(fontEntry)
                        var cacheValue = (store.cache as LruCache).get(cacheKey) as FontCacheValue?
                        if (cacheValue == null) {
                            cacheValue = (store.emptyCache as ResourceCache).get(cacheKey) as FontCacheValue?
                        }
                        if (cacheValue != null) {
                            typeface = cacheValue.typeface
                            cached = true
                        }
                    }
                    if (!cached) {
                        // A loader exception is replaced by the fallback's result, and that result
                        // is what gets cached for this entry.
                        typeface = try {
                            key.load(fontEntry)
                        } catch (e: Exception) {
                            cell.invoke(loadRequest)
                        }
                        val cacheKey = FontCacheKey(fontEntry)
                        // Null results go to the cache of failed loads and real typefaces go to
                        // the LRU cache, both under the same store lock used for the lookup.
                        synchronized(store.lock as SyncLock) {
                            if (typeface == null) {
                                (store.emptyCache as ResourceCache).put(cacheKey, FontCacheValue(null))
                            } else {
                                (store.cache as LruCache).put(cacheKey, FontCacheValue(typeface))
                            }
                        }
                    }
                    // A null typeface, whether cached or freshly loaded, is replaced by the
                    // fallback before synthesis. `FontMerger` then receives the requested
                    // synthesis, weight and style alongside the entry actually chosen.
                    val resolved = if (typeface == null) cell.invoke(loadRequest) else typeface
                    val synthesized = FontMerger.synthesize(
                        loadRequest.synthesis,
                        resolved,
                        fontEntry,
                        loadRequest.weight,
                        loadRequest.style
                    )
                    cacheResult = Pair(null, synthesized)
                } else {
                    val fallbackTypeface = cell.invoke(loadRequest)
                    cacheResult = Pair(null, fallbackTypeface)
                }
                val pending = cacheResult.first
                val container = cacheResult.second
                // The result pair's first slot is null on both paths shown above, so `loaded`
                // becomes a finished `FontResultWrapper` holding the resolved typeface.
                if (pending == null) {
                    loaded = FontResultWrapper(container, true)
                } else {
                    val job = FontLoadJob(pending, container, loadRequest, fontCache.store, lambda, key)
                    // UNDISPATCHED starts the coroutine on the calling thread right away, running
                    // until its first suspension, before `launch` returns.
                    fontCache.scope.launch(
                        start = CoroutineStart.UNDISPATCHED,
                        block = FontLoadCoroutine(job, null) as suspend CoroutineScope.() -> Unit
                    )
                    loaded = AsyncFontResult(job)
                }
            }
            if (loaded == null) {
                val platformAdapter = shutdownState.platformAdapter
                val family = loadRequest.family
                val wrapper: FontResultWrapper?
                if (family != null && family !is SystemFontFamily) {
                    wrapper = null
                } else {
                    val factory = platformAdapter.factory as TypefaceFactory
                    val typeface: Typeface = factory.create(loadRequest.style, loadRequest.weight)
                    wrapper = FontResultWrapper(typeface, true)
                }
                if (wrapper == null) {
                    throw IllegalStateException("Could not load font")
                }
                loaded = wrapper
            }
            loaded
        }
        // Kind 16 keeps the request-level font cache in step with each result under its lock: a
        // successful result is stored under its request, and a failed one removes the entry so a
        // later request is not served a stale result.
        16 -> {
            val font = this.capture1 as LiveDataHolder
            val fontRequest2 = this.capture2 as FontLoadRequest
            val pair2 = p1 as FontRequestResult
            synchronized(font.lock as SyncLock) {
                if (pair2.isSuccess()) {
                    val it = (font.cache as LruCache).put(fontRequest2, pair2) as FontRequestResult?
                } else {
                    val it = (font.cache as LruCache).remove(fontRequest2) as FontRequestResult?
                }
            }
            Unit
        }
        17 -> {
            val lottieComposition = this.capture1 as DelegatingAdapter
            val swipeRefreshLayout = this.capture2 as kotlinx.coroutines.Deferred<*>
            val target = lottieComposition.target as AtomicReference<Any?>
            // Clears the shared reference only when it still holds this deferred. The loop retries
            // while the compare-and-set fails and the reference still holds the same object, and
            // it ends as soon as another writer has replaced the value, which is then left
            // untouched.
            while (!target.compareAndSet(swipeRefreshLayout, null) && target.get() === swipeRefreshLayout) {
            }
            Unit
        }
        18 -> {
            val appEnvironment = this.capture1 as AppEnvironment
            val error = this.capture2 as List<Any?>
            val e = p1 as DbConnection
            appEnvironment.adapter.bind(e, error)
            Unit
        }
        // Kind 19 reads the current text from the state holder and dispatches it to the chat view
        // model wrapped in `ValueWrapper`; a null value is passed through as is.
        19 -> {
            val chatViewModel = this.capture1 as ChatViewModel
            val valueHolder = this.capture2 as MutableState<String?>
            val value = valueHolder.value as String?
            chatViewModel.dispatchEvent(ValueWrapper(value))
            Unit
        }
        20 -> {
            val requestHolder = this.capture1 as RequestHolder
            val ops = this.capture2 as java.util.ArrayList<Any?>
            requestHolder.buffer.bind(p1 as DbConnection, ops)
            Unit
        }
        // Kind 21 handles the picker's activity result. Only a result code of -1, Android's
        // RESULT_OK, starts the work; any other code returns without side effects.
        21 -> {
            val imagePickerActivity = this.capture1 as TedImagePickerActivity
            val inputMethodManager = this.capture2 as Uri
            val activityResult = p1 as ActivityResult
            val i2 = TedImagePickerActivity.O0
            if (activityResult.resultCode == -1) {
                val actionTask = ActionTask(12, imagePickerActivity, inputMethodManager)
                val a = DelegatingHandler(actionTask, 26)
                // Both schedulers are checked up front: a missing background scheduler fails
                // through `requireNonNull`, and a missing main scheduler throws
                // NullPointerException, both before any subscription is made.
                val scheduler = SchedulerProvider.background
                ObjectsCheck.requireNonNull(scheduler, "scheduler is null")
                val schedulerRef = SchedulerHolder.mainScheduler
                if (schedulerRef == null) {
                    throw NullPointerException("scheduler == null")
                }
                val receiver = ActionTask(5, imagePickerActivity, inputMethodManager)
                val callbackObserver = CallbackObserver(receiver)
                try {
                    // Builds the chain from the inside out: the observer delivers on the main
                    // scheduler, the inner bridge subscribes to the action-task source, and the
                    // source runs on the background scheduler. The scheduled task's disposable is
                    // placed in the bridge's container so disposing the subscription also cancels
                    // the scheduled work.
                    val bridge = ObserverBridge(callbackObserver, schedulerRef)
                    try {
                        val pair2 = ObserverBridge(bridge, a)
                        bridge.subscribe(pair2)
                        val disposableRef = scheduler.schedule(pair2)
                        val disposableContainer = pair2.container as DisposableContainer
                        DisposableHelper.replace(disposableContainer, disposableRef)
                    } catch (e2: NullPointerException) {
                        throw e2
                    } catch (e2: Throwable) {
                        ErrorReporter.check(e2)
                        ReactiveUtils.onError(e2)
                        val e3 = NullPointerException("Actually not, but can't pass out an exception otherwise...")
                        e3.initCause(e2)
                        throw e3
                    }
                } catch (e2: NullPointerException) {
                    throw e2
                } catch (e2: Throwable) {
                    ErrorReporter.check(e2)
                    ReactiveUtils.onError(e2)
                    val e3 = NullPointerException("Actually not, but can't pass out an exception otherwise...")
                    e3.initCause(e2)
                    throw e3
                }
            }
            Unit
        }
        // Kind 22 writes the image URL under the loader's key into the writer, then asks the
        // loader to load that URL into the same writer. The write comes first so the writer
        // already carries the key during loading. The branch returns null rather than Unit.
        22 -> {
            val resourceCache = this.capture1 as ResourceLoader
            val imageUrl = this.capture2 as String
            val reader = p1 as ResultWriter
            reader.write(ResourceLoader.KEY, imageUrl)
            resourceCache.load(reader, imageUrl)
            null
        }
        // Kind 23 sets the color state to a new `ColorValue` built from the model's image
        // background, which replaces any previous value.
        23 -> {
            val state = this.capture1 as MutableState<ColorValue?>
            val settings = this.capture2 as ImageWithInitialsModel
            val successDrawable2 = settings.imageBackground
            state.value = ColorValue(successDrawable2)
            Unit
        }
        // Kind 24 defers the work on the picked URI to `runIfConnected`, passing an `ActionLambda`
        // that captures the URI and the messages view model.
        24 -> {
            val context = this.capture1 as Context
            val value = this.capture2 as MessagesViewModel
            val pick = p1 as Uri
            PermissionAndNetworkHelper.runIfConnected(
                context,
                ActionLambda(20, pick, value)
            )
            Unit
        }
        // Kind 25 adds one lazy-list item per chat message, keyed by the message's unique id so
        // items keep their identity across updates. A null message collection adds nothing.
        25 -> {
            val item = this.capture1 as Color2?
            val state = this.capture2 as MessagesViewModel
            val list = p1 as LazyListScope
            if (item != null) {
                val iterator = item.listIterator()
                while (true) {
                    val entries = iterator as EntryListIterator
                    if (!entries.hasNext()) {
                        break
                    }
                    val message2 = entries.next() as ChatMessage
                    val messageType = message2.getMessageType()
                    // Image messages get content that also receives the view model; header and
                    // text messages get content built from the message alone. Any other message
                    // type throws `ErrorHolder`, which stops the list part-way, with earlier items
                    // already added.
                    when (messageType) {
                        MessageType.TYPE_IMAGE_ME -> {
                            LazyListScope.item(
                                list,
                                message2.getUniqueId(),
                                ComposableLambda(
                                    -1903237447,
                                    LazyItemWithStateContent(message2, state, 0),
                                    true
                                ),
                                2
                            )
                        }
                        MessageType.TYPE_IMAGE_OTHER -> {
                            LazyListScope.item(
                                list,
                                message2.getUniqueId(),
                                ComposableLambda(
                                    -1429259526,
                                    LazyItemWithStateContent(message2, state, 1),
                                    true
                                ),
                                2
                            )
                        }
                        MessageType.TYPE_HEADER -> {
                            LazyListScope.item(
                                list,
                                message2.getUniqueId(),
                                ComposableLambda(
                                    -955281605,
                                    LazyItemContent(message2, 2),
                                    true
                                ),
                                2
                            )
                        }
                        MessageType.TYPE_TEXT_ME -> {
                            LazyListScope.item(
                                list,
                                message2.getUniqueId(),
                                ComposableLambda(
                                    -1584974399,
                                    LazyItemContent(message2, 0),
                                    true
                                ),
                                2
                            )
                        }
                        MessageType.TYPE_TEXT_OTHER -> {
                            LazyListScope.item(
                                list,
                                message2.getUniqueId(),
                                ComposableLambda(
                                    1917751928,
                                    LazyItemContent(message2, 1),
                                    true
                                ),
                                2
                            )
                        }
                        else -> throw ErrorHolder(18)
                    }
                }
            }
            Unit
        }
        // Kind 26 looks up "URL" annotations at the single offset given, using it as both start
        // and end, and passes the first match's text to the sink. No match means the sink is not
        // called.
        26 -> {
            val annotatedText = this.capture1 as AnnotatedText
            val paymentMethod = this.capture2 as ResultSink
            val number = p1 as Int
            val plate = annotatedText.query("URL", number, number).firstOrNull() as AnnotatedRange?
            if (plate != null) {
                val str3 = plate.text as String
                paymentMethod.accept(str3)
            }
            Unit
        }
        // Kind 27 writes the click value into the state first and then calls the item's click
        // handler with the value read back from that state.
        27 -> {
            val clickState = this.capture1 as MutableState<Boolean?>
            val item = this.capture2 as SettingsItemModel
            val clicked = p1 as Boolean
            clickState.value = clicked
            item.onClick.invoke(clickState.value)
            Unit
        }
        // Kind 28 removes the captured runnable from the holder's handler, so a pending timeout
        // posted earlier does not run.
        28 -> {
            val handlerHolder = this.capture1 as HandlerHolder
            val timeoutRunnable = this.capture2 as DispatchRunnable
            handlerHolder.handler.removeCallbacks(timeoutRunnable)
            Unit
        }
        else -> {
            // The final branch also catches every kind outside 0 to 28. It binds the captured list
            // to the given database connection through the meeting model's secondary binder.
            val meetingViewModel = this.capture1 as RequestMeetingScreenModel
            val message = this.capture2 as List<Any?>
            val source = p1 as DbConnection
            meetingViewModel.secondaryType.bind(source, message)
            Unit
        }
    }
}
