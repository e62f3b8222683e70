package app.ui

import analytics.AnalyticsTracker
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import app.base.BaseActivity
import app.di.ActivityComponent
import app.resume.FlowStepper
import com.selderia.techne_summit.modules.splash.presentation.SplashViewModel
import domain.user.GetUserUseCase
import domain.user.UpdateUserUseCase

/**
 * The activity's view-model factory: the view models that take dependencies get them from the
 * app's singleton component (the activity's generatedComponent()); every other class goes to
 * [delegate].
 */
fun cloneViewModel(activity: BaseActivity, delegate: ViewModelProvider.Factory): ViewModelProvider.Factory =
    object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
            val component = activity.generatedComponent() as ActivityComponent
            return when (modelClass) {
                SplashViewModel::class.java -> {
                    val userRepository = component.userRepositoryProvider.get() as FlowStepper
                    SplashViewModel(
                        component.providerForId21.get() as String,
                        userRepository,
                        UpdateUserUseCase(userRepository),
                        AnalyticsTracker.instance,
                        component.getUserUseCaseProvider.get() as GetUserUseCase
                    )
                }
                else -> delegate.create(modelClass, extras)
            } as T
        }
    }
