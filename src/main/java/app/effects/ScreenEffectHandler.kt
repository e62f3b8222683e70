/*
 * Turns a single callback argument into one of fifteen numbered behaviours, chosen by the integer
 * kind, plus a fallback for every other kind. The behaviours are: effect handlers that navigate,
 * show dialogs or start and finish activities; lazy-list builders that add header, body or row
 * items; per-frame animation and scroll steps; a preferences edit that records a date string; and
 * the start of a text input session. The four captured values f1 to f4 are cast inside each
 * branch, so whoever builds an instance must put them in the order that branch reads. The
 * secondary constructors reorder their named parameters to fit kinds 8, 11 and 5 and the
 * navigation-first kinds. Nothing is kept between calls apart from what the captured objects
 * themselves hold.
 */
package app.effects

import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import androidx.activity.OnBackPressedDispatcher
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.platform.UriHandler
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.navigation.navigate
import com.ramcosta.composedestinations.spec.Direction
import kotlinx.coroutines.CoroutineScope
import app.agenda.AgendaEffect
import app.agenda.days.AgendaDay
import app.base.BaseActivity
import app.callbacks.StateCallbackLambda
import app.common.ContextRunner
import app.common.Dialogs
import app.destinations.ContentListScreenDestination
import app.destinations.DetailsScreenDestination
import app.destinations.Directions
import app.destinations.HomeScreenDestination
import app.destinations.MeetingDetailsScreenDestination
import app.destinations.SessionDetailsScreenDestination
import app.destinations.SpeakerDetailsScreenDestination
import app.destinations.SuccessScreenDestination
import app.detail.DetailViewModel
import app.detail.state.DetailEffect
import app.detail.state.DetailState
import app.form.FormEffect
import app.helpers.AlertDialogs
import app.helpers.DetailsNavigation
import app.helpers.ResourceDialogs
import app.helpers.SuccessNavigation
import app.helpers.SystemScreens
import app.home.HomeEffect
import app.home.HomeViewModel
import app.home.ui.HomeNavOptionsLambda
import app.home.ui.HomeNavigationLambda
import app.keys.ItemKeyLambda
import app.lambdas.DismissLambda
import app.lambdas.NavigationLambda
import app.lazyitems.ContentTypeLambda
import app.lazyitems.IndexedKeyLambda
import app.links.LinkLambda
import app.lists.HeaderItemLambda
import app.lists.body.BodyItemLambda
import app.lists.items.ItemRowLambda
import app.login.LoginEffect
import app.meetingrequest.MeetingRequestState
import app.meetingrequest.ui.MeetingRequestLambda
import app.navoptions.NavOptionsLambda
import app.navtypes.NavTypes
import app.password.PasswordFlow as PasswordScreenMode
import app.serialization.ArgumentSerializer
import app.settings.SettingsEffect
import app.settings.ui.SettingsActionLambda
import app.settings.ui.SettingsContextLambda
import app.settings.ui.SettingsViewModel
import app.success.SuccessType
import app.success.events.SuccessScreenEvent
import app.system.ActivityRestarter
import app.text.StyledText
import app.ui4.TextStyleType
import app.text.TextValue
import app.transforms.DayArgumentLambda
import com.selderia.techne_summit.modules.authentication.presentation.AuthenticationActivity
import com.selderia.techne_summit.modules.home.presentation.HomeActivity
import kotlin.jvm.internal.Ref

/**
 * Single callback that runs one of several screen effect, list content or animation handlers,
 * chosen by [kind], on the values captured in [f1]..[f4].
 */
