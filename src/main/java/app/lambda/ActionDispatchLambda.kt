/*
 * Implements one two-argument function object that serves many call sites. The constructor fixes a
 * switch number and two captured values, and each invoke picks a branch by that number. Most
 * branches cast the captured values and the first call argument and forward them, with a compose
 * context, to a screen or component function. The rest build a text selection menu, track sheet
 * and fling offsets, clean up slots, launch drag updates or measure layouts. Each branch casts
 * with `as`, so an argument of the wrong type for the chosen branch throws ClassCastException.
 */
package app.lambda

import actions.MeetingActions
import app.agenda2.AgendaItemUiModel

import android.content.Context
import android.os.Build
import android.text.TextUtils
import android.view.textclassifier.TextClassification

import auth.AuthRouteState

import compat.castRemoteAction

import app.ui2.DateSelectionScreen
import components.MeetingSessionCard
import components.PendingScreen
import components.ScheduleDetailScreen
import app.ui2.SpeakersScreen
import components.TimelineItem
import app.ui2.UserActionButton
import components.showPartnerItem
import components.showRejectionReasons
import components.viewModelContent

import composable.ListenerEvent
import composable.TrackedLambda

import constraints.ConstraintsBox

import app.contact.presenter.ContactDetailPresenter

import effects.collectEvents

import fling.FlingDecay

import geometry.PackedOffset

import graphics.GraphicsHolder
import graphics.GraphicsParams

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import layout.LayoutMeasurer
import layout.LayoutScope

import matching.MatchingDialogContent
import matching.MatchingResultText

import matching.MatchingDialogUIModel

import measure.ScopedMeasureState

import app.meeting4.MeetingViewModel

import meeting.detail.MeetingDetailViewModel

import meeting.ui.model.MeetingMemberUiModel

import menu.TextMenuEvent

import menuitems.ActionWrapper

import chat.MessagesViewModel

import app.lifecycle.NavListenerBinder
import navigation.ScreenArgs

import notifications2.NotificationUIModel

import partner.PartnerUIModel

import pending.PendingSession

import pointer.PackedOffsetHolder

import runtime.ActionEvent
import runtime.ActionHolder
import runtime.ActionResult
import runtime.ComposeContext
import runtime.ComposeState
import runtime.MutableValue
import runtime.ScopeHandle
import runtime.SlotStore
import runtime.changedFlags
import runtime.removeSlot

import screens.AuthRoute
import screens.DialogButtons
import screens.MeetingMateCard
import screens.ObserveEvents
import screens.RejectionReasonsScreen
import screens.SeeMoreContent
import screens.ShowNotification
import screens.TutorialScreen
import screens.ViewModelScreen

import scopes.ScopeList

import scroll.ScrollCallback
import scroll.ScrollHolder
import scroll.ScrollRunner

import session.SessionManager2

import app.agenda.ui.ContentLambda
import sheet.SheetHolder

import streams.EventStream

import app.swipe.ClampedDragOffset
import app.swipe.SwipeHandler

import text.FontDefaults
import text.TextOffset

import textactions.addTextActions

import textfield.CachedClassification
import textfield.ClassificationCache
import textfield.ClassificationHost
import app.flow.TextFieldActionHandler
import textfield.TextFieldController

import timeline.TimeLineUiModel

import app.ui3.UserViewModel

import ui.UiModifier

/**
 * Two-argument callback whose behaviour is selected by [switchId]; [firstArg] and [secondArg]
 * are the values captured for the selected branch.
 */
