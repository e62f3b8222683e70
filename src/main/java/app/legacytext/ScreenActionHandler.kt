/*
 * Routes many unrelated screen callbacks through one function object: five untyped slots hold
 * captured values, and an integer kind picks the branch of invoke that casts them and handles the
 * single argument. Kinds 1, 2, 4, 5, 7, 8 and 9 turn a screen's state, effect or event into
 * navigation, view-model events, coroutines or intents; kind 3 fills a lazy list; kind 0 copies
 * values onto the argument; kind 6 updates shared references from a scroll delta; every other kind
 * draws a text cursor. The slot order at construction must match the casts of the chosen branch.
 */
package app.legacytext

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.navigation.NavDestination
import androidx.navigation.NavHostController
import com.ramcosta.composedestinations.navigation.navigate
import com.ramcosta.composedestinations.spec.Direction
import B.j0_2
import C0.g_2
import C0.o_2
import C0.t_2
import C0.x_2
import E0.E_2
import androidx.compose.runtime.State
import Y5.d0_2
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.provider.ContactsContract
import app.agenda.AgendaNavOptions
import app.auth.QrScanCallback
import app.favourites.BaseMviActivity
import app.chat.ScrollChatTask
import app.home.ScrollListsToTopTask
import app.home.TitoNavigationAction
import app.home.state.HomeState
import app.home.state.OpenChat
import app.home.state.OpenEventWebsite
import userevent.OpenLink
import app.home.state.OpenMeetingDetails
import app.home.state.OpenNotifications
import app.profile.presentation.OpenTitoEvent
import app.home.state.OpenTitoTicket
import app.home.state.ScrollToTop
import app.home.state.ShowNotification
import app.list.ListHeaderContent
import app.list.ListItemContent
import app.login.LoginScreenMode
import app.meeting.pending.ClosePendingMeetings
import app.meeting.pending.OpenRejectionReasons
import app.meeting.pending.OpenRequestDetails
import app.meeting.pending.PendingMeetingsIdle
import app.meeting.pending.PendingMeetingsState
import app.meeting.pending.ShowAcceptedResult
import app.meeting.pending.ShowRejectedResult
import app.meetingdetails.DeclineConfirmedAction
import app.meetingdetails.MeetingDetailsViewModel
import app.meetingdetails.state.CloseMeetingDetails
import app.meetingdetails.state.MeetingDetailsState
import app.meeting2.MeetingRejected
import app.meetingdetails.state.OpenMeeting
import app.meetingdetails.state.OpenMeetingChat
import app.meetingdetails.state.ShowDeclineDialog
import app.navigation.destinations.ChatDetailsDestination
import app.navigation.destinations.Directions
import app.navigation.destinations.LoginDestination
import app.navigation.destinations.MainScreenDestination
import app.navigation.destinations.MeetingDetailsDestination
import app.navigation.destinations.RequestDetailsScreenDestination
import app.navigation.destinations.SuccessMainDestination
import app.paging2.SuccessMeetingRemoved
import app.password.PasswordFlow
import app.profile.HideQrSheetAndHandleTask
import app.profile.HideQrSheetTask
import app.profile.ProfileQrScanCallback
import app.profile.ProfileViewModel
import app.profile.ShowQrSheetTask
import app.profile.state.AddContact
import app.profile.state.CloseProfile
import app.profile.state.EffectConsumed
import app.profile.state.HandleQrSheetResult
import app.profile.state.HideQrSheet
import app.profile.presentation.OpenAddContactEvent
import app.profile.presentation.OpenConnectionLink
import app.profile.state.OpenConnections
import app.profile.state.OpenEditProfile
import app.profile.state.OpenMyAgenda
import app.profile.state.OpenSettings
import app.profile.state.ProfileState
import app.profile.state.ScanQrCode
import app.profile.state.ShowQrSheet
import app.spotlight.ConnectionClicked
import app.spotlight.InviteClicked
import app.spotlight.ProfileClicked
import app.spotlight.SetShowTutorial
import app.spotlight.SettingsClicked
import app.spotlight.TutorialDismissed
import app.spotlight.TutorialEvent
import app.tutorial.DismissAction
import app.tutorial.TutorialViewModel
import app.ui2.RejectionReasonsScreens
import app.ui4.SerializableAnnotatedTextModel
import app.ui4.StringWrapper
import app.ui4.TextStyleType
import app.utils.ActivityUtils
import app.utils.ContextUtils
import app.welcome.CloseAuthentication
import app.welcome.DismissWelcome
import app.welcome.OpenCompleteTicketLink
import app.welcome.OpenCreatePassword
import app.welcome.OpenLogin
import app.welcome.OpenSupport
import app.welcome.TelraRaQr
import app.welcome.WelcomeEffect
import chat.action.ChatEffect
import chat.action.CloseChat
import chat.action.OpenPairUserProfile
import chat.action.PreviewImage
import chat.action.ScrollToLatest
import com.selderia.techne_summit.commons.presentation.model.ContactPerson
import com.selderia.techne_summit.modules.authentication.presentation.AuthenticationActivity
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import t0.S_2
import t0.h0_2
import u1.K_2
import v1.Q0_2
import v1.p0_2

