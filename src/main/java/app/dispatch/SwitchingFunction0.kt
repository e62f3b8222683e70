/*
 * Puts many small actions behind one zero-argument function. The integer kind picks a branch, and
 * that branch casts receiver to the type it expects. It then either returns a built object or
 * value, or runs a side effect and returns Unit. Branches build pagers, map capture features to
 * codes, reach input-method objects, clear text substitutions and invalidate nodes, and create a
 * database helper. Others wake a frame-clock awaiter, forward click handlers, compute an enabled
 * flag and save state into a bundle. Kind and receiver type must match or the cast throws
 * ClassCastException, and any kind not listed falls to the bundle branch.
 */
package app.dispatch

import agenda.AgendaItemClick
import agenda.AgendaItemDetails
import android.content.ActivityNotFoundException
import android.content.Intent
import android.database.sqlite.SQLiteOpenHelper
import android.net.Uri
import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import androidx.core.os.bundleOf
import app.action.RequestMeetingViewState
import app.agenda.ui.AgendaDefaults
import app.agenda.ui.AgendaEntryState
import app.agenda.ui.AgendaHolder
import app.agenda.ui.ClearCallback
import app.agenda.ui.WrappedCallback
import app.chat.state.OnThreadItemClicked
import app.chat.state.OpenChat
import app.common.CameraOptions
import app.content.TextFieldState
import app.db.framework.DatabaseHelper
import app.db.framework.NodeWrapper
import app.errors.ErrorHolder
import app.favourites.BaseMviActivity
import app.input.InputViewHolder
import app.legacytext.LiveDataHolder
import app.internal.FlowCollector
import app.internal.ProxyTask
import app.lambda.UserUpdatesViewModel
import app.node.Registry
import app.node.draw.RedrawNode
import app.paging.PagingSourceProvider
import app.paging.data.PagingDataFactory
import app.paging.query.PagingDataLoader
import app.paging4.PagerSourceFactory
import app.runtime.ChannelState
import app.runtime.MutableStateHolder
import app.runtime.ShutdownState
import app.saveable.BundleSink
import app.saveable.LazyValueHolder
import app.zennevik.ZenneVikBaseActivity
import app.text.TextViewHolder
import app.text.TextViewState
import app.thread.model.ThreadUIModel
import app.ui.compose.Density
import app.ui.geometry.Size2
import app.ui.screen.ZenneVikScreen
import app.ui.size.SizeHolder
import app.ui2.PagerFactory
import app.ui4.TitleItemUiModel
import capture.CaptureFeature
import camera2.control.CaptureFeatureSource
import com.selderia.techne_summit.R
import com.selderia.techne_summit.modules.home.presentation.HomeActivity
import com.selderia.techne_summit.modules.meeting.presentation.models.MeetingUiModel
import forgotpassword.ui.ForgotPasswordEvent
import meeting2.MeetingTimeSlotUiModel
import partner.PartnerUIModel
import java.util.concurrent.CancellationException

/** Zero-argument callback whose action on [receiver] is selected by [kind]. */
class SwitchingFunction0(val receiver: Any?, val kind: Int) : () -> Any? {

