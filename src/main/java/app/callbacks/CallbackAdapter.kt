@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(ExperimentalFoundationApi::class)

package app.callbacks

import android.content.ContentUris
import android.database.Cursor
import android.graphics.RectF
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.util.Patterns
import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.VectorConverter
import androidx.compose.foundation.AbstractClickableNode
import androidx.compose.foundation.BorderModifierNode
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.ContentInViewNode
import androidx.compose.foundation.gestures.ScrollableContainerNode
import androidx.compose.foundation.gestures.ScrollingLogic
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.node.TraversableNode
import androidx.compose.ui.unit.Dp
import androidx.navigation.NavOptionsBuilder
import androidx.room.util.getTotalChangedRows
import androidx.sqlite.SQLiteConnection
import app.contact.presenter.ContactDetailPresenter
import app.errors.ErrorMapper
import app.filter.entity.FilterOptionEntity
import app.home2.UserHomeViewState
import com.ramcosta.composedestinations.result.NavResult.Canceled as ErrorResult
import com.ramcosta.composedestinations.result.NavResult as ResultType
import com.ramcosta.composedestinations.result.NavResult.Value as SuccessResult
import app.locale.FieldRules
import app.media.model.MediaImage
import app.media.model.MediaVideo
import meeting.detail.MeetingDetailViewModel
import app.meetings.ZentaDorReasonUiModel
import navigation.NavigationDestination
import navigation2.ReasonSelected
import app.profile.presentation.OpenBottomSheet as ContactScannedEvent
import app.profile.presentation.ShowError as ScanErrorEvent
import app.navigation.NavGraphs
import app.scan.BarcodesListener
import app.scan.PersonResult
import app.scan.QrCodeResult
import app.scan.ScanErrorResult
import app.scan.ScanResult
import net.garrobex.RequestHolder as FilterOptionsDatabase
import splashcontract.SplashEffect
import app.ui3.UserViewModel
import app.ui4.MessageCodeError as UiError
import app.ui4.ErrorMessages
import com.selderia.techne_summit.modules.splash.presentation.SplashViewModel as UserViewModelLegacy
import app.imagepicker.model.MediaType as StateParams
import app.logging.AppLogger
import app.utils.addNonNullItem
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.pager.PagerState
import com.google.mlkit.vision.barcode.common.Barcode
import com.selderia.techne_summit.modules.splash.presentation.SplashActivity
import java.io.File
import java.io.IOException
import kotlin.jvm.internal.Ref
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.math.ceil
import kotlin.math.roundToInt
import kotlinx.coroutines.sync.Mutex
import okhttp3.internal.cache.DiskLruCache
import okio.ForwardingFileSystem
import okio.Path

/**
 * Single-argument callback whose behaviour is chosen by [selector]; [captured] is the object it works on.
 */
class CallbackAdapter(@JvmField val captured: Any?, @JvmField val selector: Int) : (Any?) -> Any? {

    /**
     * This constructor takes the selector first, and the third argument is not stored.
     */
    constructor(selector: Int, captured: Any?, unused: Any?) : this(captured, selector)

