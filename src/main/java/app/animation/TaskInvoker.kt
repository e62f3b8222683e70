/*
 * Packs many small callbacks into one function object. caseIndex picks the task, and firstArg and
 * secondArg are cast to what that case expects, so the index and argument types at each creation
 * site must match. Most cases run a side effect and return Unit. Cases 8, 10, 17, 20, 26 and 27
 * return a computed value, and cases 14–16 return whatever the delegated call returns. Case 0 is
 * the one animateValue uses to push a new target into its channel.
 */
package app.animation

import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.hardware.camera2.CameraCharacteristics
import android.os.Build
import app.agenda2.AgendaItemUiModel
import app.favourites.BaseMviActivity
import app.bookmarks.BookmarksViewModel
import app.bookmarks.events.BookmarksOpened
import app.camera.CameraSession
import app.camera.core.UseCaseConfig
import app.channels.ValueChannel
import coroutine.start.CoroutineLauncher
import coroutine.start.CoroutineScope
import app.draw.NodeDrawScope
import app.draw.NodeLocals
import app.errors.UiErrors
import app.favorites.FavoritesViewModel
import app.favorites.events.RefreshFavorites
import app.focus.FocusController
import app.helpers.NavigationHelpers
import app.input.TextInputValue
import app.items.ItemState
import app.itemtasks.ComposeTaskStub
import app.json.AlternativeNames
import app.json.JsonFormat
import app.json.errors.DuplicateNameException
import app.json.naming.NamingSupport
import app.keys.KeyIndexMap
import app.layout.LayoutLocals
import app.listing.ItemContent
import app.listing.ItemListProvider
import app.listing.ItemProvider
import app.members.MemberType
import app.navigation.NavController
import app.navigation.destinations.NetworkMemberProfileDestination
import app.network.ConnectivityUtils
import app.paging4.PagingController
import app.pagingstate.PagingState
import app.pagingtasks.PagingTask
import app.profile.ProfileStateHolder
import app.ranges.ItemRange
import app.agenda3.RefreshScreenEvent
import app.saveable.RegistryConfig
import app.saveable.RegistryOwner
import app.schedule.ScheduleViewModel
import app.schedule.events.ScheduleOpened
import app.selection.SelectedValue
import app.serial.Descriptor
import app.serial.DescriptorKind
import app.sessionitems.SessionItem
import app.sessions.OpenSpeakerProfile
import app.shapes.LocalConsumerNode
import app.shapes.OutlineNode
import app.state.StateHolder
import app.state.StateRegistry
import app.tasks.TaskItem
import app.text.StyledText
import app.text.TextRanges
import app.textstyle.TextBuilderScope
import app.textstyle.TextTransformer
import app.ui.ComposeState
import app.ui.MutableState
import app.ui.ReadableState
import app.welcome.WelcomeViewModel
import app.welcome.CompleteTicketClicked
import app.welcome.EnterTicketClicked
import app.welcome.WelcomeViewState
import com.selderia.techne_summit.modules.home.presentation.HomeActivity
import com.selderia.techne_summit.modules.splash.presentation.SplashActivity
import kotlin.jvm.internal.Ref
import okhttp3.internal.http2.Http2Connection
import okhttp3.internal.http2.Http2Stream
import okhttp3.internal.ws.RealWebSocket

/**
 * Dispatches one of several tasks selected by [caseIndex].
 */
