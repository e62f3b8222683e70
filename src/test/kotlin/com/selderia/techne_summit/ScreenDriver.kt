package com.selderia.techne_summit

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.provider.Settings
import android.view.InputDevice
import android.view.MotionEvent
import android.view.View
import androidx.compose.runtime.tooling.CompositionData
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.state.ToggleableState
import com.airbnb.lottie.LottieAnimationView
import com.selderia.techne_summit.database.TechneDataBase
import com.selderia.techne_summit.modules.splash.presentation.SplashActivity
import org.junit.After
import org.junit.Before
import org.robolectric.RuntimeEnvironment
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration
import stubs.server.StubServer

/**
 * Drives the app's screens as a user would, under Robolectric: starts an activity by its intent, lets time
 * pass (frames come with the clock, so endless animations don't stall it), reads what the screen shows and
 * clicks or types into what it finds by text.
 */
@OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
class ScreenDriver {
    lateinit var activity: Activity
    private val started = mutableListOf<ActivityController<out Activity>>()

    init {
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
    }

    fun start(intent: Intent): ScreenDriver {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<out Activity>
        activity = Robolectric.buildActivity(type, intent).setup().also { started += it }.get()
        activity.findViewById<LottieAnimationView?>(R.id.splashAnimation)?.drawable?.setVisible(true, false)
        return this
    }

    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    /**
     * Destroys the activities it started, so that nothing of theirs runs on into the next test, and lets the
     * work their ending queued run: Robolectric drops the main looper's messages after each test, and
     * Compose's main dispatcher, kept for the sandbox, waits forever for a dropped one, stalling every effect.
     */
    fun close() {
        started.forEach { it.pause().stop().destroy() }
        started.clear()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    /** Lets [millis] of app time pass, with real time for the app's background work between the steps. */
    fun idle(millis: Long = 500) {
        repeat((millis / 50).toInt()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            // Robolectric draws nothing, so a compose view's own layout pass (run from its draw) never comes:
            // lay out the compose roots as the compose test rule does.
            if (::activity.isInitialized) roots(activity.window.decorView).forEach { it.measureAndLayoutForTest() }
            Thread.sleep(5)
        }
    }

    /** Waits until [condition] holds, up to [seconds]. */
    fun waitFor(seconds: Int = 10, condition: () -> Boolean): Boolean {
        val deadline = System.currentTimeMillis() + seconds * 1000L
        while (System.currentTimeMillis() < deadline) {
            idle(100)
            if (condition()) return true
        }
        return false
    }

    /** The app's activity the current one started, once it has (system screens such as the permission request are passed over). */
    fun nextActivity(seconds: Int = 10): Intent? {
        var next: Intent? = null
        waitFor(seconds) { next = generateSequence { shadowOf(activity).nextStartedActivity }.firstOrNull { it.component != null }; next != null }
        return next
    }

    fun texts(): List<String> = windows().flatMap { shown(it) }

    /** The app's windows: the activity's and those over it (popups, dialogs), as the window manager holds them. */
    private fun windows(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        @Suppress("UNCHECKED_CAST")
        val views = global.getDeclaredField("mViews").apply { isAccessible = true }.get(instance) as List<View>
        return views.filter { it.isAttachedToWindow }.ifEmpty { listOf(activity.window.decorView) }
    }


    fun shows(text: String) = waitFor { texts().any { it.contains(text) } } || error("no '$text' on screen: ${texts()}")

    /** Clicks what shows [text]; where several do, the first in the screen's layout, or with [topmost] the one drawn last (over the others). */
    fun click(text: String, topmost: Boolean = false) {
        // A screen's effects start collecting a frame after it first shows; clicks wait for them.
        idle()
        val node = nodes().let { if (topmost) it.lastOrNull { text in labels(it) } else it.firstOrNull { text in labels(it) } }
            ?: error("no '$text' on screen: ${texts()}")
        var target: SemanticsNode? = node
        while (target != null && target.config.getOrNull(SemanticsActions.OnClick) == null) target = target.parent
        (target ?: error("'$text' is not clickable")).config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    /** Scrolls the screen's scrollable lists down until [text] shows (lazy lists compose only what shows). */
    fun scrollTo(text: String) {
        repeat(20) {
            idle()
            if (texts().any { it.contains(text) }) return
            nodes().mapNotNull { it.config.getOrNull(SemanticsActions.ScrollBy) }.forEach { it.action!!.invoke(0f, 400f) }
        }
        error("no '$text' on screen: ${texts()}")
    }

    /** Clicks the [index]th clickable spot that shows no text (an icon or a tap area), in the order of the screen's layout. */
    fun clickBlank(index: Int) {
        idle()
        val spots = nodes().filter { it.config.getOrNull(SemanticsActions.OnClick) != null && all(it).all { n -> labels(n).isEmpty() } }
        spots[index].config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    /**
     * The first object of [type] that the screens remember: the composition data of every window and of the
     * compositions under them (SubcomposeLayout's, e.g. a Scaffold's content), found through Compose's internals.
     */
    fun <T> remembered(type: Class<T>, where: (T) -> Boolean = { true }): T? = windows().flatMap { roots(it) }.firstNotNullOfOrNull { root ->
        val composition = (root as View).getTag(androidx.compose.ui.R.id.wrapped_composition_tag) ?: return@firstNotNullOfOrNull null
        find(field(composition, "original"), type, where)
    }

    private fun field(owner: Any, name: String): Any {
        var type: Class<*>? = owner.javaClass
        while (type != null) {
            type.declaredFields.firstOrNull { it.name == name }?.let { return it.apply { isAccessible = true }.get(owner) }
            type = type.superclass
        }
        error("no $name in ${owner.javaClass}")
    }

    /** Searches a composition's slot table (CompositionImpl). */
    private fun <T> find(composition: Any, type: Class<T>, where: (T) -> Boolean): T? =
        find(composition.javaClass.methods.first { it.name.startsWith("getSlotTable") }.invoke(composition) as CompositionData, type, where)

    private fun <T> find(data: CompositionData, type: Class<T>, where: (T) -> Boolean): T? = data.compositionGroups.firstNotNullOfOrNull { group ->
        group.data.firstOrNull { type.isInstance(it) && where(type.cast(it)) }?.let { type.cast(it) }
            ?: group.data.filterNotNull().filter { it.javaClass.name.endsWith("CompositionContextHolder") }.firstNotNullOfOrNull { holder ->
                (field(field(holder, "ref"), "composers") as Set<*>).firstNotNullOfOrNull { find(field(it!!, "composition"), type, where) }
            }
            ?: find(group, type, where)
    }

    /** Types into the [index]th text field on screen. */
    fun type(index: Int, value: String) {
        val field = nodes().filter { it.config.getOrNull(SemanticsActions.SetText) != null }[index]
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
        idle()
    }

    private fun roots(view: View): List<ViewRootForTest> = when (view) {
        is ViewRootForTest -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun nodes(): List<SemanticsNode> =
        windows().flatMap { roots(it) }.flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }

    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }

    private fun labels(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            listOfNotNull(node.config.getOrNull(SemanticsProperties.EditableText)?.text).filter { it.isNotEmpty() } +
            node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()

    private fun shown(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is ViewRootForTest -> all(view.semanticsOwner.unmergedRootSemanticsNode).flatMap { labels(it) }
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { shown(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Types into the text field whose label (or placeholder) shows [label], scrolling a lazy list down to it. */
    fun typeInto(label: String, value: String) {
        val field = { nodes().firstOrNull { it.config.getOrNull(SemanticsActions.SetText) != null && all(it).any { n -> label in labels(n) } } }
        repeat(20) {
            field()?.let {
                it.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
                idle()
                return
            }
            nodes().mapNotNull { it.config.getOrNull(SemanticsActions.ScrollBy) }.forEach { it.action!!.invoke(0f, 200f) }
            idle()
        }
        error("no field '$label' on screen: ${texts()}")
    }

    /** Whether the clickable that shows [text] can be clicked (not disabled). */
    fun isEnabled(text: String): Boolean {
        idle()
        var target: SemanticsNode? = nodes().firstOrNull { text in labels(it) } ?: error("no '$text' on screen: ${texts()}")
        while (target != null && target.config.getOrNull(SemanticsActions.OnClick) == null) target = target.parent
        return target != null && target.config.getOrNull(SemanticsProperties.Disabled) == null
    }

    /** Whether the switch in the row that shows [text] is on. */
    fun isOn(text: String): Boolean {
        idle()
        var row: SemanticsNode? = nodes().firstOrNull { text in labels(it) } ?: error("no '$text' on screen: ${texts()}")
        while (row != null && all(row).none { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }) row = row.parent
        return all(row!!).firstNotNullOf { it.config.getOrNull(SemanticsProperties.ToggleableState) } == ToggleableState.On
    }

    /** Pulls the screen's vertical list down from its top by touch (down, moves over frames, up), as a user pulls to refresh. */
    fun pullDown() {
        idle()
        val (root, list) = windows().flatMap { roots(it) }.firstNotNullOf { root ->
            all(root.semanticsOwner.unmergedRootSemanticsNode).firstOrNull { it.config.getOrNull(SemanticsProperties.VerticalScrollAxisRange) != null }?.let { root to it.boundsInRoot }
        }
        val start = SystemClock.uptimeMillis()
        fun touch(action: Int, dy: Float) = MotionEvent.obtain(start, SystemClock.uptimeMillis(), action, list.center.x, list.top + 10f + dy, 0)
            .also { (root as View).dispatchTouchEvent(it) }.recycle()
        touch(MotionEvent.ACTION_DOWN, 0f)
        for (step in 1..10) { idle(50); touch(MotionEvent.ACTION_MOVE, step * 40f) }
        touch(MotionEvent.ACTION_UP, 400f)
        idle()
    }

    /** A finger drags what shows [text] sideways by [part] of the screen's width (negative: to the left) and lets go. */
    fun swipe(text: String, part: Float) {
        idle()
        val (root, spot) = windows().flatMap { roots(it) }.firstNotNullOf { root ->
            all(root.semanticsOwner.unmergedRootSemanticsNode).firstOrNull { text in labels(it) }?.let { root to it.boundsInRoot.center }
        }
        val dx = (root as View).width * part
        val start = SystemClock.uptimeMillis()
        fun touch(action: Int, x: Float) = MotionEvent.obtain(start, SystemClock.uptimeMillis(), action, spot.x + x, spot.y, 0)
            .also { (root as View).dispatchTouchEvent(it) }.recycle()
        touch(MotionEvent.ACTION_DOWN, 0f)
        for (step in 1..10) { idle(50); touch(MotionEvent.ACTION_MOVE, dx * step / 10) }
        idle(300) // the finger rests: what follows it has caught up
        touch(MotionEvent.ACTION_UP, dx)
        idle()
    }

    /** Two fingers on the middle of the screen move apart (or together) until their distance is [factor] times the first. */
    fun pinch(factor: Float) {
        idle()
        val root = windows().flatMap { roots(it) }.first() as View
        val start = SystemClock.uptimeMillis()
        fun touch(action: Int, fingers: Int, half: Float) {
            val properties = Array(fingers) { MotionEvent.PointerProperties().apply { id = it; toolType = MotionEvent.TOOL_TYPE_FINGER } }
            val coords = Array(fingers) { MotionEvent.PointerCoords().apply { x = root.width / 2f + (if (it == 0) -half else half); y = root.height / 2f; pressure = 1f; size = 1f } }
            MotionEvent.obtain(start, SystemClock.uptimeMillis(), action, fingers, properties, coords, 0, 0, 1f, 1f, 0, 0, InputDevice.SOURCE_TOUCHSCREEN, 0)
                .also { root.dispatchTouchEvent(it) }.recycle()
        }
        val second = 1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT
        touch(MotionEvent.ACTION_DOWN, 1, 100f)
        touch(MotionEvent.ACTION_POINTER_DOWN or second, 2, 100f)
        for (step in 1..10) { idle(16); touch(MotionEvent.ACTION_MOVE, 2, 100f * (1 + (factor - 1) * step / 10)) }
        touch(MotionEvent.ACTION_POINTER_UP or second, 2, 100f * factor)
        touch(MotionEvent.ACTION_UP, 1, 100f * factor)
        idle()
    }
}

/** The app's database is one per process (TechneDataBase.getInstance): a journey starts on empty tables, not on an earlier test's rows. */
fun clearAppDatabase() = Thread { TechneDataBase.getInstance(RuntimeEnvironment.getApplication()).clearAllTables() }.apply { start() }.join()

/**
 * What every journey from the app's start shares: the stub server (the app's base URL points at it), an empty
 * database, the drivers the journey opened, the splash's start and a ticket user's sign-in.
 */
abstract class Journey {
    protected val server = StubServer()
    protected val app get() = RuntimeEnvironment.getApplication()
    protected val drivers = mutableListOf<ScreenDriver>()

    @Before
    fun startServer() {
        clearAppDatabase()
        server.start()
        System.setProperty("techne.api.base_url", server.baseUrl)
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-1")
    }

    @After
    fun stopServer() {
        drivers.forEach { it.close() }
        server.stop()
    }

    /** Starts the app and follows the splash to the screen it opens (its animation played to the end; system screens such as the permission request are passed over). */
    protected fun startApp(): Pair<ScreenDriver, Intent> {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        splash.findViewById<LottieAnimationView>(R.id.splashAnimation).drawable.setVisible(true, false)
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            generateSequence { shadowOf(splash).nextStartedActivity }.firstOrNull { it.component != null }?.let { return ScreenDriver().also { drivers += it } to it }
            Thread.sleep(10)
        }
        throw AssertionError("the splash started no screen")
    }

    /** The ticket [reference]'s user (who has set no password yet) signs in from the welcome form (onboarding skipped); the home opens. */
    protected fun signInByTicket(reference: String): ScreenDriver {
        val (welcome, next) = startApp()
        welcome.start(next)
        welcome.click("Skip")
        welcome.type(0, reference)
        welcome.click("Enter")
        val home = welcome.nextActivity() ?: error("the welcome form opened no home")
        welcome.close()
        return ScreenDriver().also { drivers += it }.start(home)
    }
}
