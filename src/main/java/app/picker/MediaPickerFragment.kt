/*
 * Shows prompt texts for one media type and hands clicks on three views to
 * PermissionClickListener, with a mode that each listener uses to decide what to do. mediaType
 * must be read from the arguments in onCreate, and binding inflated in onCreateView, before
 * onViewCreated uses either of them. requestPermissions builds a permission request from the media
 * type and sends its outcome through an observer chain to PermissionResultHandler with type 1.
 */
package app.picker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.coroutine3.ConsumerAdapter
import app.coroutine3.ReleasableHolder
import app.databinding.FragmentChooseMediaBinding
import app.rx.CallbackObserver
import ui.options.MediaPickerType
import base.BaseFragment
import components.FatalErrors
import emitters.ResultEmitter
import listeners.PermissionResultListener

class MediaPickerFragment : BaseFragment() {
    /**
     * Assigned in onCreateView. Any read before that throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentChooseMediaBinding
    /**
     * Read later by PermissionClickListener and PermissionResultHandler, so it must be set in
     * onCreate before any click can happen.
     */
    lateinit var mediaType: MediaPickerType

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing arguments bundle is treated as a programming error and throws. A bundle
        // without the media type key falls back to IMAGE.
        val args = arguments
            ?: throw IllegalStateException("Fragment $this does not have any arguments.")
        mediaType = args.getParcelable<MediaPickerType>("ARGUMENT_MEDIA_TYPE") ?: MediaPickerType.IMAGE
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(
            inflater,R.layout.fragment_choose_media,
            container,
            false)

        return binding.root
    }

    override fun onViewCreated(view: View) {
        with(binding) {
            // The localized media name is resolved once and formatted into both prompt strings.
            val mediaName = requireContext().getString(mediaType.nameResId)
            countView.text = requireContext().getString(
                R.string.tap_to_request_your_media, mediaName
            )
            subtitleView.text = requireContext().getString(
                R.string.allow_access_to_your_photos_and_videos2,
                mediaName
            )

            // Open the picker
            titleView.setOnClickListener(PermissionClickListener(this@MediaPickerFragment, 0))

            // Request permissions
            countView.setOnClickListener(
                PermissionClickListener(this@MediaPickerFragment, 1)
            )

            // Open the settings screen if needed, else request permissions
            subtitleView.setOnClickListener(
                PermissionClickListener(this@MediaPickerFragment, 2)
            )
        }
    }

    /**
     * A fresh copy of the permission array is handed to the holder, so the holder never shares
     * mediaType's own array. The outcome flows from emitter to observer to consumer, and from
     * there to PermissionResultHandler type 1, which expects an ActivityResult.
     */
    fun requestPermissions() {
        val task = ReleasableHolder(2)
        task.permissions = mediaType.permissions.copyOf()
        val consumer = ConsumerAdapter(
            PermissionResultHandler(
                fragment = this@MediaPickerFragment,
                type = 1
            ),
            24
        )
        val observer = CallbackObserver(consumer)
        try {
            val emitter = ResultEmitter(observer)
            // The observer receives the emitter before the listener is attached, so an error
            // raised while setting up can already be delivered through it.
            observer.onSubscribe(emitter)
            try {
                val listener = PermissionResultListener(emitter)
                try {
                    task.listener = listener
                    // An Exception thrown here is reported through the emitter rather than
                    // propagated to the click handler.
                    ReleasableHolder.check(task)
                } catch (e: Exception) {
                    emitter.onError(e)
                }
            } catch (e: Throwable) {
                FatalErrors.throwIfFatal(e)
                emitter.onError(e)
            }
        } catch (e: NullPointerException) {
            throw e
        } catch (e: Throwable) {
            FatalErrors.throwIfFatal(e)
            val error = NullPointerException("subscribeActual failed")
            error.initCause(e)
            throw error
        }
    }

    companion object {
        @JvmField
        val TAG: String = InvestorScreens::class.java.simpleName
    }
}