/**
 * Each slot is typed Any? because its meaning changes per kind; invoke casts it, so a value of the
 * wrong type fails with ClassCastException only when that branch runs. Implementing (Any?) -> Any?
 * lets an instance be passed wherever a one-argument lambda is expected.
 */
class ScreenActionHandler(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val fifth: Any?,
    val kind: Int
) : (Any?) -> Any? {

    /**
     * Builds the cursor-drawing handler: value moves to the first slot, cursor state and offset
     * mapping shift to second and third, and kind 10 matches no numbered branch, so invoke falls
     * through to the drawing branch.
     */
    constructor(
        cursorState: o_2,
        offsetMapping: K1.q_2,
        value: K1.x_2,
        textState: S_2,
        brush: c1.p_2?
    ) : this(value, cursorState, offsetMapping, textState, brush, 10)

    /**
     * Accepts the function-typed fifth value ahead of the fourth and hands both to the primary
     * constructor in slot order, so in kind 4, for example, fourth stays the value cast to
     * LazyListState and fifth the profile callback.
     */
    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        fifth: (Any?) -> Any?,
        fourth: Any?,
        kind: Int
    ) : this(first, second, third, fourth, fifth, kind)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(obj: Any?): Any? {
        when (kind) {
            // Refreshes the argument's fields from the captured values on each call; e and f come
            // from the layout state when present and are set to null when it is absent, so values
            // from an earlier layout are not kept.
            0 -> {
                val value = first as K1.x_2
                val state = second as g_2
                val offsetMapping = third as K1.k
                val hapticFeedback = fourth as E_2
                val onValueChange = fifth as (Any?) -> Any?
                val manager = obj as x_2
                val layoutState: t_2? = state.a
                manager.h = value
                manager.i = offsetMapping
                manager.c = hapticFeedback
                manager.d = onValueChange
                manager.e = layoutState?.u0
                manager.f = layoutState?.v0
                manager.g = if (layoutState != null) u1.f_2.i(layoutState, p0_2.s) as Q0_2 else null
            }
            1 -> {
                val navigator = first as NavHostController
                val context = fourth as Context
                val viewModel = fifth as MeetingDetailsViewModel
                // Closing pops one back-stack entry; opening a meeting or its chat pushes a
                // destination keyed by the meeting id.
                when (val state = obj as MeetingDetailsState) {
                    CloseMeetingDetails -> navigator.popBackStack()
                    is OpenMeeting -> navigator.navigate(MeetingDetailsDestination(state.meetingId))
                    is OpenMeetingChat -> navigator.navigate(ChatDetailsDestination(state.meetingId, state.chatLockState))
                    is MeetingRejected -> {
                        // A rejection shows a success screen whose message has three segments:
                        // secondary-style text, the initiator's name in bold, then secondary-style
                        // text again; all but the name come from string resources.
                        val initiatorName = state.initiatorName
                        val secondaryStyle = TextStyleType.SECONDARY_NORMAL
                        val content = listOf(
                            SerializableAnnotatedTextModel(
                                StringWrapper(null, context.getString(2131821284), null),
                                secondaryStyle, false, false
                            ),
                            SerializableAnnotatedTextModel(
                                StringWrapper(null, initiatorName, null),
                                TextStyleType.PRIMARY_BOLD, false, false
                            ),
                            SerializableAnnotatedTextModel(
                                StringWrapper(null, context.getString(2131820774), null),
                                secondaryStyle, false, false
                            )
                        )
                        navigator.navigate(
                            SuccessMainDestination(
                                SuccessMeetingRemoved(2131820949, 2131820950, 2131820693, null, content, 2131755052),
                                ""
                            ),
                            b9.b_2.Z
                        )
                    }
                    ShowDeclineDialog -> {
                        // Declining opens an alert dialog instead of acting directly; the confirm
                        // button is wired to DeclineConfirmedAction holding the view model.
                        val title: String = context.getString(2131820947)
                        val message: String = context.getString(2131820600)
                        ContextUtils.showAlertDialog(
                            context,
                            title,
                            message,
                            context.getString(2131821269),
                            context.getString(2131820630),
                            DeclineConfirmedAction(viewModel, 0),
                            DismissAction(10),
                            true
                        )
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            2 -> {
                val onProfileClick = first as (() -> Unit)?
                val onSettingsClick = second as (() -> Unit)?
                val onInviteClick = third as (() -> Unit)?
                val onConnectionClick = fourth as (() -> Unit)?
                val viewModel = fifth as TutorialViewModel
                // Tutorial clicks call the matching optional callback, and a null callback makes
                // the click a no-op. A profile click also tells the view model to stop showing the
                // tutorial before calling back, but only when a profile callback exists. Dismissal
                // does nothing here.
                when (obj as TutorialEvent) {
                    ProfileClicked -> {
                        if (onProfileClick != null) {
                            viewModel.sendEvent(SetShowTutorial(false))
                            onProfileClick()
                        }
                    }
                    SettingsClicked -> onSettingsClick?.invoke()
                    TutorialDismissed -> {}
                    InviteClicked -> onInviteClick?.invoke()
                    ConnectionClicked -> onConnectionClick?.invoke()
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            3 -> {
                val items = first as List<*>
                val headerState = second as State<*>
                val onHeaderAction = third as () -> Unit
                val onHeaderChange = fifth as (Any?) -> Any?
                val onItemClick = fourth as (Any?) -> Any?
                val scope = obj as LazyListScope
                // Builds the list in two parts: one header item whose content gets the header
                // state and both header callbacks, then one item per entry of the list.
                val header = ListHeaderContent(headerState, onHeaderAction, onHeaderChange)
                scope.item(content = composableLambdaInstance(1265876316, true, header) as @Composable LazyItemScope.() -> Unit)
                // The item count, key provider and content-type provider all derive from the same
                // items list, and each row is rendered by ListItemContent with the click callback.
                val itemKey = F1.F_2(7)
                val size = items.size
                val keys = Gh.b_2(2, itemKey, items)
                val contentTypes = Gh.c_2(1, items)
                val itemContent = ListItemContent(items, onItemClick, 0)
                scope.items(size, keys, contentTypes, composableLambdaInstance(802480018, true, itemContent) as @Composable LazyItemScope.(Int) -> Unit)
            }
            4 -> {
                val scope = first as CoroutineScope
                val navigator = second as NavHostController
                val keyboardController = third as SoftwareKeyboardController?
                val onOpenProfile = fifth as (Any?) -> Any?
                val listState = fourth as LazyListState
                when (val effect = obj as ChatEffect) {
                    // Scrolling runs in a launched coroutine, so invoke returns before the scroll
                    // finishes.
                    ScrollToLatest -> scope.launch(block = ScrollChatTask(listState, null))
                    is PreviewImage -> {
                        // Three cases give distinct arguments: the literal text {image} gets a
                        // prefix before being passed through a9.a_2.a, an empty image gets a fixed
                        // non-empty marker so the path segment is never blank, and any other value
                        // is only passed through a9.a_2.a.
                        val image = effect.image
                        // The image argument is encoded the way the route parser expects.
                        val imageArg = if ("{image}" == image) {
                            "%02def%03" + a9.a_2.a(image)
                        } else if (image.length == 0) {
                            "%02%03"
                        } else {
                            a9.a_2.a(image)
                        }
                        navigator.navigate(Direction("zoomable_image/" + imageArg))
                    }
                    CloseChat -> {
                        // The keyboard is hidden only when a controller was supplied; the
                        // back-stack pop happens in both cases.
                        if (keyboardController != null) {
                            keyboardController.hide()
                        }
                        navigator.popBackStack()
                    }
                    is OpenPairUserProfile -> onOpenProfile(effect.userId)
                }
            }
            5 -> {
                val navigator = first as NavHostController
                val context = second as Context
                val viewModel = third as ProfileViewModel
                val scope = fourth as CoroutineScope
                val sheetState = fifth as ModalBottomSheetState
                when (val state = obj as ProfileState) {
                    CloseProfile -> navigator.popBackStack()
                    ScanQrCode -> {
                        // QR scanning needs the hosting activity; when the context chain contains
                        // none, the state is ignored.
                        val activity = findBaseActivity(context)
                        if (activity != null) {
                            ActivityUtils.runWithActivity(activity, ProfileQrScanCallback(navigator, 0))
                        }
                    }
                    is AddContact -> {
                        // The effect is reported consumed before the contacts insert screen
                        // starts, with the contact's name, phone, email, company and job title
                        // prefilled as extras; startActivity throws ActivityNotFoundException when
                        // no app handles the intent.
                        viewModel.sendEvent(EffectConsumed)
                        val contact: ContactPerson = state.contact
                        val intent = Intent(Intent.ACTION_INSERT)
                        intent.type = ContactsContract.Contacts.CONTENT_TYPE
                        intent.putExtra(ContactsContract.Intents.Insert.NAME, contact.name)
                        intent.putExtra(ContactsContract.Intents.Insert.PHONE, contact.phone)
                        intent.putExtra(ContactsContract.Intents.Insert.EMAIL, contact.email)
                        intent.putExtra(ContactsContract.Intents.Insert.COMPANY, contact.company)
                        intent.putExtra(ContactsContract.Intents.Insert.JOB_TITLE, contact.jobTitle)
                        context.startActivity(intent)
                    }
                    is ShowQrSheet -> scope.launch(block = ShowQrSheetTask(sheetState, null))
                    // Hiding, like showing above and handling a result below, is launched on the
                    // scope, so invoke returns at once; the result task additionally receives the
                    // context, navigator and state.
                    HideQrSheet -> scope.launch(block = HideQrSheetTask(sheetState, null))
                    is HandleQrSheetResult -> scope.launch(
                        block = HideQrSheetAndHandleTask(sheetState, context, navigator, state, null)
                    )
                    is OpenEditProfile -> navigator.navigate(Directions.editProfile)
                    OpenSettings -> navigator.navigate(Directions.settings)
                    OpenMyAgenda -> navigator.navigate(Directions.myAgenda)
                    is OpenConnectionLink -> ContextUtils.openUrl(context, state.url)
                    OpenConnections -> navigator.navigate(Directions.connections)
                    is OpenAddContactEvent -> ContextUtils.openUrl(context, state.url)
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            6 -> {
                // This branch writes its results into the three Ref boxes, which the caller
                // shares, so the updated offset, value and crossing flag stay visible after invoke
                // returns.
                val scrollScope = first as j0_2
                val offsetRef = second as Ref.ObjectRef<h0.c0_2>
                val valueRef = third as Ref.FloatRef
                val state = fourth as h0.Q0_2
                val crossedRef = fifth as Ref.BooleanRef
                val target = obj as Float
                // When no delta is available nothing is updated and false is returned; otherwise
                // the delta goes to the scope, is merged into the stored offset, the value is
                // recomputed from the merged offset through state, and crossedRef is set from
                // value minus target.
                val delta = j0_2.x(scrollScope.k0 as Uj.e_2)
                if (delta != null) {
                    scrollScope.y(delta)
                    val merged = offsetRef.element.a(delta)
                    offsetRef.element = merged
                    valueRef.element = state.g(state.e(merged.a))
                    crossedRef.element = !h0.b0_2.a(valueRef.element - target)
                }
                return delta != null
            }
            7 -> {
                val navigator = first as NavHostController
                val destination = second as NavDestination?
                val firstStyle = third as Function2<*, *, *>
                val secondStyle = fourth as Function2<*, *, *>
                val context = fifth as Context
                when (val state = obj as PendingMeetingsState) {
                    is OpenRequestDetails -> navigator.navigate(RequestDetailsScreenDestination(state.requestId))
                    ClosePendingMeetings -> {
                        // Closing pops only when the current route is the agenda or main screen;
                        // anywhere else, including a null destination whose route is null, it
                        // navigates to the agenda. Example: route agenda_screen pops, route null
                        // navigates.
                        if (destination?.route != "agenda_screen" && destination?.route != MainScreenDestination.route) {
                            navigator.navigate("agenda_screen", AgendaNavOptions(18))
                        } else {
                            navigator.popBackStack()
                        }
                    }
                    is OpenRejectionReasons -> {
                        val meetingId: String? = state.meeting.uniqueId.toString()
                        navigator.navigate(Direction("rejection_reasons_screen/" + (meetingId ?: "%02null%03")))
                    }
                    // Idle does nothing; the accepted and rejected results below share one helper
                    // and differ only in the boolean, false for accepted and true for rejected.
                    PendingMeetingsIdle -> {}
                    is ShowAcceptedResult -> RejectionReasonsScreens.showResult(
                        state.meeting, navigator, firstStyle, secondStyle, false, context
                    )
                    is ShowRejectedResult -> RejectionReasonsScreens.showResult(
                        state.meeting, navigator, firstStyle, secondStyle, true, context
                    )
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            8 -> {
                val navigator = first as b9.a_2
                val context = second as Context
                val activity: Activity? = third as AuthenticationActivity?
                val onDismiss = fourth as () -> Unit
                val onOpenSupport = fifth as () -> Unit
                // Welcome effects either navigate within authentication, scan a QR code, finish
                // the hosting activity, or call the dismiss and support callbacks.
                when (val effect = obj as WelcomeEffect) {
                    is OpenLogin -> navigator.navigate(LoginDestination(effect.email, LoginScreenMode.LOGIN))
                    is OpenCreatePassword -> {
                        val mode: PasswordFlow? = PasswordFlow.CREATE_PASSWORD
                        // The query argument is the enum's name, so the route becomes
                        // password_screen_auth?screenMode=CREATE_PASSWORD.
                        val modeArg = mode?.name ?: "%02null%03"
                        navigator.navigate(Direction("password_screen_auth?screenMode=" + modeArg))
                    }
                    TelraRaQr -> {
                        // Same activity lookup as the profile QR case; without a hosting activity
                        // the effect is ignored.
                        val baseActivity = findBaseActivity(context)
                        if (baseActivity != null) {
                            ActivityUtils.runWithActivity(baseActivity, QrScanCallback(navigator, 0))
                        }
                    }
                    // Finishing happens only when the third slot held an activity; a null slot
                    // makes this a no-op.
                    CloseAuthentication -> activity?.finish()
                    DismissWelcome -> onDismiss()
                    OpenSupport -> onOpenSupport()
                    is OpenCompleteTicketLink -> {
                        // The welcome is dismissed before the ticket link opens, so the dismiss
                        // callback has already run even if opening the URL throws.
                        onDismiss()
                        ContextUtils.openUrl(context, effect.url)
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            9 -> {
                val navigator = first as NavHostController
                val context = second as Context
                val scope = third as CoroutineScope
                val listState = fourth as LazyListState
                val secondListState = fifth as n0.v_2
                // Both Tito cases build the same action class from the navigator and state and
                // differ only in the trailing number, 0 for events and 1 for tickets; both run
                // through the context helper rather than the navigator.
                when (val state = obj as HomeState) {
                    is OpenMeetingDetails -> navigator.navigate(MeetingDetailsDestination(state.meetingId))
                    is OpenTitoEvent -> ActivityUtils.runWithContext(context, TitoNavigationAction(navigator, state, 0))
                    is OpenTitoTicket -> ActivityUtils.runWithContext(context, TitoNavigationAction(navigator, state, 1))
                    // One coroutine receives both list states, the LazyListState from the fourth
                    // slot and the state from the fifth.
                    ScrollToTop -> scope.launch(block = ScrollListsToTopTask(listState, secondListState, null))
                    ShowNotification -> d0_2.b(context)
                    is OpenChat -> navigator.navigate(ChatDetailsDestination(state.meetingId, null))
                    OpenNotifications -> navigator.navigate(Directions.notifications)
                    OpenEventWebsite -> ContextUtils.openUrl(context, "https://summit.example/2024")
                    is OpenLink -> ContextUtils.openUrl(context, state.url)
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            else -> {
                // Draws the cursor for kind 10 and any other unlisted kind. Nothing is drawn while
                // the cursor alpha is zero.
                val cursorState = second as o_2
                val offsetMapping = third as K1.q_2
                val value = first as K1.x_2
                val textState = fourth as S_2
                val brush = fifth as c1.p_2?
                val drawScope = obj as K_2
                drawScope.b()
                val canvasScope = drawScope.c
                val cursorAlpha = cursorState.c.h()
                // Draws the cursor as a vertical line snapped to whole pixels.
                if (cursorAlpha != 0.0f) {
                    val selection = value.b
                    // The high 32 bits of value.b give the offset that is mapped through the
                    // offset mapping before the layout is asked for the cursor rectangle.
                    val offset = offsetMapping.p((selection shr 32).toInt())
                    val layoutResult = textState.d()
                    // Without a layout the rectangle is all zeros, so the line has zero length and
                    // its x is clamped to halfWidth.
                    val cursorRect = if (layoutResult != null) {
                        layoutResult.a.c(offset)
                    } else {
                        b1.d_2(0.0f, 0.0f, 0.0f, 0.0f)
                    }
                    // Stroke width is the converted width rounded down and at least one pixel: 2.7
                    // becomes 2 and 0.6 becomes 1.
                    var strokeWidth = Math.floor(drawScope.a0(h0_2.a).toDouble()).toFloat()
                    if (strokeWidth < 1.0f) {
                        strokeWidth = 1.0f
                    }
                    val halfWidth = strokeWidth / 2
                    val canvasSize = canvasScope.e()
                    // The centre is clamped so the whole stroke stays inside the canvas width,
                    // read from the high 32 bits of the packed size. With width 100 and stroke 2,
                    // a left edge at 100 gives 101, clamped to 99; if the canvas is narrower than
                    // the stroke, the lower clamp wins and the centre is halfWidth.
                    var centerX = cursorRect.a + halfWidth
                    val maxX = Float.fromBits((canvasSize shr 32).toInt()) - halfWidth
                    if (centerX > maxX) {
                        centerX = maxX
                    }
                    if (centerX < halfWidth) {
                        centerX = halfWidth
                    }
                    // Odd widths centre on a half pixel and even widths on a whole one, so both
                    // edges land on pixel boundaries: stroke 1 with centre 10.3 gives 10.5,
                    // covering 10 to 11; stroke 2 with centre 10.6 gives 11, covering 10 to 12.
                    val cursorX = if (strokeWidth.toInt() % 2 == 1) {
                        Math.floor(centerX.toDouble()).toFloat() + 0.5f
                    } else {
                        Math.rint(centerX.toDouble()).toFloat()
                    }
                    val top = cursorRect.b
                    // Endpoints are packed the same way the canvas size is read, x bits in the
                    // high half and y bits in the low half, running from the rectangle's top to
                    // its bottom at one x.
                    val start = (cursorX.toRawBits().toLong() shl 32) or (top.toRawBits().toLong() and 0xffffffffL)
                    val bottom = cursorRect.d
                    val end = (cursorX.toRawBits().toLong() shl 32) or (bottom.toRawBits().toLong() and 0xffffffffL)
                    val canvas = canvasScope.c.c
                    // The paint is created once and cached on canvasScope.Z, so later draws reuse
                    // it; each property below is set only when it differs from the wanted value.
                    var paint = canvasScope.Z
                    if (paint == null) {
                        paint = c1.p_2.f()
                        paint.m(1)
                        canvasScope.Z = paint
                    }
                    // Without a brush the stored alpha is compared as a fraction, so a stored 128
                    // reads as about 0.502 and is replaced only when cursorAlpha differs.
                    if (brush != null) {
                        brush.i(cursorAlpha, canvasScope.e(), paint)
                    } else if (paint.a.alpha / 255.0f != cursorAlpha) {
                        paint.c(cursorAlpha)
                    }
                    val androidPaint = paint.a
                    if (paint.d != null) {
                        paint.f(null)
                    }
                    if (paint.b != 3) {
                        paint.d(3)
                    }
                    if (androidPaint.strokeWidth != strokeWidth) {
                        paint.l(strokeWidth)
                    }
                    if (androidPaint.strokeMiter != 4.0f) {
                        paint.a.strokeMiter = 4.0f
                    }
                    if (paint.a() != 0) {
                        paint.j(0)
                    }
                    if (paint.b() != 0) {
                        paint.k(0)
                    }
                    if (paint.e != null) {
                        paint.h(null)
                    }
                    if (!androidPaint.isFilterBitmap) {
                        paint.g(1)
                    }
                    canvas.p(start, end, paint)
                }
            }
        }
        return Unit
    }

    // Walks the ContextWrapper chain up to the hosting activity.
    private fun findBaseActivity(context: Context): BaseMviActivity? {
        // Returns the context itself when it already is a BaseMviActivity; otherwise it unwraps
        // base contexts and returns null at the first context that is not a ContextWrapper.
        var current = context
        while (current !is BaseMviActivity) {
            if (current !is ContextWrapper) {
                return null
            }
            current = current.baseContext
        }
        return current
    }
}
