package app.ui

import androidx.lifecycle.ViewModelProvider
import app.base.BaseActivity
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories

/**
 * The activity's view-model factory: a view model the activity component lists
 * (app.di.FeatureFlagsFactory.getViewModelKeys) is built by the view-model component
 * (app.di.FeatureGraph) from the activity's generatedComponent(); every other class goes to
 * [delegate].
 */
fun cloneViewModel(activity: BaseActivity, delegate: ViewModelProvider.Factory): ViewModelProvider.Factory =
    DefaultViewModelFactories.getActivityFactory(activity, delegate)
