/*
 * Runs one of many unrelated actions, chosen by switchId, behind a single one-argument function
 * object, and uses the two captured references as that action's inputs. Callers build it with a
 * case number and the matching pair of objects. They then invoke it with the argument that case
 * expects: a SQLite connection for the inserts, a draw target or layout scope for drawing and
 * placement, a packed value for scroll math, or an IOException for the cache write failure.
 * Several cases register one captured object with the other and return an EffectDisposal built
 * from the same pair; others return Unit, a row id, a new SpanMeasure or a ListEffectResult. A
 * switchId paired with the wrong captured or argument types fails with ClassCastException at the
 * first cast.
 */
package app.lambdas

import android.util.Log
import android.view.View
import androidx.compose.runtime.MutableState
import androidx.sqlite.SQLiteConnection
import app.agenda.ui.FloatConsumer
import app.animation.DestinationSpec
import app.animation.FontDefaults
import app.animation.ListEffectResult
import app.animation.ListLaunchLambda
import app.animation.ListListener
import app.animation.ListObserver
import app.animation.ListState
import app.border.BorderShape
import app.border.BorderSpec
import app.border.BorderStyle
import app.collections.ItemVector
import app.contacts.ContactDaoHolder
import app.disposables.EffectDisposal
import app.draw.DrawTarget
import app.drawing.DrawScope
import app.filter.entity.FilterOptionEntity
import app.geometry.PackedOffset
import app.interests.InterestRequestsDao
import app.internal.ViewHelper
import app.internal.ViewInsetsSupport
import app.layout.FloatHolder
import app.layout.GestureEntry
import app.layout.Orientation
import app.layout.PackedValue
import app.layout.PlacementState
import app.layout.Placer
import app.layout.ScrollSpec
import app.maps.LinkedMapHolder
import app.meeting6.MeetingViewModelState
import app.modifiers.ListHost
import app.modifiers.PlaceParams
import app.modifiers.ScrollParams
import app.favourites.BaseMviActivity
import app.favourites.MviViewModel
import app.navigation.NavigationMarkerEvent
import app.placement.LayoutScope
import app.placement.Placeable
import app.placement.lambdas.PlaceChildrenLambda
import app.spans.SpanMeasure
import app.spans.style.SpanBuilder
import app.spans.style.SpanStyle
import state.StateHolder
import app.states.StateReducerLambda
import sync.FilterOptionsDatabase
import app.topics.TopicItem
import app.topics.TopicSubscriber
import app.ui4.ErrorMessages
import app.unit.PackedIntOffset
import app.ui.ContextDbUtils
import app.util.ErrorMessageUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import okhttp3.internal.cache.DiskLruCache
import java.io.IOException