    /**
     * Only the entity is kept; the database argument is dropped and the selector is fixed at 20,
     * the filter-option update branch.
     */
    constructor(database: FilterOptionsDatabase, entity: FilterOptionEntity) : this(entity, 20)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? {
        // Each branch casts captured and arg to the types that selector expects, so a wrong
        // pairing throws ClassCastException, and a null arg fails every non-null cast.
        return when (selector) {
            0 -> {
                val mediaType = captured as StateParams
                val cursor = arg as Cursor
                try {
                    val bucketName =
                        cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME))
                    // On Android Q and later, the URI is built from the row _ID under the content
                    // URI of the media type, because scoped storage limits file-path access.
                    // Earlier versions use the DATA file path.
                    val uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        val id = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID))
                        ContentUris.withAppendedId(mediaType.contentUri, id)
                    } else {
                        val path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA))
                        Uri.fromFile(File(path))
                    }
                    val dateAdded =
                        cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATE_ADDED))
                    when (mediaType) {
                        StateParams.IMAGE -> {
                            MediaImage(bucketName, uri, dateAdded)
                        }

                        StateParams.VIDEO -> {
                            // Duration is read only for video rows. If the column is missing, the
                            // throw is caught below and the row yields null.
                            val duration = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION))
                            MediaVideo(bucketName, uri, dateAdded, duration)
                        }

                        else -> throw NoWhenBranchMatchedException()
                    }
                } catch (e: Exception) {
                    // Any failure while reading a row returns null instead of propagating.
                    e.printStackTrace()
                    null
                }
            }

            // The text fields' rules (app.locale.FieldRules, which the validators now hold).
            1, 2, 3 -> FieldRules(captured, selector).invoke(arg)

            4 -> {
                BarcodesListener(captured).onSuccess(arg as List<Barcode>?)
                Unit
            }

            5 -> {
                (captured as (Any?) -> Any?).invoke(arg)
                Unit
            }

            6 -> {
                val viewState = captured as UserHomeViewState
                val value = arg as Boolean
                // A null argument throws on the Boolean cast before the state is written.
                viewState.isBottomSheetVisible.value = value
                Unit
            }

            7 -> {
                val handle = captured as Mutex
                // The argument is only checked by the cast and is otherwise unused, and null is
                // accepted.
                arg as Throwable?
                handle.unlock(null)
                Unit
            }

            8 -> {
                val viewModel = captured as UserViewModel
                val error = arg as Throwable
                addNonNullItem(viewModel.uiState, ErrorMapper.toErrorState(error, true))
                Unit
            }

            9 -> {
                val action = captured as (Any?, Any?) -> Any?
                val converter = Float.VectorConverter
                val animation = arg as AnimationScope<Float, AnimationVector1D>
                action(animation.value, converter.convertFromVector.invoke(animation.velocityVector))
                Unit
            }

            10 -> {
                val node = captured as BorderModifierNode
                val scope = arg as CacheDrawScope
                if (scope.density * node.width.value >= 0f && scope.size.minDimension > 0f) {
                    val strokeWidthPx = if (node.width == Dp.Hairline) {
                        1f
                    } else {
                        ceil(scope.density * node.width.value)
                    }
                    val minDimension = scope.size.minDimension
                    // The stroke is capped at half the smaller dimension, rounded up. For example,
                    // a 15 px side gives ceil(7.5) = 8, so a 10 px stroke becomes 8.
                    val strokeWidth = Math.min(strokeWidthPx, ceil(minDimension / 2f))
                    val halfStroke = strokeWidth / 2f
                    // Two floats are packed into one Long: the raw bits of x go in the high 32
                    // bits and those of y in the low 32. Here both halves hold halfStroke.
                    val topLeft = halfStroke.toRawBits().toLong() shl 32 or
                            (halfStroke.toRawBits().toLong() and 0xffffffffL)
                    // Width and height come from the scope size. The full stroke is subtracted
                    // because half of it sits on each side.
                    val width = scope.size.width - strokeWidth
                    val height = scope.size.height - strokeWidth
                    val borderSize = width.toRawBits().toLong() shl 32 or
                            (height.toRawBits().toLong() and 0xffffffffL)
                    val doubledStroke = strokeWidth * 2f
                    // the stroke covers the whole shape, so the border is drawn as a fill
                    val fillArea = doubledStroke > scope.size.minDimension
                    val outline = node.shape.createOutline(scope.size, scope.layoutDirection, scope)
                    if (outline is Outline.Generic) {
                        // The generic (path) border, with its cached bitmap and path, is drawn by
                        // the node's own private drawGenericBorder.
                        return callLibrary(
                            BorderModifierNode::class.java, "access\$drawGenericBorder", null,
                            node, scope, node.brush, outline, fillArea, strokeWidth
                        )
                    } else if (outline is Outline.Rounded) {
                        // A simple rounded rectangle is stroked directly; any other is drawn as a
                        // path ring, both by the node's own private drawRoundRectBorder.
                        return callLibrary(
                            BorderModifierNode::class.java, "access\$drawRoundRectBorder-JqoCqck", null,
                            node, scope, node.brush, outline, topLeft, borderSize, fillArea, strokeWidth
                        )
                    } else {
                        if (outline !is Outline.Rectangle) {
                            throw NoWhenBranchMatchedException()
                        }
                        val brush = node.brush
                        // When the stroke covers the whole shape, the draw starts at the origin,
                        // uses the full size and fill style. Otherwise it is inset by half the
                        // stroke.
                        val offset = if (fillArea) Offset.Zero else Offset(halfStroke, halfStroke)
                        val drawSize = if (fillArea) scope.size else Size(width, height)
                        val style: DrawStyle = if (fillArea) Fill else Stroke(strokeWidth)
                        return scope.onDrawWithContent {
                            drawContent()
                            drawRect(brush = brush, topLeft = offset, size = drawSize, style = style)
                        }
                    }
                }
                scope.onDrawWithContent { drawContent() }
            }

            11 -> {
                val found = captured as Ref.BooleanRef
                val node = arg as TraversableNode
                // Once a match is found the flag stays true. Returning !result keeps the traversal
                // going only until the first match.
                val result = found.element || (node as ScrollableContainerNode).enabled
                found.element = result
                !result
            }

            12 -> {
                val node = captured as AbstractClickableNode
                arg as Offset
                // enabled and onClick are protected in the library.
                if (callLibrary(AbstractClickableNode::class.java, "getEnabled", node) as Boolean) {
                    (callLibrary(AbstractClickableNode::class.java, "getOnClick", node) as () -> Unit).invoke()
                }
                Unit
            }

            13 -> {
                val state = captured as ScrollState
                val delta = arg as Float
                // The scroll state's own callback (its value setter and sub-pixel accumulator are
                // private): the fractional remainder left from the previous call is added back, so
                // sub-pixel deltas are not lost. For example, offset 10, delta 2.3 and remainder
                // 0.4 give 12.7; consumed is 2.7, the offset moves by 3, and -0.3 is kept for next
                // time. The target offset is clamped to the range 0 through maxValue. When the
                // clamp cut the move short, only the amount actually consumed is reported;
                // otherwise the full delta is reported.
                state.dispatchRawDelta(delta)
            }

            14 -> {
                val presenter = captured as ContactDetailPresenter
                val result = arg as ResultType<*>
                // Error results are ignored, and any result type other than error or success
                // throws.
                if (result !is ErrorResult) {
                    if (result !is SuccessResult) {
                        throw NoWhenBranchMatchedException()
                    }
                    val data = result.value as ScanResult
                    if (data == ScanErrorResult) {
                        presenter.setEvent(ScanErrorEvent)
                    } else if (data is PersonResult) {
                        presenter.setEvent(ContactScannedEvent(data.contactPerson))
                    } else {
                        if (data !is QrCodeResult) {
                            throw NoWhenBranchMatchedException()
                        }
                        val logger = AppLogger
                        val message: String? = data.toString()
                        // A null message is logged as an empty string.
                        logger.d(message ?: "")
                        val code = data.code
                        // Not identified: an obfuscated call with no arguments (b9.a_2.r()) stood here.
                    }
                }
                Unit
            }

            15 -> {
                val destination = captured as NavigationDestination
                val builder = arg as NavOptionsBuilder
                builder.popUpTo(NavGraphs.mainGraph.startRoute.route) { saveState = true }
                builder.launchSingleTop = true
                // This flag is true for every destination except the one with route
                // "user_home_screen".
                builder.restoreState = destination.route != "user_home_screen"
                Unit
            }

            16 -> {
                // The node (ScrollableNode) is private in the library; its content-in-view delegate
                // is reached through the library's own accessor.
                val node = captured as Modifier.Node
                val coordinates = arg as LayoutCoordinates
                val delegate = callLibrary(
                    Class.forName("androidx.compose.foundation.gestures.ScrollableNode"),
                    "access\$getContentInViewNode\$p", null, node
                ) as ContentInViewNode
                // The coordinates are stored every time, but the bounds check runs only while the
                // focused child is tracked. Tracking is then cleared, so the check runs once for
                // each time it is set.
                delegate.onFocusBoundsChanged(coordinates)
                Unit
            }

            17 -> {
                val state = captured as ScrollingLogic
                val offset = arg as Offset
                // performScroll and the latest scroll scope and source are private; the library's
                // own overscroll callback runs the same call.
                (callLibrary(
                    ScrollingLogic::class.java, "access\$getPerformScrollForOverscroll\$p", null, state
                ) as (Offset) -> Offset).invoke(offset)
            }

            18 -> {
                val activity = captured as SplashActivity
                val error = arg as UiError
                addNonNullItem(activity.globalState, error)
                Unit
            }

            19 -> {
                val viewModel = captured as UserViewModelLegacy
                val error = arg as Throwable
                // Only non-retryable errors send the event. Every other error starts the user
                // fetch again.
                if (ErrorMapper.toErrorState(error, false) == ErrorMessages.retryPrompt) {
                    viewModel.setEffect { SplashEffect.ShowNoConnection }
                } else {
                    viewModel.launchWithContext(EmptyCoroutineContext) { viewModel.userRepository.getStartDestination().let { viewModel.setEffect { SplashEffect.Navigate(it) } } }
                }
                Unit
            }

            20 -> {
                val entity = captured as FilterOptionEntity
                val connection = arg as SQLiteConnection
                connection.prepare(
                    "UPDATE OR REPLACE `filter_options_table` SET `id` = ?,`filterId` = ?,`title` = ?,`filterType` = ? WHERE `id` = ?"
                ).use { statement ->
                    val id = entity.id
                    // Binding indices follow the placeholders: 1 is id, 2 is filterId, 3 is title,
                    // 4 is filterType, and 5 is id again for the WHERE clause. Both id bindings
                    // use the same value, so the row key does not change.
                    statement.bindLong(1, id.toLong())
                    statement.bindLong(2, entity.filterId.toLong())
                    val title = entity.title
                    // Title and filterType are nullable, and each takes a separate call when it is
                    // null.
                    if (title == null) {
                        statement.bindNull(3)
                    } else {
                        statement.bindText(3, title)
                    }
                    val filterType = entity.filterType
                    if (filterType == null) {
                        statement.bindNull(4)
                    } else {
                        statement.bindText(4, filterType)
                    }
                    statement.bindLong(5, id.toLong())
                    statement.step()
                }
                getTotalChangedRows(connection)
            }

            21 -> {
                val viewModel = captured as MeetingDetailViewModel
                val reason = arg as ZentaDorReasonUiModel
                viewModel.setEvent(ReasonSelected(reason))
                Unit
            }

            22 -> {
                val state = captured as LazyListState
                // The delta is negated here and the consumed amount is negated back on return, so
                // the caller sees its own sign. The list state's own scroll callback applies only
                // whole pixels and keeps a pending amount of at most half a pixel for later calls
                // (its onScroll is internal to the library).
                state.dispatchRawDelta(arg as Float)
            }

            23 -> {
                val fileSystem = captured as ForwardingFileSystem
                val path = arg as Path
                fileSystem.onPathResult(path, "listRecursively")
            }

            24 -> {
                val state = captured
                arg as DisposableEffectScope
                // The lazy item's cached content (its class is private in the library) drops its
                // content lambda on dispose, through the library's own accessor.
                arg.onDispose { callLibrary(Class.forName("androidx.compose.foundation.lazy.layout.LazyLayoutItemContentFactory\$CachedItemContent"), "access\$set_content\$p", null, state, null) }
            }

            25 -> {
                val state = captured
                arg as DisposableEffectScope
                // The pinnable lazy item (private in the library) is released on dispose.
                arg.onDispose { callLibrary(Class.forName("androidx.compose.foundation.lazy.layout.LazyLayoutPinnableItem"), "onDisposed", state) }
            }

            26 -> {
                (captured as SaveableStateRegistry?)?.canBeSaved(arg as Any) ?: true
            }

            27 -> {
                val holder = captured as Ref.ObjectRef<Any?>
                val node = arg as TraversableNode
                // The node class (TraversablePrefetchStateNode) is private in the library.
                val prefetchState = callLibrary(node.javaClass, "getPrefetchState", node) as LazyLayoutPrefetchState
                // The list is created on the first matching node. Each match skips its own
                // subtree, so nested nodes below a match are not collected.
                var states = holder.element as MutableList<LazyLayoutPrefetchState>?
                if (states != null) {
                    states.add(prefetchState)
                } else {
                    states = mutableListOf(prefetchState)
                }
                holder.element = states
                TraversableNode.Companion.TraverseDescendantsAction.SkipSubtreeAndContinueTraversal
            }

            28 -> {
                arg as IOException
                // The journal-error flag is private; this is the library's own fault-hiding sink
                // callback, which sets it.
                callLibrary(DiskLruCache::class.java, "access\$setHasJournalErrors\$p", null, captured as DiskLruCache, true)
                Unit
            }

            else -> {
                val scrollState = captured as FlingBehavior
                val delta = arg as Float
                val pager = callLibrary(scrollState.javaClass, "getPagerState", scrollState) as PagerState
                // When pager.o() is 0, 0 is passed in place of the division, so there is no divide
                // by zero.
                val steps = (if (pager.pageSizeWithSpacing != 0) delta / pager.pageSizeWithSpacing else 0f).roundToInt()
                val target = callLibrary(PagerState::class.java, "access\$coerceInPageRange", null, pager, pager.currentPage + steps) as Int
                callLibrary(PagerState::class.java, "setProgrammaticScrollTargetPage", pager, target)
                Unit
            }
        }
    }

    // Library members that are private, protected, or synthetic accessors Kotlin cannot name are
    // reached reflectively (the cases above are library callbacks that R8 merged into this class).
    private fun callLibrary(owner: Class<*>, name: String, target: Any?, vararg args: Any?): Any? {
        val method = owner.declaredMethods.first { it.name == name && it.parameterCount == args.size }
        method.isAccessible = true
        return method.invoke(target, *args)
    }
}