class ActionDispatchLambda(
    val switchId: Int,
    val firstArg: Any?,
    val secondArg: Any?,
) : (Any?, Any?) -> Any? {
    /**
     * Accepts an arity value and drops it. Only the switch number and the two captured values are
     * kept, so the object behaves exactly as one built with the primary constructor.
     */
    constructor(
        arity: Int,
        switchId: Int,
        firstArg: Any?,
        secondArg: Any?,
    ) : this(switchId, firstArg, secondArg)

    /**
     * Most branches return Unit, but branches 18 and 20 return whatever their measure or
     * scroll-run call returns. Any switchId outside 0 to 28, negative values included, falls
     * through to the notification branch.
     */
    override fun invoke(input: Any?, extra: Any?): Any? {
        return when (switchId) {
            // In this and the other composable branches, input must be the compose context and
            // extra is ignored. The two captured values are passed first, in order, followed by a
            // changed-flags value built from a fixed number.
            0 -> {
                ViewModelScreen(
                    firstArg as UserUpdatesViewModel,
                    secondArg as SessionManager2,
                    input as ComposeContext,
                    changedFlags(1),
                )
                Unit
            }

            1 -> {
                AuthRoute(
                    firstArg as AuthRouteState,
                    secondArg as SessionManager2,
                    input as ComposeContext,
                    changedFlags(1),
                )
                Unit
            }

            2 -> {
                val state = firstArg as TextFieldController
                val scope = secondArg as CoroutineScope
                val event = input as TextMenuEvent
                val context = extra as Context
                // A null or non-Boolean selection state fails this cast.
                val isInSelectionMode = state.selectionActive.value as Boolean
                val textValue = state.currentText()
                val currentText = textValue?.text
                val textLayout = state.selection
                // The packed selection holds its start in the upper 32 bits and its end in the
                // lower 32 bits. Each end is mapped through offsetMapping and then repacked. For
                // example, a packed value of (3 shl 32) or 7 gives start 3 and end 7, each mapped
                // before FontDefaults.pack rebuilds the pair. With no selection, selectionOffset
                // stays null.
                val selectionOffset =
                    textLayout?.packed
                        ?.let { offset ->
                            val layout = state.offsetMapping
                            TextOffset(
                                FontDefaults.pack(
                                    layout.map((offset shr 32).toInt()),
                                    layout.map((offset and 0xFFFFFFFFL).toInt()),
                                ),
                            )
                        }
                val cache = state.classificationCache
                val handler = TextFieldActionHandler(state, scope, context, 1)
                val classificationLocal = ClassificationHost.local

                // The cached classification is consulted only on API 28 or later, where
                // TextClassification.getActions exists. It also needs text, a mapped selection and
                // a ClassificationCache. Otherwise the else branch builds the menu without any
                // classification.
                if (Build.VERSION.SDK_INT >= 28 &&
                    currentText != null &&
                    selectionOffset != null &&
                    cache is ClassificationCache
                ) {
                    val packedRange = selectionOffset.packed
                    val host = cache.host
                    val lock = cache.lock
                    // Stays null when the lock is busy, because tryAcquire does not wait, so a
                    // contended cache is treated the same as a miss.
                    var classification: TextClassification? = null
                    // Only a cached result for the same text and range is reused.
                    if (lock.tryAcquire()) {
                        val cached = cache.cached.value as CachedClassification?
                        classification =
                            if (cached != null &&
                                TextOffset.sameRange(packedRange, cached.range) &&
                                currentText == cached.text
                            ) {
                                cached.classification
                            } else {
                                null
                            }
                        // Release happens only on the path that acquired the lock.
                        lock.release(null)
                    }
                    if (classification == null) {
                        // With no usable classification, the handler alone fills the menu before
                        // the text actions are appended.
                        handler.invoke(event)
                    } else {
                        // The first remote action is placed ahead of the handler's items. A
                        // classification without actions still gets an entry, marked with index
                        // -1, when it has an icon or label and also an intent or click listener to
                        // run.
                        if (classification.actions.isNotEmpty()) {
                            event.items.add(
                                ActionWrapper(host, classification, 0),
                            )
                        } else if (
                            (classification.icon != null || !TextUtils.isEmpty(classification.label)) &&
                            (classification.intent != null || classification.onClickListener != null)
                        ) {
                            event.items.add(
                                ActionWrapper(host, classification, -1),
                            )
                        }
                        handler.invoke(event)
                        // castRemoteAction runs on every action, but only actions after the first
                        // are added here, after the handler's items. For example, with three
                        // actions, index 0 sits before the handler's items and indexes 1 and 2
                        // come after them.
                        classification.actions.forEachIndexed { index, action ->
                            castRemoteAction(action)
                            if (index > 0) {
                                event.items.add(
                                    ActionWrapper(
                                        host,
                                        classification,
                                        index,
                                    ),
                                )
                            }
                        }
                    }
                    // Standard text actions come last on this path, using the same mapped
                    // selection range the cache lookup used.
                    addTextActions(
                        event,
                        context,
                        isInSelectionMode,
                        currentText,
                        selectionOffset.packed,
                    )
                } else {
                    handler.invoke(event)
                    // Without text or a mapped selection, the menu holds only the handler's items.
                    if (currentText != null && selectionOffset != null) {
                        addTextActions(
                            event,
                            context,
                            isInSelectionMode,
                            currentText,
                            selectionOffset.packed,
                        )
                    }
                }

                Unit
            }

            3 -> {
                val holder = firstArg as SheetHolder
                val spec = secondArg as Ref.FloatRef
                val prevOffset = input as Float
                val newOffset = extra as Float
                val state = holder.state
                // Both offsets go to the holder's state, but spec ends up holding prevOffset, not
                // newOffset.
                state.previousOffset.update(prevOffset)
                state.currentOffset.update(newOffset)
                spec.element = prevOffset
                Unit
            }

            4 -> {
                MeetingMateCard(
                    firstArg as ComposeState<*>,
                    secondArg as (Any?) -> Unit,
                    input as ComposeContext,
                    changedFlags(1),
                )
                Unit
            }

            5 -> {
                ObserveEvents(
                    firstArg as MutableValue<*>,
                    secondArg as (Any?) -> Unit,
                    input as ComposeContext,
                    changedFlags(1),
                )
                Unit
            }

            6 -> {
                RejectionReasonsScreen(
                    firstArg as MeetingActions,
                    secondArg as NavListenerBinder,
                    input as ComposeContext,
                    changedFlags(1),
                )
                Unit
            }

            7 -> {
                DialogButtons(
                    firstArg as () -> Unit,
                    secondArg as () -> Unit,
                    input as ComposeContext,
                    changedFlags(1),
                )
                Unit
            }

            8 -> {
                val event = firstArg as ListenerEvent
                val state = secondArg as SlotStore
                val screenIndex = input as Int
                // The type of extra decides the cleanup. An ActionResult is appended to the
                // event's target ScopeList. An ActionHolder whose action is not an ActionEvent,
                // and any ScopeHandle, is removed from the slot store at screenIndex and then
                // released or disposed. An ActionHolder wrapping an ActionEvent, and every other
                // type, is left untouched.
                when (extra) {
                    is ActionResult ->
                        (event.target as ScopeList).add(extra)

                    is ActionHolder -> {
                        if (extra.action !is ActionEvent) {
                            removeSlot(
                                state,
                                screenIndex,
                                extra,
                            )
                            event.release(extra)
                        }
                    }

                    is ScopeHandle -> {
                        removeSlot(
                            state,
                            screenIndex,
                            extra,
                        )
                        extra.dispose()
                    }
                }

                Unit
            }

            9 -> {
                showPartnerItem(
                    firstArg as PartnerUIModel,
                    secondArg as UiModifier,
                    input as ComposeContext,
                    changedFlags(49),
                )
                Unit
            }

            10 -> {
                UserActionButton(
                    firstArg as ComposeState<*>,
                    secondArg as () -> Unit,
                    input as ComposeContext,
                    changedFlags(1),
                )
                Unit
            }

            11 -> {
                val launcher = firstArg as CoroutineScope
                val swipeHandler = secondArg as SwipeHandler
                val change = input as PackedOffsetHolder
                val offset = extra as PackedOffset
                // The drag update runs in a new coroutine, so this branch does not wait for it,
                // and the returned Job is dropped.
                launcher.launch(
                    block =
                        ClampedDragOffset(
                            swipeHandler,
                            offset,
                            change,
                        ),
                )
                Unit
            }

            12 -> {
                ScheduleDetailScreen(
                    firstArg as String,
                    secondArg as MessagesViewModel,
                    input as ComposeContext,
                    changedFlags(1),
                )
                Unit
            }

            13 -> {
                TutorialScreen(
                    firstArg as UserViewModel,
                    secondArg as SessionManager2,
                    input as ComposeContext,
                    changedFlags(1),
                )
                Unit
            }

            14 -> {
                SeeMoreContent(
                    firstArg as MutableValue<*>,
                    secondArg as () -> Unit,
                    input as ComposeContext,
                    changedFlags(1),
                )
                Unit
            }

            15 -> {
                PendingScreen(
                    firstArg as ContactDetailPresenter,
                    secondArg as NavListenerBinder,
                    input as ComposeContext,
                    changedFlags(1),
                )
                Unit
            }

            16 -> {
                (firstArg as GraphicsHolder).render(
                    secondArg as GraphicsParams,
                    input as ComposeContext,
                    changedFlags(1),
                )
                Unit
            }

            17 -> {
                showRejectionReasons(
                    firstArg as MeetingViewModel,
                    secondArg as NavListenerBinder,
                    input as ComposeContext,
                    changedFlags(1),
                )
                Unit
            }

            18 -> {
                val flow = firstArg as LayoutMeasurer
                val content = secondArg as TrackedLambda
                val scope = input as LayoutScope
                val measurable = extra as ConstraintsBox
                // Wraps the content with the layout scope and current constraints, composes it
                // through the scope, then measures the resulting container with those same
                // constraints. The measure result becomes this branch's return value.
                val scopeList = ScopedMeasureState(scope, measurable.value)
                val contentLambda = ContentLambda(content, scopeList, 15)
                val composable =
                    TrackedLambda(
                        -431986394,
                        contentLambda,
                        true,
                    )
                val container = scope.compose(composable, Unit)
                flow.measure(scope, container, measurable.value)
            }

            19 -> {
                viewModelContent(
                    firstArg as ScreenArgs,
                    secondArg as MeetingDetailViewModel,
                    input as ComposeContext,
                    changedFlags(1),
                )
                Unit
            }

            20 -> {
                val holder = firstArg as ScrollHolder
                val scrollRunner = secondArg as ScrollRunner
                val scope = input as LayoutScope
                val measurable = extra as ConstraintsBox
                // Returns the scroll runner's result for the given constraints, using a callback
                // bound to the holder and the layout scope.
                scrollRunner.run(
                    ScrollCallback(holder, scope),
                    measurable.value,
                )
            }

            21 -> {
                val spec = firstArg as Ref.FloatRef
                val physics = secondArg as FlingDecay
                val velocity = input as Float
                // spec holds the value already passed on, so only the difference reaches the decay
                // behaviour, and the amount it reports back is added to spec. For example, with
                // spec 10 and velocity 25, delta is 15. If consume returns 15, spec becomes 25. If
                // it returns 5, spec becomes 15, and the next call offers the remainder again.
                val delta = velocity - spec.element
                val initialVelocity = physics.behavior.consume(delta)
                spec.element += initialVelocity
                Unit
            }

            22 -> {
                DateSelectionScreen(
                    firstArg as PendingSession,
                    secondArg as NavListenerBinder,
                    input as ComposeContext,
                    changedFlags(1),
                )
                Unit
            }

            23 -> {
                SpeakersScreen(
                    firstArg as String,
                    secondArg as SessionManager2,
                    input as ComposeContext,
                    changedFlags(1),
                )
                Unit
            }

            24 -> {
                TimelineItem(
                    firstArg as TimeLineUiModel,
                    secondArg as (Any?) -> Unit,
                    input as ComposeContext,
                    changedFlags(7),
                )
                Unit
            }

            25 -> {
                MeetingSessionCard(
                    firstArg as AgendaItemUiModel,
                    secondArg as UiModifier,
                    input as ComposeContext,
                    changedFlags(49),
                )
                Unit
            }

            26 -> {
                collectEvents(
                    firstArg as EventStream,
                    secondArg as (Any?, Any?) -> Any?,
                    input as ComposeContext,
                    changedFlags(1),
                )
                Unit
            }

            27 -> {
                MatchingDialogContent(
                    firstArg as UiModifier,
                    secondArg as MatchingDialogUIModel,
                    input as ComposeContext,
                    changedFlags(7),
                )
                Unit
            }

            28 -> {
                MatchingResultText(
                    firstArg as UiModifier,
                    secondArg as MeetingMemberUiModel,
                    input as ComposeContext,
                    changedFlags(7),
                )
                Unit
            }

            else -> {
                // Reached for every switchId not matched above, not only 29.
                ShowNotification(
                    firstArg as NotificationUIModel,
                    secondArg as (Any?) -> Unit,
                    input as ComposeContext,
                    changedFlags(1),
                )
                Unit
            }
        }
    }
}