    /**
     * Each call reruns the chosen branch against the receiver's current state; nothing is kept
     * between calls, so branches that read state values see them fresh every time.
     */
    override fun invoke(): Any? {
        return when (kind) {
            // Kinds 0, 1 and 15 each build a pager from the two halves of a FlowCollector. They
            // differ in the source types and arguments: kind 0 passes 20 and 3, kind 1 passes 100
            // and 20, and kind 15 passes 20 and 3 with the fifth flag true.
            0 -> {
                val holder = receiver as FlowCollector
                val proxyTask = holder.first as ProxyTask
                val pagingDataFactory = holder.second as PagingDataFactory
                PagerFactory.createPager(proxyTask, 20, PagerSourceFactory(pagingDataFactory), false, false, 3)
            }
            1 -> {
                val holder = receiver as FlowCollector
                val sourceProvider = holder.first as PagingSourceProvider
                val dataLoader = holder.second as PagingDataLoader
                PagerFactory.createPager(sourceProvider, 100, PagerSourceFactory(dataLoader), false, false, 20)
            }
            2 -> {
                (receiver as UserUpdatesViewModel).onEvent(ForgotPasswordEvent)
                Unit
            }
            // Maps four capture features to the codes 2, 0, 1 and 3; any other feature throws
            // ErrorHolder(18), so a new feature needs its own branch here.
            3 -> {
                val feature = (receiver as CaptureFeatureSource).featureType()
                when (feature) {
                    CaptureFeature.VIDEO_STABILIZATION -> 2
                    CaptureFeature.DYNAMIC_RANGE -> 0
                    CaptureFeature.FPS_RANGE -> 1
                    CaptureFeature.IMAGE_FORMAT -> 3
                    else -> throw ErrorHolder(18)
                }
            }
            4 -> {
                // Looks up the input method service through the context of the holder's view; the
                // cast throws if the lookup returns null or another type.
                val systemService = ((receiver as LiveDataHolder).view as View).context.getSystemService("input_method")
                systemService as InputMethodManager
            }
            // Creates a new input connection on every call, with fullEditor set to false.
            5 -> BaseInputConnection((receiver as InputViewHolder).view, false)
            // Chooses a string resource from the validity flag; the state value must be a Boolean,
            // or the cast throws.
            6 -> if (!((receiver as TextFieldState).validState.value as Boolean)) R.string.record_is_invalid else R.string.record_is_valid
            // Kinds 7 and 8 run the same steps on two holder types. The substitution is cleared
            // first, so the semantics, measurement and draw passes invalidated afterwards all see
            // the original text. Both kinds return true.
            7 -> {
                val textViewHolder = receiver as TextViewHolder
                textViewHolder.textSubstitution = null
                Registry.invalidateSemantics(textViewHolder)
                Registry.invalidateMeasurement(textViewHolder)
                Registry.invalidateDraw(textViewHolder)
                true
            }
            8 -> {
                val textViewState = receiver as TextViewState
                textViewState.textSubstitution = null
                Registry.invalidateSemantics(textViewState)
                Registry.invalidateMeasurement(textViewState)
                Registry.invalidateDraw(textViewState)
                true
            }
            9 -> {
                // Builds the helper from the wrapper's context, name and callback and applies its
                // write-ahead logging flag before returning it, so the caller gets it already
                // configured.
                val nodeWrapper = receiver as NodeWrapper
                val context = nodeWrapper.context
                val name = nodeWrapper.name
                val options = CameraOptions(10, false)
                options.value = null
                val cacheStore = nodeWrapper.callback
                val databaseHelper: SQLiteOpenHelper = DatabaseHelper(context, name, options, cacheStore)
                databaseHelper.setWriteAheadLoggingEnabled(nodeWrapper.writeAheadLoggingEnabled)
                databaseHelper
            }
            10 -> {
                // Switches the activity's loading flag off through its mutable state holder.
                val homeActivity = receiver as HomeActivity
                (homeActivity.loadingState.state as MutableStateHolder).value = false
                Unit
            }
            // Kinds 11 and 12 convert a spacing to pixels: kind 11 takes the density from the
            // holder, and kind 12 uses the receiver itself as the density.
            11 -> (receiver as AgendaHolder).density().toPx(AgendaDefaults.spacing)
            12 -> (receiver as Density).toPx(androidx.compose.material.a_2.b)
            13 -> {
                // Does nothing unless an entry is current. Then it removes the matching callbacks
                // and asks the scope's owner to invalidate that scope, skipping this when the
                // scope or its owner is null.
                val entryState = receiver as AgendaEntryState
                if (entryState.current != null) {
                    entryState.callbacks.removeAll(ClearCallback(0))
                    val recomposeScope = entryState.scope
                    if (recomposeScope != null) {
                        val owner = recomposeScope.owner
                        if (owner != null) {
                            owner.invalidate(recomposeScope, null)
                        }
                    }
                }
                Unit
            }
            // Returns the map currently held in the state; the cast throws if the value is not a
            // Map.
            14 -> (receiver as WrappedCallback).mapState.value as Map<*, *>
            15 -> {
                val holder = receiver as FlowCollector
                val innerHolder = holder.first as FlowCollector
                val dataLoader = holder.second as PagingDataLoader
                PagerFactory.createPager(innerHolder, 20, PagerSourceFactory(dataLoader), false, true, 3)
            }
            16 -> {
                // Only a redraw is requested; semantics and measurement are left as they are.
                Registry.invalidateDraw(receiver as RedrawNode)
                Unit
            }
            17 -> {
                // The awaiter is taken and the shutdown state checked while holding stateLock. If
                // the state is at or before ShuttingDown in enum order, a CancellationException
                // carrying the close cause is thrown and the awaiter already taken is not resumed.
                val channelState = receiver as ChannelState
                val continuation = synchronized(channelState.stateLock) {
                    val awaiter = channelState.takeAwaiter()
                    if ((channelState.state.value as ShutdownState).compareTo(ShutdownState.ShuttingDown) <= 0) {
                        val cause = channelState.closeCause
                        val cancellationException = CancellationException("Recomposer shutdown; frame clock awaiter will never resume")
                        cancellationException.initCause(cause)
                        throw cancellationException
                    }
                    awaiter
                }
                // Resumption happens only after the lock is released; with no awaiter pending, the
                // call just returns Unit.
                if (continuation != null) {
                    continuation.resumeWith(Result.success(Unit))
                }
                Unit
            }
            // Kinds 18 and 19 only wrap the clicked id in a new event object and have no side
            // effects.
            18 -> OpenChat((receiver as OnThreadItemClicked).threadId)
            19 -> AgendaItemDetails((receiver as AgendaItemClick).itemId)
            20 -> {
                val threadModel = receiver as ThreadUIModel
                // Passes the thread's own id to the model's click handler.
                threadModel.onThreadClicked.invoke(threadModel.threadId)
                Unit
            }
            21 -> {
                val partner = receiver as PartnerUIModel
                val website = partner.website
                // Forwards the website only when both the website and the click handler are set;
                // otherwise nothing happens.
                if (website != null) {
                    val onClick = partner.onClick
                    if (onClick != null) {
                        onClick.invoke(website)
                    }
                }
                Unit
            }
            22 -> {
                val sizeHolder = receiver as SizeHolder
                // The packed size is converted only when it is specified and not empty; otherwise
                // the result is null.
                val sizeState = sizeHolder.sizeState
                // 9205357640488583168 packs a size whose width and height are both NaN (unspecified)
                if ((sizeState.value as Size2).packedValue != 9205357640488583168L &&
                    !Size2.isEmpty((sizeState.value as Size2).packedValue)
                ) {
                    sizeHolder.converter.convert((sizeState.value as Size2).packedValue)
                } else {
                    null
                }
            }
            // Returns the receiver unchanged.
            23 -> receiver
            // Builds a screen for the activity using the force-update title resource.
            24 -> ZenneVikScreen(receiver as ZenneVikBaseActivity, R.string.force_app_update_title)
            25 -> {
                val baseMviActivity = receiver as BaseMviActivity
                // Tries the store app's details page for this package first; if no activity
                // handles that URI, it opens the web address of the same page instead.
                try {
                    val uri = Uri.parse("market://details?id=" + baseMviActivity.packageName)
                    baseMviActivity.startActivity(Intent("android.intent.action.VIEW", uri))
                } catch (e: ActivityNotFoundException) {
                    val uri = Uri.parse("http://play.google.com/store/apps/details?id=" + baseMviActivity.packageName)
                    baseMviActivity.startActivity(Intent("android.intent.action.VIEW", uri))
                }
                Unit
            }
            // Calls the model's see-more handler and returns Unit.
            26 -> {
                (receiver as TitleItemUiModel).onSeeMoreClicked.invoke()
                Unit
            }
            27 -> {
                // Computes an enabled flag. With a meeting id set, it needs a date and a slot, and
                // the slot must differ from the meeting's current one. For example, with a meeting
                // in slot 5, picking slot 5 gives false and picking slot 7 gives true. Without a
                // meeting id, a date and a slot are enough.
                val viewState = receiver as RequestMeetingViewState
                val selectedDate = viewState.selectedDate
                val selectedTimeSlot = viewState.selectedTimeSlot
                var enabled = true
                if (viewState.meetingId.value != null) {
                    if (selectedDate.value != null && selectedTimeSlot.value != null) {
                        // If the edited meeting or its slot is missing, editedSlotId is null, so
                        // the flag stays true unless the chosen slot's id is also null.
                        val meeting = viewState.meetingBeingEdited.value as MeetingUiModel?
                        val editedSlotId = meeting?.eventMeetingSlot?.id
                        val timeSlot = selectedTimeSlot.value as MeetingTimeSlotUiModel?
                        if (editedSlotId == timeSlot?.id) {
                            enabled = false
                        }
                    } else {
                        enabled = false
                    }
                } else if (selectedDate.value == null || selectedTimeSlot.value == null) {
                    enabled = false
                }
                enabled
            }
            28 -> {
                // Throws IllegalArgumentException while the holder has no value; otherwise the
                // delegate resolves that value for this holder.
                val holder = receiver as LazyValueHolder
                val delegate = holder.delegate
                val value = holder.value ?: throw IllegalArgumentException("Value should be initialized")
                delegate.resolve(holder, value)
            }
            else -> {
                // Every kind not listed above lands here. The map is empty, so the bundle starts
                // with no entries. The owner then saves into it, and the bundle is returned only
                // if something was written, otherwise null.
                val bundleSink = receiver as BundleSink
                val map = emptyMap<String, Any?>()
                val pairs: Array<Pair<String, Any?>> = if (map.isEmpty()) {
                    arrayOf()
                } else {
                    val list = ArrayList<Pair<String, Any?>>(map.size)
                    for ((key, value) in map) {
                        list.add(Pair(key, value))
                    }
                    list.toTypedArray()
                }
                val bundle = bundleOf(*pairs)
                bundleSink.owner.saveInto(bundle)
                if (!bundle.isEmpty) bundle else null
            }
        }
    }
}
