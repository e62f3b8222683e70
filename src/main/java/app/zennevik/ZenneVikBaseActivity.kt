/*
 * Base activity for the ZenneVik screen. It calls inject once, creates a presenter, loads slide
 * animations, asks for the notification permission and shows a sliding error banner. Construction
 * registers a listener that injects when a context is attached, which happens before onCreate.
 * onCreate runs setupScreen, which does the superclass onCreate, loads the animations and checks
 * the permission; only after that does it build the presenter from componentManager. onDestroy
 * clears the presenter's view, and the banner methods use slideDown, so they rely on onCreate
 * having run.
 */
package app.zennevik

import android.Manifest
import android.app.Dialog
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import analytics.AnalyticsTracker
import app.base.BaseActivity
import app.components.ComponentManager
import app.components.ZenneVikPresenter
import app.components.holder.ComponentManagerOwner
import app.databinding.ZenneVikBinding
import app.permissions.PermissionAndNetworkHelper
import app.screenlock.ScreenLockError
import app.state.GlobalState
import app.ui.cloneViewModel
import app.ui.screen.ZenneVikViewModel
import app.ui4.StringWrapper
import com.selderia.techne_summit.R
import com.selderia.techne_summit.modules.zennevik.presentation.ZenneVikActivity

/**
 * Only usable as ZenneVikActivity: the cast in init throws ClassCastException for any other
 * subclass.
 */
abstract class ZenneVikBaseActivity :
    BaseActivity(), ComponentManagerOwner {

  /**
   * Both animations are assigned in setupScreen and last 100 ms; reading them before onCreate
   * throws UninitializedPropertyAccessException.
   */
  lateinit var slideUp: Animation
  lateinit var slideDown: Animation

  /**
   * Built on first access from this activity's provider, which uses the overridden
   * defaultViewModelProviderFactory below.
   */
  val viewModel: ZenneVikViewModel by lazy {
    ViewModelProvider(this)[ZenneVikViewModel::class.java]
  }
  val action: () -> Unit = {}
  /**
   * Registered during construction, since result launchers must be registered before the activity
   * starts; the callback ignores whether the permission was granted.
   */
  val permissionLauncher: ActivityResultLauncher<String> =
      registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
      }
  /**
   * Guards the context-available listener so inject runs at most once per instance.
   */
  var injected = false

  /**
   * Built lazily with this activity and 0; it supplies both generatedComponent and the presenter.
   */
  val componentManager by lazy { ComponentManager(this, 0) }

  /**
   * The listener fires when a context is attached, before onCreate, and calls inject only while
   * injected is still false.
   */
  init {
    val activity = this as ZenneVikActivity
    addOnContextAvailableListener {
      if (!activity.injected) {
        activity.injected = true
        activity.inject()
      }
    }
  }

  /**
   * Delegates to the component manager, creating it on first call.
   */
  override fun generatedComponent(): Any = componentManager.generatedComponent()

  /**
   * Each read passes the superclass factory through cloneViewModel, so ViewModels from the default
   * provider go through that wrapper.
   */
  override val defaultViewModelProviderFactory: ViewModelProvider.Factory
      get() = cloneViewModel(this, super.defaultViewModelProviderFactory)

  /**
   * Null until onCreate; onDestroy clears its view but keeps the presenter itself.
   */
  var presenter: ZenneVikPresenter? = null
  abstract val binding: ZenneVikBinding

  /** The loading, message and error states this screen shows. */
  val globalState = GlobalState()

  /** The progress dialog shown while loading. */
  val dialog: Dialog by lazy {
    // Not cancelable, so neither the back key nor a tap outside dismisses it; it closes only when
    // dismissed in code.
    Dialog(this).apply {
      setContentView(ProgressBar(context))
      setCancelable(false)
    }
  }

  /** Called on each layout pass of the error text with whether it is showing; nothing here depends on it. */
  open fun onErrorVisibilityChanged(visible: Boolean) {}

  /**
   * setupScreen must come first because it calls super.onCreate. The presenter is attached with
   * defaultViewModelCreationExtras only when it has no view yet, so an existing view is kept.
   */
  override fun onCreate(savedInstanceState: Bundle?) {
      setupScreen(savedInstanceState)
    presenter = componentManager.createPresenter().apply {
      if (view == null) {
        this.attach(view = defaultViewModelCreationExtras)
      }
    }
  }

  /**
   * Runs the superclass teardown, then detaches the presenter's view; the presenter field keeps
   * its value.
   */
  override fun onDestroy() {
    super.onDestroy()
    presenter?.view = null
  }

  /**
   * Does the superclass onCreate, logs the class name and loads both slide animations shortened to
   * 100 ms. On API 33 and above it asks for the notification permission when it is not yet
   * granted.
   */
  private fun setupScreen(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    AnalyticsTracker.d("onCreate ${this::class.java.simpleName}")
    slideDown = AnimationUtils.loadAnimation(this, R.anim.slide_down)
    slideUp = AnimationUtils.loadAnimation(this, R.anim.slide_up)
    slideUp.duration = 100
    slideDown.duration = 100

    // POST_NOTIFICATIONS is a runtime permission only from API 33, so older versions skip the
    // check.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
      if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) !=
        PackageManager.PERMISSION_GRANTED
      ) {
        // This is false both before the first request and after a permanent denial, so both cases
        // launch the system prompt; after an earlier denial the dialog is shown instead.
        if (!shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
          permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        } else {
          PermissionAndNetworkHelper.showErrorDialog(
            this,
            StringWrapper(R.string.permission_revoked, null, null)
          )
        }
      }
    }
  }

  /**
   * The when has no else, so the compiler requires a branch for every ScreenLockError value. A
   * null message shows empty text.
   */
  fun showError(textView: TextView, llLayout:FrameLayout , message: String?, type: ScreenLockError) {
    val drawableRes = when (type) {
      ScreenLockError.RecordingError -> R.drawable.shape_screen_recording
      ScreenLockError.SecurityError -> R.drawable.shape_security_alert
    }

    textView.setBackgroundResource(drawableRes)
    textView.text = message
    textView.visibility = View.VISIBLE
    llLayout.visibility = View.VISIBLE
    // Only the text slides in; the container becomes visible at once.
    textView.startAnimation(slideDown)
  }

  /**
   * Shorthand that always uses the security-alert background.
   */
  fun showZenneVik(textView: TextView, llLayout:FrameLayout , message: String?) {
      showError(textView,llLayout,message, ScreenLockError.SecurityError)
  }

  companion object {
    @JvmField
    val DEFAULT_REQUEST_CODE = 0
  }
}