class TaskInvoker(
    val caseIndex: Int,
    val firstArg: Any?,
    val secondArg: Any?
) : () -> Any? {
    override fun invoke(): Any? {
        // Both values are read on every call, whatever the case.
        val noConnectionError = UiErrors.noConnection
        val memberType = MemberType.USER
        val second = secondArg
        val first = firstArg
        return when (caseIndex) {
            // Hands the target to the channel read by AnimationFlowCollector, which prefers a
            // newer value that is already waiting.
            0 -> {
                (first as ValueChannel).trySend(second)
                Unit
            }

            // Passes the selected value, not the SelectedValue wrapper.
            1 -> {
                (first as (Any?) -> Any?).invoke((second as SelectedValue).value)
                Unit
            }

            2 -> {
                val node = first as OutlineNode
                val scope = second as NodeDrawScope
                // The outline is rebuilt from the current canvas size and layout direction each
                // time this runs.
                node.outline = node.shape.createOutline(scope.canvasScope.size(), scope.layoutDirection, scope)
                Unit
            }

            // Stores the local's current value into the shared ref, so the caller can read it
            // afterwards.
            3 -> {
                (first as Ref.ObjectRef<Any?>).element =
                    NodeLocals.currentValueOf(second as LocalConsumerNode, LayoutLocals.local)
                Unit
            }

            // Opens the profile of the held member id as a USER member.
            4 -> {
                val controller = first as NavController
                val state = second as ProfileStateHolder
                NavigationHelpers.navigate(
                    controller,
                    NetworkMemberProfileDestination.createRoute(state.memberId, memberType)
                )
                Unit
            }

            5 -> {
                val scope = first as CoroutineScope
                val state0 = second as ItemState
                // Launches ComposeTaskStub with the item state in the given scope; this call only
                // starts it.
                CoroutineLauncher.launch(scope, null, null, ComposeTaskStub(state0, null), 3)
                Unit
            }

            6 -> {
                var context = first as Context
                val vm = second as FavoritesViewModel

                // This runs only when offline. It unwraps ContextWrappers until it finds a
                // BaseMviActivity or reaches a non-wrapper, and the error shows only if that
                // activity is a HomeActivity. The refresh event is sent either way.
                if (!ConnectivityUtils.isConnected(context)) {
                    // Walk up the wrapper chain to the hosting activity.
                    var host: BaseMviActivity? = null
                    while (true) {
                        if (context is BaseMviActivity) {
                            host = context
                            break
                        }
                        if (context !is ContextWrapper) {
                            break
                        }
                        context = (context as ContextWrapper).baseContext
                    }

                    if (host is HomeActivity) {
                        host.showError(noConnectionError)
                    }
                }

                vm.onEvent(RefreshFavorites)
                Unit
            }

            7 -> {
                // Intent handling is left to SplashActivity.processIntent, which receives the
                // activity itself.
                SplashActivity.processIntent(first as SplashActivity, second as Intent)
                Unit
            }

            8 -> {
                val d = first as Descriptor
                val b = second as JsonFormat
                // Maps each alternative name to the index of the element that declares it, keeping
                // insertion order.
                val m1 = LinkedHashMap<String, Int>()
                NamingSupport.namingStrategy(d, b)
                // Every element index from 0 to elementsCount − 1 is checked.
                val count = d.elementsCount()
                for (i in 0 until count) {
                    // An element with no AlternativeNames, or with more than one, gets null from
                    // singleOrNull and is skipped.
                    val names = d.getElementAnnotations(i)
                        .filterIsInstance<AlternativeNames>()
                        .singleOrNull()
                    if (names != null) {
                        val suggestedNames = names.names
                        if (suggestedNames != null) {
                            for (key in suggestedNames) {
                                val kind =
                                    if (d.kind == DescriptorKind.ENUM) "enum value" else "property"
                                // A repeated name throws, even within one element. For example, if
                                // element 0 names "a" and "b" and element 1 names "b", the check
                                // fails at element 1 and cites element 0.
                                if (m1.containsKey(key)) {
                                    throw DuplicateNameException(
                                        "The suggested name '$key' for $kind ${d.getElementName(i)} is already one of the names for $kind ${
                                            d.getElementName(m1.getValue(key))
                                        } in $d"
                                    )
                                }

                                m1[key] = i
                            }
                        }
                    }
                }

                // When no element has alternative names, an empty map is returned instead of the
                // builder.
                if (m1.isEmpty()) emptyMap<String, Int>() else m1
            }

            // Calls the task callback with the item.
            9 -> {
                (first as (TaskItem) -> Any?).invoke(second as TaskItem)
                Unit
            }

            10 -> {
                // Starts a registry with nothing restored.
                StateRegistry(first as RegistryOwner, emptyMap<Any, Any>(), second as RegistryConfig)
            }

            11 -> {
                val vm = first as WelcomeViewModel
                // Sends the ticket field's current text; a value that is not a String makes the
                // cast throw.
                val value = (second as WelcomeViewState).ticketNumber.value as String
                vm.onEvent(EnterTicketClicked(value, null))
                Unit
            }

            12 -> {
                // Focus is cleared before the dialog flag is lowered.
                FocusController.clear(first as FocusController)
                (second as WelcomeViewState).isDialogVisible.value = false
                Unit
            }

            // Forwards the given string in a CompleteTicketClicked event.
            13 -> {
                (first as WelcomeViewModel).onEvent(CompleteTicketClicked(second as String))
                Unit
            }

            // Cases 14 to 16 forward both arguments and return the delegate's result.
            14 -> Http2Connection.ReaderRunnable.b(first as Http2Connection, second as Http2Stream)

            15 -> Http2Connection.ReaderRunnable.a(first as Http2Connection, second as Ref.ObjectRef<Any?>)

            16 -> RealWebSocket.d(first as Ref.ObjectRef<Any?>, second as Ref.ObjectRef<Any?>)

            17 -> {
                val contentState = first as ReadableState
                val provider = second as ItemProvider
                val content = contentState.value as ItemContent
                // Keys are indexed over the host's current range together with the current
                // content, and the provider is rebuilt from both.
                val range = (provider.host.rangeState as StateHolder).value as ItemRange
                val keyIndexMap = KeyIndexMap(range, content)
                ItemListProvider(provider, content, keyIndexMap)
            }

            18 -> {
                var context = first as Context
                val controller = second as PagingController

                // Uses the same offline check as case 6, and then sends RefreshScreenEvent(false)
                // whatever the connectivity.
                if (!ConnectivityUtils.isConnected(context)) {
                    // Walk up the wrapper chain to the hosting activity.
                    var host: BaseMviActivity? = null
                    while (true) {
                        if (context is BaseMviActivity) {
                            host = context
                            break
                        }
                        if (context !is ContextWrapper) {
                            break
                        }
                        context = (context as ContextWrapper).baseContext
                    }

                    if (host is HomeActivity) {
                        host.showError(noConnectionError)
                    }
                }

                controller.onEvent(RefreshScreenEvent(false))
                Unit
            }

            19 -> {
                val controller = first as NavController
                val action = second as OpenSpeakerProfile
                // Builds the same route as case 4, with the member id taken from the action.
                NavigationHelpers.navigate(
                    controller,
                    NetworkMemberProfileDestination.createRoute(action.memberId, memberType)
                )
                Unit
            }

            20 -> {
                // Picks the first constant only when the text is empty and the flag is true; for
                // example, empty text with a false flag gives the second.
                if (((first as MutableState).value as CharSequence).length == 0
                    && (second as MutableState).value as Boolean
                ) {
                    2131821206
                } else {
                    2131820703
                }
            }

            21 -> {
                val scope = first as CoroutineScope
                val state = second as PagingState
                // Starts PagingTask for the paging state in the given scope without waiting for
                // it.
                CoroutineLauncher.launch(scope, null, null, PagingTask(state, null), 3)
                Unit
            }

            // Calls the session callback with the item.
            22 -> {
                (first as (SessionItem) -> Any?).invoke(second as SessionItem)
                Unit
            }

            23 -> {
                val item = first as AgendaItemUiModel
                val callback = second as (Int) -> Any?
                val id = item.id
                // Without an id, the callback is not called.
                if (id != null) {
                    callback.invoke(id.toInt())
                }
                Unit
            }

            24 -> {
                val vm = first as ScheduleViewModel
                var context = second as Context
                // The event is sent before the context chain is walked.
                vm.onEvent(ScheduleOpened)
                // Looks up the hosting HomeActivity; the result is not used.
                while (context !is HomeActivity && context is ContextWrapper) {
                    context = (context as ContextWrapper).baseContext
                }
                Unit
            }

            25 -> {
                val newValue = first as TextInputValue
                val state = second as MutableState
                // The state is written only when the selection or the composition differs, so a
                // value with equal selection and composition leaves the state untouched.
                if (!TextRanges.rangesEqual(newValue.selection, (state.value as TextInputValue).selection)
                    || newValue.composition != (state.value as TextInputValue).composition
                ) {
                    state.value = newValue
                }
                Unit
            }

            26 -> {
                // Transforms run in index order on one builder seeded with the transformer's text;
                // the result is stored back on the transformer and returned.
                val transformer = first as TextTransformer?
                var result = second as StyledText?
                if (transformer != null) {
                    val transforms = transformer.transforms
                    val text: StyledText?
                    if (transforms.isEmpty()) {
                        // With no transforms, the stored text is kept.
                        text = transformer.text
                    } else {
                        val scope = TextBuilderScope(transformer.text)
                        for (index in 0 until transforms.size) {
                            (transforms[index] as (Any?) -> Any?).invoke(scope)
                        }
                        text = scope.text
                    }
                    transformer.text = text
                    // A null text falls back to the second argument, as does a null transformer.
                    if (text != null) {
                        result = text
                    }
                }
                result
            }

            27 -> {
                val session = first as CameraSession
                val configs = second as List<*>
                val characteristics = session.characteristics
                var supported = false
                // Before API 33, or when the camera reports no stream use cases, the result stays
                // false.
                if (Build.VERSION.SDK_INT >= 33) {
                    val useCases =
                        characteristics.get(CameraCharacteristics.SCALER_AVAILABLE_STREAM_USE_CASES) as LongArray?
                    if (useCases != null && useCases.size != 0) {
                        val available = HashSet<Any?>()
                        // Stream use cases are collected into a set for lookup. When use cases
                        // exist, an empty configs list passes the all check and yields true.
                        for (useCase in useCases) {
                            available.add(useCase)
                        }
                        // Supported only when every requested use case is available.
                        supported = configs.all { available.contains((it as UseCaseConfig).streamUseCase.value) }
                    }
                }
                supported
            }

            28 -> {
                val vm = first as BookmarksViewModel
                var context = second as Context
                // Mirrors case 24 for bookmarks.
                vm.onEvent(BookmarksOpened)
                // Looks up the hosting HomeActivity; the result is not used.
                while (context !is HomeActivity && context is ContextWrapper) {
                    context = (context as ContextWrapper).baseContext
                }
                Unit
            }

            else -> {
                // The action runs only while the state holds true; a value that is not a Boolean
                // makes the cast throw.
                if ((second as ComposeState).value as Boolean) {
                    (first as () -> Any?).invoke()
                }
                Unit
            }
        }
    }
}