/** Lambda capturing one or two object references — switch on [switchId]. */
class CapturingLambda(
    @JvmField val switchId : Int,
    @JvmField val capturedFirst : Any?,
    @JvmField val capturedSecond : Any?,
) : (Any?) -> Any? {

    /**
     * Casts such as List<Barcode> and (Any?) -> Any? check only the outer class at runtime, not
     * element or parameter types, so a mismatch there shows up later where the value is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p: Any?): Any? =
        when (switchId) {
            // p must be an open SQLiteConnection, and the whole captured list goes to the holder's
            // insert adapter in one call; the cases for other holders below follow the same shape.
            0 -> {
                val dao = capturedFirst as DaoHolder
                val all = capturedSecond as ArrayList<*>
                dao.insertAdapter.insertAll(p as SQLiteConnection, all)
                Unit
            }
            // Delegates to a BarcodeResultLambda built from both captured values, with p as the
            // barcode list.
            1 -> BarcodeResultLambda(capturedFirst, capturedSecond).invoke(p as List<com.google.mlkit.vision.barcode.common.Barcode>)
            2 -> {
                val dao = capturedFirst as InterestRequestsDao
                val all = capturedSecond as ArrayList<*>
                dao.insertAdapter.insertAll(p as SQLiteConnection, all)
                Unit
            }
            3 -> {
                val dao = capturedFirst as ContactDaoHolder
                val all = capturedSecond as ArrayList<*>
                dao.insertAdapter.insertAll(p as SQLiteConnection, all)
                Unit
            }
            // The reducer runs before the log line and the navigation callback, so the view model
            // state is already updated when onNavigate receives the event.
            4 -> {
                val mviViewModel = capturedFirst as MviViewModel
                val onNavigate = capturedSecond as (Any?) -> Any?
                val event = p as NavigationMarkerEvent
                mviViewModel.updateState(StateReducerLambda(17))
                Log.d("Compose_Trial", "GeneralObservers: $event and compose = ")
                onNavigate(event)
                Unit
            }
            // The messages are added to the activity's global state first, and then the same
            // ErrorMessages object goes on to the callback.
            5 -> {
                val baseActivity = capturedFirst as BaseMviActivity
                val callback = capturedSecond as (Any?) -> Any?
                val messages = p as ErrorMessages
                ErrorMessageUtils.addMessages(baseActivity.globalState, messages)
                callback(messages)
                Unit
            }
            // The FontDefaults is added to the spec's entries and the spec is marked active, then
            // an EffectDisposal over the same pair is returned instead of Unit.
            6 -> {
                val scopes = capturedFirst as DestinationSpec
                val animations = capturedSecond as FontDefaults
                scopes.entries.add(animations)
                scopes.isActive.value = true
                EffectDisposal(3, scopes, animations)
            }
            // CoroutineStart.UNDISPATCHED runs ListLaunchLambda on the calling thread up to its
            // first suspension before launch returns; the returned Job is not kept, and the result
            // is a fresh ListEffectResult(0).
            7 -> {
                val scope = capturedFirst as CoroutineScope
                val listState = capturedSecond as ListState
                scope.launch(start = CoroutineStart.UNDISPATCHED, block = ListLaunchLambda(listState, null))
                ListEffectResult(0)
            }
            // The child list state is added to the parent's children, then the pair is wrapped in
            // an EffectDisposal.
            8 -> {
                val listState = capturedFirst as ListState
                val child = capturedSecond as ListState
                listState.children.add(child)
                EffectDisposal(4, listState, child)
            }
            // Unlike the neighbouring cases, this one adds nothing to the list state and only
            // builds the EffectDisposal.
            9 -> {
                val listState = capturedFirst as ListState
                val observer = capturedSecond as ListObserver
                EffectDisposal(5, listState, observer)
            }
            // The listener is added to the state's listeners before the EffectDisposal over the
            // same pair is returned.
            10 -> {
                val listState = capturedFirst as ListState
                val listener = capturedSecond as ListListener
                listState.listeners.add(listener)
                EffectDisposal(6, listState, listener)
            }
            11 -> {
                val actions = capturedFirst as app.ui.actions.ActionsHolder
                val all = capturedSecond as List<*>
                actions.listAdapter.insertAll(p as SQLiteConnection, all)
                Unit
            }
            12 -> {
                val actions = capturedFirst as app.ui.actions.ActionsHolder
                val all = capturedSecond as ArrayList<*>
                actions.insertAdapter.insertAll(p as SQLiteConnection, all)
                Unit
            }
            // drawContent comes first, so the border path is painted over the content rather than
            // under it.
            13 -> {
                val borderShape = capturedFirst as BorderShape
                val borderStyle = capturedSecond as BorderStyle
                val target = p as DrawTarget
                target.drawContent()
                DrawScope.drawPath(target, borderShape, borderStyle, 0f, null, 60)
                Unit
            }
            // Same as the previous case, except that the shape is taken from the BorderSpec.
            14 -> {
                val borderSpec = capturedFirst as BorderSpec
                val border = capturedSecond as BorderStyle
                val target = p as DrawTarget
                target.drawContent()
                DrawScope.drawPath(target, borderSpec.shape, border, 0f, null, 60)
                Unit
            }
            15 -> {
                val topicSubscriber = capturedFirst as TopicSubscriber
                val topic = capturedSecond as TopicItem
                topicSubscriber.unsubscribe(topic)
                Unit
            }
            16 -> {
                val stateHolder = capturedFirst as StateHolder
                val all = capturedSecond as ArrayList<*>
                stateHolder.helper.insert(p as SQLiteConnection, all)
                Unit
            }
            // The holder's target is cast to ItemVector, so any other target type fails here with
            // ClassCastException.
            17 -> {
                val linkedMapHolder = capturedFirst as LinkedMapHolder
                val entry = capturedSecond as GestureEntry
                (linkedMapHolder.target as ItemVector).remove(entry)
                Unit
            }
            // velocity packs two 32-bit floats into one Long, the first in the high half and the
            // second in the low half; the factor passed to times is -1f when scroll.reverse is set
            // and 1f otherwise.
            18 -> {
                val consumer = capturedFirst as FloatConsumer
                val scroll = capturedSecond as ScrollSpec
                val velocity = (p as PackedValue).packed
                val scaled = PackedOffset.times(if (scroll.reverse) -1f else 1f, velocity)
                // Pick the component along the scroll orientation from the packed pair
                consumer.accept(
                    java.lang.Float.intBitsToFloat(
                        (if (scroll.orientation == Orientation.Vertical) scaled and 0xffffffffL else scaled shr 32).toInt()
                    )
                )
                Unit
            }
            // Before placement, the packed value is copied with a flag argument chosen by
            // orientation: 1 for Horizontal, 2 for anything else.
            19 -> {
                val placer = capturedFirst as Placer
                val placement = capturedSecond as PlacementState
                val value = (p as PackedValue).packed
                placer.place(
                    1,
                    if (placement.orientation == Orientation.Horizontal) PackedOffset.copy(value, 0f, 1)
                    else PackedOffset.copy(value, 0f, 2)
                )
                Unit
            }
            // The accumulated value is read and cleared before onDelta runs, so anything the
            // callback adds starts from zero; for example, 2.5f accumulated is delivered once as
            // 2.5f and the holder is left at 0f.
            20 -> {
                val floatHolder = capturedFirst as FloatHolder
                val onDelta = capturedSecond as (Any?) -> Any?
                val delta = floatHolder.accumulated
                floatHolder.accumulated = 0f
                onDelta(delta)
                Unit
            }
            // offsetProvider returns a PackedIntOffset whose high 32 bits are x and low 32 bits
            // are y; for example, 0x0000000A00000014 places the child at x=10, y=20.
            21 -> {
                val params = capturedFirst as PlaceParams
                val placeable = capturedSecond as Placeable
                val scope = p as LayoutScope
                val offset = (params.offsetProvider.invoke(scope) as PackedIntOffset).packed
                // relative selects placeRelative; otherwise the child is placed through
                // placeWithLayer with a null layer argument.
                if (params.relative) {
                    LayoutScope.placeRelative(scope, placeable, (offset shr 32).toInt(), (offset and 0xffffffffL).toInt())
                } else {
                    LayoutScope.placeWithLayer(scope, placeable, (offset shr 32).toInt(), (offset and 0xffffffffL).toInt(), null, 12)
                }
                Unit
            }
            // Offsets are kept unrounded and converted with the scope's roundToPx at each
            // placement, in both branches.
            22 -> {
                val scrollParams = capturedFirst as ScrollParams
                val placeable = capturedSecond as Placeable
                val scope = p as LayoutScope
                if (scrollParams.relative) {
                    LayoutScope.placeRelative(scope, placeable, scope.roundToPx(scrollParams.offsetX), scope.roundToPx(scrollParams.offsetY))
                } else {
                    scope.place(placeable, scope.roundToPx(scrollParams.offsetX), scope.roundToPx(scrollParams.offsetY), 0f)
                }
                Unit
            }
            // The insets listener, the attach-state listener and the animation callback are
            // attached to the view only while accessorCount is still zero.
            23 -> {
                val listHost = capturedFirst as ListHost
                val view = capturedSecond as View
                val insetsListener = listHost.listener
                // Register the listeners only for the first accessor
                if (listHost.accessorCount == 0) {
                    ViewHelper.setInsetsListener(view, insetsListener)
                    // Insets are requested immediately only when the view is already attached to a
                    // window.
                    if (view.isAttachedToWindow) {
                        view.requestApplyInsets()
                    }
                    view.addOnAttachStateChangeListener(insetsListener)
                    ViewInsetsSupport.setAnimationCallback(view, insetsListener)
                }
                // Incremented on every call, the first included, so later calls skip the
                // registration above.
                listHost.accessorCount++
                EffectDisposal(8, listHost, view)
            }
            // Returns the new rowid, or -1L when option is null or when INSERT OR IGNORE changed
            // no rows, for example because a conflicting row already exists.
            24 -> {
                val filterOptionsDatabase = capturedFirst as FilterOptionsDatabase
                val option = capturedSecond as FilterOptionEntity?
                val connection = p as SQLiteConnection
                val adapter = filterOptionsDatabase.insertAdapter
                val result: Long
                if (option != null) {
                    // use closes each prepared statement even if binding or stepping throws.
                    connection.prepare("INSERT OR IGNORE INTO `filter_options_table` (`id`,`filterId`,`title`,`filterType`,`isInvestor`) VALUES (?,?,?,?,?)").use { statement ->
                        adapter.bind(statement, option)
                        statement.step()
                    }
                    // last_insert_rowid is read only when the insert changed a row, since after an
                    // ignored insert it would still report an earlier insert on this connection.
                    result = if (ContextDbUtils.changedRowCount(connection) != 0) {
                        connection.prepare("SELECT last_insert_rowid()").use { statement ->
                            statement.step()
                            statement.getLong(0)
                        }
                    } else {
                        -1L
                    }
                } else {
                    result = -1L
                }
                result
            }
            // The second captured value, of any type, is registered with the measure's registry,
            // and an EffectDisposal over the same pair is returned.
            25 -> {
                val spanMeasure = capturedFirst as SpanMeasure
                spanMeasure.registry.register(capturedSecond)
                EffectDisposal(11, spanMeasure, capturedSecond)
            }
            // Builds a new SpanMeasure on every call from the captured style and builder and the
            // map passed as p.
            26 -> {
                val style = capturedFirst as SpanStyle
                val builder = capturedSecond as SpanBuilder
                SpanMeasure(style, p as Map<*, *>, builder)
            }
            27 -> {
                val meetingViewModelState = capturedFirst as MeetingViewModelState
                val all = capturedSecond as ArrayList<*>
                meetingViewModelState.cache.insert(p as SQLiteConnection, all)
                Unit
            }
            // The IOException is passed to the cache's write-failure handler together with the
            // captured editor, and the handler's return value becomes this invocation's result.
            28 -> DiskLruCache.Editor.onWriteFailure(
                capturedFirst as DiskLruCache,
                capturedSecond as DiskLruCache.Editor,
                p as IOException
            )
            else -> {
                // Every switchId outside 0 to 28, negative ones included, ends here; p must be a
                // LayoutScope, and the captured list holds the placeables that PlaceChildrenLambda
                // places.
                val state = capturedFirst as MutableState<*>
                val placeables = capturedSecond as ArrayList<*>
                val scope = p as LayoutScope
                val placeAll = PlaceChildrenLambda(1, placeables)
                // isPlacing is set only for the duration of the placement call and is reset right
                // after it.
                scope.isPlacing = true
                placeAll.invoke(scope)
                scope.isPlacing = false
                // Reading the state registers it with the current snapshot observer
                state.value
                Unit
            }
        }
}