class ScreenEffectHandler(
    val f1: Any?,
    val f2: Any?,
    val f3: Any?,
    val f4: Any?,
    val kind: Int
) : (Any?) -> Any? {

    /**
     * Builds a kind 8 handler, storing transition as f1, durationScale as f2, overrideTimeState as
     * f3 and scope as f4, which is the slot order the kind 8 branch casts from.
     */
    constructor(
        overrideTimeState: MutableState<Any?>,
        transition: app.animation.J_2,
        durationScale: Ref.FloatRef,
        scope: CoroutineScope
    ) : this(transition, durationScale, overrideTimeState, scope, 8)

    /**
     * Builds a kind 11 handler, placing navController in f1, context in f2, viewModel in f3 and
     * backDispatcher in f4 to match the casts in that branch.
     */
    constructor(
        viewModel: DetailViewModel,
        context: Context,
        backDispatcher: OnBackPressedDispatcher?,
        navController: NavHostController
    ) : this(navController, context, viewModel, backDispatcher, 11)

    /**
     * Builds a kind 5 handler: navController goes to f1, context to f2, viewModel to f3 and
     * uriHandler to f4, because the branch reads the view model from f3 even though it is the
     * second parameter here.
     */
    constructor(
        navController: NavHostController,
        viewModel: HomeViewModel,
        context: Context,
        uriHandler: UriHandler
    ) : this(navController, context, viewModel, uriHandler, 5)

    /**
     * Shared by the kinds that read a NavHostController from f1 and a Context from f2, such as 0,
     * 4, 9 and 14; first and second land in f3 and f4 untouched, so the caller must pass them in
     * the order the chosen branch expects.
     */
    constructor(
        navController: NavHostController,
        first: Any?,
        second: Any?,
        context: Context,
        kind: Int
    ) : this(navController, context, first, second, kind)

    /**
     * Every branch casts f1 to f4 and p1 to fixed types, so a handler built with the wrong kind or
     * slot order fails with ClassCastException on its first call. Most branches return Unit, kind
     * 3 returns null, and kind 13 and the fallback return newly built objects. A kind outside 0 to
     * 14, including a negative one, runs the text input branch.
     */
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(p1: Any?): Any? {
        when (kind) {
            // Kind 0 handles the continue action of the success screen; the destination depends on
            // the SuccessType held in f3.
            0 -> {
                val navController = f1 as NavHostController
                val context = f2 as Context
                val successTypeState = f3 as MutableState<Any?>
                val navigationFlag = f4 as MutableState<Any?>
                val event = p1 as SuccessScreenEvent
                // Only ContinueClicked is accepted; any other SuccessScreenEvent value throws
                // rather than being ignored.
                if (event != SuccessScreenEvent.ContinueClicked) {
                    throw NoWhenBranchMatchedException()
                }
                // A null type matches none of the is-checks below and reaches the else branch,
                // which throws.
                val type = successTypeState.value as SuccessType?
                when (type) {
                    is SuccessType.Home -> navController.navigate(HomeScreenDestination(), NavOptionsLambda(12) as NavOptionsBuilder.() -> Unit)
                    is SuccessType.Account -> SuccessNavigation.navigateNext(navigationFlag.value as Boolean, context, navController)
                    is SuccessType.Settings -> {
                        // Walk the context chain to find the hosting activity
                        var activity: BaseActivity? = null
                        // The context itself is tested first. Otherwise the loop unwraps
                        // ContextWrapper layers one at a time and stops at the first BaseActivity,
                        // or when a base context is not a wrapper, in which case activity stays
                        // null.
                        if (context is BaseActivity) {
                            activity = context
                        } else {
                            var baseContext: Context = context
                            while (baseContext is ContextWrapper) {
                                baseContext = baseContext.baseContext
                                if (baseContext is BaseActivity) {
                                    activity = baseContext
                                    break
                                }
                            }
                        }
                        // A null activity, or any BaseActivity other than HomeActivity, takes the
                        // navigateNext path, the same one used by SuccessType.Account.
                        if (activity is HomeActivity) {
                            navController.n(NavOptionsLambda(13), "settings_screen")
                        } else {
                            SuccessNavigation.navigateNext(navigationFlag.value as Boolean, context, navController)
                        }
                    }
                    is SuccessType.Back -> navController.p()
                    is SuccessType.PendingMeeting -> navController.n(EffectNavOptions(navController, 0), "pending_meeting_screen")
                    is SuccessType.MeetingRequest -> navController.n(NavOptionsLambda(14), "pending_meeting_screen")
                    is SuccessType.MeetingMessage -> navController.n(NavOptionsLambda(15), "pending_meeting_screen")
                    is SuccessType.Agenda -> navController.n(NavOptionsLambda(16), "agenda_screen")
                    else -> throw NoWhenBranchMatchedException()
                }
                // Every handled success type ends here with Unit; unknown types have already
                // thrown.
                return Unit
            }
            // Kind 1 fills a LazyListScope with two items: a header bound to headerState and
            // onSelect, and a body that reads two other State holders.
            1 -> {
                val headerState = f1 as State<Any?>
                val onSelect = f2 as (Any?) -> Any?
                val firstBodyState = f3 as State<Any?>
                val secondBodyState = f4 as State<Any?>
                val scope = p1 as LazyListScope
                val headerContent = HeaderItemLambda(2, headerState, onSelect)
                // The header item's key is the headerState object itself, so the key only stays
                // stable across recompositions while the same State instance is captured.
                scope.item(key = headerState, content = composableLambdaInstance(1075670101, true, headerContent) as @Composable LazyItemScope.() -> Unit)
                val bodyContent = BodyItemLambda(firstBodyState, secondBodyState, 0)
                // The body item gets no key, so the list identifies it by position after the
                // header.
                scope.item(content = composableLambdaInstance(1548716620, true, bodyContent) as @Composable LazyItemScope.() -> Unit)
                return Unit
            }
            // Kind 2 reacts to MeetingRequestState changes: closing, the submitted success screen,
            // a styled confirmation message, or a deferred failure action run through
            // ContextRunner.
            2 -> {
                val navController = f1 as NavHostController
                val context = f2 as Context
                val state = p1 as MeetingRequestState
                when (state) {
                    MeetingRequestState.Closed -> navController.p()
                    // A submitted request opens the success screen with the MeetingRequest type;
                    // the success screen's kind 0 handler then routes it to the pending meeting
                    // screen.
                    MeetingRequestState.Submitted -> navController.navigate(SuccessScreenDestination(SuccessType.MeetingRequest(), ""))
                    is MeetingRequestState.Requested -> {
                        // For a requested meeting the message is assembled from three styled
                        // segments: an intro string, the member's name in bold primary style, and
                        // a closing string, both strings coming from resources.
                        val member = state.member
                        val intro = context.getString(2131821259)
                        val introText = StyledText(TextValue(null, intro, null), TextStyleType.SECONDARY_NORMAL, false, false)
                        // A null member name becomes an empty segment, so the list still holds
                        // exactly three entries in the same order.
                        val memberName = member.name ?: ""
                        val texts = listOf(
                            introText,
                            StyledText(TextValue(null, memberName, null), TextStyleType.PRIMARY_BOLD, false, false),
                            StyledText(TextValue(null, context.getString(2131820574), null), TextStyleType.SECONDARY_NORMAL, false, false)
                        )
                        // The three segments travel inside SuccessType.MeetingMessage, which the
                        // success screen's continue action sends to the pending meeting screen.
                        navController.navigate(SuccessScreenDestination(SuccessType.MeetingMessage(texts), ""), b9.b_2.Z as NavOptionsBuilder.() -> Unit)
                    }
                    is MeetingRequestState.Failed -> ContextRunner.run(context, MeetingRequestLambda(8, navController, state))
                    else -> throw NoWhenBranchMatchedException()
                }
                return Unit
            }
            // Kind 3 edits a MutablePreferences instance. It either updates the entry for a date
            // string already recorded last, or records a new date, keeping a running counter and
            // removing the smallest stored date once the counter reaches its limit.
            3 -> {
                val storage = f1 as O7.k
                val dateString = f2 as String
                val userAgent = f3 as String
                val userAgentKey = f4 as Preferences.Key<Any?>
                val preferences = p1 as MutablePreferences
                val zero = 0L
                // Compares dateString with what Y5.i6_2.d returns for key O7.k.d, the key this
                // branch writes dateString to at its end; a match means this date was the last one
                // recorded.
                if ((Y5.i6_2.d(preferences, O7.k.d, "") as String) == dateString) {
                    val storedKey = storage.c(preferences, dateString)
                    // For a repeated date, nothing changes unless storage.c finds an entry and its
                    // a field differs from the current userAgent string.
                    if (storedKey != null && storedKey.a != userAgent) {
                        // The read-copy-write of the set under userAgentKey happens while holding
                        // storage's monitor, so other code that also synchronizes on storage
                        // cannot interleave with it.
                        synchronized(storage) {
                            storage.d(preferences, dateString)
                            val stored = Y5.i6_2.d(preferences, userAgentKey, HashSet<Any?>()) as Collection<*>
                            // The stored collection is copied into a new HashSet and the copy is
                            // written back, so the collection that was read is never modified in
                            // place.
                            val updated = HashSet<Any?>(stored)
                            updated.add(dateString)
                            preferences.f(userAgentKey, updated)
                        }
                    }
                } else {
                    // New date path: the counter under O7.k.c is read with 0L passed as the
                    // fallback argument to Y5.i6_2.d.
                    val countKey = O7.k.c
                    var count = Y5.i6_2.d(preferences, countKey, zero) as Long
                    // Trimming runs only when count + 1 equals exactly 30. Example: with 29
                    // stored, one date is removed and the count drops to 28, then the write below
                    // stores 29 again; with 10 stored, trimming is skipped and 11 is stored. A
                    // count already at 30 or above gives 31 or more here and skips trimming.
                    if (count + 1L == 30L) {
                        // At the limit: drop the oldest stored date before adding a new one
                        synchronized(storage) {
                            // The counter is read again inside the lock, and the decrement below
                            // starts from this value rather than from the earlier read.
                            val currentCount = Y5.i6_2.d(preferences, countKey, zero) as Long
                            var oldestKeyName = ""
                            var oldestSet: Set<*> = HashSet<Any?>()
                            var oldestDate: String? = null
                            // Every set-valued preference is scanned, not only the one under
                            // userAgentKey, so the removed date can come from any set in this
                            // store.
                            for (entry in (preferences.a() as Map<*, *>).entries) {
                                if (entry.value is Set<*>) {
                                    val value = entry.value as Set<*>
                                    // Each element is treated as a String; a set holding another
                                    // element type would throw ClassCastException while iterating.
                                    for (date in value as Set<String>) {
                                        // Dates are ordered by String.compareTo, so the smallest
                                        // string wins. Equal or larger strings are skipped, so
                                        // among equal dates the first one met stays selected.
                                        // Example: "2024-01-02" beats "2024-01-10", because '0'
                                        // sorts before '1' at the ninth character.
                                        if (oldestDate != null && oldestDate.compareTo(date) <= 0) {
                                            continue
                                        }
                                        oldestKeyName = (entry.key as Preferences.Key<*>).name
                                        oldestDate = date
                                        oldestSet = value
                                    }
                                }
                            }
                            // The set that held the smallest date is copied, the date is removed
                            // from the copy, and the copy is written back under a key rebuilt from
                            // the saved key name.
                            val trimmed = HashSet<Any?>(oldestSet)
                            trimmed.remove(oldestDate)
                            preferences.f(Z5.T2_2.d(oldestKeyName), trimmed)
                            // The counter is lowered by one to account for the removed date,
                            // before the add below raises it again.
                            count = currentCount - 1L
                            preferences.set(O7.k.c, count)
                        }
                    }
                    // Both paths end by adding dateString to a copy of the set under userAgentKey;
                    // adding a date that is already present leaves the set unchanged because it is
                    // a HashSet.
                    val stored = Y5.i6_2.d(preferences, userAgentKey, HashSet<Any?>()) as Collection<*>
                    val updated = HashSet<Any?>(stored)
                    updated.add(dateString)
                    preferences.f(userAgentKey, updated)
                    // The counter rises by one and dateString becomes the last recorded date,
                    // which the equality test at the top compares against on the next call.
                    preferences.set(O7.k.c, count + 1L)
                    preferences.set(O7.k.d, dateString)
                }
                // Unlike the effect handlers, this branch returns null.
                return null
            }
            // Kind 4 maps SettingsEffect values to navigation, back handling, activity restarts
            // and dialogs that call back into the SettingsViewModel.
            4 -> {
                val navController = f1 as NavHostController
                val context = f2 as Context
                val viewModel = f3 as SettingsViewModel
                val uriHandler = f4 as UriHandler
                val effect = p1 as SettingsEffect
                when (effect) {
                    SettingsEffect.OpenProfile -> navController.navigate(Directions.profile)
                    // Back is sent to the hosting BaseActivity's OnBackPressedDispatcher, found
                    // with the same context walk as kind 0; if no such activity is found, nothing
                    // happens.
                    SettingsEffect.Back -> {
                        var activity: BaseActivity? = null
                        if (context is BaseActivity) {
                            activity = context
                        } else {
                            var baseContext: Context = context
                            while (baseContext is ContextWrapper) {
                                baseContext = baseContext.baseContext
                                if (baseContext is BaseActivity) {
                                    activity = baseContext
                                    break
                                }
                            }
                        }
                        if (activity != null) {
                            activity.onBackPressedDispatcher?.onBackPressed()
                        }
                    }
                    // Changing the event restarts the hosting activity through ActivityRestarter,
                    // again only when the context walk finds a BaseActivity.
                    SettingsEffect.ChangeEvent -> {
                        var activity: BaseActivity? = null
                        if (context is BaseActivity) {
                            activity = context
                        } else {
                            var baseContext: Context = context
                            while (baseContext is ContextWrapper) {
                                baseContext = baseContext.baseContext
                                if (baseContext is BaseActivity) {
                                    activity = baseContext
                                    break
                                }
                            }
                        }
                        if (activity != null) {
                            ActivityRestarter.restart(activity)
                        }
                    }
                    SettingsEffect.ChangePassword -> {
                        // The password screen mode is passed as a query argument holding the enum
                        // constant's name.
                        val screenMode: PasswordScreenMode? = PasswordScreenMode.CHANGE_PASSWORD
                        navController.navigate(Direction("password_screen_main?screenMode=" + (screenMode?.name ?: "%02null%03")))
                    }
                    SettingsEffect.OpenNotifications -> navController.navigate(Directions.notifications)
                    // Logout and account deletion both show a confirmation dialog whose confirm
                    // action is a SettingsActionLambda on the view model, marked 2 for logout and
                    // 3 for deletion, with the same cancel label and dismiss handler.
                    SettingsEffect.ShowLogoutDialog -> {
                        val title = context.getString(2131820688)
                        val message = context.getString(2131820601)
                        Dialogs.showConfirmation(context, title, message, context.getString(2131820687), context.getString(2131820630),
                            SettingsActionLambda(viewModel, 2), DismissLambda(10), true)
                    }
                    SettingsEffect.ShowDeleteAccountDialog -> {
                        val title = context.getString(2131820832)
                        val message = context.getString(2131820604)
                        // The delete dialog passes the same string resource id for its title and
                        // its confirm label.
                        Dialogs.showConfirmation(context, title, message, context.getString(2131820832), context.getString(2131820630),
                            SettingsActionLambda(viewModel, 3), DismissLambda(10), true)
                    }
                    is SettingsEffect.OpenStaticInfo -> {
                        val page = effect.page
                        // The static info page is serialized by the staticInfoPage nav type's
                        // ArgumentSerializer, passed through a9.a_2.a, and appended as a path
                        // segment of the route.
                        navController.navigate(Direction("static_info_screen/" + a9.a_2.a((NavTypes.staticInfoPage.serializer as ArgumentSerializer).serialize(page))))
                    }
                    SettingsEffect.ShowExternalLinkDialog -> {
                        // The link opener wraps the UriHandler in a LinkLambda, which is wrapped
                        // again before being handed to the alert dialog; the other action gets a
                        // SettingsContextLambda that holds the context.
                        val openLink = LinkLambda(uriHandler, 2)
                        val title = context.getString(2131820679)
                        AlertDialogs.show(context, title, "", context.getString(2131820700), context.getString(2131821262),
                            SettingsContextLambda(context, 0), LinkLambda(openLink, 3))
                    }
                    is SettingsEffect.ShowMessage -> Dialogs.showMessage(context, effect.message)
                    else -> throw NoWhenBranchMatchedException()
                }
                // All settings effects handled above fall through to Unit; an unlisted effect
                // throws.
                return Unit
            }
            // Kind 5 handles home screen effects; the view model is read from f3, matching the
            // order the kind 5 constructor stores it in.
            5 -> {
                val navController = f1 as NavHostController
                val viewModel = f3 as HomeViewModel
                val context = f2 as Context
                val uriHandler = f4 as UriHandler
                val effect = p1 as HomeEffect
                when (effect) {
                    is HomeEffect.OpenMeeting -> DetailsNavigation.open(navController, effect.meeting)
                    is HomeEffect.OpenSession -> DetailsNavigation.open(navController, effect.session)
                    // Recommendations reuse ContentListScreenDestination with the fixed list
                    // identifier "recommendations" and extra navigation options.
                    HomeEffect.OpenRecommendations -> navController.navigate(ContentListScreenDestination("recommendations"), HomeNavOptionsLambda(0) as NavOptionsBuilder.() -> Unit)
                    // Showing the dialog only flips the view model's isDialogVisible state; the
                    // dialog itself is shown by whatever observes that state.
                    HomeEffect.ShowDialog -> viewModel.isDialogVisible.value = true
                    is HomeEffect.OpenSpeaker -> ContextRunner.run(context, HomeNavigationLambda(navController, effect, 0))
                    is HomeEffect.OpenExhibitor -> ContextRunner.run(context, HomeNavigationLambda(navController, effect, 1))
                    is HomeEffect.OpenLink -> uriHandler.a(effect.url)
                    is HomeEffect.OpenSponsor -> ContextRunner.run(context, HomeNavigationLambda(navController, effect, 2))
                    // Speaker, exhibitor and sponsor navigation goes through ContextRunner.run
                    // with the context, while meetings, agenda and links navigate or open
                    // directly.
                    HomeEffect.OpenMeetings -> navController.navigate(Directions.meetings)
                    is HomeEffect.OpenWebsite -> uriHandler.a(effect.url)
                    HomeEffect.OpenAgenda -> navController.navigate(Directions.agenda)
                    else -> throw NoWhenBranchMatchedException()
                }
                return Unit
            }
            // Kind 6 handles login effects for the authentication flow, with navigation through
            // both a DestinationsNavigator and the NavHostController taken from its X field.
            6 -> {
                val navigator = f1 as DestinationsNavigator
                val navController = navigator.X as NavHostController
                // The activity may be null; the effects that need it then do nothing, except that
                // Back can still use the dispatcher.
                val activity = f2 as AuthenticationActivity?
                val canFinishState = f3 as MutableState<Any?>
                val backDispatcher = f4 as OnBackPressedDispatcher?
                val effect = p1 as LoginEffect
                when (effect) {
                    LoginEffect.OpenTempPassword -> {
                        val screenMode: PasswordScreenMode? = PasswordScreenMode.TEMP_PASSWORD
                        // The temporary password screen receives its mode the same way settings
                        // does, but on the auth route.
                        navigator.navigate(Direction("password_screen_auth?screenMode=" + (screenMode?.name ?: "%02null%03")))
                    }
                    LoginEffect.OpenHome -> {
                        if (activity != null) {
                            val intent = Intent(activity, HomeActivity::class.java)
                            // The flag value set on the Intent is passed through to startActivity
                            // unchanged.
                            intent.setFlags(268468224)
                            activity.startActivity(intent)
                        }
                    }
                    LoginEffect.Back -> {
                        // canFinishState chooses between finishing the whole activity and an
                        // ordinary back press.
                        if (canFinishState.value as Boolean) {
                            activity?.finish()
                        } else {
                            backDispatcher?.onBackPressed()
                        }
                    }
                    LoginEffect.OpenForgotPassword -> navController.navigate("forgot_password_screen", b9.b_2.Y)
                    LoginEffect.OpenChooseEvent -> navController.n(HomeNavOptionsLambda(5), "choose_event_screen_auth")
                    // None is accepted and ignored, so emitting it never throws.
                    LoginEffect.None -> Unit
                    else -> throw NoWhenBranchMatchedException()
                }
                return Unit
            }
            // Kind 7 runs once per animation step: it syncs the animation scope with the
            // animatable's internal state and corrects the value when d0.c_2.a returns something
            // different.
            7 -> {
                val animatable = f1 as d0.c_2
                val targetState = f2 as d0.n_2
                val onUpdate = f3 as ((Any?) -> Any?)?
                val clampedFlag = f4 as Ref.BooleanRef
                val animationScope = p1 as d0.l
                val internalState = animatable.c
                d0.d_2.s(animationScope, internalState)
                val currentValue = animationScope.e
                val clamped = d0.c_2.a(animatable, currentValue.value)
                // When the returned value differs, both state holders are set to it, onUpdate is
                // called, animationScope.a() is invoked, and clampedFlag records that this
                // happened so the caller can check it afterwards.
                if (clamped != currentValue.value) {
                    internalState.X.value = clamped
                    targetState.X.value = clamped
                    onUpdate?.invoke(animatable)
                    animationScope.a()
                    clampedFlag.element = true
                } else {
                    // When the value is unchanged, only onUpdate runs, and the flag keeps its
                    // previous value.
                    onUpdate?.invoke(animatable)
                }
                return Unit
            }
            // Kind 8 is a frame callback: from the frame time it computes a shared play time and
            // advances each animation in the transition that has not finished.
            8 -> {
                val overrideTimeState = f3 as MutableState<Any?>
                val transition = f1 as app.animation.J_2
                val durationScale = f2 as Ref.FloatRef
                val scope = f4 as CoroutineScope
                val frameTime = p1 as Long
                // When overrideTimeState holds a State, its number replaces the frame time as the
                // current time; the start time is still reset from the frame time.
                val overrideTime = overrideTimeState.value as State<Any?>?
                val currentTime = if (overrideTime != null) (overrideTime.value as Number).toLong() else frameTime
                val startTime = transition.c
                val animations = transition.a
                // Restart timing on the first frame or when the duration scale changed
                if (startTime == Long.MIN_VALUE || durationScale.element != d0.d_2.n(scope.t())) {
                    // Setting l0 on every animation makes each one re-base its own start to the
                    // new play time on its next advance.
                    transition.c = frameTime
                    val content = animations.c
                    val size = animations.Y
                    for (index in 0 until size) {
                        (content[index] as app.animation.G_2).l0 = true
                    }
                    durationScale.element = d0.d_2.n(scope.t())
                }
                val scale = durationScale.element
                // A scale of exactly 0 skips timing altogether: each animation takes its j0.c
                // value and keeps l0 set; transition.d is not updated on this path.
                if (scale == 0.0f) {
                    // Animations are disabled: jump straight to the target values
                    val content = animations.c
                    val size = animations.Y
                    for (index in 0 until size) {
                        val animation = content[index] as app.animation.G_2
                        val target = animation.j0.c
                        animation.Z.value = target
                        animation.l0 = true
                    }
                } else {
                    // Elapsed time is divided by the scale and truncated. Example: current time
                    // 16000, start 0, scale 2.0 gives 8000; scale 0.5 gives 32000.
                    val playTime = ((currentTime - transition.c) / scale).toLong()
                    val content = animations.c
                    val size = animations.Y
                    var allFinished = true
                    for (index in 0 until size) {
                        val animation = content[index] as app.animation.G_2
                        // Animations whose k0 is set are skipped and keep their last value.
                        if (!animation.k0) {
                            animation.n0.b.value = false
                            // The first advance after a reset stores the current play time in m0,
                            // so elapsed starts at 0. Example: reset at play time 8000, next frame
                            // 8500, elapsed 500.
                            if (animation.l0) {
                                animation.l0 = false
                                animation.m0 = playTime
                            }
                            val elapsed = playTime - animation.m0
                            val value = animation.j0.f(elapsed)
                            animation.Z.value = value
                            // k0 comes from j0.e(elapsed), and once it is set the animation is no
                            // longer advanced.
                            animation.k0 = animation.j0.e(elapsed)
                        }
                        if (!animation.k0) {
                            allFinished = false
                        }
                    }
                    // transition.d is true while at least one animation is unfinished; an empty
                    // list leaves allFinished true and stores false.
                    transition.d.value = !allFinished
                }
                return Unit
            }
            // Kind 9 handles form effects: closing, an informational dialog, or a confirmation
            // whose result is forwarded with the effect.
            9 -> {
                val navController = f1 as NavHostController
                val context = f2 as Context
                val onInfoConfirmed = f3 as () -> Unit
                val onConfirmed = f4 as (Any?) -> Any?
                val effect = p1 as FormEffect
                when (effect) {
                    FormEffect.Close -> navController.p()
                    // The info dialog calls onInfoConfirmed directly, while the confirmation
                    // dialog wraps onConfirmed and the effect in a StateCallbackLambda so the
                    // callback receives that effect.
                    FormEffect.ShowInfo -> ResourceDialogs.show(context, 2131820734, 2131821174, onInfoConfirmed)
                    is FormEffect.ShowConfirmation -> ResourceDialogs.show(context, 2131821101, 2131820605, StateCallbackLambda(1, onConfirmed, effect))
                    else -> throw NoWhenBranchMatchedException()
                }
                return Unit
            }
            // Kind 10 adds one lazy-list item per element of items, with keys, content types and
            // row content derived from the same list.
            10 -> {
                val items = f1 as List<*>
                val focusHolder = f2 as a1.t_2
                val onClick = f3 as () -> Unit
                val onItemAction = f4 as (Any?) -> Any?
                val scope = p1 as LazyListScope
                val itemKey = ItemKeyLambda(1)
                // The item count is taken once when this builder runs; the key and content type
                // lambdas index into the list they captured.
                val size = items.size
                val indexedKey = IndexedKeyLambda(16, itemKey, items)
                val contentType = ContentTypeLambda(11, items)
                val rowContent = ItemRowLambda(items, focusHolder, items, onClick, onItemAction)
                // The key lambda combines ItemKeyLambda with the list, so keys follow the elements
                // rather than their positions.
                scope.items(size, indexedKey as ((Int) -> Any)?, contentType as (Int) -> Any?, composableLambdaInstance(2039820996, true, rowContent) as @Composable LazyItemScope.(Int) -> Unit)
                return Unit
            }
            // Kind 11 handles detail screen effects; before either kind of forward navigation it
            // marks the current DetailState as having navigated.
            11 -> {
                val viewModel = f3 as DetailViewModel
                val context = f2 as Context
                val backDispatcher = f4 as OnBackPressedDispatcher?
                val navController = f1 as NavHostController
                val effect = p1 as DetailEffect
                when (effect) {
                    is DetailEffect.OpenScreen -> {
                        // A null current state skips the flag but still navigates.
                        val state = viewModel.currentState() as DetailState?
                        if (state != null) {
                            state.hasNavigated = true
                        }
                        // Opening a screen is deferred through ContextRunner.run, while
                        // OpenDetails navigates at once with the effect's id.
                        ContextRunner.run(context, NavigationLambda(navController, effect, viewModel, 9))
                    }
                    // With no dispatcher, Back does nothing.
                    DetailEffect.Back -> backDispatcher?.onBackPressed()
                    is DetailEffect.OpenDetails -> {
                        val state = viewModel.currentState() as DetailState?
                        if (state != null) {
                            state.hasNavigated = true
                        }
                        navController.navigate(DetailsScreenDestination(effect.id))
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                return Unit
            }
            // Kind 12 is a scroll animation step: it feeds only the change since the last step to
            // the scroll logic and ends the animation when scrolling stops taking it or shouldStop
            // says so.
            12 -> {
                val consumed = f1 as Ref.FloatRef
                val scrollLogic = f2 as B.j0_2
                val scrollScope = f3 as h0.N0_2
                val shouldStop = f4 as C0.a_2
                val animationScope = p1 as d0.l
                // delta is the animated value minus what has already been consumed. Example:
                // animated value 30 and consumed 10 give delta 20.
                val delta = (animationScope.e.value as Number).toFloat() - consumed.element
                if (!h0.b0_2.a(delta)) {
                    // When h0.b0_2.a(delta) is false, the delta goes to scrollLogic.e. If
                    // h0.b0_2.a is also false for the part it did not take, the animation is ended
                    // and consumed is left unchanged.
                    if (!h0.b0_2.a(delta - scrollLogic.e(scrollScope, delta))) {
                        animationScope.a()
                        return Unit
                    }
                    // Otherwise the whole delta counts as consumed; continuing the example,
                    // consumed becomes 30.
                    consumed.element += delta
                }
                // shouldStop is asked after every step with the total consumed so far, and a true
                // result ends the animation.
                if (shouldStop.invoke(consumed.element) as Boolean) {
                    animationScope.a()
                }
                return Unit
            }
            // Kind 13 stores the result of A8.k for the delegate, layout info and selection in
            // textState.c, then returns a new A0.j_2 built around textState.
            13 -> {
                val textState = f1 as o0.G_2
                val textDelegate = f2 as o0.v_2
                val layoutInfo = f3 as s1.m0_2
                val selection = f4 as o0.V_2
                textState.c = A8.k(textDelegate, layoutInfo, selection)
                return A0.j_2(textState, 7)
            }
            // Kind 14 handles agenda effects; the filter and date selection routes carry their
            // arguments inside the route string.
            14 -> {
                val navController = f1 as NavHostController
                val isMyAgendaState = f3 as MutableState<Any?>
                val selectedDays = f4 as SnapshotStateList<Any?>
                val context = f2 as Context
                val effect = p1 as AgendaEffect
                when (effect) {
                    is AgendaEffect.OpenSession -> navController.navigate(SessionDetailsScreenDestination(effect.session))
                    AgendaEffect.OpenFilters -> {
                        // The My Agenda flag becomes the text "true" or "false" in the isMyAgenda
                        // query argument.
                        val isMyAgenda = isMyAgendaState.value as Boolean
                        val isMyAgendaArg: String? = isMyAgenda.toString()
                        navController.navigate(Direction("agenda_filter_options_screen?isMyAgenda=" + (isMyAgendaArg ?: "%02null%03")))
                    }
                    AgendaEffect.OpenDateSelection -> {
                        // The selected days are copied to an array when the effect arrives, so
                        // later changes to the snapshot list do not affect this route.
                        val days = (selectedDays as Collection<AgendaDay>).toTypedArray()
                        val dayNavType = NavTypes.agendaDays
                        // Each day is turned into text by DayArgumentLambda with the agendaDays
                        // nav type, joined with "%2C" inside brackets, and passed through
                        // a9.a_2.a. Example: two days d1 and d2 become "[d1%2Cd2]" before that
                        // call.
                        navController.navigate(Direction("agenda_date_selection_screen/"
                                + a9.a_2.a("[" + days.joinToString("%2C", transform = DayArgumentLambda(dayNavType, 26)) + "]")))
                    }
                    AgendaEffect.OpenSystemScreen -> SystemScreens.open(context)
                    AgendaEffect.OpenSearch -> navController.navigate(Directions.search)
                    is AgendaEffect.OpenSpeaker -> navController.navigate(SpeakerDetailsScreenDestination(effect.speaker))
                    is AgendaEffect.OpenMeeting -> navController.navigate(MeetingDetailsScreenDestination(effect.type, effect.id))
                    else -> throw NoWhenBranchMatchedException()
                }
                // Every agenda effect handled above returns Unit; an unlisted effect throws.
                return Unit
            }
            else -> {
                // Fallback for every other kind: starts a text input session when inputState.b()
                // is true, and otherwise only builds the return value.
                val inputState = f1 as t0.S_2
                val inputService = f2 as K1.y_2
                val textValue = f3 as K1.x_2
                val imeOptions = f4 as K1.k
                if (inputState.b()) {
                    val processor = inputState.d
                    val onValueChange = inputState.v
                    val onImeAction = inputState.w
                    // The callback is given sessionRef before the session object exists; the
                    // reference is filled in after platformService.e returns, so the callback and
                    // the holders below share one session.
                    val sessionRef = Ref.ObjectRef<K1.E_2>()
                    val callback = E0.E_2(processor, onValueChange, sessionRef, 21)
                    val platformService = inputService.a
                    platformService.e(textValue, imeOptions, callback, onImeAction)
                    val session = K1.E_2(inputService, platformService)
                    // The same session is stored in inputService.b, in sessionRef and in
                    // inputState.e.
                    inputService.b.set(session)
                    sessionRef.element = session
                    inputState.e = session
                }
                // A new t0.A_2 is returned whether or not a session was started.
                return t0.A_2()
            }
        }
    }
}
