/*
 * Gives each screen a common startup. inject() makes the activity's GlobalState once the context
 * is available. onCreate then runs setUpActivity, which builds the view model, pushes its initial
 * state, links uiState through globalState to the screen and asks for the notification permission
 * where needed. Update checks run on each resume except on SplashActivity, and again when the
 * update flow returns without RESULT_OK; both paths end in showUpdateDialog.
 */
package app.favourites

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import app.base.BaseActivity
import app.logging.AppLogger
import app.state.GlobalState
import app.ui.LoadingHolder
import app.ui.MessageHost
import app.ui.cloneViewModel
import app.ui.observe
import app.ui.showAlertDialog
import app.ui.showMessage
import app.ui4.StringWrapper
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.selderia.techne_summit.modules.splash.presentation.SplashActivity

/**
 * inject() assigns globalState before setUpActivity observes it. createViewModel must set
 * viewModel, for example through initViewModel; otherwise the lateinit access throws.
 */
abstract class BaseMviActivity : BaseActivity() {
    lateinit var globalState: GlobalState

    var stateHandler: ((Any?) -> Unit)? = null

    /**
     * Created in onCreate after setUpActivity; onResume and checkForUpdate read it, so neither may
     * run before onCreate.
     */
    private lateinit var appUpdateManager: AppUpdateManager

    lateinit var viewModel: MviViewModel

    /**
     * Registered as a field so the launcher exists before the activity is started, which the
     * activity result API requires.
     */
    val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) {
    }

    init {
        // Fields are injected once the context is available, before onCreate.
        addOnContextAvailableListener { inject() }
    }

    /** Each activity shows the states its own view model and callers send it. */
    override fun inject() {
        globalState = GlobalState()
    }

    /** View models get their dependencies from the app's component. */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = cloneViewModel(this, super.defaultViewModelProviderFactory)

    /**
     * The provider is keyed on viewModelStore and the class, so a recreated activity gets the same
     * view model instance back.
     */
    fun initViewModel(modelClass: Class<out MviViewModel>) {
        viewModel = ViewModelProvider(
            viewModelStore,
            defaultViewModelProviderFactory,
            defaultViewModelCreationExtras
        )[modelClass]
    }

    /**
     * Runs super.onCreate itself, because onCreate calls this in place of its own super call.
     */
    fun setUpActivity(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!this::viewModel.isInitialized) {
            createViewModel()
        }
        // The initial state goes to the state flow, not to uiState, so attaching the observers
        // after this step misses nothing they handle.
        loadInitialData()
        observe(this, viewModel.uiState, ActivityObserver(this, 0))
        observe(this, globalState, ActivityObserver(this, 1))

        AppLogger.d("onCreate ".plus(javaClass.simpleName))

        // The permission is asked for only from API 33, where POST_NOTIFICATIONS exists, and never
        // from SplashActivity.
        if (this !is SplashActivity
            && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
            && ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.POST_NOTIFICATIONS
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // The system request is launched unless a rationale is suggested (after an earlier
            // denial); then only a message is shown.
            if (!shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
                permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                return
            }
            showMessage(this, StringWrapper(2131820761, null, null))
        }
    }

    /**
     * Does nothing once the activity is finishing. An exception thrown while building or showing
     * the dialog is caught, and then no dialog appears.
     */
    fun showUpdateDialog() {
        if (!isFinishing) {
            try {
                val title = getString(2131821244)
                val message = getString(2131820763)

                showAlertDialog(
                    this,
                    title,
                    message,
                    getString(2131821243),
                    null,
                    {
                        // The positive action opens this package's store page through a chooser,
                        // limited to one store app by setPackage. finishAffinity then finishes
                        // this activity and those below it with the same affinity.
                        val intent = Intent(Intent.ACTION_VIEW).apply {
                            data = Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
                            setPackage("com.android.vending")
                        }
                        startActivity(Intent.createChooser(intent, "Update via"))

                        finishAffinity()
                    },
                    null,
                    false
                )
            } catch (e: Exception) {
            }
        }
    }

    final override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A non-OK result from the flow started with RC_APP_UPDATE triggers a second check under
        // kind 3, which shows the dialog only if an immediate update is allowed.
        if (requestCode == RC_APP_UPDATE && resultCode != RESULT_OK) {
            Log.e("App_Update", "Update flow failed! Result code: " + resultCode)
            checkForUpdate()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setUpActivity(savedInstanceState)
        appUpdateManager = AppUpdateManagerFactory.create(this)
    }

    final override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to the screen checks again; a failed lookup is
        // ignored.
        if (this !is SplashActivity) {
            val onUpdateInfo = ActivityObserver(this, 2)
            appUpdateManager.appUpdateInfo
                .addOnSuccessListener { onUpdateInfo(it) }
                .addOnFailureListener {
                }
        }
    }

    fun checkForUpdate() {
        val onUpdateInfo = ActivityObserver(this, 3)
        appUpdateManager.appUpdateInfo
            .addOnSuccessListener { onUpdateInfo(it) }
            .addOnFailureListener {
            }
    }

    /**
     * The default emits getInitialState() into the state flow again. StateFlow ignores a value
     * equal to the current one, so collectors are notified only if the result differs from the
     * state already held.
     */
    open fun loadInitialData() {
        viewModel.setState { viewModel.getInitialState() }
    }

    abstract fun getNavController(): MessageHost

    abstract fun getViewBinding(): LoadingHolder

    abstract fun createViewModel()

    companion object {
        const val RC_APP_UPDATE = 127
    }
}
